package com.bellatro.hd.widget;

import android.content.Context;

/**
 * The find page's tab title: MagicIndicator's SimplePagerTitleView (normal colour, selected colour
 * while its page is shown), under the app's own name.
 */
public class SimplePagerTitleView extends net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView {

    public SimplePagerTitleView(Context context) {
        super(context);
    }
}
