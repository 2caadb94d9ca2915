/*
 * Binds the poster screen's layout views to fields of HaiBaoActivity and sends clicks on six text
 * views to its onViewClicked(View), then undoes both in unbind. The constructor finds each view by
 * id under a root view, stores it on the activity, and keeps each clickable view in a field of its
 * own so its listener can be removed later. unbind may run only once per binding, because it nulls
 * target and throws if that is already null.
 */
package com.bellatro.hd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.hd.R;

public class HaiBaoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings are already cleared.
     */
    private HaiBaoActivity target;

    /**
     * These six fields keep the clickable views so unbind can detach their listeners without
     * looking the views up again.
     */
    private View view7f08060a;
    private View view7f0805cf;
    private View view7f080570;
    private View view7f080609;
    private View view7f0805db;
    private View view7f08054b;

    @UiThread
    public HaiBaoActivity_ViewBinding(HaiBaoActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // layout can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaiBaoActivity_ViewBinding(final HaiBaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, so a layout change shows up as an immediate failure.
        target.imgHaibao = Utils.findRequiredViewAsType(source, R.id.img_haibao, "field 'imgHaibao'", ImageView.class);
        target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tex_weichat_login, "field 'texWeichatLogin' and method 'onViewClicked'");
        target.texWeichatLogin = Utils.castView(view, R.id.tex_weichat_login, "field 'texWeichatLogin'", TextView.class);
        view7f08060a = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six buttons share one handler and pass the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_frieng_quan, "field 'texFriengQuan' and method 'onViewClicked'");
        target.texFriengQuan = Utils.castView(view, R.id.tex_frieng_quan, "field 'texFriengQuan'", TextView.class);
        view7f080570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_qq_login, "field 'texQqLogin' and method 'onViewClicked'");
        target.texQqLogin = Utils.castView(view, R.id.tex_qq_login, "field 'texQqLogin'", TextView.class);
        view7f0805cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_weibo_login, "field 'texWeiboLogin' and method 'onViewClicked'");
        target.texWeiboLogin = Utils.castView(view, R.id.tex_weibo_login, "field 'texWeiboLogin'", TextView.class);
        view7f080609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_save_phone, "field 'texSavePhone' and method 'onViewClicked'");
        target.texSavePhone = Utils.castView(view, R.id.tex_save_phone, "field 'texSavePhone'", TextView.class);
        view7f0805db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tex_cancle, "field 'texCancle' and method 'onViewClicked'");
        target.texCancle = Utils.castView(view, R.id.tex_cancle, "field 'texCancle'", TextView.class);
        view7f08054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rlStyleBack is bound as a field only and gets no click listener.
        target.rlStyleBack = Utils.findRequiredViewAsType(source, R.id.rl_style_back, "field 'rlStyleBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaiBaoActivity target = this.target;
        if (target == null) {
            // A second unbind call ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the activity's fields are
        // nulled.
        this.target = null;

        target.imgHaibao = null;
        target.imgErweima = null;
        target.texWeichatLogin = null;
        target.texFriengQuan = null;
        target.texQqLogin = null;
        target.texWeiboLogin = null;
        target.texSavePhone = null;
        target.texCancle = null;
        target.rlStyleBack = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable.
        view7f08060a.setOnClickListener(null);
        view7f08060a = null;
        view7f080570.setOnClickListener(null);
        view7f080570 = null;
        view7f0805cf.setOnClickListener(null);
        view7f0805cf = null;
        view7f080609.setOnClickListener(null);
        view7f080609 = null;
        view7f0805db.setOnClickListener(null);
        view7f0805db = null;
        view7f08054b.setOnClickListener(null);
        view7f08054b = null;
    }
}
