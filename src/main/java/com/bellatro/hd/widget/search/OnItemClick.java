package com.bellatro.hd.widget.search;

/**
 * Click on the item at position of a search/category list.
 */
public interface OnItemClick {
    void onClick(int position);
}
