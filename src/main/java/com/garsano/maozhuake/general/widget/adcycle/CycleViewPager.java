/*
 * A Fragment that shows a list of image URLs as ViewPager pages, with one indicator dot per image.
 * initViews rebuilds the pages and dots from mUrls and does nothing until onCreateView has created
 * the pager, so setData, setCycle and the view can arrive in either order. In cycle mode, an extra
 * copy of the last image sits before the first and a copy of the first sits after the last.
 * jumpFromCopy moves off either copy when scrolling stops or before each automatic advance. The
 * auto-advance runnable re-posts itself on the main-thread handler every mTime ms until
 * setWheel(false) or onDestroyView removes it.
 */
package com.garsano.maozhuake.general.widget.adcycle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.util.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播（布局里用 &lt;fragment&gt; 声明）：ViewPager 显示网络图片，下方圆点指示当前张。
 * 循环时首尾各多一页（[最后一张, 第1张 … 最后一张, 第1张]），滑到多出的页时跳回对应的真实页，
 * 所以点击回调的 position 是真实页在 ViewPager 里的位置：循环时第 1 张图为 1。
 * setWheel(true) 后每 setTime 毫秒自动翻到下一张。
 */
public class CycleViewPager extends Fragment {

	public interface ImageCycleViewListener {
		void onImageClick(ADInfo info, int position, View imageView);
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Runs on the main thread and re-posts itself whether or not it advanced a page, so it keeps
	 * ticking while auto-advance is on.
	 */
	private final Runnable mWheelRunnable = new Runnable() {
		@Override
		public void run() {
			if (mViewPager != null && mViews.size() > 1) {
				jumpFromCopy();
				int next = mViewPager.getCurrentItem() + 1;
				// Without cycling, the last page wraps back to page 0. In cycle mode, jumpFromCopy
				// above has already moved off the trailing copy.
				if (next >= mViews.size()) {
					next = 0;
				}
				mViewPager.setCurrentItem(next, true);
			}
			// Each post is removed before a new one is added, in setWheel and onDestroyView, so
			// only one chain of posts runs.
			mHandler.postDelayed(this, mTime);
		}
	};

	private ViewPager mViewPager;
	private LinearLayout mIndicatorLayout;
	private final List<ImageView> mViews = new ArrayList<ImageView>();
	private final List<ImageView> mIndicators = new ArrayList<ImageView>();
	private final List<String> mUrls = new ArrayList<String>();
	private ImageCycleViewListener mListener;
	private boolean mCycle;
	private boolean mWheel;
	private boolean mIndicatorCenter;
	/** 自动翻页间隔，毫秒 */
	private int mTime = 5000;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_cycle_viewpager_contet, container, false);
		// 布局里第一个子 View 是 ViewPager，第二个是圆点的容器
		mViewPager = (ViewPager) view.getChildAt(0);
		mIndicatorLayout = (LinearLayout) view.getChildAt(1);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setIndicator(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// The pager jumps to the real page only once scrolling stops, so the swipe onto
				// the copy finishes its animation first.
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					jumpFromCopy();
				}
			}
		});
		if (mIndicatorCenter) {
			mIndicatorLayout.setGravity(Gravity.CENTER);
		}
		initViews();
		if (mWheel) {
			// Restarts auto-advance when the view is recreated, because mWheel outlives
			// onDestroyView.
			setWheel(true);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		// Stops auto-advance and drops the view references, so later calls to initViews do nothing
		// until the view is created again.
		mHandler.removeCallbacks(mWheelRunnable);
		mViewPager = null;
		mIndicatorLayout = null;
		super.onDestroyView();
	}

	/** 是否循环（首尾相接），在 setData 之前设置 */
	public void setCycle(boolean cycle) {
		mCycle = cycle;
		// Rebuilds the pages at once if the view exists, because the page list depends on this
		// flag.
		initViews();
	}

	public boolean isCycle() {
		return mCycle;
	}

	/**
	 * 设置图片
	 *
	 * @param urls     图片地址
	 * @param listener 点击图片的回调
	 */
	public void setData(List<String> urls, ImageCycleViewListener listener) {
		mUrls.clear();
		// The URLs are copied into a list this fragment owns, so later changes to the caller's
		// list have no effect.
		mUrls.addAll(urls);
		mListener = listener;
		initViews();
	}

	/** 是否自动翻页 */
	public void setWheel(boolean wheel) {
		mWheel = wheel;
		// Removing the pending post first prevents two posting chains when this method is called
		// repeatedly.
		mHandler.removeCallbacks(mWheelRunnable);
		if (wheel) {
			mHandler.postDelayed(mWheelRunnable, mTime);
		}
	}

	/** 自动翻页间隔，毫秒 */
	public void setTime(int time) {
		mTime = time;
		if (mWheel) {
			// Restarts the timer so the new interval takes effect on the next tick.
			setWheel(true);
		}
	}

	/** 圆点居中显示（默认靠右） */
	public void setIndicatorCenter() {
		mIndicatorCenter = true;
		if (mIndicatorLayout != null) {
			mIndicatorLayout.setGravity(Gravity.CENTER);
		}
	}

	/** 按图片地址生成各页和圆点 */
	private void initViews() {
		if (mViewPager == null) {
			return;
		}
		mViews.clear();
		mIndicators.clear();
		mIndicatorLayout.removeAllViews();
		int count = mUrls.size();
		if (count > 0) {
			if (mCycle) {
				// With 3 URLs, the pages are [u2, u0, u1, u2, u0], and their click positions are
				// [3, 1, 2, 3, 1]. Each copy reports the position of the real page it duplicates.
				mViews.add(createImageView(mUrls.get(count - 1), count));
			}
			int offset = mCycle ? 1 : 0;
			for (int i = 0; i < count; i++) {
				mViews.add(createImageView(mUrls.get(i), i + offset));
				// There is one dot per real image; the copies get no dots.
				ImageView dot = (ImageView) LayoutInflater.from(getActivity()).inflate(
						R.layout.view_cycle_viewpager_indicator, mIndicatorLayout, false);
				mIndicatorLayout.addView(dot);
				mIndicators.add(dot);
			}
			if (mCycle) {
				mViews.add(createImageView(mUrls.get(0), 1));
			}
		}
		// Builds a new adapter each time so the pager reloads all pages from mViews.
		mViewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = mViews.get(position);
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		if (count > 0) {
			// Starts on the first real page, index 1 in cycle mode, without animation.
			mViewPager.setCurrentItem(mCycle ? 1 : 0, false);
			setIndicator(mViewPager.getCurrentItem());
		}
	}

	/**
	 * @param url      图片地址
	 * @param position 点击时报告的位置（多出的页报告它对应的真实页）
	 */
	private ImageView createImageView(final String url, final int position) {
		ImageView imageView = new ImageView(getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The image loads asynchronously from the URL.
		AsyncImageLoader.setAsynImages(imageView, url);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					ADInfo info = new ADInfo();
					info.setUrl(url);
					mListener.onImageClick(info, position, v);
				}
			}
		});
		return imageView;
	}

	/** 停在多出的页上时跳到对应的真实页 */
	private void jumpFromCopy() {
		int count = mUrls.size();
		if (!mCycle || count == 0 || mViewPager == null) {
			return;
		}
		int current = mViewPager.getCurrentItem();
		// With 3 URLs, leaving page 0 (the copy of u2) lands on page 3, and leaving page 4 (the
		// copy of u0) lands on page 1. The jumps are not animated.
		if (current == 0) {
			mViewPager.setCurrentItem(count, false);
		} else if (current == count + 1) {
			mViewPager.setCurrentItem(1, false);
		}
	}

	/** 点亮第 position 页对应的圆点 */
	private void setIndicator(int position) {
		int count = mIndicators.size();
		if (count == 0) {
			return;
		}
		// In cycle mode, pager position p maps to dot (p - 1 + count) % count. With 3 dots,
		// position 0 gives dot 2 and position 4 gives dot 0.
		int index = mCycle ? (position - 1 + count) % count : position;
		for (int i = 0; i < count; i++) {
			mIndicators.get(i).setImageResource(i == index
					? R.drawable.ic_home_ad_indicator_selected : R.drawable.ic_home_ad_indicator_default);
		}
	}
}
