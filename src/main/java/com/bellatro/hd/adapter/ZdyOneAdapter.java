/*
 * Fills a list view with course rows built from a list of NewModelBean items. getView inflates
 * item_onezdy only when no recycled row is given, keeps its child views in a ViewHolder stored as
 * the row's tag, and on every call rewrites those views from the item at the given position. Each
 * of the first three positions gets its own badge image, and the teacher line shows only the first
 * lecturer. Row clicks are handed to XgxUtils.preventRepeatedClick3 with the item's type and
 * targetId, so the context passed in must be an Activity.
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
import com.bellatro.hd.utils.GlideApp;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class ZdyOneAdapter extends android.widget.BaseAdapter {
    private Context mContext;
    /**
     * Read directly by position in getView; a null list makes getCount report 0 rows.
     */
    private ArrayList<NewModelBean> listTl;

    public ZdyOneAdapter(Context context, ArrayList<NewModelBean> listTl) {
        this.mContext = context;
        this.listTl = listTl;
    }

    //5.定义静态内部类ViewHolder

    static public class ViewHolder {
        public ImageView img_lesson;//课程
        public ImageView img_video;//视频
        public ImageView img_listeen;//听
        public TextView introduice;//介绍
        public TextView title;//标题
        public TextView tex_teacher;//老师
        public TextView tex_nums;//节数
        public TextView tex_lean_person;//xx万人学习
        /**
         * getView shows at most one of these three badges, chosen by position 0, 1 or 2.
         */
        public ImageView img_maozired;
        public ImageView img_maoziju;
        public ImageView img_maozilan;
        /**
         * Made visible only when the item has more than one lecturer.
         */
        public TextView deng;
    }


    @Override
    public int getCount() {
        return listTl == null ? 0:listTl.size();
    }


    @Override
    public Object getItem(int position) {
        // Always null; getView reads items straight from listTl instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    final   ViewHolder holder;
        View view;
        // A null convertView means there is no recycled row, so one is inflated and its child
        // views are cached in the tag, which lets later calls skip findViewById.
        if (convertView == null) {
            //1.获取视图
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_onezdy, null);
            holder.introduice = (TextView) view.findViewById(R.id.tex_indtroduce);
            holder.title = (TextView) view.findViewById(R.id.tex_title);
            holder.tex_teacher = (TextView) view.findViewById(R.id.tex_teacher);
            holder.img_video = (ImageView) view.findViewById(R.id.img_video);
            holder.img_listeen = (ImageView) view.findViewById(R.id.img_listeen);
            holder.tex_nums = (TextView) view.findViewById(R.id.tex_nums);
            holder.tex_lean_person = (TextView) view.findViewById(R.id.tex_lean_person);
            holder.img_lesson = (ImageView) view.findViewById(R.id.img_zt);
            holder.img_maozired = (ImageView) view.findViewById(R.id.img_maozired);
            holder.img_maoziju = (ImageView) view.findViewById(R.id.img_maoziju);
            holder.img_maozilan = (ImageView) view.findViewById(R.id.img_maozilan);
            holder.deng = (TextView) view.findViewById(R.id.deng);
            view.setTag(holder);
        } else {
            view = convertView;
            // Recycled row: the holder stored by setTag at first inflation is reused, and the
            // views below are rewritten because they still show whatever item last used this row.
            holder = (ViewHolder) view.getTag();
        }
        String imgUrl = listTl.get(position).imgUrl;//图片
        int planPeriodNum = listTl.get(position).planPeriodNum;//共多少节
        String title = listTl.get(position).title;//标题
        String courseIntro = listTl.get(position).courseIntro;//摘要
        int courseBrowsCount = listTl.get(position).courseBrowsCount;//学习人数
        int courseType = listTl.get(position).courseType;//类型

        String browseText = XgxUtils.numToWan(courseBrowsCount);

        List<NewModelBean.LectureTeacherListbean> lectureTeacherList = listTl.get(position).getLectureTeacherList();
        // Only the first lecturer's name is shown, and with two or more lecturers deng is made
        // visible beside it. A null or empty list clears the name and hides deng.
        if (lectureTeacherList != null && lectureTeacherList.size() >0){
            String name = lectureTeacherList.get(0).getName();
            if (lectureTeacherList.size() == 1){
                holder.deng.setVisibility(View.GONE);
                holder.tex_teacher.setText(name);
            }else if (lectureTeacherList.size() > 1){
                holder.tex_teacher.setText(name);
                holder.deng.setVisibility(View.VISIBLE);
            }
        }else {
            holder.tex_teacher.setText("");
            holder.deng.setVisibility(View.GONE);
        }


        // Position 0 shows img_maozired, 1 shows img_maoziju and 2 shows img_maozilan. Every later
        // position hides all three, which also clears a badge left on a recycled row.
        if (position==0){
            holder.img_maozired.setVisibility(View.VISIBLE);
            holder.img_maoziju.setVisibility(View.GONE);
            holder.img_maozilan.setVisibility(View.GONE);
        }else if (1==position){
            holder.img_maozired.setVisibility(View.GONE);
            holder.img_maoziju.setVisibility(View.VISIBLE);
            holder.img_maozilan.setVisibility(View.GONE);
        }else if (position==2){
            holder.img_maozired.setVisibility(View.GONE);
            holder.img_maoziju.setVisibility(View.GONE);
            holder.img_maozilan.setVisibility(View.VISIBLE);
        }else {
            holder.img_maozired.setVisibility(View.GONE);
            holder.img_maoziju.setVisibility(View.GONE);
            holder.img_maozilan.setVisibility(View.GONE);
        }

        //视频还是音频
        if (1 == courseType) {//视频
            // courseType 1 shows the video icon and 2 the audio icon; any other value leaves both
            // icons as this row last had them.
            holder.img_video.setVisibility(View.VISIBLE);
            holder.img_listeen.setVisibility(View.GONE);
        } else if (2 == courseType) {//音频
            holder.img_video.setVisibility(View.GONE);
            holder.img_listeen.setVisibility(View.VISIBLE);
        }
        // Count, title and intro are written only when non-null, so a null value keeps the row's
        // earlier text.
        if (browseText != null) {
            holder.tex_lean_person.setText(browseText + "人学习");
        }

        if (title != null) {
            holder.title.setText(title);
        }
        if (courseIntro != null) {
            holder.introduice.setText(courseIntro);
        }
        // Glide shows middle_xue while loading and small_xue if the load fails, scaling the cover
        // with fitCenter.
        GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.middle_xue)
                .fitCenter()
                .error(R.mipmap.small_xue)
                .into(holder.img_lesson);
        // The lesson count is the number followed by 讲; for example, 12 becomes "12讲".
        holder.tex_nums.setText(planPeriodNum+"讲");
        // Click handling is set up last, after the row content. It receives the item's type,
        // targetId, this row view and the context cast to Activity, so a non-Activity context
        // throws ClassCastException here.
        final View finalView = view;
        //放到最后点击
        NewModelBean newModelBean = listTl.get(position);
        int type = newModelBean.type;//课程和合集传0，否则详情类型：1音频，2视频，3运营课程；
        String targetId = newModelBean.targetId;
        //防止重复点击事件
        XgxUtils.preventRepeatedClick3(type, targetId, finalView, (Activity) mContext);

        return view;
    }

}
