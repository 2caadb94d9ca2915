/*
 * Generic result holder pairing an error flag with typed results.
 */
package com.bellatro.hd.adapter;

/**
 * 类注释：异常处理基类
 */

public class BaseModel<T> {

    public boolean error;
    public T results;
}
