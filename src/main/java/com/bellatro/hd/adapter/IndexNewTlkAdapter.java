/*
 * Binds course items into rows using one of two layouts, chosen by the style given at
 * construction. Style 1 shows a formatted browse count followed by a learner label. Other styles
 * show the title and introduction. Both show a cover image with all corners rounded and the period
 * count followed by a unit suffix. Click handling is delegated to XgxUtils.preventRepeatedClick3
 * with the item's type and targetId.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;

public class IndexNewTlkAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NewModelBean> listTl;
    /**
     * Fixed for the adapter's lifetime, so a recycled row always carries the layout this style
     * inflates.
     */
    private int style;

    /**
     * mContext must be an Activity, because getView casts it to Activity when wiring clicks.
     */
    public IndexNewTlkAdapter(Context mContext, ArrayList<NewModelBean> listTl, int style) {
        this.mContext = mContext;
        this.listTl = listTl;
        this.style = style;
    }

    @Override
    public int getCount() {
        return listTl==null?0:listTl.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Style 1 caches tex_lean_person and leaves title and introduice null. Other styles do
            // the reverse; the binding code below follows the same split.
            if (1==style){
                view = View.inflate(mContext, R.layout.item_onejtyd, null);
                holder.tex_nums = (TextView) view.findViewById(R.id.tex_nums);
                holder.tex_lean_person = (TextView) view.findViewById(R.id.tex_lean_person);
                holder.img_lesson = (ImageView) view.findViewById(R.id.img_lesson);
            }else {
                view = View.inflate(mContext, R.layout.item_jtyd, null);
                holder.tex_nums = (TextView) view.findViewById(R.id.tex_nums);
                holder.title = (TextView) view.findViewById(R.id.index_lesson_title);
                holder.introduice = (TextView) view.findViewById(R.id.tex_introduice);
                holder.img_lesson = (ImageView) view.findViewById(R.id.img_lesson);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String imgUrl = listTl.get(i).imgUrl;
        int planPeriodNum = listTl.get(i).planPeriodNum;
        if (1==style){
            // courseBrowsCount is formatted by XgxUtils.numToWan before the label is appended.
            String browsCount = XgxUtils.numToWan(listTl.get(i).courseBrowsCount);
            holder.tex_lean_person.setText(browsCount+"人学习");
        }else {
            String title = listTl.get(i).title;
            String courseIntro = listTl.get(i).courseIntro;
            // A null title or introduction is shown as empty text.
            if (title!=null){
                holder.title.setText(title);
            }else {
                holder.title.setText("");
            }
            if (courseIntro!=null){
                holder.introduice.setText(courseIntro);
            }else {
                holder.introduice.setText("");
            }
        }
        // GlideUtil.loadAllCorner loads imgUrl into the image with a corner radius of 13f.
        GlideUtil.loadAllCorner(mContext,holder.img_lesson,imgUrl,13f);
        // planPeriodNum is shown for both styles, with the unit suffix appended directly to the
        // number.
        holder.tex_nums.setText(planPeriodNum+"讲");
        NewModelBean newModelBean = listTl.get(i);
        // Each bind passes the current item's type and targetId, so a recycled row is wired to the
        // item now at this position.
        XgxUtils.preventRepeatedClick3(newModelBean.type,newModelBean.targetId,view, (Activity) mContext);
        return view;
    }

    /**
     * Holds the views of both layouts together; fields absent from the inflated layout stay null.
     */
    public static class ViewHolder {
        public ImageView img_lesson;
        public TextView tex_lean_person;
        public TextView tex_nums;
        public TextView title;
        public TextView introduice;

    }
}
