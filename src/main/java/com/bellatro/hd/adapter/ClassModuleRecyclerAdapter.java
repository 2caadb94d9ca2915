/*
 * Adapter that always reports three rows, each inflated from the item_index layout into a holder
 * that keeps the context. No data list backs the rows. The holder declares fields for a course
 * image, title, period, price and other values, but its constructor assigns none of them, and
 * setData and onClick have empty bodies, so each row shows the layout exactly as inflated.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;

public class ClassModuleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private static final String TAG = "IndexSubjectAdapter";

    private Context mContext;
    private Activity mActivity;

    public ClassModuleRecyclerAdapter(Activity mActivity, Context mContext) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root layout params from the XML are not applied,
        // and RecyclerView gives the row default params instead.
        UserFirstModuleViewHolder userFirstModuleViewHolder = new UserFirstModuleViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_index, null));
        return userFirstModuleViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates UserFirstModuleViewHolder.
        UserFirstModuleViewHolder userFirstModuleViewHolder = (UserFirstModuleViewHolder) holder;

        userFirstModuleViewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        // The count is fixed, so rows do not depend on any data.
        return 3;
    }

    class UserFirstModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView courseImage;
        private TextView courseTitle;
        private TextView coursePeriod;
        private ImageView vipImage;
        private TextView coursePrice;
        private TextView xsqCourse;

        private ConstraintLayout subjectFirstModuleLayout;
        private int courseType;
        private int courseId;
        private int itemPosition;

        private final Context mContext;

        public UserFirstModuleViewHolder(Context context, View itemView) {
            super(itemView);

            this.mContext = context;
        }

        public void setData(int position) {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    }
}
