package com.bellatro.hd.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * Gives every item the spacing (px) the map holds under "top_decoration", "bottom_decoration",
 * "left_decoration" and "right_decoration"; a missing key means 0.
 */
public class RecycleItem extends RecyclerView.ItemDecoration {

    private final HashMap<String, Integer> spaces;

    public RecycleItem(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = get("top_decoration");
        outRect.bottom = get("bottom_decoration");
        outRect.left = get("left_decoration");
        outRect.right = get("right_decoration");
    }

    private int get(String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }
}
