/*
 * Builds a RecyclerView of children's-section home modules, one row per AhprrListBean in content,
 * where each entry's subModule code picks a nested ViewHolder and layout. getItemViewType returns
 * the position itself. onCreateViewHolder therefore reads content at viewType to choose the
 * holder, and onBindViewHolder reads the same entry to fill it, so a holder is recycled only into
 * the row with its own index. Each holder fills a grid or nested list through its own child
 * adapter from the entry's ahprrList, name and style, and usually shows its header row only for a
 * non-empty name. Click handlers in the holders and in jumpToLesson turn an item's type and
 * targetId into Intents started on mActivity or into EventBus posts. Holders with a
 * setOnClickListener method get setData first, and their onClick reads the fields stored there.
 */
package com.bellatro.hd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.bellatro.hd.R;
import com.bellatro.hd.adapter.homeAdapter.HomeProductStyleOneAdapter;
import com.bellatro.hd.adapter.homeAdapter.HomeProductStyleTwoAdapter;
import com.bellatro.hd.adapter.homeAdapter.SrZxsxStyleOneAdapter;
import com.bellatro.hd.adapter.homeAdapter.SrZxsxStyleTwoAdapter;
import com.bellatro.hd.adapter.my.ChileCateAdapter;
import com.bellatro.hd.adapter.my.ChileFreeStyle3Adapter;
import com.bellatro.hd.bean.AhprrListBean;
import com.bellatro.hd.bean.CustomViewsInfo;
import com.bellatro.hd.bean.NewModelBean;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.GoodTeacherActivity;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.NewClassListActivity;
import com.bellatro.hd.ui.activity.NewFenLeiActivity;
import com.bellatro.hd.ui.activity.NewPinTuanTwoActivity;
import com.bellatro.hd.ui.activity.ZiXunDetailActivity;
import com.bellatro.hd.ui.activity.ZtDetailActivity;
import com.bellatro.hd.ui.activity.product.ProductHomeActivity;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.utils.DisplayUtils;
import com.bellatro.hd.utils.MapUtils;
import com.bellatro.hd.utils.MyGridView;
import com.bellatro.hd.utils.ShowUtils;
import com.bellatro.hd.utils.SpUtils;
import com.bellatro.hd.utils.StringUtils;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 少儿中心适配器
 */
public class ShaoErAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from mContext in the constructor; every holder layout in onCreateViewHolder is
     * inflated through it.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Module entries shown by the adapter, one row each, with the list index doubling as the view
     * type. The constructor stores the caller's list reference itself, so later changes made by
     * the caller show up once a notify call runs.
     */
    private ArrayList<AhprrListBean<ArrayList<NewModelBean>>> content;
    /**
     * Rebuilt on every bind of a banner row (subModule 1) and handed to IndexBannerViewHolder,
     * whose image loader reads URLs from the list it was given.
     */
    private List<CustomViewsInfo> imageUrls;
    private List<CustomViewsInfo> imageUrlsTwo;
    /**
     * Second constructor argument; used to start screens, show toasts and read display metrics in
     * the holders and in verifyUp and jumpToLesson.
     */
    private Activity mActivity;
    /**
     * First constructor argument; used for the inflater, as the Context given to each holder, and
     * for the token lookup that decides subModule 18.
     */
    private Activity mContext;

    private long oldTime;
    
    /**
     * Read both when a subModule 18 holder is created and when it is bound. Set it before rows are
     * laid out: a holder created while it was false stays an EmptyViewHolder for that row.
     */
    private boolean isHave;

    /**
     * Changing the flag later does not rebuild holders already made for subModule 18; only new
     * creations and later binds see the new value.
     */
    public void setHave(boolean have) {
        isHave = have;
    }

    /**
     * Both Activity arguments may be the same instance. mContexts drives inflation and holder
     * construction, while mActivity drives navigation and toasts.
     */
    public ShaoErAdapter(Activity mContexts, Activity mActivity, ArrayList<AhprrListBean<ArrayList<NewModelBean>>> ahprrList) {
        mContext = mContexts;
        this.content = ahprrList;//listbean进来的
        this.mActivity = mActivity;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the adapter position, so content.get(viewType) is the entry for the row
        // being created, and its subModule picks the holder. Example: position 3 holding subModule
        // 5 gets a ZtViewHolder inflated from item_new_srzt.
        int subModule = content.get(viewType).subModule;
        if (1 == subModule) {
            return new IndexBannerViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_new_srbanner,parent,false));
        } else if (2 == subModule) {
            // Inflated with a null parent, so the root's layout_ attributes in index_grades are
            // not applied and RecyclerView supplies default params. Most other branches pass
            // parent with attachToRoot false instead.
            return new GradesViewHolder(mContext, mLayoutInflater.inflate(R.layout.index_grades,null));
        } else if (3 == subModule) {
            return new ZxsxViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_srzxsx,null));
        } else if (4 == subModule) {
            return new XsqgViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_new_srxsqg,parent,false));
        } else if (5 == subModule) {
            return new ZtViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_new_srzt,parent,false));
        } else if (6 == subModule) {
            return new FreeViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_sr_free,parent,false));
        } else if (7 == subModule) {
            return new HotHtViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_hot_huati,parent,false));
        } else if (8 == subModule) {
            // Codes 8 and 15 share ReconmmendViewHolder and the same layout; the code itself is
            // passed on to setData so NewTlkAdapter receives which one it is.
            return new ReconmmendViewHolder(mContext, mLayoutInflater.inflate(R.layout.index_new_tlgg,parent,false));
        } else if (9 == subModule) {
            return new FreeZqViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_sr_freezq,parent,false));
        } else if (10 == subModule) {
            return new GoodTeacherViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_good_teacher,parent,false));
        } else if (11 == subModule) {
            // Codes 11 and 12 share FenLeiViewHolder; its onClick turns them into the subModules
            // extras 1 and 2.
            return new FenLeiViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_srfenlei,parent,false));
        } else if (12 == subModule) {
            return new FenLeiViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_srfenlei,parent,false));
        } else if (13 == subModule) {
            return new TodayHotViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_today_hotsr,parent,false));
        } else if (14 == subModule) {
            return new PintuanViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_new_srpt,parent,false));
        } else if (15 == subModule) {
            return new ReconmmendViewHolder(mContext, mLayoutInflater.inflate(R.layout.index_new_tlgg,parent,false));
        } else if (16 == subModule) {
            return new CategoryViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_child_category, parent, false));
        } else if (17 == subModule) {
            return new productHolder(mLayoutInflater.inflate(R.layout.home_shaoer_product, parent, false));
        } else if (18 == subModule) {
            // A ZkViewHolder row appears only when no token is stored and isHave is true at
            // creation. Otherwise the row gets the empty placeholder layout.
            if (TextUtils.isEmpty(SpUtils.getString(mContext, "token")) && isHave) {
                return new ZkViewHolder(mContext, mLayoutInflater.inflate(R.layout.index_new_tlgg, parent, false));
            } else {
                return new EmptyViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_empty, parent, false));
            }
        } else {
            // Any other code, including 0 or a negative value, gets the empty layout, and
            // onBindViewHolder has no branch for it, so nothing is bound.
            return new EmptyViewHolder(mContext, mLayoutInflater.inflate(R.layout.item_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getItemViewType(position) returns position, so every lookup below reads this row's own
        // entry. The codes in the if chain are distinct, so at most one branch runs.
        int subModule = content.get(getItemViewType(position)).subModule;
        // The banner branch iterates this list directly, so a banner entry needs a non-null
        // ahprrList; the other branches pass it to their holders unchanged.
        ArrayList<NewModelBean> ahprrList = content.get(getItemViewType(position)).ahprrList;
        if (1 == subModule) {
            IndexBannerViewHolder holder1 = (IndexBannerViewHolder) holder;
            int style = content.get(getItemViewType(position)).style;
            // A fresh list is built on each bind, one CustomViewsInfo per item in ahprrList order,
            // so banner page i and listBanner.get(i) in the click handlers refer to the same item.
            imageUrls = new ArrayList<>();
            if (imageUrls.size() > 0) {
                imageUrls.clear();
            }
            for (int i = 0; i < ahprrList.size(); i++) {
                String imgUrl = ahprrList.get(i).imgUrl;
                imageUrls.add(new CustomViewsInfo(imgUrl));
            }
            holder1.setData(ahprrList, style, imageUrls);
        }

        if (2 == subModule) {
            GradesViewHolder holder1 = (GradesViewHolder) holder;
            holder1.setData(ahprrList);
        }

        if (3 == subModule) {
            ZxsxViewHolder holder1 = (ZxsxViewHolder) holder;
            int style = content.get(getItemViewType(position)).style;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name, style);
        }

        if (4 == subModule) {
            XsqgViewHolder holder1 = (XsqgViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name);
        }

        if (5 == subModule) {
            ZtViewHolder holder1 = (ZtViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name);
        }

        if (6 == subModule) {
            FreeViewHolder holder1 = (FreeViewHolder) holder;
            String name = content.get(getItemViewType(position)).name;
            // The free-course row (6) does not use ahprrList; its items come from the entry's free
            // course page list.
            List<AhprrListBean.FreeCoursePageBean.ListBean> list = content.get(getItemViewType(position)).getFreeCoursePage().getList();
            holder1.setData(list, name);
            // Registered after setData on each bind. The handler only opens a list screen with
            // fixed extras, so it needs no per-item data.
            holder1.setOnClickListener();
        }

        if (7 == subModule) {
            HotHtViewHolder holder1 = (HotHtViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name);
        }

        if (8 == subModule) {
            ReconmmendViewHolder holder1 = (ReconmmendViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).style, content.get(getItemViewType(position)).name, subModule);
        }

        if (9 == subModule) {
            FreeZqViewHolder holder1 = (FreeZqViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name, content.get(getItemViewType(position)).style);
            // The listener reads tlkNames, which the setData call just above writes only for a
            // non-empty name.
            holder1.setOnClickListener();
        }

        if (10 == subModule) {
            GoodTeacherViewHolder holder1 = (GoodTeacherViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name);
            holder1.setOnClickListener();
        }

        if (11 == subModule) {
            FenLeiViewHolder holder1 = (FenLeiViewHolder) holder;
            // The entry's targetId and the code itself are stored by the holder and sent as extras
            // when its header is tapped.
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name, content.get(getItemViewType(position)).style, content.get(getItemViewType(position)).targetId, subModule);
            holder1.setOnClickListener();
        }

        if (12 == subModule) {
            FenLeiViewHolder holder1 = (FenLeiViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name, content.get(getItemViewType(position)).style, content.get(getItemViewType(position)).targetId, subModule);
            holder1.setOnClickListener();
        }

        if (13 == subModule) {
            TodayHotViewHolder holder1 = (TodayHotViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name);
            holder1.setOnClickListener();
        }

        if (14 == subModule) {
            PintuanViewHolder holder1 = (PintuanViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).name, content.get(getItemViewType(position)).style, subModule);
            holder1.setOnClickListener();
        }

        if (15 == subModule) {
            ReconmmendViewHolder holder1 = (ReconmmendViewHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).style, content.get(getItemViewType(position)).name, subModule);
        }

        if (16 == subModule) {
            CategoryViewHolder holder1 = (CategoryViewHolder) holder;
            holder1.setData(ahprrList);
        }

        if (17 == subModule) {
            productHolder holder1 = (productHolder) holder;
            holder1.setData(ahprrList, content.get(getItemViewType(position)).style, content.get(getItemViewType(position)).name);
        }

        if (18 == subModule) {
            // This binds only a ZkViewHolder, and only while the check in onCreateViewHolder still
            // holds. A ZkViewHolder exists only when there was no token and isHave was true at
            // creation. Otherwise the row holds an EmptyViewHolder and nothing is bound.
            if (holder instanceof ZkViewHolder && TextUtils.isEmpty(SpUtils.getString(mContext, "token")) && isHave) {
                ZkViewHolder holder1 = (ZkViewHolder) holder;
                holder1.setData(ahprrList, content.get(getItemViewType(position)).style, content.get(getItemViewType(position)).name, subModule);
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null content gives zero rows, so neither onCreateViewHolder nor onBindViewHolder looks
        // anything up.
        return content == null ? 0 : content.size();
    }

    /**
     * Adds targetIds under shortVideoId to the map from MapUtils.getDotMap and sends it through
     * ApiModfiedMethods.verifyUp. A response with status 200 continues into jumpToLesson with the
     * same view, type and targetId; any other status toasts the response message.
     */
    private void verifyUp(View view, int targetIds, int type, String targetId) {
        Map<String, Object> dotMap = MapUtils.getDotMap(mActivity);
        dotMap.put("shortVideoId", targetIds);
        ObserverOnNextListener<BaseAdapter> observerOnNextListener = new ObserverOnNextListener<BaseAdapter>() {
            // Written by onNext; onError toasts whatever value this listener last stored here.
            private String message;

            @Override
            public void onNext(BaseAdapter baseAdapter) {
                int status = baseAdapter.status;
                message = baseAdapter.message;
                if (200 == status) {
                    jumpToLesson(view, type, targetId);
                } else {
                    ShowUtils.showShort(mActivity, message, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ShowUtils.showShort(mActivity, message, false);
            }
        };
        ApiModfiedMethods.verifyUp(new MyObserver(mActivity, observerOnNextListener), dotMap);
    }

    /**
     * Routes by type: 1 passes the parsed id to XgxUtils.preventRepeatedClick, 2 opens
     * ZiXunDetailActivity with id, 3 opens ActiveActivity with targetId as url, and 10 handles a
     * short video. Any other type does nothing. Example: type 10 with targetId "42" saves 42 and
     * posts shortVideoPlay@42.
     */
    private void jumpToLesson(View view, int type, String targetId) {
        if (1 == type) {
            // targetId arrives as a string; for the numeric routes it is parsed with
            // StringUtils.toInt, given 0 as its second argument.
            int parseInt1 = StringUtils.toInt(targetId, 0);
            XgxUtils.preventRepeatedClick(view, mActivity, parseInt1);
        } else if (2 == type) {
            int parseInt = StringUtils.toInt(targetId, 0);
            Intent intent1 = new Intent(mActivity, ZiXunDetailActivity.class);
            intent1.putExtra("id", parseInt);
            mActivity.startActivity(intent1);
        } else if (3 == type) {
            Intent intent1 = new Intent(mActivity, ActiveActivity.class);
            intent1.putExtra("url", targetId);
            mActivity.startActivity(intent1);
        } else if (10 == type) {
            int shortVideoId = StringUtils.toInt(targetId, 0);
            // The id is saved before the event is posted and the screen started, so the stored
            // value is already current when both happen.
            SpUtils.saveInt(mActivity, "shortVideoId", shortVideoId);
            EventBus.getDefault().post("shortVideoPlay" + "@" + targetId);
            Intent intent1 = new Intent((Context) mActivity, LittleKnowActivity.class);
            mActivity.startActivity(intent1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. RecyclerView then never hands a
        // holder built for one module to another position, and onCreateViewHolder can index
        // content by viewType. The price is that no holders are shared between rows.
        return position;
    }

    /**
     * Holds two XBanners from item_new_srbanner and shows exactly one of them on each bind, chosen
     * by style.
     */
    public class IndexBannerViewHolder extends RecyclerView.ViewHolder {

        private final Context mContext;
        private XBanner smallerBanner;
        private XBanner bigBanner;

        public IndexBannerViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            smallerBanner = inflate.findViewById(R.id.smaller_srbanner);
            bigBanner = inflate.findViewById(R.id.big_srbanner);
        }

        /**
         * style 1 shows the smaller banner; any other value shows the big one. Both are sized to
         * screen width minus 30dp, with height derived from a fixed width-to-height ratio.
         */
        public void setData(ArrayList<NewModelBean> listBanner, int style, List<CustomViewsInfo> imageUrls) {
            if (1 == style) {
                smallerBanner.setVisibility(View.VISIBLE);
                bigBanner.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smallerBanner.getLayoutParams();
                // Example: a 1080px screen at density 3 gives 1080 - 90 = 990px wide.
                layoutParams.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 30);
                // 990 / 2.59 = 382.2, and the int cast truncates it to 382px high.
                layoutParams.height = (int) (((double) layoutParams.width) / 2.59);
                smallerBanner.setLayoutParams(layoutParams);
                smallerBanner.setBannerData(imageUrls);
                // position indexes imageUrls, which holds one entry per banner item, so it stays
                // in range while setBannerData received the same list.
                smallerBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundedCorners roundedCorners = new RoundedCorners(12);
                        // GlideUtil.loadAllCornerNew draws the page image into the banner's
                        // ImageView with a corner value of 12.
                        GlideUtil.loadAllCornerNew(mContext, (ImageView) view,  imageUrls.get(position).getXBannerUrl(), 12f);
                    }
                });

                smallerBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // listBanner and imageUrls share their order, so position picks the item
                        // whose image was tapped.
                        NewModelBean ahprrListBean = listBanner.get(position);
                        int type = ahprrListBean.type;
                        String targetId = ahprrListBean.targetId;
                        // Type 1 parses targetId (0 as the toInt second argument) and calls
                        // XgxUtils.JumpToLesstion. Type 2 opens ZiXunDetailActivity with the
                        // parsed id. Type 3 opens ActiveActivity with targetId as its url.
                        if (1 == type) {
                            int parseInt1 = StringUtils.toInt(targetId, 0);
                            XgxUtils.JumpToLesstion(mActivity, parseInt1);
                        } else if (2 == type) {
                            int parseInt = StringUtils.toInt(targetId, 0);
                            Intent intent1 = new Intent(mActivity, ZiXunDetailActivity.class);
                            intent1.putExtra("id", parseInt);
                            mActivity.startActivity(intent1);
                        } else if (3 == type) {
                            // URLs containing userShare get a login and phone check first. With no
                            // stored token the page opens at once; with a token, XgxUtils.goToBInd
                            // decides between XgxUtils.bindPhone and opening the page.
                            if(targetId.contains("userShare")) {
                                //判断是否登录，判断是否绑定手机号
                                if (TextUtils.isEmpty(SpUtils.getString(mActivity, "token"))) {
                                    Intent intent1 = new Intent(mActivity, ActiveActivity.class);
                                    intent1.putExtra("url", targetId);
                                    mActivity.startActivity(intent1);
                                } else {
                                    if (XgxUtils.goToBInd(mActivity)) {
                                        XgxUtils.bindPhone(mActivity);
                                    } else {
                                        Intent intent1 = new Intent(mActivity, ActiveActivity.class);
                                        intent1.putExtra("url", targetId);
                                        mActivity.startActivity(intent1);
                                    }
                                }
                            }else {
                                Intent intent1 = new Intent(mActivity, ActiveActivity.class);
                                intent1.putExtra("url", targetId);
                                mActivity.startActivity(intent1);
                            }
                        }
                    }
                });
            } else {
                smallerBanner.setVisibility(View.GONE);
                bigBanner.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigBanner.getLayoutParams();
                layoutParams.width = DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 30);
                // Same width as the smaller banner but a taller ratio: 990 / 2.11 = 469.2, so
                // 469px high on the example screen.
                layoutParams.height = (int) (((double) layoutParams.width) / 2.11);
                bigBanner.setLayoutParams(layoutParams);
                bigBanner.setBannerData(imageUrls);
                bigBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        RoundedCorners roundedCorners = new RoundedCorners(12);
                        RequestOptions myOptions = new RequestOptions().transforms(roundedCorners)
                                .placeholder(R.mipmap.big_xue)
                                .error(R.mipmap.big_xue);
                        GlideUtil.loadAllCornerNew(mContext, (ImageView) view,  imageUrls.get(position).getXBannerUrl(), 12f);
                    }
                });

                bigBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // Types 1 and 3 are routed the same way as in the smaller banner's
                        // listener, including the userShare check.
                        NewModelBean ahprrListBean = listBanner.get(position);
                        int type = ahprrListBean.type;
                        String targetId = ahprrListBean.targetId;
                        if (1 == type) {
                            int parseInt1 = StringUtils.toInt(targetId, 0);
                            XgxUtils.JumpToLesstion(mActivity, parseInt1);
                        } else if (2 == type) {

                        } else if (3 == type) {
                            if(targetId.contains("userShare")) {
                                //判断是否登录，判断是否绑定手机号
                                if (TextUtils.isEmpty(SpUtils.getString(mActivity, "token"))) {
                                    Intent intent1 = new Intent(mActivity, ActiveActivity.class);
                                    intent1.putExtra("url", targetId);
                                    mActivity.startActivity(intent1);
                                } else {
                                    if (XgxUtils.goToBInd(mActivity)) {
                                        XgxUtils.bindPhone(mActivity);
                                    } else {
                                        Intent intent1 = new Intent(mActivity, ActiveActivity.class);
                                        intent1.putExtra("url", targetId);
                                        mActivity.startActivity(intent1);
                                    }
                                }
                            }else {
                                Intent intent1 = new Intent(mActivity, ActiveActivity.class);
                                intent1.putExtra("url", targetId);
                                mActivity.startActivity(intent1);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows ahprrList in a horizontal RecyclerView through HomeFenLeiAdapter; a new layout manager
     * and adapter are set on every bind.
     */
    public class GradesViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private String changeId = "";
        private RecyclerView gridView;

        private ArrayList<NewModelBean> listDhh;

        public GradesViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_grades);
        }

        public void setData(ArrayList<NewModelBean> listDhh) {
            this.listDhh = listDhh;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gridView.setLayoutManager(linearLayoutManager);
            HomeFenLeiAdapter adapter = new HomeFenLeiAdapter(mContext, listDhh);
            gridView.setAdapter(adapter);

        }
    }

    public class ZxsxViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private RelativeLayout rl_toright;
        private RecyclerView gridView;
        private final TextView texTitle;

        private ArrayList<NewModelBean> listDhh;

        public ZxsxViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            texTitle = inflate.findViewById(R.id.tex_title);
            gridView = inflate.findViewById(R.id.index_grid_view);
            rl_toright = inflate.findViewById(R.id.rl_toright);
        }

        /**
         * style 1 lays items in one horizontal row with SrZxsxStyleOneAdapter; style 2 uses a
         * vertical three-column grid with SrZxsxStyleTwoAdapter. Both get the bg_white_shape6
         * background. Other styles set no layout manager or adapter here.
         */
        public void setData(ArrayList<NewModelBean> listDhh, String title, int style) {
            this.listDhh = listDhh;
            if (1 == style) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                gridView.setLayoutManager(layoutManager);
                gridView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_shape6));
                SrZxsxStyleOneAdapter indexZxsxAdapter = new SrZxsxStyleOneAdapter(mActivity, mContext, listDhh);
                gridView.setAdapter(indexZxsxAdapter);
            } else if (2 == style) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                gridView.setLayoutManager(layoutManager);
                gridView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_shape6));
                SrZxsxStyleTwoAdapter indexZxsxAdapter = new SrZxsxStyleTwoAdapter(mActivity, mContext, listDhh);
                gridView.setAdapter(indexZxsxAdapter);
            }
            // The header row with the title shows only for a non-null, non-empty title and is
            // hidden otherwise.
            if (null != title && !"".equals(title)) {
                rl_toright.setVisibility(View.VISIBLE);
                texTitle.setText(title);
            } else {
                rl_toright.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the index_grid_xsqg MyGridView with XsqgNewAdapter and shows the header only for a
     * non-empty title.
     */
    public class XsqgViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private MyGridView gridView;
        private RelativeLayout rl_toright;

        private ArrayList<NewModelBean> listDhh;
        private final TextView texTitle;

        public XsqgViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            texTitle = inflate.findViewById(R.id.tex_title);
            gridView = inflate.findViewById(R.id.index_grid_xsqg);
            rl_toright = inflate.findViewById(R.id.rl_toright);

        }

        public void setData(ArrayList<NewModelBean> listDhh, String title) {
            this.listDhh = listDhh;
            XsqgNewAdapter indexZxsxAdapter = new XsqgNewAdapter(mContext, listDhh);
            gridView.setAdapter(indexZxsxAdapter);

            if (null != title && !"".equals(title)) {
                rl_toright.setVisibility(View.VISIBLE);
                texTitle.setText(title);
            } else {
                rl_toright.setVisibility(View.GONE);
            }
        }
    }

    public class ZtViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private MyGridView gridView;
        private ArrayList<NewModelBean> listDhh;
        private TextView tex_title;
        private RelativeLayout rl_toright;

        public ZtViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_grid_zt);
            rl_toright = inflate.findViewById(R.id.rl_toright);
            tex_title = inflate.findViewById(R.id.tex_title);
            // Empty listener at construction; each setData replaces it with the one that opens
            // ZtDetailActivity.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }

        public void setData(ArrayList<NewModelBean> listDhh, String title) {
            this.listDhh = listDhh;
            ZtNewAdapter ztNewAdapter = new ZtNewAdapter(mContext, listDhh);
            gridView.setAdapter(ztNewAdapter);

            if (null != title && !"".equals(title)) {
                rl_toright.setVisibility(View.VISIBLE);
                tex_title.setText(title);
            } else {
                rl_toright.setVisibility(View.GONE);
            }

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from listDhh of the latest bind. The targetId is parsed with the
                    // one-argument StringUtils.toInt and sent to ZtDetailActivity as id.
                    NewModelBean ahprrListBean = listDhh.get(position);
                    int targetId = StringUtils.toInt(ahprrListBean.targetId);
                    Intent intent1 = new Intent(mActivity, ZtDetailActivity.class);
                    intent1.putExtra("id", targetId);
                    mActivity.startActivity(intent1);
                }
            });
        }

    }

    /**
     * Free-course module: a MyGridView of the entry's free course page items, plus an arrow that
     * opens the full free list.
     */
    public class FreeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context mContext;
        private MyGridView gridView;
        private ImageView img_toright;
        private LinearLayout ll_toright;
        private List<AhprrListBean.FreeCoursePageBean.ListBean> listDhh;
        private TextView tex_title;

        public FreeViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_free_view);
            tex_title = inflate.findViewById(R.id.tex_title);
            img_toright = inflate.findViewById(R.id.img_toright);
            ll_toright = inflate.findViewById(R.id.ll_toright);
        }

        public void setData(List<AhprrListBean.FreeCoursePageBean.ListBean> listDhh, String title) {
            this.listDhh = listDhh;
            // SeListAdapter takes the free course page list rather than NewModelBean items like
            // the other holders.
            SeListAdapter indexZxsxAdapter = new SeListAdapter(mContext, this.listDhh);
            gridView.setAdapter(indexZxsxAdapter);

            if (null != title && !"".equals(title)) {
                ll_toright.setVisibility(View.VISIBLE);
                tex_title.setText(title);
            } else {
                ll_toright.setVisibility(View.GONE);
            }
        }

        public void setOnClickListener() {
            img_toright.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only img_toright is registered, so this branch handles every tap. It opens
            // NewClassListActivity with type free and a fixed title, not the module name.
            int id = v.getId();
            if (id == R.id.img_toright) {
                Intent intent = new Intent(mActivity, NewClassListActivity.class);
                intent.putExtra("type", "free");
                intent.putExtra("title", "免费");
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Hot topics module built on MyGridView with HotHtNewAdapter.
     */
    public class HotHtViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        MyGridView gridView;
        private ArrayList<NewModelBean> listDhh;
        private TextView tex_title;

        public HotHtViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_free_view);
            tex_title = inflate.findViewById(R.id.tex_title);

        }

        public void setData(ArrayList<NewModelBean> listDhh, String title) {
            this.listDhh = listDhh;
            HotHtNewAdapter hotHtNewAdapter = new HotHtNewAdapter(mContext, listDhh);
            gridView.setAdapter(hotHtNewAdapter);

            // Unlike the other holders, this one keeps the header visible. A null title leaves the
            // old text, and an empty one is set as empty text.
            if (null != title) {
                tex_title.setText(title);
            }
        }
    }

    /**
     * Built only for subModule 18, when no token was stored and isHave was true at creation.
     */
    public class ZkViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private MyGridView gridView;
        private TextView tex_xszq;
        private int type;
        private RelativeLayout rlToright;

        public ZkViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_tlt);
            tex_xszq = inflate.findViewById(R.id.tex_xszq);
            rlToright = inflate.findViewById(R.id.rl_toright);
        }

        /**
         * style is kept in type and passed with subModule to NewZkAdapter; the header shows only
         * for a non-empty title.
         */
        public void setData(ArrayList<NewModelBean> listDhh, int style, String title, int subModule) {
            this.type = style;
            if (null != title && !"".equals(title)) {
                rlToright.setVisibility(View.VISIBLE);
                tex_xszq.setText(title);
            } else {
                rlToright.setVisibility(View.GONE);
            }
            NewZkAdapter newTlkAdapter = new NewZkAdapter(mContext, listDhh, type, subModule);
            gridView.setAdapter(newTlkAdapter);

            // Every item opens the same ActiveActivity page with myType 2, whatever position is
            // tapped. mContext here is the holder's own Context, not mActivity.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, ActiveActivity.class);
                    intent.putExtra("url", "https://app.example/h5/giveLesson/index.html?type=2");
                    intent.putExtra("myType", 2);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Serves subModules 8 and 15. It passes style and the code to NewTlkAdapter and registers no
     * click handling of its own.
     */
    public class ReconmmendViewHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private MyGridView gridView;
        private TextView title;
        private RelativeLayout rl_toright;
        private int type;

        public ReconmmendViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_tlt);
            rl_toright = inflate.findViewById(R.id.rl_toright);
            title = inflate.findViewById(R.id.tex_xszq);
        }

        public void setData(ArrayList<NewModelBean> listDhh, int style, String title, int subModule) {
            this.type = style;
            if (null != title && !"".equals(title)) {
                rl_toright.setVisibility(View.VISIBLE);
                this.title.setText(title);
            } else {
                rl_toright.setVisibility(View.GONE);
            }
            NewTlkAdapter newTlkAdapter = new NewTlkAdapter(mContext, listDhh, type, subModule);
            gridView.setAdapter(newTlkAdapter);
        }
    }

    /**
     * Free zone module whose grid shape and adapter depend on style, with a more link that opens
     * the free course list.
     */
    public class FreeZqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context mContext;
        private MyGridView gridView;
        private LinearLayout llright;
        private String tlkNames;
        private TextView tex_title;
        private RelativeLayout rl_yemx;

        public FreeZqViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.index_jd_course_grid_view);
            llright = inflate.findViewById(R.id.ll_toright);
            tex_title = inflate.findViewById(R.id.tex_good_teacher);
            rl_yemx = inflate.findViewById(R.id.rl_yemx);

        }

        public void setData(ArrayList<NewModelBean> listDhh, String title, int style) {
            // tlkNames is written only for a non-empty title, so onClick adds no title extra until
            // one has been bound.
            if (null != title && !"".equals(title)) {
                rl_yemx.setVisibility(View.VISIBLE);
                tex_title.setText(title);
                this.tlkNames = title;
            } else {
                rl_yemx.setVisibility(View.GONE);
            }
            // style 2 uses three columns on bg_white_shape6 with IndexNewFreeAdapter. Style 3 uses
            // five columns on bg_f4_shape6 with ChileFreeStyle3Adapter, which gets its list by
            // setList after being attached. Any other style uses three columns on bg_f4_shape6
            // with BestNewAdapter built with 2.
            if (style == 2) {
                gridView.setNumColumns(3);
                gridView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_shape6));
                IndexNewFreeAdapter hotHtNewAdapter = new IndexNewFreeAdapter(mActivity, listDhh, style);
                gridView.setAdapter(hotHtNewAdapter);
            } else if (style == 3) {
                gridView.setNumColumns(5);
                gridView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f4_shape6));
                ChileFreeStyle3Adapter adapter = new ChileFreeStyle3Adapter(mContext);
                gridView.setAdapter(adapter);
                adapter.setList(listDhh);
            } else {
                gridView.setNumColumns(3);
                gridView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f4_shape6));
                BestNewAdapter hotHtNewAdapter = new BestNewAdapter(mContext, listDhh, 2);
                gridView.setAdapter(hotHtNewAdapter);
            }


        }

        public void setOnClickListener() {
            llright.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Opens NewClassListActivity with type free, and with the module title when one was
            // bound.
            if (id == R.id.ll_toright) {
                Intent intent = new Intent(mActivity, NewClassListActivity.class);
                intent.putExtra("type", "free");
                if (tlkNames != null) {
                    intent.putExtra("title", tlkNames);
                }
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Teacher module: one horizontally scrolling grid row sized from the screen width, plus a link
     * to GoodTeacherActivity.
     */
    public class GoodTeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context mContext;
        private MyGridView indexMingshiView;
        private final TextView title;
        private final LinearLayout llToright;
        private final HorizontalScrollView scrollView;
        private String moduleNames;
        private final RelativeLayout rl_yemx;

        public GoodTeacherViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            indexMingshiView = inflate.findViewById(R.id.index_mingshi_view);
            title = inflate.findViewById(R.id.tex_good_teacher);
            llToright = inflate.findViewById(R.id.ll_toright);
            scrollView = inflate.findViewById(R.id.scrollView1);
            rl_yemx = inflate.findViewById(R.id.rl_yemx);

        }

        public void setData(ArrayList<NewModelBean> listDhh, String title) {
            // moduleNames keeps the title even when it is null or empty, and onClick sends it as
            // moduleName unchanged.
            this.moduleNames = title;
            if (null != title && !"".equals(title)) {
                rl_yemx.setVisibility(View.VISIBLE);
                this.title.setText(title);
            } else {
                rl_yemx.setVisibility(View.GONE);
            }

            //去掉滚动条的设置方式
            scrollView.setHorizontalScrollBarEnabled(false);

            IndexYouErAdapter indexYouErAdapter = new IndexYouErAdapter(mActivity);
            IndexNewMstjAdapter indexMstjAdapter = new IndexNewMstjAdapter(mActivity, listDhh);

            // 获取屏幕宽度，按宽度设置列宽
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels; //px 像素
            int screenHeight = dm.heightPixels;
            int count = 0;
            int colum;
            count = indexMstjAdapter.getCount();
            // count % 1 is zero for every int, so colum equals the item count and all items sit in
            // a single row.
            if (count % 1 == 0) {
                colum = count / 1;
            } else {
                colum = count / 1 + 1;
            }

            indexMingshiView.setAdapter(indexMstjAdapter);
            // Grid width allows screenWidth / 5 + 24 per column, so the HorizontalScrollView
            // scrolls once the items outgrow the screen. Example: 1080px wide with 6 items gives
            // (216 + 24) * 6 = 1440px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((dm.widthPixels / 5 + 24) * colum, LinearLayout.LayoutParams.WRAP_CONTENT);
            indexMingshiView.setLayoutParams(params);
            // Each column is screenWidth / 5 - 20, 196px on a 1080px screen, and NO_STRETCH keeps
            // it at that width instead of filling the wider grid.
            indexMingshiView.setColumnWidth(dm.widthPixels / 5 - 20);
            indexMingshiView.setStretchMode(GridView.NO_STRETCH);
            indexMingshiView.setNumColumns(colum);
        }

        public void setOnClickListener() {
            llToright.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_toright) {
                // Opens GoodTeacherActivity; moduleName may be null or empty, as stored by
                // setData.
                Intent intent = new Intent(mActivity, GoodTeacherActivity.class);
                intent.putExtra("moduleName", moduleNames);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Shows at most four items in a horizontal list; a change button swaps in a random subset when
     * the module has more than four.
     */
    public class TodayHotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context mContext;
        private final RecyclerView indexTlk;
        private ArrayList<NewModelBean> listTll;
        private ArrayList<NewModelBean> listTlll;
        private final TextView texTitle;
        private final LinearLayout ll_toright;
        private final RelativeLayout rl_toright;
        private final TextView texChange;
        private int shuffleIndex = -1;
        private XiaoZhiShiAdapter adapter;

        public TodayHotViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            indexTlk = inflate.findViewById(R.id.index_jd_course_grid_view);
            ll_toright = inflate.findViewById(R.id.ll_toright);
            rl_toright = inflate.findViewById(R.id.rl_toright);
            texChange = inflate.findViewById(R.id.tex_change);
            texTitle = inflate.findViewById(R.id.tex_title);
        }

        public void setData(ArrayList<NewModelBean> listTll, String names) {
            this.listTll = listTll;
            if (null != names && !"".equals(names)) {
                rl_toright.setVisibility(View.VISIBLE);
                texTitle.setText(names);
            } else {
                rl_toright.setVisibility(View.GONE);
            }
            // The change button shows only for more than four items; with four or fewer, all of
            // them are already on screen.
            if (null != listTll && listTll.size() > 4) {
                texChange.setVisibility(View.VISIBLE);
            } else {
                texChange.setVisibility(View.GONE);
            }
            // listTlll takes the first four items in order. For example, 7 items give items 0 to
            // 3, and a null listTll gives an empty list.
            listTlll = new ArrayList<>();
            listTlll.clear();
            for (int i = 0; null != listTll && i < listTll.size(); i++) {
                NewModelBean newModelBean = listTll.get(i);
                if (listTlll.size() == 4) {
                    break;
                } else {
                    listTlll.add(newModelBean);
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            indexTlk.setLayoutManager(layoutManager);
            // The adapter is kept so onClick can refresh it after refilling listTlll, the same
            // list passed in here.
            adapter = new XiaoZhiShiAdapter(mActivity, mContext, listTlll);
            indexTlk.setAdapter(adapter);
        }

        public void setOnClickListener() {
            ll_toright.setOnClickListener(this);
            texChange.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int i1 = v.getId();
            if (i1 == R.id.ll_toright) {
                // The more link posts the string gotoshortVideo on EventBus instead of starting an
                // activity.
                EventBus.getDefault().post("gotoshortVideo");
            } else if (i1 == R.id.tex_change) {
                // Makes up to listTll.size() random draws into a set and stops at four distinct
                // indexes, so repeats can leave fewer. Example with six items: draws 2, 5, 2, 0,
                // 5, 1 give {0, 1, 2, 5}, while 3, 3, 3, 1, 1, 3 give only {1, 3}.
                listTlll.clear();
                HashSet<Integer> integers = new HashSet<>();
                integers.clear();
                shuffleIndex = 0;
                for (int i = 0; i < listTll.size(); i++) {
                    int sets = new Random().nextInt(listTll.size());
                    integers.add(sets);
                    if (integers.size() == 4) {
                        break;
                    }
                }
                // Display order follows the set's iteration order, not the order of the draws.
                for (Integer integer : integers) {
                    NewModelBean newModelBean = listTll.get(integer);
                    listTlll.add(newModelBean);
                }
                // Redraws from listTlll, which was cleared and refilled in place above.
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Category module with three layouts chosen by style, and a header link that opens the
     * category list with the entry's targetId.
     */
    public class FenLeiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context mContext;
        private final HorizontalScrollView scrollView;
        private final LinearLayout ll_style1;
        private final RelativeLayout rl_style2;
        private final TextView title;
        private final LinearLayout llright;
        private final MyGridView grades1;
        private final MyGridView grades2;
        private String moduleNames;
        private final RelativeLayout rl_toright;
        private int targetIds;
        private int subModules;

        public FenLeiViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            grades1 = inflate.findViewById(R.id.index_grades);
            grades2 = inflate.findViewById(R.id.index_jtyd_view);
            title = inflate.findViewById(R.id.tex_title);
            scrollView = inflate.findViewById(R.id.scrollView);
            ll_style1 = inflate.findViewById(R.id.ll_style1);
            llright = inflate.findViewById(R.id.ll_toright);
            rl_style2 = inflate.findViewById(R.id.rl_style2);
            rl_toright = inflate.findViewById(R.id.rl_toright);
        }

        /**
         * Stores title, targetIds and subModules for onClick, even when the title is null or
         * empty.
         */
        public void setData(ArrayList<NewModelBean> listTlk, String title, int style, int targetIds, int subModules) {
            if (null != title && !"".equals(title)) {
                rl_toright.setVisibility(View.VISIBLE);
                this.title.setText(title);
            } else {
                rl_toright.setVisibility(View.GONE);
            }
            this.moduleNames = title;
            this.targetIds = targetIds;
            this.subModules = subModules;
            // style 1 shows a single scrolling row of IndexMstjAdapter items in grades1. Style 2
            // shows IndexJtydAdapter in grades2. Any other style shows a five-column grades2 with
            // 20px horizontal spacing and IndexMstjStyle3Adapter.
            if (1 == style) {
                ll_style1.setVisibility(View.VISIBLE);
                rl_style2.setVisibility(View.GONE);
                //去掉滚动条的设置方式
                scrollView.setHorizontalScrollBarEnabled(false);
                IndexYouErAdapter indexYouErAdapter = new IndexYouErAdapter(mActivity);
                IndexMstjAdapter indexMstjAdapter = new IndexMstjAdapter(mActivity, listTlk);
                // 获取屏幕宽度，按宽度设置列宽
                DisplayMetrics dm = new DisplayMetrics();
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels; //px 像素
                int screenHeight = dm.heightPixels;
                int count = 0;
                int colum;
                count = indexMstjAdapter.getCount();
                // As in GoodTeacherViewHolder, colum equals the item count, giving one row.
                if (count % 1 == 0) {
                    colum = count / 1;
                } else {
                    colum = count / 1 + 1;
                }

                grades1.setAdapter(indexMstjAdapter);
                // Each column gets screenWidth / 5 + 20 of grid width against a column width of
                // screenWidth / 5. On a 1080px screen, 5 items give 236 * 5 = 1180px, wider than
                // the screen, so the row scrolls.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((dm.widthPixels / 5 + 20) * colum, LinearLayout.LayoutParams.WRAP_CONTENT);
                grades1.setLayoutParams(params);
                grades1.setColumnWidth(dm.widthPixels / 5);
                grades1.setStretchMode(GridView.NO_STRETCH);
                grades1.setNumColumns(colum);
            } else if (2 == style) {
                ll_style1.setVisibility(View.GONE);
                rl_style2.setVisibility(View.VISIBLE);
                IndexJtydAdapter jtydAdapter = new IndexJtydAdapter(mActivity, listTlk);
                grades2.setAdapter(jtydAdapter);
            } else {
                ll_style1.setVisibility(View.GONE);
                rl_style2.setVisibility(View.VISIBLE);
                IndexMstjStyle3Adapter jtydAdapter = new IndexMstjStyle3Adapter(mActivity, listTlk);
                grades2.setNumColumns(5);
                grades2.setHorizontalSpacing(20);
                grades2.setAdapter(jtydAdapter);
            }
        }

        public void setOnClickListener() {
            llright.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_toright) {
                Intent intent = new Intent(mActivity, NewClassListActivity.class);
                if (moduleNames != null) {
                    intent.putExtra("title", moduleNames);
                }
                // Codes 11 and 12 become subModules extras 1 and 2. The type extra is always
                // fenLei, and targetId is the entry's targetId.
                if (subModules == 11) {
                    intent.putExtra("subModules", 1);
                } else if (subModules == 12) {
                    intent.putExtra("subModules", 2);
                }
                intent.putExtra("type", "fenLei");
                intent.putExtra("targetId", targetIds);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Group-buy module in a MyGridView through IndexNewPtAdapter, whose header opens
     * NewPinTuanTwoActivity.
     */
    public class PintuanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context mContext;
        private MyGridView gridView;
        private ArrayList<NewModelBean> listGusss;
        private TextView texTitle;
        private LinearLayout ll_back;
        private ImageView imgToright;
        private LinearLayout llright;
        private RelativeLayout rl_toright;
        private RelativeLayout ll_toright;
        private int subModules;
        private String tlkNames;

        public PintuanViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            rl_toright = inflate.findViewById(R.id.rl_toright);
            ll_toright = inflate.findViewById(R.id.ll_toright);
            imgToright = inflate.findViewById(R.id.img_toright);
            llright = inflate.findViewById(R.id.llright);
            texTitle = inflate.findViewById(R.id.tex_xszq);
            ll_back = inflate.findViewById(R.id.ll_back);
            gridView = inflate.findViewById(R.id.index_jd_course_grid_view);

        }

        public void setData(ArrayList<NewModelBean> listGusss, String names, int style, int subModules) {
            this.listGusss = listGusss;
            this.subModules = subModules;

            this.tlkNames = names;

            if (names != null && !"".equals(names)) {
                ll_toright.setVisibility(View.VISIBLE);
                texTitle.setText(names);
            } else {
                ll_toright.setVisibility(View.GONE);
            }

            // style 1 uses one column. Any other style uses a four-column grid on bg_white_shape6,
            // and the style also goes to IndexNewPtAdapter.
            if (1 == style) {
                gridView.setNumColumns(1);
            } else {
                gridView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_shape6));
                gridView.setNumColumns(4);
            }
            IndexNewPtAdapter indexTlkAdapter = new IndexNewPtAdapter(mActivity, this.listGusss, style);
            gridView.setAdapter(indexTlkAdapter);
        }

        public void setOnClickListener() {
            // Only rl_toright is clickable; ll_toright, which holds the title, is just shown or
            // hidden in setData.
            rl_toright.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_toright) {
                // The title extra is added only when names was non-null at the last bind.
                Intent intent = new Intent(mActivity, NewPinTuanTwoActivity.class);
                if(tlkNames != null) {
                    intent.putExtra("title", tlkNames);
                }
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Static, so it uses the Context passed in rather than the adapter's fields; starting
     * activities goes through that Context too.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final Context mContext;
        private final MyGridView gridView;

        CategoryViewHolder(Context context, View inflate) {
            super(inflate);
            mContext = context;
            gridView = inflate.findViewById(R.id.grid);
        }

        public void setData(final ArrayList<NewModelBean> listTlk) {
            // setList runs after the adapter is attached, and the click listener reads listTlk
            // from this bind.
            ChileCateAdapter adapter = new ChileCateAdapter(mContext);
            gridView.setAdapter(adapter);
            adapter.setList(listTlk);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens NewFenLeiActivity with fenLeiId, the targetId parsed with 0 as the
                    // toInt second argument, and the item's type.
                    String targetId = listTlk.get(position).targetId;
                    int type = listTlk.get(position).type;
                    int parseInt1 = StringUtils.toInt(targetId, 0);
                    Intent intent = new Intent(mContext, NewFenLeiActivity.class);
                    intent.putExtra("fenLeiId", parseInt1);
                    intent.putExtra("type", type);
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * Non-static, so it uses the adapter's mContext and mActivity; unlike the other holders, its
     * constructor takes no Context.
     */
    public class productHolder extends RecyclerView.ViewHolder {
        private RecyclerView listView;
        private TextView title;
        private LinearLayout more;

        public productHolder(View view) {
            super(view);

            title = view.findViewById(R.id.title);
            listView = view.findViewById(R.id.grid);
            more = view.findViewById(R.id.more);


        }

        public void setData(ArrayList<NewModelBean> listTlk, int style, String names) {
            // names is set as given, so a null name shows empty text rather than hiding the
            // header.
            title.setText(names);
            // style 1 uses a two-column grid with 10dp left padding and
            // HomeProductStyleOneAdapter. Any other style uses three columns with 15dp right
            // padding and HomeProductStyleTwoAdapter.
            if (style == 1) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                listView.setLayoutManager(layoutManager);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(mContext, 150));
                int dp2px = DisplayUtils.dp2px(mContext, 10);
                listView.setPadding(dp2px, 0, 0, 0);
                HomeProductStyleOneAdapter child1HomeAdapter = new HomeProductStyleOneAdapter(mActivity, mContext, listTlk);
                listView.setAdapter(child1HomeAdapter);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                listView.setLayoutManager(layoutManager);
                int dp2px = DisplayUtils.dp2px(mContext, 15);
                listView.setPadding(0, 0, dp2px, 0);

                HomeProductStyleTwoAdapter child1HomeAdapter = new HomeProductStyleTwoAdapter(mActivity, mContext, listTlk);
                listView.setAdapter(child1HomeAdapter);

            }

            // The more link opens ProductHomeActivity regardless of style.
            more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductHomeActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }


    }

    /**
     * Placeholder for unknown codes and for subModule 18 when the login check fails at creation;
     * onBindViewHolder never calls its setData.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(Context context, View inflate) {
            super(inflate);
        }

        public void setData(ArrayList<NewModelBean> listTlk, String names) {

        }
    }
}
