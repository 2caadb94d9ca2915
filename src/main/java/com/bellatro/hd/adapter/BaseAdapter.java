/*
 * Generic serializable response wrapper holding a status code, a message and typed content.
 */
package com.bellatro.hd.adapter;

import java.io.Serializable;

/**
 * 类注释： 返回对象
 */

public class BaseAdapter<T> implements Serializable {
    public int status;
    public String message;
    public T content;
}
