package com.bellatro.hd.adapter;

import android.app.Activity;

import com.bellatro.hd.bean.BeautyThree;

import java.util.List;

/**
 * Grid of the mine page's member-course entry: icon and name per cell.
 */
public class BeautyThreeAdapter extends ShareAdapter {

    public BeautyThreeAdapter(List<BeautyThree> data, Activity mContext) {
        super(data, mContext);
    }
}
