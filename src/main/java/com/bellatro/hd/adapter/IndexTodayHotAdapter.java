/*
 * Lists NewModelBean short videos, each row showing a title, a cover loaded through
 * GlideUtil.loadTop1Corner, and a duration formatted by TimeFormater. getView inflates item_jrkd
 * once per row and reuses its ViewHolder through the view tag. verifyUp sends a shortVideoId
 * through ApiModfiedMethods.verifyUp and, when the response status is 200, attaches the click
 * handling from XgxUtils.preventRepeatedClick3 to the given view; otherwise it shows the response
 * message through ShowUtils.showShort.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.Map;

public class IndexTodayHotAdapter extends android.widget.BaseAdapter {

    private Context mContext;
    private ArrayList<NewModelBean> listTl;
    private int style;

    public IndexTodayHotAdapter(Context context, ArrayList<NewModelBean> listTl) {
        this.mContext = context;
        this.listTl = listTl;
        this.style = style;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return listTl == null ? 0 : listTl.size();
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
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_jrkd, null);
            holder.tex_nums = (TextView) view.findViewById(R.id.tex_nums);
            holder.title = (TextView) view.findViewById(R.id.index_lesson_title);
            holder.img_lesson = (ImageView) view.findViewById(R.id.img_lesson);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        String imgUrl = listTl.get(position).imgUrl;
        // The bean's duration is multiplied by 1000 before formatMs, so it is read as seconds: 95
        // becomes 95000 ms.
        String duration = TimeFormater.formatMs(listTl.get(position).duration * 1000);
        String title = listTl.get(position).title;

        // The title text is written only when the bean's title is non-null.
        if (title != null) {
            holder.title.setText(title);
        }

        GlideUtil.loadTop1Corner(mContext,holder.img_lesson,imgUrl,13);
        holder.tex_nums.setText(duration);
        return view;
    }

    private void verifyUp(int shortVideoId, int type, String targetId, View convertView) {
        // Request parameters start from MapUtils.getDotMap and gain the shortVideoId key.
        Map<String, Object> map = MapUtils.getDotMap(mContext);
        map.put("shortVideoId", shortVideoId);
        // The unqualified BaseAdapter here is the same-package class carrying status and message,
        // not android.widget.BaseAdapter, which this class names fully qualified.
        ObserverOnNextListener<BaseAdapter> listener = new ObserverOnNextListener<BaseAdapter>() {
            // Kept as a field so onError can reuse the message stored by this listener's onNext; a
            // fresh listener is made on each verifyUp call.
            private String message;

            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                message = baseAdapter.message;
                // Only status 200 attaches the click handling; any other status shows the message
                // instead.
                if (200 == status) {
                    XgxUtils.preventRepeatedClick3(type, targetId, convertView, (Activity) mContext);
                } else {
                    ShowUtils.showShort(mContext, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(mContext, message, false);
            }
        };
        // MyObserver wraps the listener with the Context and is handed to the API call together
        // with the parameter map.
        ApiModfiedMethods.verifyUp(new MyObserver<BaseAdapter>(mContext, listener), map);
    }

    public static class ViewHolder {
        public TextView tex_nums;
        public TextView title;
        public ImageView img_lesson;
        public TextView tex_lean_person;
    }

}
