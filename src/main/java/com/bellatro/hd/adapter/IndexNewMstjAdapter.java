/*
 * Shows a list of NewModelBean items as rows, each with a circle-cropped image and a title.
 * getView builds or reuses a row, loads the image with Glide and then calls goToteacher.
 * goToteacher wires the row's clicks to open newSearchDetailActivity, passing the row's title as
 * the "hotlist" extra. Clicks are throttled so that at most one tap per second starts the
 * activity.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ui.activity.newSearchDetailActivity;
import com.bellatro.hd.utils.GlideApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class IndexNewMstjAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, and getCount treats a null list as empty.
     */
    private ArrayList<NewModelBean> listTlk;

    public IndexNewMstjAdapter(Context mContext, ArrayList<NewModelBean> listTlk) {
        this.mContext = mContext;
        this.listTlk = listTlk;
    }



    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked to index it.
        return listTlk==null?0:listTlk.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or stable id is exposed; rows are read from listTlk by position inside
        // getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a new row is inflated and its child views are cached in a
        // ViewHolder stored as the tag. A recycled row reuses that holder and skips findViewById.
        if (view == null) {
            view = View.inflate(mContext, R.layout.index_newmstj_item, null);
            holder = new ViewHolder();
            holder.indexGradeImage = (ImageView) view.findViewById(R.id.index_grades_item_image);
            holder.indexGradeText = (TextView) view.findViewById(R.id.index_grades_item_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String imgUrl = listTlk.get(i).imgUrl;
        String title = listTlk.get(i).title;
        int planPeriodNum = listTlk.get(i).planPeriodNum;
        // While the image loads, and if the load fails, the same small mipmap is shown; CircleCrop
        // crops the loaded bitmap to a circle.
        GlideApp.with(mContext)
                .load(imgUrl)
                .placeholder(R.mipmap.small_xue)
                .error(R.mipmap.small_xue)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.indexGradeImage);
        // A null title clears the TextView, so a recycled row does not keep an earlier title.
        if (title!=null){
            holder.indexGradeText.setText(title);
        } else {
            holder.indexGradeText.setText("");
        }
        // The click handler is attached after binding, so it captures the title of the item at
        // this position.
        goToteacher(view,title);
        return view;
    }
    private void goToteacher(View view,String mStr){
        // throttleFirst passes the first click in each one-second window and drops the rest. For
        // example, taps at 0.0s, 0.4s and 1.2s open the activity twice, for the first and third
        // taps.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(mContext, newSearchDetailActivity.class);
                        // Untitled rows start the activity without a "hotlist" extra at all.
                        if (mStr != null) {
                            intent.putExtra("hotlist", mStr);
                        }
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Caches the image and title views of one inflated row.
     */
    public static class ViewHolder {
        public ImageView indexGradeImage;
        public TextView indexGradeText;
    }
}
