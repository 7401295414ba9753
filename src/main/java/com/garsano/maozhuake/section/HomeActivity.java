/*
 * Runs the app's main screen as a five-tab FragmentTabHost, with one fragment per tab and a custom
 * indicator for each built by getView from parallel icon and label arrays. The fourth tab's
 * indicator holds a count badge that setNum shows or hides. That tab's click is taken over so it
 * opens only for a logged-in account; otherwise the login screen starts. The back key is consumed
 * and sent to a two-press exit check that keeps the time of the last press in a field.
 */
package com.garsano.maozhuake.section;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseFragmentActivityNoSwipe;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.belong.BelongFragment;
import com.garsano.maozhuake.section.convenience.ConvenienceFragment;
import com.garsano.maozhuake.section.home.HomeFragment;
import com.garsano.maozhuake.section.message.MessageFragment;
import com.garsano.maozhuake.section.mine.MineFragment;

/**
 * 应用主界面
 * 
 */
@SuppressLint("InflateParams")
public class HomeActivity extends BaseFragmentActivityNoSwipe {
	private FragmentTabHost mTabHost;
	private TextView tv_num;

	/**
	 * Any nonzero count is shown, negatives included; zero hides the badge with INVISIBLE, so the
	 * indicator keeps its layout space. tv_num is only set in onCreate, so calling this earlier
	 * throws NullPointerException.
	 */
	public void setNum(int num) {
		if (num != 0) {
			tv_num.setVisibility(View.VISIBLE);
			tv_num.setText(num + "");
		} else {
			tv_num.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab call; tab fragments are placed in the realtabcontent
		// container.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		mTabHost.addTab(mTabHost.newTabSpec("1").setIndicator(getView(0)),
				HomeFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("2").setIndicator(getView(1)),
				ConvenienceFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("3").setIndicator(getView(2)),
				BelongFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("4").setIndicator(getView(3)),
				MessageFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("5").setIndicator(getView(4)),
				MineFragment.class, null);
		// Child index 3 is the message tab, because tab widget children follow the order of the
		// addTab calls above.
		tv_num = (TextView) mTabHost.getTabWidget().getChildAt(3)
				.findViewById(R.id.iv_num);
		// Replacing the indicator's click listener means tab 3 is selected only here; when not
		// logged in, the current tab stays as it was and LoginActivity is started instead.
		mTabHost.getTabWidget().getChildAt(3)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (AccountConfig.isLogin()) {
							mTabHost.setCurrentTab(3);
						} else {
							Intent intent = new Intent(HomeActivity.this,
									LoginActivity.class);
							startActivity(intent);
						}
					}
				});
	}

	/**
	 * draws and texts are parallel arrays indexed by getView's argument; both need five entries in
	 * the same order as the addTab calls, or labels and icons mismatch or the index throws.
	 */
	int[] draws = new int[] { R.drawable.selector_navi_home,
			R.drawable.selector_navi_conv, R.drawable.selector_navi_belong,
			R.drawable.selector_navi_message, R.drawable.selector_navi_mine };
	String[] texts = new String[] { "首页", "便民", "归属地", "消息", "我的" };

	/**
	 * Inflated with a null parent; the tab widget attaches the view when setIndicator's tab is
	 * added.
	 */
	private View getView(int i) {
		View view = getLayoutInflater().inflate(R.layout.tabs_item, null,
				false);
		ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
		iv_icon.setImageResource(draws[i]);
		tv_text.setText(texts[i]);
		return view;
	}

	/**
	 * Time in ms of the last back press that showed the toast; starting at 0 makes the first press
	 * always show it, since now minus 0 exceeds 2000.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByClickTwise();
			// super is skipped for the back key, so the default handling never finishes the
			// activity; only exitByClickTwise can.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void exitByClickTwise() {
		// Example: a first press at t=10000 stores exitTime; a second at 11500 (1500 ms later)
		// finishes, while one at 12500 shows the toast again and restarts the window.
		if (System.currentTimeMillis() - exitTime > 2000) {
			ToastUtil.toastShow(HomeActivity.this, R.string.exit);
			exitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}

}
