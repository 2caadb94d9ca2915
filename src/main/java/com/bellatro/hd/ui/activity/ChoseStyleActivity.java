/*
 * Lets the user choose between two editions of the app and opens the usage or privacy agreements.
 * On creation it sets the layout, binds the views and at once starts xyActivity on top of itself.
 * Tapping one of the two edition options marks "isfirstChose" false, starts MainActivityReal and
 * saves editionType as 1 or 2. The agreement options open AboutUshActivity with the page URL and a
 * title. onResume and onPause report the start and end of this page to StatService.
 */
package com.bellatro.hd.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.utils.SpUtils;

public class ChoseStyleActivity extends BaseActivity {


    @BindView(R.id.tex_crgx)
    TextView texCrgx;
    @BindView(R.id.tex_segx)
    TextView texSegx;
    @BindView(R.id.tex_userule)
    TextView texUserule;
    @BindView(R.id.tex_ysrule)
    TextView texYsrule;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_chosestyle);
        ButterKnife.bind(this);
        // Started right after binding, so xyActivity appears above this page as soon as it is
        // created.
        startActivity(new Intent(this, xyActivity.class));
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @OnClick({R.id.tex_crgx, R.id.tex_segx, R.id.tex_userule, R.id.tex_ysrule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tex_crgx:
                // Both branches of the following if do the same thing, so the stored "isfirst"
                // value does not change the result.
                boolean isfirst1 = SpUtils.getBoolean(this, "isfirst");
                // Saved before navigating, so the edition choice is marked as made once either
                // option is tapped.
                SpUtils.saveBoolean(this, "isfirstChose", false);
                if (isfirst1) {
                    Intent intent = new Intent(this, MainActivityReal.class);
                    //成人
                    startActivity(intent);
                    // Edition option tex_crgx stores editionType 1.
                    SpUtils.saveInt(this, "editionType", 1);
                } else {
                    Intent intent = new Intent(this, MainActivityReal.class);
                    //成人
                    startActivity(intent);
                    SpUtils.saveInt(this, "editionType", 1);
                }
                break;
            case R.id.tex_segx:
                boolean isfirst2 = SpUtils.getBoolean(this, "isfirst");
                SpUtils.saveBoolean(this, "isfirstChose", false);
                if (isfirst2) {
                    Intent intent = new Intent(this, MainActivityReal.class);
                    startActivity(intent);
                    // Edition option tex_segx stores editionType 2.
                    SpUtils.saveInt(this, "editionType", 2);
                } else {
                    Intent intent = new Intent(this, MainActivityReal.class);
                    startActivity(intent);
                    SpUtils.saveInt(this, "editionType", 2);
                }
                break;
            case R.id.tex_userule:
            Intent userUseintent=new Intent(this, AboutUshActivity.class);
                // AboutUshActivity receives the page address under "url" and the title to show
                // under "type".
                userUseintent.putExtra("url","https://agreements.example/invitation/registerAgreement.html");
                userUseintent.putExtra("type","使用协议");
                startActivity(userUseintent);
                break;
            case R.id.tex_ysrule:
                Intent ysintent=new Intent(this, AboutUshActivity.class);
                ysintent.putExtra("url","https://agreements.example/invitation/privacyAgreement.html");
                ysintent.putExtra("type","隐私协议");
                startActivity(ysintent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page label is passed to onPageStart here and to onPageEnd in onPause, so both
        // calls refer to one page.
        StatService.onPageStart(this, "选择成人或者少儿版页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "选择成人或者少儿版页面");
    }
}
