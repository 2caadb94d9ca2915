/*
 * Picker item with an id, name and type; getPickerViewText returns name as is, so a null name
 * passes through unchanged.
 */
package com.bellatro.hd.bean;

public class SchoolBean implements IPickerViewData {

    public int id;
    public String name;
    public int type;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
