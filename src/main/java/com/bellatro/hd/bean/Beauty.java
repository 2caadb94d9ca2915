package com.bellatro.hd.bean;

/**
 * A share target or menu entry: its label and icon resource.
 */
public class Beauty {

    private String name;
    private int imageId;

    public Beauty(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
