/*
 * Fills the two TextView fields of a MoreXjlAdapter row holder from the row view and clears them
 * on unbind. unbind may be called only once, because it throws when the holder reference is
 * already gone.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class MoreXjlAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MoreXjlAdapter.ViewHolder target;

    @UiThread
    public MoreXjlAdapter$ViewHolder_ViewBinding(MoreXjlAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails at holder creation if tex_jie is missing or is not a TextView.
        target.texJie = Utils.findRequiredViewAsType(source, R.id.tex_jie, "field 'texJie'", TextView.class);
        target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreXjlAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.texJie = null;
        target.tex_title = null;
    }
}
