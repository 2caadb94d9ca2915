/*
 * Hosts a single ProductHomeFragment in the frame container and reports this screen's visible time
 * to Baidu's statistics service. Content setup adds the fragment only when the container is empty.
 * Page timing starts in onResume and ends in onPause.
 */
package com.bellatro.hd.ui.activity.product;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.ui.fragment.product.ProductHomeFragment;

public class ProductHomeActivity extends BaseActivity {

    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.bottom_containers)
    FrameLayout bottomContainers;
    @BindView(R.id.root)
    RelativeLayout root;
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.product_home_activity);
        ButterKnife.bind(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager restores the earlier fragment, so this check
        // keeps a second copy from being added on top.
        if (fragmentManager.findFragmentById(R.id.frame) == null) {
            ProductHomeFragment productHomeFragment=ProductHomeFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame, productHomeFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd so the two calls pair up.
        StatService.onPageStart(this, "好物页");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing begun in onResume.
        StatService.onPageEnd(this, "好物页");
    }
}
