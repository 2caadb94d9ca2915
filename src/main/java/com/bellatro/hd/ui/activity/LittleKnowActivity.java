/*
 * Hosts a JXuanFragment created with the title "小知识" in the frame container. The root layout is
 * first pushed down by the status bar height.
 */
package com.bellatro.hd.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.ui.fragment.JXuanFragment;
import com.bellatro.hd.utils.XgxUtils;

public class LittleKnowActivity extends AppCompatActivity {

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_know);
        ButterKnife.bind(this);

        // The cast assumes root's parent is a FrameLayout; if it fails, the error is printed and
        // root keeps its default margin.
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            layoutParams.topMargin = XgxUtils.getStatusBarHeight(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // 直接引用另一个Fragment了
        if (savedInstanceState == null) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 动态加载
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(R.id.frame, JXuanFragment.newInstance("小知识"));
        beginTransaction.commit();
        }
    }
}
