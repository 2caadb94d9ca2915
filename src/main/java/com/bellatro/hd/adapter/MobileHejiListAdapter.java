package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;

import com.bellatro.hd.bean.study.MergeBean;

import java.util.List;

/**
 * Rows of the compilation orders of the second (mobile) kind, each showing its title. A tap hands the bean to the listener.
 */
public class MobileHejiListAdapter extends MergeListAdapter {

    public MobileHejiListAdapter(Activity activity, Context context, List<MergeBean> list) {
        super(activity, context, list);
    }
}
