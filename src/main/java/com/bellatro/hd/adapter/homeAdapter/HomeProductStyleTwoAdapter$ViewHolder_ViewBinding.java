/*
 * Looks up the name, price and icon views of a HomeProductStyleTwoAdapter.ViewHolder by id inside
 * the item view and assigns them to its fields, then clears those fields again when unbind is
 * called.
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

public class HomeProductStyleTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeProductStyleTwoAdapter.ViewHolder target;

    @UiThread
    public HomeProductStyleTwoAdapter$ViewHolder_ViewBinding(HomeProductStyleTwoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class; the
        // quoted field name only appears in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeProductStyleTwoAdapter.ViewHolder target = this.target;
        // Because target is cleared right after this check, unbind works once and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.price = null;
        target.icon = null;
    }
}
