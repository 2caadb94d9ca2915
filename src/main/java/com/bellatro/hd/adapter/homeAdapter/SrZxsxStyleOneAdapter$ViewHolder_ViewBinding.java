/*
 * Looks up the nine views of a SrZxsxStyleOneAdapter.ViewHolder by id in the item view, covering
 * the cover image, the two type icons, the text labels, the teacher name and the deng marker, and
 * assigns each to the matching field; unbind nulls all nine and detaches the holder.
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

public class SrZxsxStyleOneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SrZxsxStyleOneAdapter.ViewHolder target;

    @UiThread
    public SrZxsxStyleOneAdapter$ViewHolder_ViewBinding(SrZxsxStyleOneAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the inflated layout or the view
        // has another class, so the layout must contain all nine ids with these types; the quoted
        // string only names the field in that error.
        target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
        target.img_listener = Utils.findRequiredViewAsType(source, R.id.img_listener, "field 'img_listener'", ImageView.class);
        target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
        target.index_lesson_title = Utils.findRequiredViewAsType(source, R.id.index_lesson_title, "field 'index_lesson_title'", TextView.class);
        target.tex_jie_nums = Utils.findRequiredViewAsType(source, R.id.tex_jie_nums, "field 'tex_jie_nums'", TextView.class);
        target.tex_see = Utils.findRequiredViewAsType(source, R.id.tex_see, "field 'tex_see'", TextView.class);
        target.tex_price = Utils.findRequiredViewAsType(source, R.id.tex_price, "field 'tex_price'", TextView.class);
        target.deng = Utils.findRequiredViewAsType(source, R.id.deng, "field 'deng'", TextView.class);
        target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SrZxsxStyleOneAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind call hits this check and throws
        // rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPerson = null;
        target.img_listener = null;
        target.img_video = null;
        target.index_lesson_title = null;
        target.tex_jie_nums = null;
        target.tex_see = null;
        target.tex_price = null;
        target.deng = null;
        target.teacher_name = null;
    }
}
