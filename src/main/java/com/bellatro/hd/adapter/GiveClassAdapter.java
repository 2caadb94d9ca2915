/*
 * A RecyclerView adapter over a list of DLBDetailBean entries. Each row shows the course name, the
 * price and the teacher text from R.layout.item_give_class. Each ViewHolder binds its three
 * TextViews through ButterKnife in its constructor, so onBindViewHolder only writes text into
 * them.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.bean.DLBDetailBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GiveClassAdapter extends RecyclerView.Adapter<GiveClassAdapter.ViewHolder>{
    private Context mContext;
    private ArrayList<DLBDetailBean> gcrList;

    public GiveClassAdapter(Context mContext, ArrayList<DLBDetailBean> bean) {
        this.mContext = mContext;
        this.gcrList = bean;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public GiveClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so that the row gets the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_class, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String courseName = gcrList.get(position).courseName;
                double coursePrice = gcrList.get(position).coursePrice;
            List<DLBDetailBean.lectureTeacherListBean> lectureTeacherList = gcrList.get(position).getLectureTeacherList();
            // A null courseName leaves the title the recycled row showed before.
            if (courseName != null){
                holder.texTitle.setText(courseName);
            }
            // A price of exactly 0.0 shows the free label. Any other price is formatted with two
            // decimals and at least one integer digit, so 12.5 becomes "12.50" and 0.5 becomes
            // "0.50".
            if (0.0 == coursePrice){
                holder.tex_price.setText("免费");
            }else {
                DecimalFormat df = new DecimalFormat("######0.00");
                String format = df.format(coursePrice);
                holder.tex_price.setText(""+format);
            }
            // One teacher shows that name. More than one shows the first name followed by "  等". A
            // null name, or a null or empty list, leaves the text empty.
            holder.texTeacher.setText("");
            if (lectureTeacherList != null && lectureTeacherList.size() == 1){
                String name = lectureTeacherList.get(0).getName();
                if (name != null){
                    holder.texTeacher.setText(name);
                }
            }else if (lectureTeacherList != null && lectureTeacherList.size()>1){
                String name = lectureTeacherList.get(0).getName();
                if (name != null){
                    holder.texTeacher.setText(name+"  "+"等");
                }
            }

        }
    }

    /**
     * @return 数据源长度
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return gcrList == null? 0 :gcrList .size();
    }


    /**
     * The fields are package-visible so ButterKnife.bind can assign them in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tex_title)
        TextView texTitle;
        @BindView(R.id.tex_teacher)
        TextView texTeacher;
        @BindView(R.id.tex_price)
        TextView tex_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
