/*
 * A RecyclerView adapter over NewModelBean entries, each shown in R.layout.index_newgrades_item
 * with a title and an image loaded through GlideApp. Tapping a row checks the network at that
 * moment. With a connection, entries of type 6 or 7 open NewFenLeiActivity with the extras
 * fenLeiId, type and title. Without one, a short message is shown. The ViewHolder binds its views
 * through ButterKnife in its constructor.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ui.activity.NewFenLeiActivity;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.StringUtils;

import java.util.List;

public class HomeFenLeiAdapter extends RecyclerView.Adapter<HomeFenLeiAdapter.ViewHolder>  {
    private List<NewModelBean> list;
    private Context context;
    private ItemClickListener mItemClickListener;

    public HomeFenLeiAdapter(Context context, List<NewModelBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_newgrades_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 绑定ViewHolder 数据
     */
    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position) {
        // data is final so that the click handler below reads this same bean when it is tapped
        // later.
        final NewModelBean data = list.get(position);
        String imgUrl = data.imgUrl;
        String title = data.title;
        final int id = data.id;

        holder.indexGradeText.setText(title);
        RequestOptions options =
                new RequestOptions();
        // For an entry whose id is 0, both the memory cache and the disk cache are skipped, so its
        // image is fetched from imgUrl on every bind.
        if(id==0) {
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        options.placeholder(R.mipmap.small_xue).error(R.mipmap.small_xue)
                .fitCenter();
        // The fade lasts 1000 ms. With cross-fade enabled, the placeholder fades out while the
        // loaded image fades in.
        DrawableCrossFadeFactory drawableCrossFadeFactory =
                new DrawableCrossFadeFactory.Builder(1000)
                        .setCrossFadeEnabled(true)
                        .build();

        GlideApp.with(context)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .apply(options)
                .into(holder.indexGradeImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked at tap time, not at bind time.
                boolean networkConnected = NetSrevice.isNetworkConnected(context);
                if (networkConnected) { //有网
                    int type = data.type;
                    String targetId = data.targetId;
                    String title = data.title;
                    // targetId is a string; it is converted with StringUtils.toInt, with 0 passed
                    // as the second argument, into the int sent as fenLeiId.
                    int fenLeiId = StringUtils.toInt(targetId, 0);

                    Intent intent = new Intent(context, NewFenLeiActivity.class);
                    // Types 6 and 7 start the same activity with the same extras, differing only
                    // in the type value. Any other type does nothing when connected.
                    if (6 == type) {
                        intent.putExtra("fenLeiId", fenLeiId);
                        intent.putExtra("type", 6);
                        intent.putExtra("title", title);
                        context.startActivity(intent);
                    }else if (7 == type){
                        intent.putExtra("fenLeiId", fenLeiId);
                        intent.putExtra("type", 7);
                        intent.putExtra("title", title);
                        context.startActivity(intent);
                    }

                } else {
                    ShowUtils.showShort(context, "请检查您的网络连接", false);
                }
            }
        });
    }
    /**
     * 返回item数量
     */
    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }


    /**
     * The class is static and holds no reference to the adapter; ButterKnife.bind fills its fields
     * in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_grades_item_text)
        TextView indexGradeText;
        @BindView(R.id.index_grades_item_image)
        ImageView indexGradeImage;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A callback that takes a SimpleCourseBean. onBindViewHolder handles taps itself through the
     * Intent code above.
     */
    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean course);
    }
}
