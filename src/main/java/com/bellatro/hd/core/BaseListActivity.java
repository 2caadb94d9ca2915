package com.bellatro.hd.core;

/**
 * List screen whose rows are of type T: the pull list, mDataList, the adapter and the row hooks are
 * those of BaseListConeActivity.
 */
public abstract class BaseListActivity<T> extends BaseListConeActivity<T> {
}
