/*
 * Each implementer supplies the single text string a picker displays for it.
 */
package com.bellatro.hd.bean;

public interface IPickerViewData {

    /**
     * 给PickerView的数据
     */
    String getPickerViewText();
}
