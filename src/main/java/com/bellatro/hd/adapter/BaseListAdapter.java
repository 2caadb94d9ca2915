/*
 * Abstract ListView adapter that keeps items in a list and leaves the layout and the binding to
 * subclasses. getView inflates getLayoutResource() only when no recycled row is given, then calls
 * onBindView with the item at that position. findViewByVH caches child lookups in a SparseArray
 * stored as the row's tag. Every mutator calls notifyDataSetChanged, and updateItemView rebinds
 * one visible row in place.
 */
package com.bellatro.hd.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends android.widget.BaseAdapter {
	private List<T> mList = new ArrayList<T>();
	protected Context mContext;
	protected LayoutInflater inflater;

	public BaseListAdapter(Context mContext) {
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public int getCount() {
		// A null list passed to setList counts as empty here.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions are caught and yield null rather than throwing, so onBindView may
		// receive a null item.
		try {
			return mList == null ? null : mList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取展示视图的布局ID
	 */
	public abstract int getLayoutResource();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The parent is passed with attachToRoot false, so its layout params apply but the row
			// is not added to it here.
			convertView = LayoutInflater.from(mContext).inflate(getLayoutResource(), parent, false);
		}
		onBindView(position, convertView, getItem(position));
		return convertView;
	}

	/**
	 * 数据绑定
	 * 
	 * @param position
	 * @param view
	 * @param item
	 */
	public abstract void onBindView(int position, View view, T item);

	/**
	 * 帮助View的复用工具，子视图缓存在convertView的tag中
	 * 
	 * @param convertView
	 * @param id
	 * 
	 * @return 返回已被转换为getView所接收的参数view类型视图
	 */
	@SuppressWarnings("unchecked")
	protected <E extends View> E findViewByVH(View convertView, int id) {
		// The row's tag must hold only this SparseArray; a tag of any other type makes this cast
		// throw.
		SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<>();
			convertView.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = convertView.findViewById(id);
			viewHolder.put(id, childView);
		}

		return (E) childView;
	}

	/**
	 * 获取子视图
	 * 
	 * @param view
	 * @param id
	 * @param <T>
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(View view, int id) {
		return view == null ? null : (T) view.findViewById(id);

	}

	public void setList(List<T> list) {
		// The list is kept by reference, so later add, remove and clear also change the caller's
		// list.
		mList = list;
		notifyDataSetChanged();
	}

	public List<T> getList() {
		return mList;
	}

	public void setList(T[] list) {
		// Copies the array into a new ArrayList, so the adapter does not share the array.
		List<T> tList = new ArrayList<T>(list.length);
		for (T t : list) {
			tList.add(t);
		}

		setList(tList);
	}

	private ListView mListView;

	public ListView getListView() {
		return mListView;
	}

	public void setListView(ListView listView) {
		this.mListView = listView;
	}

	public void add(T t) {
		mList.add(t);
		notifyDataSetChanged();
	}

	public void addAll(List<T> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public void remove(int position) {
		mList.remove(position);
		notifyDataSetChanged();
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	/**
	 * 更新指定位置的view
	 */
	public void updateItemView(ListView lv, int position) {
		// 得到第一个子视图的索引位置
		int firstPosition = lv.getFirstVisiblePosition();
		// 通过这个索引位置拿到当前位置指定的view
		int lastPosition = position - firstPosition;

		// lastPosition is the row's offset among the visible children; for example, position 12
		// with first visible position 10 gives child 2, and rows off screen are skipped.
		if (lastPosition >= 0 && lastPosition < lv.getChildCount()) {
			View view = lv.getChildAt(lastPosition);

			// Rebinds the existing row view directly, without notifyDataSetChanged.
			this.getView(position, view, lv);
		}
	}

}
