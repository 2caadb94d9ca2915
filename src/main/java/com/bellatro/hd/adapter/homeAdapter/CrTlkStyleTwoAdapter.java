/*
 * Shows NewModelBean entries as item_jtyd cards with a cover image, lesson count, title and course
 * intro. Like the style-one adapter, it sets no click listener itself. Each bind passes the row
 * view, the item's type and targetId, and the activity to XgxUtils.preventRepeatedClick3.
 */
package com.bellatro.hd.adapter.homeAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class CrTlkStyleTwoAdapter extends RecyclerView.Adapter<CrTlkStyleTwoAdapter.ViewHolder> {
    /**
     * context is used for image loading, and activity goes to the click setup.
     */
    private Context context;
   private Activity activity;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_nums)
        TextView tex_nums;
        @BindView(R.id.index_lesson_title)
        TextView title;
        @BindView(R.id.img_lesson)
        ImageView img_lesson;
        @BindView(R.id.tex_introduice)
TextView introduice;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean simpleCourseBean);
    }
    private ItemClickListener mItemClickListener;

    private List<NewModelBean> list;

    /**
     * The list is held by reference, and a null list gives a getItemCount() of zero.
     */
    public CrTlkStyleTwoAdapter(Activity activity , Context context, List<NewModelBean> list) {

        this.list = list;
        this.context = context;
this.activity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jtyd, parent, false);
        return new ViewHolder((v));
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String imgUrl = list.get(position).imgUrl;
        int total_news = list.get(position).planPeriodNum;
        // Two loads go into img_lesson on each bind: this one with 6, then loadTopCorner below
        // with 13.0F.
        GlideUtil.loadTop1Corner(context,holder.img_lesson,imgUrl,6);
        // For a planPeriodNum of 12 the label reads "12讲".
        holder.tex_nums.setText(total_news+"讲");
        String title = list.get(position).title;
        String courseIntro = list.get(position).courseIntro;
        // A null title or intro clears that field, so a recycled holder does not keep the previous
        // row's text.
        if (title != null) {
            holder.title.setText(title);
        } else {
            holder.title.setText("");
        }
        if (courseIntro != null) {
            holder.introduice.setText(courseIntro);
        } else {
            holder.introduice.setText("");
        }
        GlideUtil.loadTopCorner(context,holder.img_lesson,imgUrl,13.0F);

        // Redone on every bind, so a recycled row acts on the item it now shows rather than the
        // one it held before.
        NewModelBean model=list.get(position);
        XgxUtils.preventRepeatedClick3(model.type,model.targetId,holder.itemView,activity);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
