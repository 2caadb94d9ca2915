package com.bellatro.hd.adapter;

import android.app.Activity;

import com.bellatro.hd.bean.BeautyTwo;

import java.util.List;

/**
 * Grid of the mine page's second menu (feedback, questions, service): icon and name per cell.
 */
public class BeautyTwoAdapter extends ShareAdapter {

    public BeautyTwoAdapter(List<BeautyTwo> data, Activity mContext) {
        super(data, mContext);
    }
}
