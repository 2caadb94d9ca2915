/*
 * Shows a RecyclerView list of NewModelBean entries, each with a cover image, a title and a
 * formatted duration. A click on a row first sends a verification request carrying the entry's
 * targetId, parsed by StringUtils.toInt with default 0, as shortVideoId. Only a response with
 * status 200 leads to jumpToLesson. That method routes by the entry's type: to the course click
 * helper, a news detail screen, an in-app web page, or EventBus messages for short-video playback.
 * Any other status, or an error, shows a short message instead.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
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

import com.bellatro.hd.R;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.bean.study.SimpleCourseBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.ZiXunDetailActivity;
import com.bellatro.hd.ui.view.alipalyer.TimeFormater;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class XiaoZhiShiAdapter extends RecyclerView.Adapter<XiaoZhiShiAdapter.ViewHolder> {
    private List<NewModelBean> list;
    private Context context;
    private Activity activity;
    public XiaoZhiShiAdapter(Activity activity, Context context, List<NewModelBean> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jrkd, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        String imgUrl  = list.get(i).imgUrl;
        // duration is in seconds and is scaled to milliseconds for formatMs; for example, 90
        // becomes 90000.
        String duration  = TimeFormater.formatMs(list.get(i).duration*1000);
        String title = list.get(i).title;
        // A null title clears the text.
        if(title!=null){
            viewHolder.title.setText(title);
        }else{
            viewHolder.title.setText("");
        }
        // Loads imgUrl into img_lesson through GlideUtil with a corner value of 6.
        GlideUtil.loadTop1Corner(context,viewHolder.img_lesson,imgUrl,6);
        viewHolder.tex_nums.setText(duration);

        // The listener captures the position and reads list.get(i) at click time rather than at
        // bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = list.get(i).type;
                String targetId  = list.get(i).targetId;
                int shortVideoId = StringUtils.toInt(targetId, 0);
                verifyUp(view,shortVideoId,type,targetId);
            }
        });
    }
    /**
     * Adds shortVideoId to the map from MapUtils.getDotMap and posts it through
     * ApiModfiedMethods.verifyUp. Navigation runs only from onNext with status 200.
     */
    private void verifyUp(final View view, final int shortVideoId, final int type, final String targetId) {
        Map<String, Object> mapDot = MapUtils.getDotMap(context);
        mapDot.put("shortVideoId", shortVideoId);

        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            // Kept from onNext so that onError can show the last server message, falling back to
            // the exception's message when none arrived.
            private String message;
            @Override
            public void onNext(BaseAdapter t) {
                int status = t.status;
                message = t.message;
                if (200 == status) {
                    jumpToLesson(view,type,targetId);
                }else{
                    ShowUtils.showShort(context,message,false);
                }
            }
            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(context,message != null ? message : e.getMessage(),false);
            }
        };
        ApiModfiedMethods.verifyUp(new MyObserver<BaseAdapter>(context,listener), mapDot);
    }

    /**
     * Types 1, 2, 3 and 10 are handled; any other type does nothing. Types 1, 2 and 10 parse
     * targetId as an int with default 0, while type 3 passes it on unchanged as the url extra.
     */
    private void jumpToLesson(View view,int type,String targetId) {
        if (1==type){
            int id = StringUtils.toInt(targetId, 0);
            XgxUtils.preventRepeatedClick(view,activity,id);
        }else if(2==type){
            int zxId = StringUtils.toInt(targetId, 0);
            Intent intent = new Intent(context, ZiXunDetailActivity.class);
            intent.putExtra("id", zxId);
            context.startActivity(intent);
        }else if(3==type){//跳到外部链接
            Intent intent = new Intent(context, ActiveActivity.class);
            intent.putExtra("url", targetId);
            context.startActivity(intent);
        }else if(10==type){//小知识
            int shortVideoId = StringUtils.toInt(targetId, 0);
            // The id is saved under "shortVideoId" and two strings are posted. The second carries
            // the raw targetId after "@", so targetId "57" posts "shortVideoPlay@57".
            SpUtils.saveInt(context,"shortVideoId",shortVideoId);
            EventBus.getDefault().post("gotoshortVideo");
            EventBus.getDefault().post("shortVideoPlay@"+targetId);

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through
     * XiaoZhiShiAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tex_nums)
        TextView tex_nums;
        @BindView(R.id.img_lesson)
        ImageView img_lesson;
        @BindView(R.id.index_lesson_title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    private ItemClickListener mItemClickListener;


    public interface ItemClickListener {
        void onItemClick(SimpleCourseBean bean);
    }
}
