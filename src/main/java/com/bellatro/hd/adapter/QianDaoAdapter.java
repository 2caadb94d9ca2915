/*
 * Renders a list of day cells in an AdapterView, one item_jifen_list cell per entry, caching
 * looked-up views in a ViewHolder stored as the convertView tag. getView gives the first daDay
 * positions a yellow background with imgHaveQd and the rest a grey background with imgnNoQd. It
 * then gives positions 2 and 6 the gift icon and, when a stored token is present, a panel with
 * integralThree or integralSeven points. Each branch sets every toggled view, because a recycled
 * cell keeps the state of the row it showed last. The reward amounts and daDay are fixed at
 * construction.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.integralSignItemBean;
import com.bellatro.hd.utils.SpUtils;

import java.util.ArrayList;

public class QianDaoAdapter extends BaseAdapter {
    ArrayList<integralSignItemBean> listDh;
    private Context mContext;
    private int integralThree,integralSeven,daDay;
    /**
     * daDay is how many cells from the start get the yellow state; 0 leaves every cell grey, and
     * any value at or above the list size makes all of them yellow.
     */
    public QianDaoAdapter(Context mContext, int integralThree, int integralSeven, ArrayList<integralSignItemBean> listDh,int daDay){
        this.mContext = mContext;
        this.integralThree = integralThree;
        this.integralSeven = integralSeven;
        this.daDay=daDay;
        this.listDh = listDh;
    }
    @Override
    public int getCount() {
        // A null list gives zero cells, so getView is never asked for a row and never dereferences
        // listDh.
        return listDh == null ? 0 : listDh.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first time a cell is needed, its views are looked up once and kept in the tag; later
        // calls on a recycled view reuse them.
        if (convertView == null) {
            // 没有可用的view , 新建一个
            convertView = View.inflate(mContext, R.layout.item_jifen_list, null);
            holder = new ViewHolder();
            holder.texTitle = (TextView)convertView.findViewById(R.id.tex_title);
            holder.imgnNoQd = (ImageView)convertView.findViewById(R.id.img_no_qd);
            holder.imgHaveQd = (ImageView)convertView.findViewById(R.id.img_have_qd);
            holder.imgQdGift = (ImageView)convertView.findViewById(R.id.img_qd_gift);
            holder.texGiveJf = (TextView)convertView.findViewById(R.id.tex_give_jf);
            holder.rlQd = (RelativeLayout)convertView.findViewById(R.id.rl_qd);
            holder.llBack = (LinearLayout)convertView.findViewById(R.id.ll_back);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read from SpUtils on every call; a null or empty token hides the reward panel on the
        // gift cells below.
        String token =SpUtils.getString(mContext,"token");
        //将属性值设置给UI
        int days=listDh.get(position).days;
        boolean isSignDay=listDh.get(position).isSignDay;;
        holder.texTitle.setText(days+"天");
        // Example with daDay 4: cells 0, 1 and 3 show imgHaveQd on yellow, cells 4 and 5 show
        // imgnNoQd on grey, and cells 2 and 6 keep their background but swap the state icon for
        // imgQdGift.
        if(position<daDay){
            holder.imgnNoQd.setVisibility(View.GONE);
            holder.imgHaveQd.setVisibility(View.VISIBLE);
            holder.imgQdGift.setVisibility(View.GONE);
            holder.rlQd.setVisibility(View.GONE);
            holder.llBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_qiandao_yellow));
            holder.texTitle.setTextColor(Color.parseColor("#CC0033"));
        }else{
            holder.imgnNoQd.setVisibility(View.VISIBLE);
            holder.imgHaveQd.setVisibility(View.GONE);
            holder.imgQdGift.setVisibility(View.GONE);
            holder.rlQd.setVisibility(View.GONE);
            holder.llBack.setBackground(mContext.getResources().getDrawable(R.drawable.shape_qiandao_hui));
            holder.texTitle.setTextColor(Color.parseColor("#333333"));
        }
        //礼品
        if(2==position){
            holder.imgHaveQd.setVisibility(View.GONE);
            holder.imgnNoQd.setVisibility(View.GONE);
            holder.imgQdGift.setVisibility(View.VISIBLE);
            if(token==null||"".equals(token)){
                //无
                holder.rlQd.setVisibility(View.GONE);
            }else{
                holder.rlQd.setVisibility(View.VISIBLE);
                holder.texGiveJf.setText(integralThree+"积分");
            }
        }else if(6==position){
            holder.imgHaveQd.setVisibility(View.GONE);
            holder.imgnNoQd.setVisibility(View.GONE);
            holder.imgQdGift.setVisibility(View.VISIBLE);
            if(token==null||"".equals(token)){
                //无
                holder.rlQd.setVisibility(View.GONE);
            }else {
                holder.rlQd.setVisibility(View.VISIBLE);
                holder.texGiveJf.setText(integralSeven + "积分");
            }
        }else{
            // Ordinary cells hide the gift icon and reward panel again, since a recycled view may
            // come from position 2 or 6.
            holder.imgQdGift.setVisibility(View.GONE);
            holder.rlQd.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; one is created per inflated cell and
     * travels with it as the view tag.
     */
    static public class ViewHolder {
        public TextView texTitle;
        public ImageView imgnNoQd;
        public ImageView imgHaveQd;
        public ImageView imgQdGift;
        public TextView texGiveJf;
        public RelativeLayout rlQd;
        public LinearLayout llBack;

    }
}
