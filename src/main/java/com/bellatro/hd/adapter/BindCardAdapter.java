/*
 * Lists learning cards. Each row shows a card image, the price or a custom-course label, an expiry
 * line and the card number, chosen by card type. Tapping the details text of a type 2 card
 * requests that card's course names from the server and shows them in a dialog. Taps are throttled
 * to one request per two seconds across all rows through a shared timestamp.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.CardCourseNamesBean;
import com.bellatro.hd.bean.LearnCardBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.utils.MapUtils;

import java.util.List;
import java.util.Map;

public class BindCardAdapter extends RecyclerView.Adapter<BindCardAdapter.ViewHolder> {

    private Context mContext;
    private List<LearnCardBean> strs;

    public BindCardAdapter(Context mContext, List<LearnCardBean> strs) {
        this.mContext = mContext;
        this.strs = strs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindCardAdapter.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            int cardType = strs.get(position).cardType;//1 点读卡 2 定制卡

            if (1 == cardType) {
                holder.imgCard.setBackgroundResource(R.mipmap.red_card);
                holder.texXiangq.setVisibility(View.GONE);
                holder.texFzb.setVisibility(View.VISIBLE);
                // Restores the size captured at holder creation, in pixels, because type 2 rows
                // enlarge it and holders get reused.
                holder.texType.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTypeTextSize);
                holder.texType.setText(strs.get(position).cardPrice + "");
                // Cleared so a reused holder does not keep a previous type 2 row's expiry line.
                holder.texTime.setText("");
                holder.texCardNum.setText("卡号：" + strs.get(position).cardNum);

            } else if (2 == cardType) {
                holder.imgCard.setBackgroundResource(R.mipmap.yellow_card);
                holder.texXiangq.setVisibility(View.VISIBLE);
                holder.texFzb.setVisibility(View.GONE);
                // setTextSize(float) takes scaled pixels, so this is 25 sp regardless of the
                // layout's own size.
                holder.texType.setTextSize(25);
                holder.texType.setText("定制课程");
                String s = strs.get(position).cardDeadline;
                // "0" means no expiry; any other value is shown as the date text.
                if ("0".equals(s)) {
                    holder.texTime.setText("有效期至：" + "无期限");
                } else {
                    holder.texTime.setText("有效期至：" + strs.get(position).cardDeadline + "前有效");
                }
                holder.texCardNum.setText("卡号：" + strs.get(position).cardNum);

            }
            // 点击查看详情时按 cardBaseId 请求卡内课程并弹框显示
            final int cardBaseId = strs.get(position).cardBaseId;


            holder.texXiangq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long currentTimeMillis = System.currentTimeMillis();
                    // oldTime is shared by all rows and starts at 0, so the first tap always
                    // passes. A tap 1500 ms later on any row is then ignored, and one 2500 ms
                    // after the first fires again.
                    if (currentTimeMillis - oldTime > 2000) {
                        oldTime = currentTimeMillis;

                        getCardName(cardBaseId);
                    }

                }
            });
        }
    }

    /**
     * Time in milliseconds of the last accepted details tap, for the throttle above.
     */
    private long oldTime;

    /**
     * 查看所购买的课程
     */
    private void getCardName(int cardBaseId) {
        // Starts from the common parameter map and adds the card to query.
        Map<String, Object> dotMap = MapUtils.getDotMap(mContext);
        dotMap.put("cardBaseId",cardBaseId);

        ObserverOnNextListener<CardCourseNamesBean> observerOnNextListener = new ObserverOnNextListener<CardCourseNamesBean>() {
            @Override
            public void onNext(CardCourseNamesBean o) {
                CardCourseNamesBean cardCourseNamesBean = o;
                int status = cardCourseNamesBean.getStatus();

                // Only status 200 opens the dialog; other statuses and failures (onError is empty)
                // show nothing.
                if (200 == status) {
                    CardCourseNamesBean.ContentBean content = cardCourseNamesBean.getContent();
                    String courseTitles = content.getCourseTitles();

                    initAlertDialog(courseTitles);

                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // The response reaches observerOnNextListener through this observer.
        MyObserver<CardCourseNamesBean> api = new MyObserver<CardCourseNamesBean>(mContext, observerOnNextListener);
        ApiModfiedMethods.getLearningCardCourseNames(api, dotMap);
    }

    private void initAlertDialog(String courseTitles) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.card_dialog, null);
        TextView texBind = (TextView) view.findViewById(R.id.tex_bind);
        TextView tex_classes = (TextView) view.findViewById(R.id.tex_classes);

        tex_classes.setText(courseTitles);


        //创建Dialog并设置样式主题
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        builder.create();
        builder.setCancelable(true);
        // The custom view is set after show() so it replaces the content installed while showing.
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(view);
        // texBind only dismisses the dialog.
        texBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return strs == null ? 0 : strs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_type)
        TextView texType;
        @BindView(R.id.img_card)
        ImageView imgCard;
        @BindView(R.id.tex_fzb)
        TextView texFzb;
        @BindView(R.id.tex_time)
        TextView texTime;
        @BindView(R.id.tex_card_num)
        TextView texCardNum;
        @BindView(R.id.tex_xiangq)
        TextView texXiangq;
        float defaultTypeTextSize;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // Read once, right after binding and before any bind changes the size, so type 1 rows
            // can restore it.
            defaultTypeTextSize = texType.getTextSize();

        }
    }
}
