/*
 * Connects NewPingLunFragment's seven view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class NewPingLunFragment_ViewBinding implements Unbinder {
    private NewPingLunFragment target;

    @UiThread
    public NewPingLunFragment_ViewBinding(NewPingLunFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch shows up at bind time.
        target.jinghuaPl = Utils.findRequiredViewAsType(source, R.id.jinghua_pl, "field 'jinghuaPl'", RecyclerView.class);
        target.tuijianPl = Utils.findRequiredViewAsType(source, R.id.tuijian_pl, "field 'tuijianPl'", RecyclerView.class);
        target.texPlnum = Utils.findRequiredViewAsType(source, R.id.tex_plnum, "field 'texPlnum'", TextView.class);
        target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
        target.newstPl = Utils.findRequiredViewAsType(source, R.id.newst_pl, "field 'newstPl'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llPl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'llPl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPingLunFragment target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment's own null checks, such as tuijianPl != null,
        // skip their work.
        target.jinghuaPl = null;
        target.tuijianPl = null;
        target.texPlnum = null;
        target.texEmpty = null;
        target.newstPl = null;
        target.refreshLayout = null;
        target.llPl = null;
    }
}
