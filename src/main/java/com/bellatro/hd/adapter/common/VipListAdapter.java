/*
 * Binds each VipBean to an item_center_vip row, choosing button text, visibility and banner
 * background from the bean's type (1, 2 or 3) and its isVip() flag. The same two values drive the
 * click handlers set in onBindView. The watch button either posts EventBus string events, or
 * passes checks for a stored token, a network connection and XgxUtils.goToBInd before opening
 * SpecialVipActivity or VipCrarActivity. continue_pay opens SpecialVipActivity with an isVip
 * extra. The handlers cast the adapter's context to Activity, so the adapter must be created with
 * an Activity.
 */
package com.bellatro.hd.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.BaseListAdapter;
import com.bellatro.hd.bean.model.VipBean;
import com.bellatro.hd.ui.activity.VipCrarActivity;
import com.bellatro.hd.ui.activity.spacial.SpecialVipActivity;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;

import org.greenrobot.eventbus.EventBus;

public class VipListAdapter extends BaseListAdapter<VipBean> {
    /**
     * Used for resource lookups, activity launches and the (Activity) casts in the click handlers.
     */
    private Context context;

    public VipListAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public void onBindView(int position, View contentView, final VipBean data) {
        TextView name = findViewByVH(contentView, R.id.name);
        TextView limit_date = findViewByVH(contentView, R.id.limit_date);
        TextView continue_pay = findViewByVH(contentView, R.id.continue_pay);
        TextView watch = findViewByVH(contentView, R.id.watch);
        RelativeLayout ll = findViewByVH(contentView, R.id.ll);
        name.setText(data.getName());
        // When getDate() is null, the formatted text ends in "null". Types 2 and 3 hide this line
        // when the date is empty or null, and type 1 always hides it, so for those types that text
        // is not seen.
        limit_date.setText(String.format("有效期至：%s", data.getDate()));

            // Only types 1, 2 and 3 are handled. Any other value sets no text, visibility or
            // background here, so those views keep whatever state the row view already had.
            if (data.getType() == 1) {
                watch.setText("立即查看");
                continue_pay.setVisibility(View.GONE);
                limit_date.setVisibility(View.INVISIBLE);
                ll.setBackground(context.getResources().getDrawable(R.mipmap.yellow_banner));
            } else
                if (data.getType()==2) {
                    // Type 2 shows continue_pay only when isVip() is 1; otherwise the watch label
                    // becomes the order text instead.
                    if (data.isVip() == 1) {
                        continue_pay.setVisibility(View.VISIBLE);
                        watch.setText("立即查看");
                    } else {
                        continue_pay.setVisibility(View.GONE);
                        watch.setText("订购会员");
                    }
                    if (TextUtils.isEmpty(data.getDate())) {
                        limit_date.setVisibility(View.INVISIBLE);
                    } else {
                        limit_date.setVisibility(View.VISIBLE);
                    }
                    ll.setBackground(context.getResources().getDrawable(R.mipmap.gray_banner));
                } else
                    if (data.getType()==3) {
                        // Unlike type 2, type 3 hides continue_pay whether isVip() is 1 or not;
                        // only the watch label differs.
                        if (data.isVip() == 1) {
                            continue_pay.setVisibility(View.GONE);
                            watch.setText("立即查看");
                        } else {
                            continue_pay.setVisibility(View.GONE);
                            watch.setText("订购会员");
                        }
                        if (TextUtils.isEmpty(data.getDate())) {
                            limit_date.setVisibility(View.INVISIBLE);
                        } else {
                            limit_date.setVisibility(View.VISIBLE);
                        }
                        ll.setBackground(context.getResources().getDrawable(R.mipmap.liantong));
                    }


            // The listener captures this row's data, so each rebind replaces it with one bound to
            // the new bean.
            watch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = SpUtils.getString(context, "token");
                    // A null or empty stored token skips every type branch and shows
                    // XgxUtils.initAlertDialog instead.
                    if (token != null && !"".equals(token)) {
                        if (data.getType() == 2) {
                            if (data.isVip() == 1) {
                                // With isVip() of 1 nothing is launched. A plain "aaa" event goes
                                // to current subscribers, then postSticky keeps "monthVipWatch" as
                                // the latest sticky String, so a subscriber that registers later
                                // with sticky delivery still receives it.
                                EventBus.getDefault().post("aaa");
                                EventBus.getDefault().postSticky("monthVipWatch");

                            } else {
                                // When isVip() is not 1, a network connection is required; offline
                                // the user only gets a short toast.
                                if (NetSrevice.isNetworkConnected(context)) {
                                    // The token is read again here. A value cleared between the
                                    // two reads sends the user to the dialog rather than to the
                                    // launch.
                                    String token1 = SpUtils.getString(context, "token");
                                    if (!"".equals(token1) && token1 != null) {
                                        // When XgxUtils.goToBInd returns true, bindPhone runs
                                        // instead, so SpecialVipActivity opens only when that
                                        // check returns false.
                                        if (XgxUtils.goToBInd((Activity) context)) {
                                            XgxUtils.bindPhone((Activity) context);
                                        } else {
                                            Intent intent = new Intent(context, SpecialVipActivity.class);
                                            context.startActivity(intent);
                                        }
                                    } else {
                                        XgxUtils.initAlertDialog((Activity) context);
                                    }

                                } else {
                                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                                }

                            }

                        } else if (data.getType() == 3) {
                            if (data.isVip() == 1) {
                                EventBus.getDefault().post("aaa");
                                // Type 3 with isVip() of 1 follows the same two-post pattern, with
                                // "updateLast" as the sticky event.
                                EventBus.getDefault().postSticky("updateLast");
                            } else {
                                if (NetSrevice.isNetworkConnected(context)) {
                                    String token1 = SpUtils.getString(context, "token");
                                    if (!"".equals(token1) && token1 != null) {
                                        if (XgxUtils.goToBInd((Activity) context)) {
                                            XgxUtils.bindPhone((Activity) context);
                                        } else {
                                            Intent intent = new Intent(context, SpecialVipActivity.class);
                                            context.startActivity(intent);
                                        }
                                    } else {
                                        XgxUtils.initAlertDialog((Activity) context);
                                    }

                                } else {
                                    ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                                }

                            }

                        } else if (data.getType() == 1) {
                            // Type 1 ignores isVip() and always goes through the network, token
                            // and goToBInd checks, ending in VipCrarActivity.
                            if (NetSrevice.isNetworkConnected(context)) {
                                String token1 = SpUtils.getString(context, "token");
                                if (!"".equals(token1) && token1 != null) {
                                    if (XgxUtils.goToBInd((Activity) context)) {
                                        XgxUtils.bindPhone((Activity) context);
                                    } else {
                                        Intent intent = new Intent(context, VipCrarActivity.class);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    XgxUtils.initAlertDialog((Activity) context);
                                }

                            } else {
                                ShowUtils.showShort(mContext, "请检查您的网络连接", false);
                            }

                        }

                    } else {
                        XgxUtils.initAlertDialog((Activity) context);
                    }
                }
            });

            //订购会员
            continue_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike watch, this button needs only a stored token and skips the network
                    // and goToBInd checks. onBindView makes it visible only for type 2 with
                    // isVip() of 1, so the extra is true in that case.
                    String token = SpUtils.getString(context, "token");
                    if (token != null && !"".equals(token)) {
                        Intent intent = new Intent(context, SpecialVipActivity.class);
                        intent.putExtra("isVip", data.isVip() == 1);
                        context.startActivity(intent);
                    } else {
                        XgxUtils.initAlertDialog((Activity) context);
                    }

                }
            });

    }

    /**
     * Every row uses the same item_center_vip layout whatever its type; rows differ only by the
     * settings made in onBindView.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.item_center_vip;
    }
}
