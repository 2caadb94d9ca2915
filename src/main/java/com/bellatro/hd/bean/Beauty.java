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

    /** The same entry: the same label and icon (NewMineFragment removes an entry by a new Beauty). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Beauty)) {
            return false;
        }
        Beauty other = (Beauty) o;
        return imageId == other.imageId && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return 31 * (name == null ? 0 : name.hashCode()) + imageId;
    }
}
