/*
 * Connects the seven view fields of a NewPingTuanAdapter.ViewHolder to the views of one inflated
 * row, and clears them again in unbind. Each lookup requires its view to be present and of the
 * expected class.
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

public class NewPingTuanAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private NewPingTuanAdapter.ViewHolder target;

	@UiThread
	public NewPingTuanAdapter$ViewHolder_ViewBinding(NewPingTuanAdapter.ViewHolder target, View source) {
		this.target = target;

		// img_lesson is filled from R.id.img_zt, so the field name and the resource id are not the
		// same.
		target.img_lesson = Utils.findRequiredViewAsType(source, R.id.img_zt, "field 'img_lesson'", ImageView.class);
		target.img_listeen = Utils.findRequiredViewAsType(source, R.id.img_listeen, "field 'img_listeen'", ImageView.class);
		target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
		target.tex_title = Utils.findRequiredViewAsType(source, R.id.tex_title, "field 'tex_title'", TextView.class);
		target.tex_lean_person = Utils.findRequiredViewAsType(source, R.id.tex_lean_person, "field 'tex_lean_person'", TextView.class);
		target.tex_yuanjia = Utils.findRequiredViewAsType(source, R.id.tex_yuanjia, "field 'tex_yuanjia'", TextView.class);
		target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewPingTuanAdapter.ViewHolder target = this.target;
		// A second call finds target already null and throws, so each binding is unbound only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img_lesson = null;
		target.img_listeen = null;
		target.img_video = null;
		target.tex_title = null;
		target.tex_lean_person = null;
		target.tex_yuanjia = null;
		target.tex_price = null;
	}
}
