/*
 * Looks up the lesson-count label, cover image, browse-count label and title label of a
 * SrZxsxStyleTwoAdapter.ViewHolder by id in the item view, and nulls those four fields on unbind.
 */
package com.bellatro.hd.adapter.homeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class SrZxsxStyleTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SrZxsxStyleTwoAdapter.ViewHolder target;

    @UiThread
    public SrZxsxStyleTwoAdapter$ViewHolder_ViewBinding(SrZxsxStyleTwoAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the quoted field.
        target.tex_jiang = Utils.findRequiredViewAsType(source, R.id.tex_jiang, "field 'tex_jiang'", TextView.class);
        target.img_persons = Utils.findRequiredViewAsType(source, R.id.img_persons, "field 'img_persons'", ImageView.class);
        target.tex_seepeople = Utils.findRequiredViewAsType(source, R.id.tex_seepeople, "field 'tex_seepeople'", TextView.class);
        target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SrZxsxStyleTwoAdapter.ViewHolder target = this.target;
        // unbind works once: target is nulled here, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tex_jiang = null;
        target.img_persons = null;
        target.tex_seepeople = null;
        target.tex_title = null;
    }
}
