/*
 * Shows a RecyclerView list of users, each row with a follow toggle. onCreateViewHolder inflates
 * item_fans_list and ButterKnife fills the holder's views. onBindViewHolder then writes a
 * FansBean's name, avatar and follow icon and wires two clicks. A row click goes to the optional
 * ItemClickListener. A tap on the icon sends a follow request when a token is stored, and on a 200
 * reply flips the bean's follow status and icon in place. The list is held by reference, so
 * callers that change it must notify the adapter.
 */
package com.bellatro.hd.adapter.study;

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
import com.bellatro.hd.adapter.BaseAdapter;
import com.bellatro.hd.bean.study.FansBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiIndex.ApiIndexMethods;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.CircleImageView;

import java.util.List;
import java.util.Map;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {
    private List<FansBean> list;
    private Context context;
    private Activity activity;

    public FansListAdapter(Activity activity, Context context, List<FansBean> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public FansListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_list, parent, false);
        FansListAdapter.ViewHolder holder = new FansListAdapter.ViewHolder(view);

        return holder;
    }


    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; until then row clicks are ignored.
     */
    private ItemClickListener mItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull FansListAdapter.ViewHolder replyHolder, int position) {
        final FansBean data = list.get(position);
        replyHolder.name.setText(data.getNickname());
        GlideUtil.loadImg(context, replyHolder.head, data.getAvatar());
        // Status 1 shows the home_unfollow icon and any other value shows home_follow; the success
        // handler below applies the same mapping after it flips the status.
        if (data.getFollowStatus() == 1) {
            replyHolder.state.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
        } else {
            replyHolder.state.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
        }
        replyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(data);
                }
            }
        });
        replyHolder.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty stored token counts as signed out and routes to
                // XgxUtils.initAlertDialog instead of calling the API.
                String token = SpUtils.getString(context, "token");
                if (!"".equals(token) && token != null) {
                    // The request body starts from MapUtils.getDotMap and adds the stored user id
                    // and the tapped user's id. The same call is made whether this tap follows or
                    // unfollows; only the reply decides the new local state.
                    Map<String, Object> dotMap = MapUtils.getDotMap(context);
                    dotMap.put("userId", SpUtils.getInt(context, "userid"));
                    dotMap.put("followUserId", data.getId());
                    ObserverOnNextListener observer = new ObserverOnNextListener<com.bellatro.hd.adapter.BaseAdapter>() {
                        @Override
                        public void onNext(BaseAdapter adapter) {
                            int status = adapter.status;
                            String message = adapter.message;
                            if (200 == status) {
                                int pos = replyHolder.getAdapterPosition();
                                // The reply can arrive after this holder was recycled for another
                                // row, so the icon is redrawn only when the holder still shows
                                // this same bean at a valid position. For example, pos -1
                                // (NO_POSITION) or a different bean at pos leaves the icon alone.
                                // The bean's status is flipped either way, so the next bind draws
                                // the right icon.
                                boolean shown = pos >= 0 && list != null && pos < list.size() && list.get(pos) == data;
                                if (data.getFollowStatus() == 1) {
                                    data.setFollowStatus(0);
                                    ShowUtils.showShort(context, "已取消关注", true);
                                    if (shown) {
                                        replyHolder.state.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_follow));
                                    }
                                } else {
                                    data.setFollowStatus(1);
                                    ShowUtils.showShort(context, "关注成功", true);
                                    if (shown) {
                                        replyHolder.state.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_unfollow));
                                    }
                                }
                            } else {
                                // Any status other than 200 leaves the bean unchanged and shows
                                // the reply's message.
                                ShowUtils.showShort(context, message, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    };
                    ApiIndexMethods.userFollow(new MyObserver<>(context, observer), dotMap);
                } else {
                    XgxUtils.initAlertDialog(activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so onBindViewHolder is never asked for a position.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.state)
        ImageView state;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the bean of the clicked row; registered through setOnItemClickListener.
     */
    public interface ItemClickListener {

        void onItemClick(FansBean fansBean);
    }
}
