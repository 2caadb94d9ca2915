package com.bellatro.hd.bean;

/**
 * An entry of the third menu grid of the "mine" page: its label and icon resource.
 */
public class BeautyThree extends Beauty {

    public BeautyThree(String name, int imageId) {
        super(name, imageId);
    }
}
