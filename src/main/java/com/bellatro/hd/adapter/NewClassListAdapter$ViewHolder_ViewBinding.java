/*
 * Connects the view fields of a NewClassListAdapter.ViewHolder to the views of one inflated row,
 * and can later disconnect them. The constructor looks up each of the ten views by resource id
 * inside the source view and stores it on the holder, cast to the field's declared type. unbind
 * drops the holder reference and then sets the same ten fields back to null. Each binding can be
 * unbound once.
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

public class NewClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
	 * detected.
	 */
	private NewClassListAdapter.ViewHolder target;

	@UiThread
	public NewClassListAdapter$ViewHolder_ViewBinding(NewClassListAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing from source or the view is not of
		// the given class. The quoted field name identifies the field in that failure.
		target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
		target.tex_teacher = Utils.findRequiredViewAsType(source, R.id.tex_teacher, "field 'tex_teacher'", TextView.class);
		target.tex_jiang = Utils.findRequiredViewAsType(source, R.id.tex_jiang, "field 'tex_jiang'", TextView.class);
		target.tex_introduce = Utils.findRequiredViewAsType(source, R.id.tex_introduce, "field 'tex_introduce'", TextView.class);
		target.tex_qiang_nums = Utils.findRequiredViewAsType(source, R.id.tex_qiang_nums, "field 'tex_qiang_nums'", TextView.class);
		target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
		target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
		target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
		target.img_listeen = Utils.findRequiredViewAsType(source, R.id.img_listeen, "field 'img_listeen'", ImageView.class);
		target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewClassListAdapter.ViewHolder target = this.target;
		// A second call finds target already null and throws, so each binding must be unbound
		// exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so even a partly finished unbind counts as
		// done.
		this.target = null;

		target.tex_title = null;
		target.tex_teacher = null;
		target.tex_jiang = null;
		target.tex_introduce = null;
		target.tex_qiang_nums = null;
		target.tex_price = null;
		target.img_back = null;
		target.img_video = null;
		target.img_listeen = null;
		target.deng = null;
	}
}
