/*
 * Drives a home-page RecyclerView in which each row is one server-supplied module with a subModule
 * code, a style, a name, a targetId and its own list of entries. setData stores the module list;
 * because getItemViewType returns the position itself, onCreateViewHolder reads the module at that
 * position to choose a holder class and layout, and onBindViewHolder reads it again to make the
 * matching setData call. Holders fill a child grid, list, pager or banner from the entries, and
 * several add click handlers that open other screens, mostly with an int id parsed from an entry's
 * targetId. Taps in the grid-based today-hot holder first pass through verifyUp, a server check,
 * and only then reach jumpToLesson, which routes by entry type.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.moor.imkf.eventbus.EventBus;
import com.stx.xhb.xbanner.XBanner;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.homeAdapter.CrTlkStyleOneAdapter;
import com.bellatro.hd.adapter.homeAdapter.CrTlkStyleTwoAdapter;
import com.bellatro.hd.adapter.homeAdapter.HomeProductStyleOneAdapter;
import com.bellatro.hd.adapter.homeAdapter.HomeProductStyleTwoAdapter;
import com.bellatro.hd.adapter.homeAdapter.SrZxsxStyleOneAdapter;
import com.bellatro.hd.adapter.my.CrHotAdapter;
import com.bellatro.hd.adapter.my.StringAdapter;
import com.bellatro.hd.adapter.my.TopCourseAdapter;
import com.bellatro.hd.bean.AhprrListBean;
import com.bellatro.hd.bean.CustomViewsInfo;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.NewClassListActivity;
import com.bellatro.hd.ui.activity.NewLimitBuyActivity;
import com.bellatro.hd.ui.activity.NewPinTuanTwoActivity;
import com.bellatro.hd.ui.activity.ZhuanTiListActivity;
import com.bellatro.hd.ui.activity.ZiXunActivity;
import com.bellatro.hd.ui.activity.ZiXunDetailActivity;
import com.bellatro.hd.ui.activity.ZtDetailActivity;
import com.bellatro.hd.ui.activity.product.ProductHomeActivity;
import com.bellatro.hd.ui.view.WrapContentHeightViewPager;
import com.bellatro.hd.ui.view.WrapContentHeightViewPagerTwo;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.ui.view.marqueeview.MarqueeView;
import com.bellatro.hd.ui.view.slidepager.CirclePageIndicator;
import com.bellatro.hd.ui.view.slidepager.CnxhGridViewAdapter;
import com.bellatro.hd.ui.view.slidepager.DataBean;
import com.bellatro.hd.ui.view.slidepager.HoeCourseGridViewAdapter;
import com.bellatro.hd.ui.view.slidepager.ViewPagerAdapters;
import com.bellatro.hd.ui.view.slidepager.ViewPagerRecycleAdapters;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;
import com.bellatro.hd.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NewFindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * One module per row, in display order. The bind code reads subModule, style, name, targetId,
     * styleImgUrl and ahprrList from each module. It stays null until setData runs, and
     * getItemCount reports zero rows for that case.
     */
    private List<AhprrListBean<ArrayList<NewModelBean>>> content;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Replaced by a new list on every bind of a banner row (subModule 1). Each banner holder
     * captures the list it was handed in its image and click callbacks, so rebuilding this field
     * does not change a banner that was bound earlier.
     */
    private List<CustomViewsInfo> imageUrls = new ArrayList<>();
    private Activity mActivity;
    /**
     * Set only through setHave. Together with an empty saved token, it decides whether a subModule
     * 19 row gets a ZkViewHolder or an empty placeholder, both at creation and at bind time.
     */
    private boolean isHave;
    /**
     * Overwritten with the position at the start of every bind. HotClassViewHolder's constructor
     * reads it to give its pager an id, so the value it sees is the position bound most recently
     * before that holder was created, not the holder's own position.
     */
    private int viewPagerPotion;
    private long oldTime1;
    /**
     * The Activity is kept to start screens and to build child adapters and views. The Context is
     * used for inflation, resources and SpUtils lookups. Callers may pass the same object for
     * both.
     */
    public NewFindAdapter(Activity activity,Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        mActivity = activity;
        this.context = context;
    }

    /**
     * Replaces the whole module list and redraws every row. The list is stored by reference, so
     * the caller's later changes to it are seen on the next bind.
     */
    public void setData(List<AhprrListBean<ArrayList<NewModelBean>>> content) {
        this.content = content;
        notifyDataSetChanged();
    }

    /**
     * The subModule code of the module at viewType picks the holder class and its layout. Codes 3
     * and 16 share the recommend layout. Codes 7, 8 and 9 share GuessViewHolder but use three
     * different layouts. Codes 12 and 13 share the category layout. Code 19 depends on the login
     * state, and any other code falls back to an empty item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the row position, because getItemViewType returns the position. So
        // content.get(viewType) is the module for the row being created, and it only works once
        // setData has supplied a list covering that position.
        int subModules = content.get(viewType).subModule;
        if(3 == subModules){
            return new ReconmmendViewHolder(context,mLayoutInflater.inflate(R.layout.index_new_crtlgg,parent,false));
        }else if(1 == subModules){
            return new IndexBannerViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_banner,parent,false));
        }else if(2 == subModules){
            // This is the only layout inflated without a parent. As a result, the root's layout_
            // attributes from the XML are not applied, and the RecyclerView gives the item its
            // layout manager's default params.
            return new GradesViewHolder(context,mLayoutInflater.inflate(R.layout.index_grades, null));
        }else if(4 == subModules){
            return new HotClassViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_gusseyou_liketwo,parent,false));
        }else if(5 == subModules){
            return new TongLanViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_tonglanclass,parent,false));
        }else if(6 == subModules){
            return new ZdyViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_gusseyou_like,parent,false));
        }else if(7 == subModules){
            return new GuessViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_xszq_new,parent,false));
        }else if(8 == subModules){
            return new GuessViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_xszq,parent,false));
        }else if(9 == subModules){
            return new GuessViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_hot_course,parent,false));
        }else if(10 == subModules){
            return new ZxViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_zx,parent,false));
        }else if(11 == subModules){
            return new ZtViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_zt,parent,false));
        }else if(12 == subModules){
            return new FenleiViewHolder(context,mLayoutInflater.inflate(R.layout.index_fenlei,parent,false));
        }else if(13 == subModules){
            return new FenleiViewHolder(context,mLayoutInflater.inflate(R.layout.index_fenlei,parent,false));
        }else if(14 == subModules){
            return new TodayHotViewHolderNew(context,mLayoutInflater.inflate(R.layout.item_today_hot_new,parent,false));
        }else if(15 == subModules){
            return new PintuanViewHolder(context,mLayoutInflater.inflate(R.layout.item_new_pt,parent,false));
        }else if(16 == subModules){
            return new ReconmmendViewHolder(context,mLayoutInflater.inflate(R.layout.index_new_crtlgg,parent,false));
        }else if(17 == subModules){
            return new TopCourseViewHolder(mLayoutInflater.inflate(R.layout.human_top_layout,parent,false));
        }else if(18 == subModules){
            // TopCourseViewHolder and productHolder take only the view. Their code reads the
            // adapter's context field directly.
            return new productHolder(mLayoutInflater.inflate(R.layout.home_product,parent,false));
        }else if (19 == subModules){

            // The choice is made only when the holder is created. A ZkViewHolder needs both an
            // empty saved token and isHave set to true; any other combination yields an empty
            // placeholder for this row.
            if(TextUtils.isEmpty(SpUtils.getString(context, "token")) && isHave){
                return new ZkViewHolder(context,mLayoutInflater.inflate(R.layout.index_new_crtlgg,parent,false));
            }else{
                return new EmptyViewHolder(context,mLayoutInflater.inflate(R.layout.item_empty,parent,false));
            }

        }else{

            // Any subModule outside 1 to 19 renders as an empty item, and onBindViewHolder has no
            // branch for such codes.
            return new EmptyViewHolder(context,mLayoutInflater.inflate(R.layout.item_empty,parent,false));
        }

    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same
     * subModule. The cast holds as long as the module at a position keeps its code between
     * creation and binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Records this position so that HotClassViewHolder instances created after this bind can
        // derive their pager id from it.
        viewPagerPotion = position;
        // getItemViewType(position) equals position, so this lookup and every
        // content.get(getItemViewType(position)) below fetch this row's own module.
        int subModules = content.get(getItemViewType(position)).subModule;
        ArrayList<NewModelBean> ahprrList = content.get(getItemViewType(position)).ahprrList;
        if(3 == subModules){
            ReconmmendViewHolder reconmmendViewHolder = (ReconmmendViewHolder)holder;
            reconmmendViewHolder.setData(ahprrList,content.get(getItemViewType(position)).style,content.get(getItemViewType(position)).name,subModules);

        }
        // A fresh URL list is built from each entry's imgUrl in entry order. Banner page n
        // therefore shows entry n's image, and the click handler reads entry n from the same
        // ahprrList.
        if(1 == subModules){
            IndexBannerViewHolder indexBannerViewHolder = (IndexBannerViewHolder)holder;
            imageUrls = new ArrayList<>();
            if(imageUrls.size() > 0){
                imageUrls.clear();
            }

                for (int i = 0;i<ahprrList.size();i++){
                 String imgUrl = ahprrList.get(i).imgUrl;
                 imageUrls.add(new CustomViewsInfo(imgUrl));
               }

            // The holder gets both the entries, used for click routing, and the URL list, used for
            // images. Both lists have the same length and order.
            indexBannerViewHolder.setData(ahprrList,content.get(getItemViewType(position)).style,imageUrls);
        }
        if(2 == subModules){
            GradesViewHolder gradesViewHolder = (GradesViewHolder)holder;

            gradesViewHolder.setData(ahprrList);
        }

        // From here the branches form one else-if chain, while the three checks above are separate
        // ifs. Each row has exactly one subModule, so only one branch runs per bind.
        if(4 == subModules){

            HotClassViewHolder bigImgHolder = (HotClassViewHolder)holder;

            // The holder's own pager field is passed back in as the pager argument, and setData
            // attaches the new adapter and indicator to it.
            bigImgHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,position, bigImgHolder.viewPager);
        }else if(5 == subModules){
            TongLanViewHolder tongLanViewHolder = (TongLanViewHolder)holder;
            tongLanViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style);
        }else if(6 == subModules){
            ZdyViewHolder ZdyViewHolder = (ZdyViewHolder)holder;
            ZdyViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,position);
        }else if(7 == subModules){
            // Codes 7, 8 and 9 all use GuessViewHolder. It stores subModules and targetId so that
            // its header click can open the matching list screen. setOnClickListener follows
            // setData, which fills the fields that onClick reads.
            GuessViewHolder guessViewHolder = (GuessViewHolder)holder;
            guessViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,subModules,content.get(getItemViewType(position)).targetId);
            guessViewHolder.setOnClickListener();
        }else if(8 == subModules){
            GuessViewHolder guessViewHolder = (GuessViewHolder)holder;
            guessViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,subModules,content.get(getItemViewType(position)).targetId);
            guessViewHolder.setOnClickListener();
        }else if(9 == subModules){
            GuessViewHolder guessViewHolder = (GuessViewHolder)holder;
            guessViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,subModules,content.get(getItemViewType(position)).targetId);
                guessViewHolder.setOnClickListener();

        } else if(10 == subModules){
            ZxViewHolder zxViewHolder = (ZxViewHolder)holder;
            zxViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style);
            zxViewHolder.setOnClickListener();

        }else if(11 == subModules){
            ZtViewHolder ztViewHolder = (ZtViewHolder)holder;
            ztViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style);
            ztViewHolder.setOnClickListener();
        }else if(12 == subModules){
            // Codes 12 and 13 share FenleiViewHolder. The code is passed along so that the list
            // screen opened from the header can tell the two apart.
            FenleiViewHolder fenleiViewHolder = (FenleiViewHolder)holder;
            fenleiViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,content.get(getItemViewType(position)).targetId, subModules);
            fenleiViewHolder.setOnClickListener();

        }
        else if(13 == subModules){
            FenleiViewHolder fenleiViewHolder = (FenleiViewHolder)holder;
            fenleiViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,content.get(getItemViewType(position)).targetId, subModules);
            fenleiViewHolder.setOnClickListener();
        }else if(14 == subModules){
            // Code 14 uses the horizontal TodayHotViewHolderNew. Its change and header buttons get
            // their listeners only after setData has filled the shown subset.
            TodayHotViewHolderNew todayHotViewHolder = (TodayHotViewHolderNew)holder;
            todayHotViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name);
            todayHotViewHolder.setOnClickListener();

        }else if(15 == subModules){
            PintuanViewHolder pintuanViewHolder = (PintuanViewHolder)holder;
            pintuanViewHolder.setData(ahprrList,content.get(getItemViewType(position)).name,content.get(getItemViewType(position)).style,subModules);
            pintuanViewHolder.setOnClickListener();

        }else if(16 == subModules){

            ReconmmendViewHolder reconmmendViewHolder = (ReconmmendViewHolder)holder;
            reconmmendViewHolder.setData(ahprrList,content.get(getItemViewType(position)).style,content.get(getItemViewType(position)).name,subModules);
        }else if(17 == subModules){
            // Code 17 passes the module's styleImgUrl, used as the header image, instead of its
            // name.
            TopCourseViewHolder topCourseViewHolder = (TopCourseViewHolder)holder;
            topCourseViewHolder.setData(ahprrList,content.get(getItemViewType(position)).styleImgUrl);
        }else if(18 == subModules){
            productHolder productHolder = (productHolder)holder;
            productHolder.setData(ahprrList,content.get(getItemViewType(position)).style,content.get(getItemViewType(position)).name);
        }else if(19 == subModules){

            // Same test as in onCreateViewHolder, plus a holder type check, because the token or
            // isHave may have changed since this holder was created.
            if(holder instanceof ZkViewHolder && TextUtils.isEmpty(SpUtils.getString(context, "token"))&& isHave){
                ZkViewHolder ZkViewHolder = (ZkViewHolder)holder;
                ZkViewHolder.setData(ahprrList,content.get(getItemViewType(position)).style,content.get(getItemViewType(position)).name,subModules);
            }
        }
    }

    /**
     * Only affects holders created or bound after the call. It does not refresh the list itself,
     * so callers who need the subModule 19 row to change must trigger a redraw.
     */
    public void setHave(boolean have){
        isHave = have;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list, so neither onCreateViewHolder nor
        // onBindViewHolder runs against a null list.
        return content==null?0:content.size();
    }

    /**
     * Returning the position gives every row its own view type. A holder built for position p is
     * therefore only bound at position p, and onCreateViewHolder can look up the module by
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }


    /**
     * Module 6 is a titled header plus either a static grid (style 2) or a pager of horizontal
     * lists holding three entries per page, with a circle indicator. The holder keeps gridList
     * between binds and rebuilds the pager adapter on each bind.
     */
    public class ZdyViewHolder extends RecyclerView.ViewHolder{

        private final Context mContext;

        private final RelativeLayout reView;
        private final WrapContentHeightViewPager viewPager;
        private final WrapContentHeightViewPagerTwo viewPagerTwo;
        private MyGridView zdyOne;
        private final CirclePageIndicator indicator;
        private final TextView tex_title;
        private LinearLayout ll_toright;

        private String rmName;

        private ViewPagerRecycleAdapters mAdapter;
        private int number_columns,item_grid_num;
        private List<RecyclerView> gridList = new ArrayList<>();
        private List<DataBean> dataList;


        public ZdyViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            indicator = (CirclePageIndicator)itemView.findViewById(R.id.indicator);
            tex_title = (TextView) itemView.findViewById(R.id.tex_cnxh);
            reView = (RelativeLayout)itemView.findViewById(R.id.re_view);
            zdyOne = (MyGridView)itemView.findViewById(R.id.index_zdy_one);
            ll_toright = (LinearLayout)itemView.findViewById(R.id.ll_toright);

            // reView's first two children are taken by index as the two pager types, so the layout
            // must keep the plain pager first and the second pager type next, or these casts fail.
            viewPager = (WrapContentHeightViewPager)reView.getChildAt(0);
            viewPagerTwo = (WrapContentHeightViewPagerTwo)reView.getChildAt(1);
        }

        /**
         * The name decides whether the header shows: null or empty hides ll_toright, and anything
         * else becomes the title text.
         */
        public void setData(ArrayList<NewModelBean> gussyLike, String name, int style,int position) {

            rmName = name;
            if(rmName != null && !"".equals(rmName)){
                ll_toright.setVisibility(View.VISIBLE);
                tex_title.setText(rmName);
            }else{
                ll_toright.setVisibility(View.GONE);
            }



            // A new pager adapter is created on every bind and attached to viewPagerTwo before the
            // style test. In style 2 the second pager is therefore visible but holds an adapter
            // that is given no pages, and the first pager stays hidden in every style.
            mAdapter = new ViewPagerRecycleAdapters();

            viewPager.setVisibility(View.GONE);
            viewPagerTwo.setVisibility(View.VISIBLE);
            viewPagerTwo.setAdapter(mAdapter);


           // Style 2 shows every entry in zdyOne through ZdyOneAdapter, with a vertical spacing of
           // 30 px, and builds no pager pages.
           if(2 == style) {
               zdyOne.setVerticalSpacing(30);

               ZdyOneAdapter sgOrderGdAdapter = new ZdyOneAdapter(mActivity,gussyLike);
               zdyOne.setAdapter(sgOrderGdAdapter);

           }else{
               // All other styles put three entries on each page. item_grid_num drives the page
               // count below.
               number_columns = 3;
               item_grid_num = 3;

               // The indicator appears only above four entries. With exactly four entries there
               // are two pages (3 + 1) and the indicator stays hidden.
               if(gussyLike != null && gussyLike.size() > 4){
                   indicator.setVisibility(View.VISIBLE);
               }else{
                   indicator.setVisibility(View.GONE);
               }

               // The indicator is bound to viewPagerTwo, which now has this bind's adapter, before
               // any pages are added to that adapter.
               indicator.setViewPager(viewPagerTwo);


               // gridList is a holder field that survives between binds, so it is emptied before
               // pages for the new data are added.
               if (gridList.size() > 0){
                   gridList.clear();
               }
               // gussyLike must be non-null here. Ceiling division gives the page count: 7 entries
               // give 7 / 3 = 2 with remainder 1, so 3 pages; 6 entries give exactly 2; an empty
               // list gives 0 pages and an empty pager.
               int pageCount = 0;

               if(gussyLike.size() % item_grid_num == 0){
                   pageCount = gussyLike.size() / item_grid_num;
               }else{
                   pageCount = gussyLike.size() / item_grid_num + 1;
               }

               for(int i = 0; i < pageCount; i++){
                   // Each page is a new RecyclerView, full width and 200 dp tall, on the white
                   // rounded background, with a horizontal LinearLayoutManager over that page's
                   // slice.
                   RecyclerView gridView = new RecyclerView(mActivity);
                   gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_shape6));

                   LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                           LinearLayout.LayoutParams.MATCH_PARENT,DisplayUtils.dp2px(context,200));
                   gridView.setLayoutParams(layoutParams);

                   LinearLayoutManager zxOneLinearLayoutManager = new LinearLayoutManager(mContext);
                   zxOneLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                   gridView.setLayoutManager(zxOneLinearLayoutManager);

                   ArrayList<NewModelBean> gusssItem = new ArrayList<>();
                   // Page i takes entries from index 3i up to, but not including, 3i + 3. For 7
                   // entries, page 2 covers indexes 6 to 8 and gets only index 6. The inner loop
                   // runs to the list end but adds only while x is below allEnd.
                   int allStart = i * 3;
                   int allEnd = allStart + 3;
                   for (int x = allStart;x < gussyLike.size();x++){
                       if(x < allEnd){
                           gusssItem.add(gussyLike.get(x));
                       }
                   }

                   SrZxsxStyleOneAdapter srOrderGdAdapter = new SrZxsxStyleOneAdapter(mActivity,mContext,gusssItem);

                   gridView.setAdapter(srOrderGdAdapter);
                   // Pages are collected in order, and the whole list is handed to the pager
                   // adapter once after the loop.
                   gridList.add(gridView);
               }
               //为ViewPager设置数据
               mAdapter.add(gridList);
           }

        }
    }

    /**
     * Module 4 is a titled pager of GridViews with a circle indicator bound to it. Style 1 puts
     * one entry in one column per page; other styles use three columns and three entries per page.
     */
    public class HotClassViewHolder extends RecyclerView.ViewHolder{

        private final Context mContext;

        private final RelativeLayout reView;
        private final WrapContentHeightViewPagerTwo viewPager;

        private final CirclePageIndicator indicator;
        private final TextView tex_title;
        private final LinearLayout ll_toright;
        private ViewPagerAdapters mAdapter;
        private int number_columns,item_grid_num;
        private List<GridView> gridList = new ArrayList<>();
        private List<DataBean> dataList;
        private String rmName;

        public HotClassViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            indicator = (CirclePageIndicator)itemView.findViewById(R.id.indicator);
            tex_title = (TextView) itemView.findViewById(R.id.tex_cnxh);
            ll_toright = (LinearLayout) itemView.findViewById(R.id.ll_toright);
            reView = (RelativeLayout)itemView.findViewById(R.id.re_view);

            // The pager is the first child of reView. Its id is the last bound position plus one,
            // taken from the adapter field at construction time, so a holder created first gets id
            // 1.
            viewPager = (WrapContentHeightViewPagerTwo)reView.getChildAt(0);
            viewPager.setId(viewPagerPotion + 1);
        }

        /**
         * The viewPager parameter shadows the field of the same name. onBindViewHolder passes the
         * field itself, so both refer to the same pager.
         */
        public void setData(final ArrayList<NewModelBean> gussyLike, String name, int style, int position, ViewPager viewPager) {

            rmName = name;
            if(rmName != null && !"".equals(rmName)){
                ll_toright.setVisibility(View.VISIBLE);
                tex_title.setText(rmName);
            }else{
                ll_toright.setVisibility(View.GONE);
            }


            mAdapter = new ViewPagerAdapters();
            viewPager.setAdapter(mAdapter);

            // Style 1 puts one entry on each page in a single column, so the page count equals the
            // entry count.
            if (1 == style){
                number_columns = 1;
                item_grid_num = 1;

                //如果是大于1则轮播，如果是一则不轮播
                if(gussyLike != null && gussyLike.size() > 1){
                    indicator.setVisibility(View.VISIBLE);

                }else{
                    indicator.setVisibility(View.GONE);
                }
            }else{
                // Other styles use three columns and three entries per page. The indicator shows
                // only above four entries, the same threshold as ZdyViewHolder.
                number_columns = 3;
                item_grid_num = 3;

                if(gussyLike != null && gussyLike.size() > 4){
                    indicator.setVisibility(View.VISIBLE);

                }else{
                    indicator.setVisibility(View.GONE);
                }
            }


            indicator.setViewPager(viewPager);

            if (gridList.size() > 0){
                gridList.clear();
            }
            // This is the same ceiling division as ZdyViewHolder, with item_grid_num of 1 or 3.
            // With 5 entries, style 1 gives 5 pages and other styles give 2. The list must be
            // non-null here.
            int pageCount = 0;
            if(gussyLike.size() % item_grid_num == 0){
                pageCount = gussyLike.size() / item_grid_num;
            }else{
                pageCount = gussyLike.size() / item_grid_num + 1;
            }

            for(int i = 0; i < pageCount; i++){
                // Each page is a GridView spaced 13 dp both ways. Unlike ZdyViewHolder, every
                // page's adapter gets the whole list together with its page index i and the style,
                // not a pre-cut slice.
                GridView gridView = new GridView(mActivity);
                int dimension = XgxUtils.dipToPx(mActivity,13);
                gridView.setHorizontalSpacing(dimension);
                gridView.setVerticalSpacing(dimension);
                CnxhGridViewAdapter cnxhGridViewAdapter = new CnxhGridViewAdapter(mActivity, gussyLike, i,style);
                gridView.setNumColumns(number_columns);
                gridView.setAdapter(cnxhGridViewAdapter);


                gridList.add(gridView);
            }
            //为ViewPager设置数据
            mAdapter.add(gridList);

        }


    }

    //存放童蓝UI的控件
    public class TongLanViewHolder extends RecyclerView.ViewHolder{

        /**
         * Module 5 is a titled list of entries whose direction and background depend on the style.
         */
        private final RecyclerView indexTlk;
        private final Context mContext;
        private final TextView texTlk;
        private ArrayList<NewModelBean> listTll;
        private final LinearLayout ll_toright;

        public TongLanViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            texTlk = (TextView) itemView.findViewById(R.id.tex_tlk);
            indexTlk = (RecyclerView) itemView.findViewById(R.id.index_tlk);
            ll_toright = (LinearLayout) itemView.findViewById(R.id.ll_toright);
        }


        /**
         * A new layout manager and adapter are installed on every bind. Style 1 stacks the entries
         * vertically on the f4 background with CrTlkStyleOneAdapter; any other style scrolls them
         * horizontally on the white background with CrTlkStyleTwoAdapter.
         */
        public void setData(final ArrayList<NewModelBean> mListTll,String name, int style) {

            listTll = mListTll;
            if(name != null && !"".equals(name)){
                ll_toright.setVisibility(View.VISIBLE);
                texTlk.setText(name);
            }else{
                ll_toright.setVisibility(View.GONE);
            }

            if(1 == style){

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                indexTlk.setLayoutManager(linearLayoutManager);
                indexTlk.setBackground(context.getResources().getDrawable(R.drawable.bg_f4_shape6));
                CrTlkStyleOneAdapter adapter = new CrTlkStyleOneAdapter(mActivity,mContext,listTll);
                indexTlk.setAdapter(adapter);
            }else{

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                indexTlk.setLayoutManager(linearLayoutManager);
                indexTlk.setBackground(context.getResources().getDrawable(R.drawable.bg_white_shape6));
                CrTlkStyleTwoAdapter adapter = new CrTlkStyleTwoAdapter(mActivity,mContext,listTll);
                indexTlk.setAdapter(adapter);
            }

        }
    }

    //存放专题UI的控件
    public class ZtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Module 11 is a titled grid of topic entries. Tapping an entry opens its detail, and the
         * header opens the full topic list.
         */
        private final Context mContext;
        private RelativeLayout rlToright;
        private LinearLayout llToright;
        private TextView texTitle;
        private MyGridView gridView;
        private ArrayList<NewModelBean> listGusss;
        private String tlkNames;

        public ZtViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            rlToright = (RelativeLayout) itemView.findViewById(R.id.rl_toright);
            llToright = (LinearLayout) itemView.findViewById(R.id.ll_toright);
            texTitle = (TextView) itemView.findViewById(R.id.tex_xszq);
            gridView = (MyGridView) itemView.findViewById(R.id.index_jd_course_grid_view);

        }

        /**
         * The list and the name are stored, so that the item handler and onClick can read them
         * after this bind returns.
         */
        public void setData(final ArrayList<NewModelBean> listGuss,String name, int style) {

            listGusss = listGuss;
            tlkNames = name;

            if(name != null && !"".equals(name)){
                llToright.setVisibility(View.VISIBLE);

                texTitle.setText(name);
            }else{
                llToright.setVisibility(View.GONE);
            }

            IndexNewZtkAdapter indexNewZtkAdapter = new IndexNewZtkAdapter(mActivity, listGusss,style);
            gridView.setAdapter(indexNewZtkAdapter);

            // A new item listener replaces the previous one on each bind and closes over this
            // bind's list.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    // The grid position indexes listGuss directly, because the grid's adapter was
                    // built over that same list. The single-argument StringUtils.toInt turns
                    // targetId into the int id extra.
                    int idsss = StringUtils.toInt(listGuss.get(position).targetId);
                    Intent intent = new Intent(mActivity, ZtDetailActivity.class);

                    intent.putExtra("id",idsss);
                    mActivity.startActivity(intent);

                }
            });

        }
        /**
         * Call this after setData, since onClick reads tlkNames, which setData stores.
         */
        public void setOnClickListener(){

            rlToright.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()){

                // The module name is sent as tlkName only when it is not null. It is null if
                // setData has not run or received no name.
                case R.id.rl_toright:
                    Intent intent = new Intent(mActivity, ZhuanTiListActivity.class);

                    if(tlkNames != null){
                        intent.putExtra("tlkName",tlkNames);

                    }
                    mActivity.startActivity(intent);
                    break;

            }

        }
    }

    //存放资讯UI的控件
    public class ZxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Module 10 shows news titles, either as a scrolling marquee (style 1) or as a full
         * non-scrolling list (style 2). Both modes open ZiXunDetailActivity for a tapped entry,
         * and both see-more buttons open ZiXunActivity.
         */
        private final Context mContext;
        private LinearLayout llSeemore;
        private LinearLayout llSeemore1;
        private ArrayList<NewModelBean> listGusss;
        private String tlkNames;
        private LinearLayout ll;
        private RelativeLayout rl;
        private TextView texTitle;
        private TextView texTitle1;
        private MarqueeView marqueeView;
        private View redView;
        private NoScrollListView noScrollListView;

        public ZxViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            llSeemore = (LinearLayout) itemView.findViewById(R.id.ll_seemore);
            llSeemore1 = (LinearLayout) itemView.findViewById(R.id.ll_seemore1);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            texTitle = (TextView) itemView.findViewById(R.id.tv_title);
            texTitle1 = (TextView) itemView.findViewById(R.id.tv_title1);
            marqueeView = (MarqueeView) itemView.findViewById(R.id.marqueeView);
            redView = itemView.findViewById(R.id.red_view);
            noScrollListView = (NoScrollListView) itemView.findViewById(R.id.listView);
        }

        public void setData(final ArrayList<NewModelBean> listGuss,String name, int style) {

            // Only styles 1 and 2 change the views. For any other style, the holder keeps whatever
            // visibility and content the layout or an earlier bind left.
            if (style == 1){

                ll.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
                noScrollListView.setVisibility(View.GONE);
                // tlkNames is set only inside the style 1 and style 2 branches. For any other
                // style, onClick passes whatever an earlier bind stored, or null.
                tlkNames = name;
                if(name != null){
                    texTitle.setText(name);
                }

                List<String> data = new ArrayList<>();
                if(data.size() > 0){
                    data.clear();
                }

                // Titles are taken in list order, so marquee position n matches listGuss entry n
                // in the click handler below.
                for(int i = 0;i < listGuss.size();i++){
                    data.add(listGuss.get(i).title);
                }
                marqueeView.startWithList(data);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        int idsss = StringUtils.toInt(listGuss.get(position).targetId);

                        Intent intent = new Intent(mActivity, ZiXunDetailActivity.class);
                        intent.putExtra("id",idsss);
                        mActivity.startActivity(intent);
                    }
                });
            }else if (style == 2){
                // Style 2 hides the marquee row and shows the list row. The marquee and its marker
                // view are hidden with INVISIBLE rather than GONE.
                ll.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                noScrollListView.setVisibility(View.VISIBLE);
                marqueeView.setVisibility(View.INVISIBLE);
                redView.setVisibility(View.INVISIBLE);
                tlkNames = name;
                texTitle1.setText(name);

                StringAdapter stringAdapter = new StringAdapter(mContext);
                List<String> data = new ArrayList<>();
                if(data.size() > 0){
                    data.clear();
                }
                for(int i = 0;i < listGuss.size();i++){
                    data.add(listGuss.get(i).title);
                }
                // The adapter is attached first and filled through setList afterwards. List
                // positions follow listGuss order, which the item handler relies on.
                noScrollListView.setAdapter(stringAdapter);
                stringAdapter.setList(data);
                noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        int idsss = StringUtils.toInt(listGuss.get(position).targetId);
                        Intent intent = new Intent(mActivity, ZiXunDetailActivity.class);
                        intent.putExtra("id",idsss);
                        mActivity.startActivity(intent);
                    }
                });

            }
        }
        public void setOnClickListener(){

            llSeemore.setOnClickListener(this);
            llSeemore1.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()){

                // Both see-more buttons, one per style, lead to the same news list with the module
                // name.
                case R.id.ll_seemore:
                case R.id.ll_seemore1:
                    Intent intent = new Intent(mActivity, ZiXunActivity.class);
                    intent.putExtra("tlkNames",tlkNames);
                    mActivity.startActivity(intent);
                    break;

            }

        }
    }

    //存放拼团UI的控件
    public class PintuanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Module 15 is a titled grid of group-buy entries. Its header opens the group-buy list
         * screen with the module name as title.
         */
        private final Context mContext;
        private RelativeLayout rlToright;
        private LinearLayout ll_toright,ll_back;
        private LinearLayout llright;
        private TextView texTitle;
        private MyGridView gridView;
        private ArrayList<NewModelBean> listGusss;
        private String tlkNames;
        private ImageView imgToright;
        private int subModules;

        public PintuanViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            rlToright = (RelativeLayout) itemView.findViewById(R.id.rl_toright);
            ll_toright = (LinearLayout) itemView.findViewById(R.id.ll_toright);
            imgToright = (ImageView) itemView.findViewById(R.id.img_toright);
            llright = (LinearLayout) itemView.findViewById(R.id.llright);
            texTitle = (TextView) itemView.findViewById(R.id.tex_xszq);
            ll_back = (LinearLayout) itemView.findViewById(R.id.ll_back);
            gridView = (MyGridView) itemView.findViewById(R.id.index_jd_course_grid_view);
        }

        public void setData(final ArrayList<NewModelBean> listGuss, String name, int style, int subModulesType) {

            listGusss = listGuss;
            subModules = subModulesType;
            tlkNames = name;
            if (name != null && !"".equals(name)) {
                ll_toright.setVisibility(View.VISIBLE);
                texTitle.setText(name);
            }else{
                ll_toright.setVisibility(View.GONE);
            }
            //根据样式来排版
            if(1 == style){
                // Style 1 uses one column; any other style uses four. IndexNewPtAdapter receives
                // the style as well.
                gridView.setNumColumns(1);

            }else{
                gridView.setNumColumns(4);
            }
            // A new adapter is built over the stored list on every bind.
            IndexNewPtAdapter indexNewPtAdapter = new IndexNewPtAdapter(mActivity, listGusss,style);
            gridView.setAdapter(indexNewPtAdapter);

        }

        public void setOnClickListener(){

            rlToright.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                // The title extra is sent only when the module has a non-null name.
                case R.id.rl_toright:

                    Intent intent = new Intent(mActivity, NewPinTuanTwoActivity.class);

                    if(tlkNames != null){
                        intent.putExtra("title",tlkNames);

                    }
                    mActivity.startActivity(intent);

                    break;

            }
        }
    }

    //存放猜你喜推UI的控件
    public class GuessViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Serves modules 7, 8 and 9. Each is inflated from its own layout but shares the same view
         * ids. setData keeps subModules, name and targetId so the header click can choose the
         * destination screen.
         */
        private final Context mContext;
        private RelativeLayout rlToright;
        private LinearLayout ll_toright;
        private LinearLayout llright;
        private TextView texTitle;
        private MyGridView gridView;
        private ArrayList<NewModelBean> listGusss;
        private String tlkNames;
        private ImageView imgToright;
        private int subModules;
        private int targetId;

        public GuessViewHolder(Context context, View itemView) {
            super(itemView);
            mContext = context;
            rlToright = (RelativeLayout) itemView.findViewById(R.id.rl_toright);
            ll_toright = (LinearLayout) itemView.findViewById(R.id.ll_toright);
            imgToright = (ImageView) itemView.findViewById(R.id.img_toright);
            llright = (LinearLayout) itemView.findViewById(R.id.llright);
            texTitle = (TextView) itemView.findViewById(R.id.tex_xszq);
            gridView = (MyGridView) itemView.findViewById(R.id.index_jd_course_grid_view);

        }

        /**
         * targetId arrives here as an int from the module, unlike the string targetId on each
         * entry. Only module 7's header click uses it.
         */
        public void setData(final ArrayList<NewModelBean> listGuss, String name, int style, int subModulesType, int targetIds) {

            targetId = targetIds;
            listGusss = listGuss;
            subModules = subModulesType;
            tlkNames = name;
            if (name != null && !"".equals(name)) {
                ll_toright.setVisibility(View.VISIBLE);
                texTitle.setText(name);
            }else{
                ll_toright.setVisibility(View.GONE);
            }
            // Module 7 uses one column on the f4 background for style 1 and three columns on white
            // otherwise, both filled by IndexNewXszkAdapter.
            if (7 == subModules){

                //根据样式来排版
                if(1 == style){
                    //一列一行
                    gridView.setNumColumns(1);
                    gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_f4_shape6));

                }else{
                    //三列
                    gridView.setNumColumns(3);
                    gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_shape6));
                }
                IndexNewXszkAdapter indexNewFreeAdapter = new IndexNewXszkAdapter(mActivity, listGusss,style);
                gridView.setAdapter(indexNewFreeAdapter);

            }else if (8 == subModules || 9 == subModules){
                // Module 9 with style 3 is handled first. It is a single-column CrHotAdapter list
                // with no vertical spacing on white, and the column rule below does not apply to
                // it.
                if(style == 3 && subModulesType == 9){

                    gridView.setNumColumns(1);
                    CrHotAdapter tjayAdapter = new CrHotAdapter(mContext);
                    tjayAdapter.setList(listGuss);
                    gridView.setVerticalSpacing(0);
                    gridView.setAdapter(tjayAdapter);
                    gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_shape6));
                }else{
                    //根据样式来排版
                    if(1 == style){
                        //一列一行
                        gridView.setNumColumns(1);

                    }else {
                        //三列
                        gridView.setNumColumns(3);
                    }

                    // Module 9 pads the grid by 15 dp at the top, and also on the sides for
                    // multi-column styles. The bottom padding and the spacings are plain pixel
                    // values: at density 3 the top padding is 45 px while the bottom padding is 15
                    // px.
                    if(subModulesType == 9){
                        int padding = DisplayUtils.dp2px(context,15);

                        if(style == 1){
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)gridView.getLayoutParams();
                            gridView.setVerticalSpacing(15);
                            gridView.setPadding(0,padding,0,15);
                            gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_f4_shape6));
                        }else {
                            gridView.setHorizontalSpacing(15);
                            gridView.setVerticalSpacing(0);
                            gridView.setPadding(padding,padding,padding,0);
                            gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_shape6));
                        }

                        HoeCourseGridViewAdapter cnxhGridViewAdapter = new HoeCourseGridViewAdapter(mActivity, listGusss, style);
                        gridView.setAdapter(cnxhGridViewAdapter);
                    }else{
                        // Module 8 follows the same padding scheme as module 9, with 20 px
                        // spacings and IndexNewFreeAdapter instead of HoeCourseGridViewAdapter.
                        int padding = DisplayUtils.dp2px(context,15);

                        if(style == 1){
                            gridView.setPadding(0,padding,0,15);
                            gridView.setVerticalSpacing(20);
                            gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_f4_shape6));
                        }else {
                            gridView.setPadding(padding,padding,padding,15);
                            gridView.setHorizontalSpacing(20);
                            gridView.setVerticalSpacing(0);
                            gridView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_shape6));
                        }
                        IndexNewFreeAdapter indexNewFreeAdapter = new IndexNewFreeAdapter(mActivity, listGusss,style);
                        gridView.setAdapter(indexNewFreeAdapter);
                    }
                }
            }
        }

        public void setOnClickListener(){

            rlToright.setOnClickListener(this);
        }

        /**
         * The header click reads subModules, targetId and tlkNames, so it depends on setData
         * having run for this holder.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.rl_toright:

                    // Module 7 opens the limited-buy screen with the module's int targetId. Module
                    // 8 opens the class list with type free, and module 9 opens it with type hot.
                    // For 8 and 9 the name is sent as the title when it is not null.
                    if(7 == subModules){

                        Intent intent = new Intent(mActivity, NewLimitBuyActivity.class);

                        intent.putExtra("targetId",targetId);
                        mActivity.startActivity(intent);
                    }else if(8 == subModules){

                        Intent intent = new Intent(mActivity, NewClassListActivity.class);
                        intent.putExtra("type","free");

                        if(tlkNames != null){
                            intent.putExtra("title",tlkNames);

                        }
                        mActivity.startActivity(intent);
                    }else if(9 == subModules){

                        Intent intent = new Intent(mActivity, NewClassListActivity.class);

                        if(tlkNames != null){
                            intent.putExtra("title",tlkNames);

                        }
                        intent.putExtra("type","hot");
                        mActivity.startActivity(intent);
                    }
                    break;

            }
        }
    }
    //存放分类UI的控件
    public class FenleiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Modules 12 and 13 are a titled category grid. The header opens the class list filtered
         * by the module's targetId.
         */
        private final Context mContext;
        private String changeId = "";
        private MyGridView gridView;
        private RelativeLayout rlToright;
        private LinearLayout ll_toright;
        private LinearLayout llright;
        private TextView texFlei;
        private ImageView imgToright ;
        private ArrayList<NewModelBean> listDhh;
        private String moduleNames;
        private int targetIds;
        private int subModules;

        public FenleiViewHolder(Context context, View view) {
            super(view);
            mContext = context;

            gridView = (MyGridView) view.findViewById(R.id.index_grades);
            rlToright = (RelativeLayout) view.findViewById(R.id.rl_toright);
            ll_toright = (LinearLayout) view.findViewById(R.id.ll_toright);
            imgToright = (ImageView) view.findViewById(R.id.img_toright);
            llright = (LinearLayout) view.findViewById(R.id.llright);
            texFlei = (TextView) view.findViewById(R.id.tex_xszq);

        }

        /**
         * Name, code and targetId are stored for onClick. Every style gets the same
         * IndexNewFenLeiAdapter grid over the entries.
         */
        public void setData(final ArrayList<NewModelBean> listDhhs,String moduleName,int ddd,int targetId ,int subModulesType) {
            listDhh = listDhhs;
            moduleNames = moduleName;
            subModules = subModulesType;
            targetIds = targetId;
            if(moduleName != null && !"".equals(moduleName)){
                ll_toright.setVisibility(View.VISIBLE);
                texFlei.setText(moduleName);
            }else{
                ll_toright.setVisibility(View.GONE);
            }
            IndexNewFenLeiAdapter indexNewFenLeiAdapter = new IndexNewFenLeiAdapter(mContext, listDhhs);
            gridView.setAdapter(indexNewFenLeiAdapter);

        }
        /**
         * The header click is registered on llright, not on rlToright, so only that inner area
         * responds.
         */
        public void setOnClickListener(){

            llright.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()){

                case R.id.llright:

                    Intent intent = new Intent(mActivity, NewClassListActivity.class);
                    if(moduleNames != null){

                        intent.putExtra("title",moduleNames);
                    }

                    // The list screen tells the two category modules apart by this extra: code 12
                    // sends 1 and code 13 sends 2. Any other code sends neither, though only 12
                    // and 13 create this holder.
                    if(12 == subModules){
                        intent.putExtra("subModules",1);
                    }else if (13 == subModules){
                        intent.putExtra("subModules",2);
                    }

                    intent.putExtra("type","fenLei");
                    intent.putExtra("targetId",targetIds);

                    mActivity.startActivity(intent);
                    break;

            }

        }
    }

    /**
     * Module 2 is one horizontal row of category entries with no header and no click handling of
     * its own.
     */
    public class GradesViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView gridView;
        private final Context mContext;
        private String changeId = "";
        private ArrayList<NewModelBean> listDhh;

        public GradesViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            gridView = (RecyclerView) view.findViewById(R.id.index_grades);
        }

        /**
         * A new horizontal LinearLayoutManager and HomeFenLeiAdapter are set on every bind.
         */
        public void setData(ArrayList<NewModelBean> listDhhs) {
            listDhh = listDhhs;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gridView.setLayoutManager(linearLayoutManager);
            HomeFenLeiAdapter homeFenLeiAdapter = new HomeFenLeiAdapter(mContext,listDhhs);
            gridView.setAdapter(homeFenLeiAdapter);

        }
    }

    //存放轮播的控件
    public class IndexBannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The layout holds two banners. Style 1 shows the smaller one, any other style shows the
         * big one, and the other banner is hidden with GONE.
         */
        private XBanner smallerBanner,bigBanner;
        private final Context mContext;

        public IndexBannerViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            smallerBanner = view.findViewById(R.id.smaller_srbanner);
            bigBanner = view.findViewById(R.id.big_srbanner);

        }

        /**
         * bannerListc and imagesUrls must have the same order and length. Pages are drawn from
         * imagesUrls, and clicks are resolved against bannerListc at the same position.
         */
        public void setData(final ArrayList<NewModelBean> bannerListc, int style, List<CustomViewsInfo> imagesUrls) {

            if(1 == style){
                smallerBanner.setVisibility(View.VISIBLE);
                bigBanner.setVisibility(View.GONE);

                smallerBanner.setBannerData(imagesUrls);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) smallerBanner.getLayoutParams();

                // Both banners span the screen width minus 30 dp. On a 1080 px screen at density
                // 3, that is 1080 - 90 = 990 px.
                int screenWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context,30);

                linearParams.width = screenWidth;
                // The height keeps a 2.59 to 1 ratio: 990 / 2.59 ≈ 382.2, which is truncated to
                // 382 px.
                linearParams.height = (int) (linearParams.width / 2.59);
                smallerBanner.setLayoutParams(linearParams);

                // Each page's image is loaded by position from imagesUrls through
                // GlideUtil.loadAllForm2Corner with a corner radius of 12.
                smallerBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundedCorners roundedCorners= new RoundedCorners(12);
                        RequestOptions options = new RequestOptions()
                                .transforms(roundedCorners)
                                .placeholder(R.mipmap.big_xue)
                                .error(R.mipmap.big_xue);
                        GlideUtil.loadAllForm2Corner(mContext, (ImageView) view,imagesUrls.get(position).getXBannerUrl(),12);
                    }
                });

                smallerBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // The click position indexes bannerListc, and it lines up with imagesUrls
                        // because onBindViewHolder built the URLs from this list in the same
                        // order.
                        NewModelBean newModelBean = bannerListc.get(position);
                        int type = newModelBean.type;
                        String target = newModelBean.targetId;
                        // Entry type 1 opens a lesson by numeric id, type 2 opens a news detail,
                        // and type 3 treats targetId as a page URL for ActiveActivity. Other types
                        // do nothing.
                        if(1 == type){

                            int id = StringUtils.toInt(target,0);
                            XgxUtils.JumpToLesstion(mActivity,id);
                        }else if(2 == type){

                            int id = StringUtils.toInt(target,0);
                            Intent intent = new Intent(mActivity, ZiXunDetailActivity.class);
                            intent.putExtra("id",id);
                            mActivity.startActivity(intent);

                        }else if(3 == type){
                            // For type 3, targetId must be non-null. A target containing userShare
                            // opens at once for a visitor with no saved token. A signed-in user is
                            // sent to bindPhone instead when goToBInd returns true; otherwise the
                            // page opens.
                            if(target.contains("userShare")){
                                if(TextUtils.isEmpty(SpUtils.getString(mActivity, "token"))){
                                    Intent intent = new Intent(mActivity,ActiveActivity.class);

                                    intent.putExtra("url",target);
                                    mActivity.startActivity(intent);
                                }else{
                                    if(XgxUtils.goToBInd(mActivity)){
                                        XgxUtils.bindPhone(mActivity);
                                    }else{
                                        Intent intent = new Intent(mActivity,ActiveActivity.class);

                                        intent.putExtra("url",target);
                                        mActivity.startActivity(intent);
                                    }
                                }
                            }else{
                                Intent intent = new Intent(mActivity,ActiveActivity.class);

                                intent.putExtra("url",target);
                                mActivity.startActivity(intent);
                            }

                        }
                    }
                });
            }else{

                // The big banner is sized before it receives data, the reverse of the small
                // banner's order.
                smallerBanner.setVisibility(View.GONE);
                bigBanner.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) bigBanner.getLayoutParams();

                int screenWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context,30);
                linearParams.width = screenWidth;
                // The height keeps a 2.11 to 1 ratio: at 990 px wide, 990 / 2.11 ≈ 469.2 becomes
                // 469 px, taller than the small banner.
                linearParams.height = (int) (linearParams.width / 2.11);

                bigBanner.setLayoutParams(linearParams);
                bigBanner.setBannerData(imagesUrls);


                bigBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundedCorners roundedCorners= new RoundedCorners(12);
                        RequestOptions options = new RequestOptions()
                                .transforms(roundedCorners)
                                .placeholder(R.mipmap.big_xue)
                                .error(R.mipmap.big_xue);
                        GlideUtil.loadAllForm2Corner(mContext, (ImageView) view,imagesUrls.get(position).getXBannerUrl(),12);
                    }
                });

                // The big banner uses the same routing by entry type and the same share-page login
                // check as the small banner's handler.
                bigBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        NewModelBean newModelBean = bannerListc.get(position);
                        int type = newModelBean.type;
                        String target = newModelBean.targetId;
                        if(1 == type){

                            int id = StringUtils.toInt(target,0);
                            XgxUtils.JumpToLesstion(mActivity,id);
                        }else if(2 == type){

                            int id = StringUtils.toInt(target,0);
                            Intent intent = new Intent(mActivity, ZiXunDetailActivity.class);
                            intent.putExtra("id",id);
                            mActivity.startActivity(intent);

                        }else if(3 == type){

                            if(target.contains("userShare")){
                                if(TextUtils.isEmpty(SpUtils.getString(mActivity, "token"))){
                                    Intent intent = new Intent(mActivity,ActiveActivity.class);

                                    intent.putExtra("url",target);
                                    mActivity.startActivity(intent);
                                }else{
                                    if(XgxUtils.goToBInd(mActivity)){
                                        XgxUtils.bindPhone(mActivity);
                                    }else{
                                        Intent intent = new Intent(mActivity,ActiveActivity.class);

                                        intent.putExtra("url",target);
                                        mActivity.startActivity(intent);
                                    }
                                }
                            }else{
                                Intent intent = new Intent(mActivity,ActiveActivity.class);

                                intent.putExtra("url",target);
                                mActivity.startActivity(intent);
                            }

                        }
                    }
                });
            }

        }
    }

    /**
     * Module 14 shows the first four entries in a horizontal list. A change button redraws up to
     * four distinct random entries, and the header button posts a navigation event instead of
     * opening a screen.
     */
    public class TodayHotViewHolderNew extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView indexTlk;
        private final Context mContext;
        private LinearLayout llToright;
        private LinearLayout ll_toright;
        private TextView texXszq;
        private TextView texChange;
        private XiaoZhiShiAdapter adapter;
        private ArrayList<NewModelBean> listTll;
        private ArrayList<NewModelBean> listTlll;
        private int shuffleCount = 0;

        public TodayHotViewHolderNew(Context context, View view) {
            super(view);
            mContext = context;
            indexTlk = (RecyclerView) view.findViewById(R.id.index_jd_course_grid_view);
            ll_toright = (LinearLayout) view.findViewById(R.id.llright);
            llToright = (LinearLayout) view.findViewById(R.id.ll_toright);
            texChange = (TextView) view.findViewById(R.id.tex_change);
            texXszq = (TextView) view.findViewById(R.id.tex_xszq);

        }

        /**
         * The full list is kept for the change button to draw from. Only a subset of up to four
         * entries is given to the adapter.
         */
        public void setData(final ArrayList<NewModelBean> listTll,String title) {

            this.listTll = listTll;


            if(title != null && !"".equals(title)){
                llToright.setVisibility(View.VISIBLE);
                texXszq.setText(title);
            }else{
                llToright.setVisibility(View.GONE);
            }

            // The change button shows only when there are more than four entries. With four or
            // fewer, the first pass already shows all of them.
            if (this.listTll != null && this.listTll.size() > 4){
                texChange.setVisibility(View.VISIBLE);
            }else{
                texChange.setVisibility(View.GONE);
            }

            // listTll must be non-null here. The loop keeps at most the first four entries and
            // breaks once listTlll holds four, so 9 entries give indexes 0 to 3.
            listTlll = new ArrayList<>();

            listTlll.clear();

            for (int i = 0;i < listTll.size();i++){

                NewModelBean newModelBean = listTll.get(i);
                if(listTlll.size() == 4){
                    break;
                }else {
                    listTlll.add(newModelBean);
                }
            }

            // XiaoZhiShiAdapter is built over listTlll, the shown subset, which the change button
            // later refills in place.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            indexTlk.setLayoutManager(linearLayoutManager);
            adapter = new XiaoZhiShiAdapter(mActivity,mContext,listTlll);

            indexTlk.setAdapter(adapter);

        }
        public void setOnClickListener(){

            ll_toright.setOnClickListener(this);
            texChange.setOnClickListener(this);
        }

        /**
         * The header and change buttons only respond after setOnClickListener, and the change
         * button relies on the lists and the adapter from setData.
         */
        @Override
        public void onClick(View view) {

            switch (view.getId()){

                case R.id.llright:

                    // Posts on the greenrobot default bus, not on the imported EventBus that
                    // jumpToLesson uses, so a receiver must be registered on that bus.
                    org.greenrobot.eventbus.EventBus.getDefault().post("gotoshortVideo");
                    break;

                case R.id.tex_change:
                    // listTlll is refilled in place, and the adapter that setData built over it is
                    // then notified. An empty full list draws nothing and leaves the subset empty.
                    listTlll.clear();
                    //随机取最多4个不重复的条目
                    HashSet<Integer> set = new HashSet<>( );
                    set.clear();
                    shuffleCount = 0;
                    // Draws random indices until 4 distinct ones are collected, or every index when
                    // the list holds fewer than 4. HashSet iteration also does not keep draw order.
                    for(int i = 0; set.size() < 4 && set.size() < listTll.size();i++){
                        // A new Random is made for each draw, and duplicates are absorbed by the
                        // set. With 6 entries, the draws 5, 1, 5, 3, 0 end at {0, 1, 3, 5} after
                        // five draws.
                        set.add(new Random().nextInt(listTll.size()));
                        if(set.size() == 4){
                            break;
                        }
                    }

                    // Each index appears once in the set, so no entry is shown twice in the new
                    // subset.
                    for (Integer sett :set){
                        NewModelBean newModelBean = listTll.get(sett);
                        listTlll.add(newModelBean);
                    }
                    adapter.notifyDataSetChanged();

                    break;

            }
        }
    }

    /**
     * This is a grid version of the today-hot module: the first four entries in three columns.
     * Each tap goes through verifyUp before any screen opens.
     */
    public class TodayHotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MyGridView indexTlk;
        private final Context mContext;
        private LinearLayout llToright;
        private LinearLayout ll_toright;
        private TextView texXszq;
        private TextView texChange;
        private IndexTodayHotAdapter adapter;
        private ArrayList<NewModelBean> listTll;
        private ArrayList<NewModelBean> listTlll;
        private int shuffleCount = 0;

        public TodayHotViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            indexTlk = (MyGridView) view.findViewById(R.id.index_jd_course_grid_view);
            ll_toright = (LinearLayout) view.findViewById(R.id.llright);
            llToright = (LinearLayout) view.findViewById(R.id.ll_toright);
            texChange = (TextView) view.findViewById(R.id.tex_change);
            texXszq = (TextView) view.findViewById(R.id.tex_xszq);

        }

        /**
         * listTl must be non-null. The first four entries fill listTlll exactly as in
         * TodayHotViewHolderNew.
         */
        public void setData(final ArrayList<NewModelBean> listTl,String title) {

            listTll = listTl;


            if(title != null && !"".equals(title)){
                llToright.setVisibility(View.VISIBLE);
                texXszq.setText(title);
            }else{
                llToright.setVisibility(View.GONE);
            }

            if (listTll != null && listTll.size() > 4){
                texChange.setVisibility(View.VISIBLE);
            }else{
                texChange.setVisibility(View.GONE);
            }

            listTlll = new ArrayList<>();

            listTlll.clear();


            for (int i = 0;i < listTl.size();i++){

                NewModelBean newModelBean = listTl.get(i);
                if(listTlll.size() == 4){
                    break;
                }else {
                    listTlll.add(newModelBean);
                }
            }
            // The grid always uses three columns, so a fourth shown entry wraps onto a second row.
            indexTlk.setNumColumns(3);

            adapter = new IndexTodayHotAdapter(mActivity,listTlll);
            indexTlk.setAdapter(adapter);
            indexTlk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped entry comes from listTlll, the subset currently shown, so
                    // positions stay correct after a change. Its type and raw targetId are passed
                    // on, and the parsed numeric id is what verifyUp sends.
                    int type = listTlll.get(position).type;

                    String targetId = listTlll.get(position).targetId;
                    int id1 = StringUtils.toInt(targetId,0);
                    verifyUp(view,id1,type,targetId);
                }
            });

        }
        public void setOnClickListener(){

            ll_toright.setOnClickListener(this);
            texChange.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Unlike TodayHotViewHolderNew, the header here opens LittleKnowActivity directly
            // instead of posting an event.
            switch (view.getId()){

                case R.id.llright:
                    Intent intent = new Intent(mActivity, LittleKnowActivity.class);
                    mActivity.startActivity(intent);
                    break;

                case R.id.tex_change:

                        listTlll.clear();
                        //随机取最多4个不重复的条目
                        HashSet<Integer> set = new HashSet<>( );
                        set.clear();
                        shuffleCount = 0;
                        // The random draw is the same as in TodayHotViewHolderNew: a new Random
                        // per draw, up to four distinct indexes, or all of them when fewer exist.
                        for(int i = 0; set.size() < 4 && set.size() < listTll.size();i++){
                            set.add(new Random().nextInt(listTll.size()));
                            if(set.size() == 4){
                                break;
                            }
                        }

                        for (Integer sett :set){

                               NewModelBean newModelBean = listTll.get(sett);
                                listTlll.add(newModelBean);
                            }
                        adapter.notifyDataSetChanged();

                    break;

            }
        }
    }

    //存放重点推荐UI的控件
    public class ReconmmendViewHolder extends RecyclerView.ViewHolder{

        /**
         * Modules 3 and 16 are a titled grid whose item layout is chosen by NewTlkAdapter from the
         * style and the subModule code.
         */
        private final TextView tex_xszq;
        private final GridView gridView;
        private final Context mContext;
        private final RelativeLayout rlToright;
        private int type;

        public ReconmmendViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            gridView = (GridView) view.findViewById(R.id.index_tlt);
            tex_xszq = (TextView) view.findViewById(R.id.tex_xszq);
            rlToright = (RelativeLayout) view.findViewById(R.id.rl_toright);
        }

        /**
         * The header shows only when the title is non-empty. style is kept in type and passed to
         * the adapter together with the subModule.
         */
        public void setData(ArrayList<NewModelBean> courseComs,int style,String title,int subModules) {


            type = style;
            if(title != null && !"".equals(title)){
                rlToright.setVisibility(View.VISIBLE);
                tex_xszq.setText(title);
            }else{
                rlToright.setVisibility(View.GONE);
            }
            NewTlkAdapter newTlkAdapter = new NewTlkAdapter(mContext,courseComs,type,subModules);
            gridView.setAdapter(newTlkAdapter);

        }
    }

    /**
     * Module 19 is built only for a visitor with no saved token while isHave is set. It shares the
     * recommend layout but uses NewZkAdapter, and every tap opens the same web page.
     */
    public class ZkViewHolder extends RecyclerView.ViewHolder{

        private final TextView tex_xszq;
        private final GridView gridView;
        private final Context mContext;
        private final RelativeLayout rlToright;
        private int type;

        public ZkViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            gridView = (GridView) view.findViewById(R.id.index_tlt);
            tex_xszq = (TextView) view.findViewById(R.id.tex_xszq);
            rlToright = (RelativeLayout) view.findViewById(R.id.rl_toright);
        }

        public void setData(ArrayList<NewModelBean> courseComs,int style,String title,int subModules) {


            type = style;
            if(title != null && !"".equals(title)){
                rlToright.setVisibility(View.VISIBLE);
                tex_xszq.setText(title);
            }else{
                rlToright.setVisibility(View.GONE);
            }
            NewZkAdapter newTlkAdapter = new NewZkAdapter(mContext,courseComs,type,subModules);
            gridView.setAdapter(newTlkAdapter);

            // The handler ignores the position, so any item opens ActiveActivity with the fixed
            // URL and a myType of 1. It starts from the adapter's Context, not from mActivity.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(context, ActiveActivity.class);
                    intent.putExtra("url","https://app.example/h5/giveLesson/index.html?type=1");
                    intent.putExtra("myType",1);
                    context.startActivity(intent);
                }
            });

        }
    }

    //存放空白UI的控件
    public class EmptyViewHolder extends RecyclerView.ViewHolder{


        /**
         * Placeholder for module 19 when its conditions fail and for unknown codes. It binds no
         * views.
         */
        public EmptyViewHolder(Context context, View view) {
            super(view);

        }

        /**
         * Has no body, and onBindViewHolder does not call it.
         */
        public void setData(ArrayList<NewModelBean> courseComs,String title) {

        }
    }

    /**
     * Module 18 is a product grid with a header that hides when the name is empty. The more button
     * opens the product home.
     */
    public class productHolder extends RecyclerView.ViewHolder{

        private final TextView title;
        private final RecyclerView listView;
        private final LinearLayout more;
        private final View head;

        public productHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            listView = (RecyclerView) view.findViewById(R.id.grid);
            more = (LinearLayout) view.findViewById(R.id.more);
            head = view.findViewById(R.id.head);
        }

        public void setData(final ArrayList<NewModelBean> courseComs,int type,String nanme) {

            // The title text is set even when the header ends up hidden below.
            title.setText(nanme);

            if(TextUtils.isEmpty(nanme)){
                head.setVisibility(View.GONE);
            }else{
                head.setVisibility(View.VISIBLE);
            }

            // Style 1 uses two columns with 10 dp left padding and HomeProductStyleOneAdapter. Any
            // other style uses three columns with 15 dp right padding and
            // HomeProductStyleTwoAdapter.
            if(type == 1){

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

                listView.setLayoutManager(gridLayoutManager);
                listView.setPadding(DisplayUtils.dp2px(context,10),0,0,0);
                HomeProductStyleOneAdapter indexNewFreeAdapter = new HomeProductStyleOneAdapter(mActivity,context,courseComs);
                listView.setAdapter(indexNewFreeAdapter);
            }else{

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

                listView.setLayoutManager(gridLayoutManager);
                listView.setPadding(0,0,DisplayUtils.dp2px(context,15),0);
                HomeProductStyleTwoAdapter indexNewFreeAdapter = new HomeProductStyleTwoAdapter(mActivity,context,courseComs);
                listView.setAdapter(indexNewFreeAdapter);
            }
            // Opens ProductHomeActivity from the adapter's Context, not from mActivity. A new
            // listener replaces the old one on each bind.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ProductHomeActivity.class));
                }
            });
        }
    }

    /**
     * Module 17 shows a header image loaded from the module's styleImgUrl above a non-scrolling
     * list of entries.
     */
    public class TopCourseViewHolder extends RecyclerView.ViewHolder{

        private final NoScrollListView listView;
        private final ImageView head;

        public TopCourseViewHolder(View view) {
            super(view);
            head = (ImageView) view.findViewById(R.id.titleImg);
            listView = (NoScrollListView) view.findViewById(R.id.listView);
        }

        public void setData(final ArrayList<NewModelBean> datas,String Url) {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) head.getLayoutParams();
            params.width = DisplayUtils.getScreenWidth(context)- DisplayUtils.dp2px(context,30);
            // Width is the screen minus 30 dp, and height keeps a 4.15 to 1 ratio. On a 1080 px
            // screen at density 3, 990 / 4.15 ≈ 238.6 becomes 238 px.
            params.height = (int) ((float) params.width / 4.15);

            head.setLayoutParams(params);
            // The header image is loaded with its top corners rounded at radius 12.
            GlideUtil.loadTop1Corner(context,head,Url,12);

            TopCourseAdapter adapter = new TopCourseAdapter(context);
            listView.setAdapter(adapter);

            // The adapter is attached before setList fills it with the entries.
            adapter.setList(datas);
        }
    }
    /**
     * Asks the server whether the tapped item may be opened before navigating. The shared dot map
     * from MapUtils gets the item's numeric id as shortVideoId. A 200 status leads to
     * jumpToLesson; any other status shows the server's message, and an error shows the exception
     * message, both as short toasts.
     */
    private void verifyUp(View view, int id, int type,String targetId) {
        final Map<String, Object> dotMap = MapUtils.getDotMap(mActivity);
        dotMap.put("shortVideoId", id);
        // BaseAdapter names the response type whose status and message fields are read here.
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseAdapter>() {
            private String message;

            @Override
            public void onNext(BaseAdapter object) {
                int status = object.status;
                message = object.message;
                // Only a status of exactly 200 leads to navigation. The original view, type and
                // raw targetId captured from the tap are passed through unchanged.
                if (200 == status) {
                    jumpToLesson(view,type,targetId);
                } else {
                    ShowUtils.showShort(mActivity, message, false);
                }

            }

            @Override
            public void onError(Throwable e) {

                ShowUtils.showShort(mActivity, e.getMessage(), false);
            }
        };
        // MyObserver wraps the listener with mActivity. Navigation happens only from onNext, once
        // the response arrives.
        ApiModfiedMethods.verifyUp(new MyObserver<>(mActivity,listener), dotMap);
    }

    /**
     * Routes by entry type: 1 opens a lesson through preventRepeatedClick, 2 a news detail, 3 a
     * page URL, and 10 a short video. Any other type does nothing.
     */
    private void jumpToLesson(View view, int type,String targetId) {

        //判断如果是课程,传课程
        if (1 == type) {

            int id = StringUtils.toInt(targetId,0);

            // The tapped view is passed along together with the lesson id, so preventRepeatedClick
            // can guard against repeated taps on it.
            XgxUtils.preventRepeatedClick(view,mActivity,id);
        }else if (2 == type) {

            int id = StringUtils.toInt(targetId,0);
            Intent intent = new Intent(mActivity, ZiXunDetailActivity.class);
            intent.putExtra("id", id);
            mActivity.startActivity(intent);

        } else if (3 == type) {
            Intent intent = new Intent(mActivity,ActiveActivity.class);

            intent.putExtra("url",targetId);
            mActivity.startActivity(intent);

        } else if (10 == type) {

            // For short videos, the id is parsed from targetId with StringUtils.toInt(targetId,
            // 0).
            int id = StringUtils.toInt(targetId,0);

            // The id is saved before the event is posted and the screen opened, so it is already
            // stored when LittleKnowActivity starts.
            SpUtils.saveInt(mActivity, "shortVideoId", id);


            // Posts on the EventBus imported from com.moor.imkf, not on the greenrobot bus used by
            // the today-hot header. The payload carries the raw targetId string, so targetId 42
            // gives shortVideoPlay@42.
            EventBus.getDefault().post("shortVideoPlay@" + targetId);
            Intent intent = new Intent(mActivity, LittleKnowActivity.class);

            mActivity.startActivity(intent);
        }
    }
}
