/*
 * Supplies tag data, one View per item, and a set of pre-selected positions for TagFlowLayout. The
 * layout registers itself through setTagFlowLayout. setSelectedList and notifyDataChanged then ask
 * it to rebuild through onDataChanged. Until the layout is registered, both calls only change
 * local state.
 */
package com.garsano.maozhuake.general.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：每条数据一个标签 View。数据列表改变后调用 notifyDataChanged()。
 */
public abstract class TagAdapter<T> {
	/**
	 * Kept by reference, so changing the caller's list changes what getCount and getItem return.
	 */
	private final List<T> mTagDatas;
	/** setSelectedList 设置的预选位置 */
	private final Set<Integer> mCheckedPosList = new HashSet<Integer>();
	private TagFlowLayout mTagFlowLayout;

	public TagAdapter(List<T> datas) {
		mTagDatas = datas;
	}

	/** 第 position 个标签的 View */
	public abstract View getView(FlowLayout parent, int position, T t);

	/** 设置选中的标签（重新显示全部标签）；超出数据范围的位置在数据到了以后生效 */
	public void setSelectedList(int... poses) {
		// Replaces the whole selection. Repeated positions collapse into one entry because the
		// store is a set.
		mCheckedPosList.clear();
		for (int pos : poses) {
			mCheckedPosList.add(pos);
		}
		notifyDataChanged();
	}

	/** 数据改变后重新显示全部标签，选中状态回到 setSelectedList 设置的位置 */
	public void notifyDataChanged() {
		if (mTagFlowLayout != null) {
			mTagFlowLayout.onDataChanged();
		}
	}

	void setTagFlowLayout(TagFlowLayout layout) {
		mTagFlowLayout = layout;
	}

	Set<Integer> getPreCheckedList() {
		// Returns the live set, not a copy.
		return mCheckedPosList;
	}

	int getCount() {
		// A null data list counts as empty.
		return mTagDatas == null ? 0 : mTagDatas.size();
	}

	T getItem(int position) {
		return mTagDatas.get(position);
	}
}
