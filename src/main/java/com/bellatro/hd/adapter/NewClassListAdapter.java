/*
 * Shows a list of NewLimitBean courses in a RecyclerView, one item_newlesson_list row per bean.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then reads the bean at the given position and fills in the cover image, title,
 * intro, teacher name, learner count, lesson count, course-type icon and price. A listener set
 * through setOnItemClickListener receives the bean's id when its row is tapped. The list is stored
 * as given and is read again on every bind.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewLimitBean;
import com.bellatro.hd.utils.CornerTransform;
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.PxToDpUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class NewClassListAdapter extends RecyclerView.Adapter<NewClassListAdapter.ViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * Holds the beans to show. It may be null, and getItemCount treats null as an empty list.
     */
    private ArrayList<NewLimitBean> list;
    private long oldTime;

    /**
     * The context is kept for Glide loads and for converting dp to pixels during binding.
     */
    public NewClassListAdapter(Context mModuleRecyclerViewAdapter, ArrayList<NewLimitBean> list) {
        this.mContext = mModuleRecyclerViewAdapter;
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        // bind  控件
        @BindView(R.id.tex_title)
        TextView tex_title;
        @BindView(R.id.tex_teacher)
        TextView tex_teacher;
        @BindView(R.id.tex_jiang)
        TextView tex_jiang;
        @BindView(R.id.tex_introduce)
        TextView tex_introduce;
        @BindView(R.id.tex_qiang_nums)
        TextView tex_qiang_nums;
        @BindView(R.id.tex_price)
        TextView tex_price;
        @BindView(R.id.img_back)
        ImageView img_back;
        @BindView(R.id.img_video)
        ImageView img_video;
        @BindView(R.id.img_listeen)
        ImageView img_listeen;
        @BindView(R.id.deng)
        TextView deng;

        public ViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so every view field is set before
            // onBindViewHolder first uses the holder.
            ButterKnife.bind(this, view);

        }

    }


    /**
     * 创建viewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给ViewHolder设置布局文件
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newlesson_list, parent, false);
        // The row was inflated with parent supplying its layout params but without being attached,
        // and RecyclerView attaches it later.
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    /**
     * Rows bound while the listener is null get no click handler from this adapter, so it should
     * be set before rows are bound.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    /**
     * 绑定数据的
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The id is copied into a final local, so the click handler reports the bean bound
            // here even if the row's position later changes.
            final int id = list.get(position).id;

            String recImgPath = list.get(position).surfacePlot;
            // The corner radius is 7dp converted to pixels for the current screen density.
            CornerTransform transform = new CornerTransform(mContext, PxToDpUtils.dip2px(mContext, 7));
            transform.setExceptCorner(false, true, false, true);
            RequestOptions options = new RequestOptions();
            // Cross-fades from the placeholder to the loaded image over 500 ms.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true).build();
            // middle_xue is shown while the image loads and again if the load fails.
            options.placeholder(R.mipmap.middle_xue)
                    .error(R.mipmap.middle_xue)
                    .centerCrop()
                    .transform(transform);
            // Glide replaces any earlier request into the same recycled ImageView with this one.
            GlideApp.with(mContext)
                    .load(recImgPath)
                    .transition(DrawableTransitionOptions.with(factory))
                    .apply(options)
                    .into(holder.img_back);

            String title = list.get(position).title;


            String intro = list.get(position).intro;
            // A null intro or title clears the TextView's text.
            if (intro != null) {
                holder.tex_introduce.setText(intro);
            } else {
                holder.tex_introduce.setText("");
            }
            if (title != null) {
                holder.tex_title.setText(title);
            } else {
                holder.tex_title.setText("");
            }
            //获取讲师列表 ==多于1个的话  显示deng  只有1个的话 不显示


            List<NewLimitBean.LectureTeacherListbean> lectureTeacherListbeans = list.get(position).getLectureTeacherList();
            // More than one teacher shows the first name plus deng. Exactly one hides deng. A null
            // or empty list clears the name and hides deng.
            if (lectureTeacherListbeans != null && lectureTeacherListbeans.size() > 0) {
                if (lectureTeacherListbeans.size() > 1) {
                    String name = lectureTeacherListbeans.get(0).getName();
                    holder.tex_teacher.setText(name);
                    holder.deng.setVisibility(View.VISIBLE);
                } else if (lectureTeacherListbeans.size() == 1) {
                    String name = lectureTeacherListbeans.get(0).getName();
                    holder.deng.setVisibility(View.GONE);
                    holder.tex_teacher.setText(name);
                }
            } else {
                holder.tex_teacher.setText("");
                holder.deng.setVisibility(View.GONE);
            }


            // numToWan formats the browse count, and the result is shown followed by 人学习.
            String browseText = XgxUtils.numToWan(list.get(position).courseBrowsCount);
            int planPeriodNum = list.get(position).planPeriodNum;
            // The price is turned into text here, and the string "0" is the value the price branch
            // below shows as free.
            String intPrice = XgxUtils.getDoubleString(list.get(position).sellingPrice);
            final int courseType = list.get(position).courseType;

            holder.tex_qiang_nums.setText(browseText + "人学习");

            // The lesson count is shown with 讲 appended, so 12 becomes "12讲".
            holder.tex_jiang.setText(planPeriodNum + "讲");
            // courseType 1 shows the video icon and 2 shows img_listeen. Any other value hides
            // both icons.
            if (1 == courseType) {
                holder.img_video.setVisibility(View.VISIBLE);
                holder.img_listeen.setVisibility(View.GONE);
            } else if (2 == courseType) {
                holder.img_video.setVisibility(View.GONE);
                holder.img_listeen.setVisibility(View.VISIBLE);
            } else {
                holder.img_video.setVisibility(View.GONE);
                holder.img_listeen.setVisibility(View.GONE);
            }

            // isVip equal to 1 shows VIP instead of a price. Otherwise "0" shows 免费 and any other
            // string shows the amount plus 币, so "9.9" becomes "9.9币". A null intPrice leaves
            // tex_price unchanged, so the row keeps the text from its previous bind.
            if(1== list.get(position).isVip){
                holder.tex_price.setText("VIP");
            }

            else if (intPrice != null) {
                if ("0".equals(intPrice)) {
                    holder.tex_price.setText("免费");
                } else {
                    holder.tex_price.setText(intPrice + "币");

                }
            }

            // setOnClickListener replaces the handler from an earlier bind of this recycled row.
            // When mItemClickListener is null, nothing is replaced.
            if (mItemClickListener != null) {
                //条目的点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the course id, not the adapter position.
                        mItemClickListener.onItemClick(id);
                    }
                });
            }

        }
    }


    /**
     * 多少条目
     */
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }


    /**
     * Receives the id of the bean whose row was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int courseId);
    }

}
