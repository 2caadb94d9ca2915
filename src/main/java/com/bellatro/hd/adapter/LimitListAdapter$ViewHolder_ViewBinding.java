/*
 * Looks up each view of a LimitListAdapter row by id and stores it into the matching ViewHolder
 * field, then clears those fields again in unbind. The constructor does all fourteen lookups at
 * once, so a layout lacking any of these ids fails when the holder is built rather than later
 * during binding. The instance keeps the holder until unbind, which may run at most once.
 */
package com.bellatro.hd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class LimitListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields are filled here; set to null by unbind, which marks this binding as
     * spent.
     */
    private LimitListAdapter.ViewHolder target;

    @UiThread
    public LimitListAdapter$ViewHolder_ViewBinding(LimitListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, and the quoted field name is used to name the
        // field in the error raised when a view is missing or has the wrong class.
        target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
        target.tex_teacher = Utils.findRequiredViewAsType(source, R.id.tex_teacher, "field 'tex_teacher'", TextView.class);
        target.tex_jiang = Utils.findRequiredViewAsType(source, R.id.tex_jiang, "field 'tex_jiang'", TextView.class);
        target.tex_yuanjia = Utils.findRequiredViewAsType(source, R.id.tex_yuanjia, "field 'tex_yuanjia'", TextView.class);
        target.tex_qiang_nums = Utils.findRequiredViewAsType(source, R.id.tex_qiang_nums, "field 'tex_qiang_nums'", TextView.class);
        target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.img_xsms = Utils.findRequiredViewAsType(source, R.id.img_xsms, "field 'img_xsms'", ImageView.class);
        target.img_xsmf = Utils.findRequiredViewAsType(source, R.id.img_xsmf, "field 'img_xsmf'", ImageView.class);
        target.img_xszk = Utils.findRequiredViewAsType(source, R.id.img_xszk, "field 'img_xszk'", ImageView.class);
        target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
        target.img_listeen = Utils.findRequiredViewAsType(source, R.id.img_listeen, "field 'img_listeen'", ImageView.class);
        target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing fields is what makes any repeated call hit the
        // check above.
        this.target = null;

        target.tex_title = null;
        target.tex_teacher = null;
        target.tex_jiang = null;
        target.tex_yuanjia = null;
        target.tex_qiang_nums = null;
        target.tex_price = null;
        target.img_back = null;
        target.img_xsms = null;
        target.img_xsmf = null;
        target.img_xszk = null;
        target.img_video = null;
        target.img_listeen = null;
        target.deng = null;
        target.intro = null;
    }
}
