/*
 * Generic picker item with an id, name, level, parent id and a cityList of type T; the picker text
 * is the name as is.
 */
package com.bellatro.hd.bean;

public class SpaceBean<T> implements IPickerViewData {
    public int id;
    public String name;
    public int level;
   public T cityList;
    public int parentId;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
