package com.bellatro.hd.bean;

/**
 * An entry of the second menu grid of the "mine" page: its label and icon resource.
 */
public class BeautyTwo extends Beauty {

    public BeautyTwo(String name, int imageId) {
        super(name, imageId);
    }
}
