package com.bellatro.hd.bean;

/**
 * An entry of the third menu grid of the "mine" page: its label and icon resource.
 */
public class BeautyThree {

    private String name;
    private int imageId;

    public BeautyThree(String name, int imageId) {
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
