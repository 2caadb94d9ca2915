/*
 * Serves a fixed set of fragments to a ViewPager and builds custom tab views for them. Fragments
 * and titles are registered in pairs through addFragment, which keeps two parallel lists aligned
 * by index; getItem, getPageTitle and getTabItemView all read by that index. setPrimaryItem
 * records the view of the page currently shown so that getPrimaryItem can return it.
 * getTabItemView adds a count badge to the tab at position 2.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.BadgeView;
import com.bellatro.hd.utils.XgxUtils;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i here matches index i in fragmentTitles; only addFragment adds to either list.
     */
    private final List<Fragment> mFragments = new ArrayList<Fragment>();
    private final List<String> fragmentTitles = new ArrayList<String>();
    private Context mContext;
    private Fragment mCurrentFragment;
    private View mCurrentView;

    public MyViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Does not call notifyDataSetChanged, so pages added after the pager has read getCount need
     * the caller to notify it.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        fragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitles.get(position);
    }

    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition( Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // A fragment page yields its root view, which is null if that fragment has no view yet;
        // pages of other types leave the previous view in place.
        if (object instanceof View){
            mCurrentView= (View) object;
        }else if (object instanceof Fragment){
            mCurrentView= ((Fragment) object).getView();
        }
    }

    public View getPrimaryItem(){
        return mCurrentView;
    }


    public View getTabItemView(int position, int num) {

        // Inflated without a parent, so the caller must add the returned view to a tab itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(fragmentTitles.get(position));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams  (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the tab at position 2 carries a visible count badge, and its title is moved left by
        // a negative 30 px margin.
        if (position==2) {
            if (num > 99){
                params.setMargins(-30, 0, 0, 0);
                textView.setLayoutParams(params);
            }else{
                params.setMargins(-30, 0, 0, 0);
                textView.setLayoutParams(params);
            }
            View target = view.findViewById(R.id.badgeview_target);
            target.setVisibility(View.VISIBLE);
            BadgeView badgeView = new BadgeView(mContext);
            badgeView.setTargetView(target);
            badgeView.setBadgeMargin(0, 8, 10, 0);
           // A positive count gets the #C30D23 background; zero or less gets #FFFFFF.
           if (num>0){
               badgeView.setBackground(9, Color.parseColor("#C30D23"));
           }else{
               badgeView.setBackground(9, Color.parseColor("#FFFFFF"));
           }
            badgeView.setTextSize(8);
            badgeView.setText(XgxUtils.formatBadgeNumber(num));
        }else{
            // Other tabs get no margin shift on the title and a #FFFFFF badge with no text set.
            params.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(params);
            View target1 = view.findViewById(R.id.badgeview_target);
            BadgeView badgeView1 = new BadgeView(mContext);
            badgeView1.setTargetView(target1);
            badgeView1.setBadgeMargin(0, 6, 10, 0);
            badgeView1.setBackground(9, Color.parseColor("#FFFFFF"));
        }

        return view;
    }
}
