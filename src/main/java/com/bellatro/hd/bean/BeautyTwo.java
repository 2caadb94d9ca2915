package com.bellatro.hd.bean;

/**
 * An entry of the second menu grid of the "mine" page: its label and icon resource.
 */
public class BeautyTwo {

    private String name;
    private int imageId;

    public BeautyTwo(String name, int imageId) {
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
