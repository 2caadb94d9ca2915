/*
 * Contract for a view that receives error messages as strings through onError.
 */
package com.bellatro.hd.base;

public interface BaseView {
    /**
     * 错误
     */
    void onError(String err);
}
