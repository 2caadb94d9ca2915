/*
 * Shows a detail text passed in the launching Intent under the "data" extra, with a close button
 * that finishes the activity. Views are bound in onCreate and unbound in onDestroy. StatService
 * page timing starts in onResume and ends in onPause under the same page name.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.bellatro.hd.R;

public class MingXiActivity extends Activity {
  private Unbinder bind;
  @BindView(R.id.tex_close)
  TextView texClose;
  @BindView(R.id.detail)
  TextView detail;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mingxi_dialog);
    bind = ButterKnife.bind(this);

    Intent intent = getIntent();
    String data = intent.getStringExtra("data");
    // If the extra is absent, getStringExtra returns null and the TextView shows empty text.
    detail.setText(data);
  }

  @Override
  protected void onResume() {
    super.onResume();
    StatService.onPageStart(this,"明细规则提示页面");
  }
  @Override
  protected void onPause() {
    super.onPause();
    StatService.onPageEnd(this,"明细规则提示页面");
  }

  @OnClick(R.id.tex_close)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    bind.unbind();
  }
}
