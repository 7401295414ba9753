/*
 * Builds a picker dialog entirely in code: a vertical layout holding a title, a 1 dp divider and a
 * ListView backed by an inner adapter over mItems. Builder-style setters set the title, items,
 * theme colour and visible row count. show() sizes the list to the smaller of the count and the
 * number of items, then opens the dialog. Clicking a row dismisses the dialog and reports the
 * row's position and item to the listener.
 */
package com.garsano.maozhuake.general.widget.wheelviewdialog.packselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择对话框：标题下面是可滚动的条目列表（显示条目的 toString()），一次显示 setCount 行。
 * 点击条目后关闭对话框并回调 OnDialogItemClickListener。
 */
public class WheelViewDialog<T> {

	public interface OnDialogItemClickListener<T> {
		void onItemClick(int position, T item);
	}

	private final Context mContext;
	private final Dialog mDialog;
	private final TextView mTitleView;
	private final View mDivider;
	private final ListView mListView;
	/**
	 * Private copy of the items; setItems copies into it, so later changes to the caller's list
	 * are not shown.
	 */
	private final List<T> mItems = new ArrayList<T>();
	private final BaseAdapter mAdapter;
	/** 每行高度，像素 */
	private final int mRowHeight;
	/** 一次显示的行数 */
	private int mCount = 5;
	private OnDialogItemClickListener<T> mListener;

	public WheelViewDialog(Context context) {
		mContext = context;
		// This height is used both for each row and for the list height calculated in show(), so
		// the two always match.
		mRowHeight = dp(44);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		mTitleView = new TextView(context);
		mTitleView.setGravity(Gravity.CENTER);
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mTitleView.setTextColor(Color.parseColor("#333333"));
		mTitleView.setPadding(dp(16), dp(12), dp(16), dp(12));
		root.addView(mTitleView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		mDivider = new View(context);
		mDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
		root.addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

		mListView = new ListView(context);
		mAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public T getItem(int position) {
				return mItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled convertView is always a TextView, because this adapter creates every
				// row in the list.
				TextView row = (TextView) convertView;
				if (row == null) {
					row = new TextView(mContext);
					// A fixed AbsListView height makes each row exactly mRowHeight pixels, which
					// show() relies on.
					row.setLayoutParams(new AbsListView.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
					row.setGravity(Gravity.CENTER);
					row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					row.setTextColor(Color.parseColor("#333333"));
				}
				// String.valueOf renders a null item as "null" instead of throwing.
				row.setText(String.valueOf(getItem(position)));
				return row;
			}
		};
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog is dismissed before the listener runs, and also when no listener is
				// set.
				mDialog.dismiss();
				if (mListener != null) {
					mListener.onItemClick(position, mItems.get(position));
				}
			}
		});
		root.addView(mListView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Assigned after the click listener is created; that listener reads mDialog only when a
		// row is clicked, which is after construction.
		mDialog = new Dialog(context);
		// Android requires window features to be requested before setContentView.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(root);
	}

	public WheelViewDialog<T> setTitle(String title) {
		mTitleView.setText(title);
		return this;
	}

	public WheelViewDialog<T> setItems(List<T> items) {
		mItems.clear();
		mItems.addAll(items);
		mAdapter.notifyDataSetChanged();
		return this;
	}

	/** 主题颜色：标题文字和标题下的分隔线 */
	public WheelViewDialog<T> setDialogStyle(int color) {
		mTitleView.setTextColor(color);
		mDivider.setBackgroundColor(color);
		return this;
	}

	/** 一次显示的行数，条目更多时可滚动 */
	public WheelViewDialog<T> setCount(int count) {
		// Takes effect only on the next show().
		mCount = count;
		return this;
	}

	public void show() {
		int rows = Math.min(mCount, mItems.size());
		// Example: 5 rows at density 2 give 88 px each, and with a 2 px divider the height is 5×88
		// + 4×2 = 448 px. With no items the height is 0.
		mListView.getLayoutParams().height = rows * mRowHeight
				+ Math.max(0, rows - 1) * mListView.getDividerHeight();
		mDialog.show();
	}

	/**
	 * Read when a row is clicked, so the listener can be set before or after show().
	 */
	public void setOnDialogItemClickListener(OnDialogItemClickListener<T> listener) {
		mListener = listener;
	}

	private int dp(int dp) {
		// Converts dp to pixels with rounding; at density 1.5, 44 dp gives 66 px.
		return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
	}
}
