/*
 * Fills each row of a course search list from a BuyedClassLIstBean: cover image, title, teacher
 * name, period count with view count, and the course's periods. A row with one period shows it in
 * llOne, which opens that period when tapped. A row with several periods also carries a nested
 * RecyclerView fed by MoreXjlAdapter, which the user expands with llSeemore and collapses with
 * llShouqi. Lesson jumps and the whole row go through XgxUtils with mContext cast to Activity, so
 * the adapter must be built with an Activity context.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.BuyedClassLIstBean;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;

public class SearDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read again at every bind and count query. A null list yields zero
     * rows.
     */
    private List<BuyedClassLIstBean> list;
    /**
     * Used to inflate rows, to start Glide loads and to build the nested adapter. It is also cast
     * to Activity for the XgxUtils calls.
     */
    private Context mContext;

    public SearDetailAdapter(Context context, List<BuyedClassLIstBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent so it gets that parent's layout params, but
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.new_search_list,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only produces this ViewHolder, so the check always passes for holders
        // made by this adapter.
        if (holder instanceof ViewHolder) {
            String surfacePlot = list.get(position).surfacePlot;
            String classTitle = list.get(position).title;
            int course = list.get(position).courseType;
            int clss = list.get(position).planPeriodNum;
            // The raw browse count goes through XgxUtils.numToWan before it is shown in
            // texJieNums.
            String twonum = XgxUtils.numToWan(list.get(position).courseBrowsCount);
            List<BuyedClassLIstBean.LectureTeacherListbean> teacherList = list.get(position).getLectureTeacherList();
            List<BuyedClassLIstBean.PeriodsListbean> periodsList = list.get(position).getPeriodsList();
            int courseID=list.get(position).id;
            ((ViewHolder) holder).texTitle.setText(classTitle);
            // Course type 1 shows the video icon and 2 shows the listener icon. Any other value
            // leaves both icons as a recycled row last set them.
            if (1 == course) {
                ((ViewHolder) holder).imgListener.setVisibility(View.GONE);
                ((ViewHolder) holder).imgVideo.setVisibility(View.VISIBLE);
            } else if (2 == course) {
                ((ViewHolder) holder).imgListener.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).imgVideo.setVisibility(View.GONE);
            }
            // Corners are rounded with a 15 px radius, and middle_xue shows until surfacePlot has
            // loaded.
            RoundedCorners roundedCorners = new RoundedCorners(15);
            RequestOptions options = new RequestOptions();
            RequestOptions requestOptions = options.transforms(roundedCorners)
                    .placeholder(R.mipmap.middle_xue);
            // Calling into() on the same ImageView replaces any load still running from the row's
            // previous binding.
            Glide.with(mContext)
                    .load(surfacePlot)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(((ViewHolder) holder).imgTeach);
            ((ViewHolder) holder).teacherName.setVisibility(View.GONE);
            // The name is hidden first, so a null or empty teacher list leaves it hidden. One
            // teacher shows that name, and more than one shows the first name plus " 等", e.g.
            // teachers A and B give "A 等".
            if (teacherList != null) {
                if (teacherList.size() == 1) {
                    ((ViewHolder) holder).teacherName.setVisibility(View.VISIBLE);
                    String name = teacherList.get(0).getName();
                    ((ViewHolder) holder).teacherName.setText(name);
                } else if (teacherList.size() > 1) {
                    ((ViewHolder) holder).teacherName.setVisibility(View.VISIBLE);

                    String name = teacherList.get(0).getName();
                    ((ViewHolder) holder).teacherName.setText(name + " 等");
                }
            }
            ((ViewHolder) holder).texJieNums.setText(clss+"节"+"   |   "+twonum+"人学习");
            // Each branch sets all six section views, because a recycled row may still hold
            // another row's state. No periods (or no list) shows only nhave. Size 1 shows the single
            // period without the expand controls. More than one also shows rlbottom and llSeemore.
            ((ViewHolder) holder).recyList.setVisibility(View.GONE);
            if (periodsList != null && periodsList.size() > 0) {
                if (periodsList.size() == 1) {
                    ((ViewHolder) holder).rlbottom.setVisibility(View.GONE);
                    ((ViewHolder) holder).llSeemore.setVisibility(View.GONE);
                    ((ViewHolder) holder).llShouqi.setVisibility(View.GONE);
                    ((ViewHolder) holder).llOne.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).vhave.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).nhave.setVisibility(View.GONE);

                    // sort is a String and is wrapped as-is, e.g. sort "3" gives "第3节", with the
                    // title beside it in tex_title.
                    String jienum = periodsList.get(0).getSort();
                    String jiename = periodsList.get(0).getTitle();
                    ((ViewHolder) holder).texJie.setText("第" + jienum + "节");
                    ((ViewHolder) holder).tex_title.setText(jiename);
                }else if (periodsList.size() > 1) {
                    ((ViewHolder) holder).rlbottom.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).llSeemore.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).llShouqi.setVisibility(View.GONE);
                    ((ViewHolder) holder).llOne.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).vhave.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).nhave.setVisibility(View.GONE);

                    String jienum = periodsList.get(0).getSort();
                    String jiename = periodsList.get(0).getTitle();
                    ((ViewHolder) holder).texJie.setText("第" + jienum + "节");
                    ((ViewHolder) holder).tex_title.setText(jiename);

                    /*更多小节数据*/
                        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                            // Children of the nested list get full width and wrapped height, so
                            // each period row spans the parent row.
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        };
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    if (((ViewHolder) holder).recyList != null) {
                        ((ViewHolder) holder).recyList.setLayoutManager(manager);
                        // A fresh MoreXjlAdapter is created on every bind with the whole
                        // periodsList, including the first period that llOne already shows.
                        MoreXjlAdapter adapter = new MoreXjlAdapter(mContext, periodsList);
                        ((ViewHolder) holder).recyList.setAdapter(adapter);
                        /*小节点击回调*/
                        adapter.setOnItemClickListener(new MoreXjlAdapter.ItemClickListener() {
                            // The nested adapter reports the tapped period's course and period
                            // ids, and the jump uses mContext as an Activity.
                            @Override
                            public void onItemClick(int courseId, int periodId) {
                                XgxUtils.JumpToXJLesstion((Activity)mContext,courseId, periodId);
                            }
                        });
                    }
                }
            } else {
                ((ViewHolder) holder).rlbottom.setVisibility(View.GONE);
                ((ViewHolder) holder).llSeemore.setVisibility(View.GONE);
                ((ViewHolder) holder).llShouqi.setVisibility(View.GONE);
                ((ViewHolder) holder).llOne.setVisibility(View.GONE);
                ((ViewHolder) holder).vhave.setVisibility(View.GONE);
                ((ViewHolder) holder).nhave.setVisibility(View.VISIBLE);
            }

            ((ViewHolder) holder).llSeemore.setOnClickListener(new View.OnClickListener() {//查看更多
                // Expanding swaps the single-period row for the full nested list and swaps
                // llSeemore for llShouqi. This state is not stored anywhere, so the next bind of
                // this holder resets recyList and llShouqi to hidden.
                @Override
                public void onClick(View v) {
                    ((ViewHolder) holder).recyList.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).llOne.setVisibility(View.GONE);
                    ((ViewHolder) holder).llShouqi.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).llSeemore.setVisibility(View.GONE);
                }
            });
            ((ViewHolder) holder).llShouqi.setOnClickListener(new View.OnClickListener() {//收起
                // Collapsing restores exactly the layout that the more-than-one-period branch sets
                // at bind time.
                @Override
                public void onClick(View v) {
                    ((ViewHolder) holder).recyList.setVisibility(View.GONE);
                    ((ViewHolder) holder).llOne.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).llShouqi.setVisibility(View.GONE);
                    ((ViewHolder) holder).llSeemore.setVisibility(View.VISIBLE);
                }
            });
            ((ViewHolder) holder).llOne.setOnClickListener(new View.OnClickListener() {//一小节进入按钮
                @Override
                public void onClick(View v) {
                    // This runs only while llOne is visible, and llOne is shown only when
                    // periodsList has at least one entry, so get(0) has an element to read. The
                    // listener is replaced on every bind, so it reads the list of the row now
                    // shown.
                    int courseId=periodsList.get(0).getCourseId();
                    int periodsId=periodsList.get(0).getId();
                    XgxUtils.JumpToXJLesstion((Activity) mContext,courseId,periodsId);
                }
            });
            // Called on every bind with this row's course id, so a recycled row view is passed the
            // id of the course it now displays.
            XgxUtils.preventRepeatedClick(((ViewHolder) holder).itemView,(Activity)mContext,courseID);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tex_class_title)
        TextView texTitle;

        @BindView(R.id.teacher_name)
        TextView teacherName;
        @BindView(R.id.tex_jie_nums)
        TextView texJieNums;
        @BindView(R.id.tex_jie)
        TextView texJie;

        @BindView(R.id.tex_title)
        TextView tex_title;

        @BindView(R.id.ll_one)
        LinearLayout llOne;

        @BindView(R.id.ll_seemore)
        LinearLayout llSeemore;

        @BindView(R.id.ll_shouqi)
        LinearLayout llShouqi;

        @BindView(R.id.recy_list)
        RecyclerView recyList;

        @BindView(R.id.rlbottom)
        RelativeLayout rlbottom;
        @BindView(R.id.img_teach)
        ImageView imgTeach;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.img_listener)
        ImageView imgListener;
        @BindView(R.id.vhave)
        View vhave;
        @BindView(R.id.nhave)
        View nhave;
        private Context mContext;

        public ViewHolder(View view) {
            super(view);
            // Binding must happen before the holder is returned, because onBindViewHolder uses the
            // fields without null checks.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tex_long) {
                ShowUtils.showShort(mContext, "hi", false);
            }
        }
    }
}
