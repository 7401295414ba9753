/*
 * Builds one checkable TagView container for each adapter item, wraps the adapter's tag view
 * inside it, and adds the containers in adapter order, so a child's index always equals its item
 * position. A tap goes through select(), which updates both the container's checked state and
 * mSelected, and only then reaches the click listener. mSelected tracks exactly which children are
 * checked. setAdapter must run before any rebuild because onDataChanged reads mTagAdapter.
 */
package com.garsano.maozhuake.general.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garsano.maozhuake.R;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 可选中的标签流式布局。标签由 TagAdapter 提供，每个标签包在一个可选中的容器里，点击时切换选中状态
 * 再回调 OnTagClickListener。
 * 属性 max_select：1（默认）单选，点别的标签时选中移过去，再点已选中的标签仍保持选中；
 * 大于 1 最多选这么多个，-1 不限，多选时再点已选中的标签取消选中。
 * 属性 auto_select_effect：false 时点击不改变选中状态（默认 true）。
 */
public class TagFlowLayout extends FlowLayout {

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}

	private final boolean mAutoSelectEffect;
	private final int mMaxSelect;
	/**
	 * Positions of checked children, kept in insertion order; each entry is also a child index for
	 * getChildAt.
	 */
	private final Set<Integer> mSelected = new LinkedHashSet<Integer>();
	private TagAdapter mTagAdapter;
	private OnTagClickListener mOnTagClickListener;

	public TagFlowLayout(Context context) {
		this(context, null);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
		mAutoSelectEffect = ta.getBoolean(R.styleable.TagFlowLayout_auto_select_effect, true);
		mMaxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, 1);
		ta.recycle();
	}

	/**
	 * Hands this layout to the adapter, then rebuilds all tags at once.
	 */
	public void setAdapter(TagAdapter adapter) {
		mTagAdapter = adapter;
		mTagAdapter.setTagFlowLayout(this);
		onDataChanged();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		mOnTagClickListener = listener;
	}

	/** 按适配器重新生成全部标签，选中预选的位置 */
	@SuppressWarnings("unchecked")
	void onDataChanged() {
		// Children and mSelected are cleared together; without this, old positions would point at
		// the rebuilt children.
		removeAllViews();
		mSelected.clear();
		Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
		for (int i = 0; i < mTagAdapter.getCount(); i++) {
			View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
			final TagView container = new TagView(getContext());
			// 容器用标签 View 的宽高和外边距，标签 View 填满容器并跟随容器的选中状态
			if (tagView.getLayoutParams() != null) {
				container.setLayoutParams(tagView.getLayoutParams());
			}
			tagView.setDuplicateParentStateEnabled(true);
			// Not clickable, so the tap reaches the container's listener instead of being consumed
			// by the tag view.
			tagView.setClickable(false);
			container.addView(tagView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			addView(container);
			if (preChecked.contains(i)) {
				container.setChecked(true);
				mSelected.add(i);
			}
			final int position = i;
			container.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs after select, so it sees the updated checked state; its
					// return value is ignored.
					select(container, position);
					if (mOnTagClickListener != null) {
						mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
					}
				}
			});
		}
	}

	/**
	 * With max_select 3 and {0,2,5} selected, tapping 4 hits the cap and changes nothing. With 1
	 * and {2} selected, tapping 4 unchecks child 2 and checks 4. With -1 the cap is skipped
	 * because the value is not above zero.
	 */
	private void select(TagView tag, int position) {
		if (!mAutoSelectEffect) {
			return;
		}
		if (tag.isChecked()) {
			if (mMaxSelect != 1) {
				tag.setChecked(false);
				mSelected.remove(position);
			}
			return;
		}
		if (mMaxSelect == 1) {
			// Single select: unchecks every previously selected child by its position, which is
			// also its child index.
			for (int selected : mSelected) {
				((TagView) getChildAt(selected)).setChecked(false);
			}
			mSelected.clear();
		} else if (mMaxSelect > 0 && mSelected.size() >= mMaxSelect) {
			return;
		}
		tag.setChecked(true);
		mSelected.add(position);
	}
}
