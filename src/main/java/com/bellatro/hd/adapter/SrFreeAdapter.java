/*
 * Shows two fixed sections in a RecyclerView: position 0 holds a grid and position 1 holds a
 * nested vertical list. getItemViewType maps each position to a type constant, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder casts the holder by the same type. The
 * public field currentType keeps the last computed type, and getItemViewType returns that field.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.MyGridView;

public class SrFreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public static final int TYPE_RMHT = 0;
    public static final int TYPE_FREE = 1;
    /**
     * Set on each getItemViewType call for position 0 or 1, so it reflects the last position asked
     * about.
     */
    public int currentType = TYPE_RMHT;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private long oldTime;

    public SrFreeAdapter(Context context) {

        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_RMHT){
            // Both layouts are inflated without a parent, so the root's layout attributes from XML
            // are not applied and the RecyclerView assigns default params.
            return new IndexRmhtViewHolder(mContext, mLayoutInflater.inflate(R.layout.index_rmht, null));
        }else if (viewType == TYPE_FREE){
            return new IndexFreeViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_free, null));
        }


        // A view type other than the two constants yields null; with only positions 0 and 1 that
        // case does not arise.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_RMHT){
            //  热门好听
            IndexRmhtViewHolder indexRmhtViewHolder = (IndexRmhtViewHolder) holder;
        }else if (getItemViewType(position) == TYPE_FREE){
            //  免费专区
            IndexFreeViewHolder freeViewHolder = (IndexFreeViewHolder) holder;

        }


    }

    @Override
    public int getItemViewType(int position) {

        int itemViewType = 0;
        // A position beyond 1 would leave currentType unchanged and return the previous call's
        // type, but getItemCount limits positions to 0 and 1.
        switch (position) {
            case 0:
                //  热门好听
                itemViewType = TYPE_RMHT;
                currentType = itemViewType;
                break;
            case 1:
                itemViewType = TYPE_FREE;
                currentType = itemViewType;
                break;
        }
        return currentType;
    }


    @Override
    public int getItemCount() {
        return 2;
    }


    /**
     * 热门好听
     */
    class IndexRmhtViewHolder extends RecyclerView.ViewHolder{

        private final Context mContext;
        private MyGridView mSubjectRecycler;

        public IndexRmhtViewHolder(Context mContext, View mHeaderView) {
            super(mHeaderView);
            this.mContext = mContext;
            // The layout must hold a MyGridView under re_zxsx, or this cast fails.
            mSubjectRecycler = (MyGridView) mHeaderView.findViewById(R.id.re_zxsx);

        }

        public void setData() {

        }
    }

    /**
     * 免费专区
     */
    class IndexFreeViewHolder extends RecyclerView.ViewHolder{

        private final Context mContext;
        private RecyclerView reFreelist;

        public IndexFreeViewHolder(Context mContext, View mHeaderView) {
            super(mHeaderView);
            this.mContext = mContext;

            // Uses the same id re_zxsx as the other section, but here the view is cast to a
            // RecyclerView, so item_free must hold a RecyclerView under that id.
            reFreelist = (RecyclerView) mHeaderView.findViewById(R.id.re_zxsx);
            // 子view的布局参数设为match_parent/wrap_content
            LinearLayoutManager manager = new LinearLayoutManager(mContext){

                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };

            manager.setOrientation(LinearLayoutManager.VERTICAL);
            reFreelist.setLayoutManager(manager);

        }

        public void setData() {


        }
    }
}
