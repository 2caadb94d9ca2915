package com.bellatro.hd.bean;

/**
 * A share-poster template; selected is the picker's own mark.
 */
public class shareModelListBean {

    public int id;
    public String backgroundUrl;
    public String iconUrl;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
