/*
 * A TabLayout whose tabs each use the tab_indicator layout, holding a text label and an indicator
 * image. setTitle adds one such tab per title. A selection listener, registered by init from every
 * constructor, recolors the text and swaps the indicator background as tabs become selected or
 * unselected. Both callbacks skip tabs without a custom view, since they look up R.id.tab_text and
 * R.id.tab_indicator inside it.
 */
package com.bellatro.hd.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TabLayout
 */
public class MyTabLayout extends TabLayout {

    /**
     * Replaced by the caller's list in setTitle; the empty list from init only stands until then.
     */
    private List<String> titles;

    public MyTabLayout(Context context) {
        super(context);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        titles = new ArrayList<>();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs added without a custom view, for example through addTab outside setTitle,
                // have nothing to restyle and are ignored.
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                //设置选中的字体颜色
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
                textView.getPaint();
                textView.setTextColor(Color.parseColor("#333333"));

                //设置选中的指示标
                ImageView indicator = (ImageView) tab.getCustomView().findViewById(R.id.tab_indicator);
                indicator.setBackgroundResource(R.drawable.tab_selected);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                //设置未选中的Tab字体颜色
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                // The unselected text color comes from the gray6 resource, while the selected one
                // is the fixed value in onTabSelected; the two must be kept as a pair.
                textView.setTextColor(getResources().getColor(R.color.gray6));
                textView.getPaint();

                //设置未选中的指示标
                ImageView indicator = (ImageView) tab.getCustomView().findViewById(R.id.tab_indicator);
                indicator.setBackgroundResource(R.drawable.bg_white_shape6);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });

    }

    /**
     * 设置tab title
     *
     * @param titles
     */
    public void setTitle(List<String> titles) {
        this.titles = titles;
        // Existing tabs are not removed, so calling this twice appends a second set of tabs.
        for (String s : this.titles) {
            Tab tab = newTab();
            tab.setCustomView(R.layout.tab_indicator);
            if (tab.getCustomView() != null) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setText(s);
            }
            // The custom view is set before addTab because adding the first tab to an empty layout
            // selects it. That fires onTabSelected, which needs the custom view to apply the
            // selected styling.
            addTab(tab);
        }
    }

}
