/*
 * Generic wrapper pairing an int state with a payload of type T.
 */
package com.bellatro.hd.adapter;

public class ZxBean<T> {

    /**
     * state : 0
     * information : {}
     */

    public int state;
    public T information;
}
