/*
 * Connects a NewmfFragment to its inflated layout. The constructor finds each required view by id,
 * casts it and stores it on the fragment, and makes load_again call onViewClicked. NewmfFragment's
 * onNext tests netError and its onError tests reZixunlist; unbind, called from its onDestroyView,
 * clears both, which lets those callbacks skip replies that arrive after the views are destroyed.
 */
package com.bellatro.hd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bellatro.hd.R;

public class NewmfFragment_ViewBinding implements Unbinder {
    private NewmfFragment target;

    /**
     * Keeps the load_again view so that unbind can detach its listener after the loadAgain field
     * has been cleared.
     */
    private View view7f08035a;

    /**
     * Runs on the main thread after the layout is inflated; onCreateView calls it through
     * ButterKnife.bind.
     */
    @UiThread
    public NewmfFragment_ViewBinding(final NewmfFragment target, View source) {
        this.target = target;

        View view;
        // A view that is missing, or of another type, makes the lookup throw, and the quoted text
        // names the field in that error.
        target.reZixunlist = Utils.findRequiredViewAsType(source, R.id.re_zixunlist, "field 'reZixunlist'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
        target.texEmpty = Utils.findRequiredViewAsType(source, R.id.tex_empty, "field 'texEmpty'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.load_again, "field 'loadAgain' and method 'onViewClicked'");
        target.loadAgain = Utils.castView(view, R.id.load_again, "field 'loadAgain'", ImageView.class);
        view7f08035a = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
        target.coll = Utils.findRequiredViewAsType(source, R.id.coll, "field 'coll'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewmfFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, NewmfFragment's reply callbacks return early instead of touching
        // destroyed views.
        target.reZixunlist = null;
        target.empty = null;
        target.texEmpty = null;
        target.llEmpty = null;
        target.refreshLayout = null;
        target.loadAgain = null;
        target.netError = null;
        target.coll = null;

        // Detaching the listener drops the reference to the fragment that the view held through
        // the anonymous listener.
        view7f08035a.setOnClickListener(null);
        view7f08035a = null;
    }
}
