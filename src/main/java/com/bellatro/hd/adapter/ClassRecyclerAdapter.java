/*
 * Shows one row per lecture teacher, with the teacher's name and a circle-cropped avatar. The
 * teacher list is fixed at construction. onBindViewHolder delegates to the holder's setData, which
 * reads the name and avatar URL at that position from the adapter's list. Avatars load through
 * Glide using the application context and a cross-fade, and fall back to a bundled image if
 * loading fails.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ClassDetailBean;
import com.bellatro.hd.core.CustomApplication;

import java.util.List;

public class ClassRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private static final String TAG = "IndexSubjectAdapter";

    private Activity mActivity;
    private List<ClassDetailBean.ContentBean.LectureTeacherListBean> list;

    public ClassRecyclerAdapter(Activity mActivity, List<ClassDetailBean.ContentBean.LectureTeacherListBean> list) {
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent means the XML root layout params are ignored, and RecyclerView supplies
        // default ones.
        UserFirstModuleViewHolder userFirstModuleViewHolder = new UserFirstModuleViewHolder(mActivity, mLayoutInflater.inflate(R.layout.item_class, null));
        return userFirstModuleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        UserFirstModuleViewHolder userFirstModuleViewHolder = (UserFirstModuleViewHolder) holder;

        userFirstModuleViewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    class UserFirstModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imgAvtor;
        private TextView texName;

        private final Context mContext;

        public UserFirstModuleViewHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            // The views are looked up once per holder and reused on every rebind.
            imgAvtor = itemView.findViewById(R.id.img_avtor);
            texName = itemView.findViewById(R.id.tex_name);
        }

        public void setData(int position) {
            // The position must be within the list. An index past its end throws
            // IndexOutOfBoundsException.
            String name = list.get(position).getName();
            String avatar = list.get(position).getAvatar();

            texName.setText(name);

            // circleCropTransform crops the image to a circle, and error supplies the drawable
            // shown when the avatar cannot be loaded.
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .error(R.mipmap.small_xue);
            // Using the application context ties the request to the app lifecycle rather than the
            // activity's.
            Glide.with(CustomApplication.getContext())
                    .load(avatar)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgAvtor);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }
}
