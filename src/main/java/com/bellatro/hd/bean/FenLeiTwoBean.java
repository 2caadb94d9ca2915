/*
 * Serializable pair of fields, classifyList and labelInfoList, both typed by the same T.
 */
package com.bellatro.hd.bean;

import java.io.Serializable;

public class FenLeiTwoBean<T> implements Serializable {
    public T classifyList;
    public T labelInfoList;
}
