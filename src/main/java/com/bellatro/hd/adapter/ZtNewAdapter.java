/*
 * Fills a list with one cover image per NewModelBean item, loaded by Glide into the img_zt view of
 * item_zhuantilist. getView inflates a row only when no recycled view is given and stores a
 * ViewHolder as that row's tag. For a recycled row, the tag's holder replaces the one created at
 * the start of the call.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.utils.GlideApp;

import java.util.ArrayList;

public class ZtNewAdapter extends android.widget.BaseAdapter {
    private Context mContext;

    private ArrayList<NewModelBean> listDh;

    public ZtNewAdapter(Context context, ArrayList<NewModelBean> listDh) {
        this.mContext = context;
        this.listDh = listDh;

    }

    //5.定义静态内部类ViewHolder

    static public class ViewHolder {
        private ImageView img_zt;
    }

    @Override
    public int getCount() {
        return listDh == null ? 0 : listDh.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; items are read from listDh inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        View view;
        if (convertView == null) {
            //1.获取视图
            view = View.inflate(mContext, R.layout.item_zhuantilist, null);
            //2.初始化控件
            holder.img_zt = (ImageView) view.findViewById(R.id.img_zt);
            //4.设置标签:把静态内部类的对象作为标签
            view.setTag(holder);
        } else {//有缓存
            view = convertView;
            holder = (ViewHolder) view.getTag(); //获取标签
        }
        //赋值
        String imgUrl = listDh.get(position).imgUrl;//图片

        // big_xue is shown both while loading and when the load fails.
        GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.big_xue).error(R.mipmap.big_xue)
                .fitCenter()
                .into(holder.img_zt);
        return view;
    }

}
