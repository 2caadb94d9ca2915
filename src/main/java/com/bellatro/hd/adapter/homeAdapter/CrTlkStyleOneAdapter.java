/*
 * Shows a list of NewModelBean entries as item_onejtyd cards with a cover image, a lesson count
 * and a learner count. Row clicks are not set here directly. Each bind hands the row view, the
 * item's type and targetId, and the activity to XgxUtils.preventRepeatedClick3.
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

public class CrTlkStyleOneAdapter  extends RecyclerView.Adapter<CrTlkStyleOneAdapter.ViewHolder> {
    /**
     * context feeds the Glide loads, and activity is what the click setup receives.
     */
    private Context context;
   private Activity activity;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_nums)
        TextView tex_nums;
        @BindView(R.id.img_lesson)
        ImageView img_lesson;
        @BindView(R.id.tex_lean_person)
TextView tex_lean_person;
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
     * The caller's list is stored as is, not copied, so later changes appear once the adapter is
     * notified. A null list yields zero rows.
     */
    public CrTlkStyleOneAdapter(Activity activity,Context context, List<NewModelBean> list) {

        this.list = list;
        this.context = context;
this.activity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onejtyd, parent, false);
        return new ViewHolder((v));
    }
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // courseBrowsCount is formatted by XgxUtils.numToWan before the "人学习" suffix is added,
        // while planPeriodNum is shown as a plain number followed by "讲".
        String nums=XgxUtils.numToWan(list.get(position).courseBrowsCount);
        holder.tex_lean_person.setText(nums+"人学习");
        String imgUrl = list.get(position).imgUrl;
        int total_news = list.get(position).planPeriodNum;
        // The cover goes through GlideUtil.loadTop1Corner with a corner value of 6.
        GlideUtil.loadTop1Corner(context,holder.img_lesson,imgUrl,6);
        holder.tex_nums.setText(total_news+"讲");
        NewModelBean model=list.get(position);
        // This runs on every bind, so a recycled row's click handling follows the model it now
        // shows.
        XgxUtils.preventRepeatedClick3(model.type,model.targetId,holder.itemView,activity);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
