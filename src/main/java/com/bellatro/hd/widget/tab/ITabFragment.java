package com.bellatro.hd.widget.tab;

import com.bellatro.hd.core.BaseFragment;

/**
 * A fragment shown as one tab: gives the fragment to show and takes the tab's menu click.
 */
public interface ITabFragment {

    BaseFragment getFragment();

    void onMenuItemClick();
}
