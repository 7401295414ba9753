/*
 * Builds the settings screen. Each row is a LinearLayout that sends clicks to onClick, which
 * switches on the view id to clear the image cache, open AboutActivity in about or feedback mode,
 * run a version check, or log out. The cache size label is filled once in onCreate and filled
 * again after each clear. The logout row is shown only when AccountConfig reports a logged-in
 * user.
 */
package com.garsano.maozhuake.section.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.util.FileUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.util.Version;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.SetAliasActivity;

import java.io.File;

/**
 * 设置页面
 * 
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView tv_setting_cache;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		initUI();
		initCacheSize();
	}

	private void initUI() {
		((TextView)findViewById(R.id.title_name)).setText("设置");
		//清除缓存
		tv_setting_cache = (TextView) findViewById(R.id.tv_setting_cache);
		LinearLayout linear_setting_cache = (LinearLayout) findViewById(R.id.linear_setting_cache);
		linear_setting_cache.setOnClickListener(this);
		//关于我们
		LinearLayout linear_setting_about = (LinearLayout) findViewById(R.id.linear_setting_about);
		linear_setting_about.setOnClickListener(this);
		//意见反馈
		LinearLayout linear_setting_feedback = (LinearLayout) findViewById(R.id.linear_setting_feedback);
		linear_setting_feedback.setOnClickListener(this);
		//退出登录
		LinearLayout linear_setting_quit = (LinearLayout) findViewById(R.id.linear_setting_quit);
		linear_setting_quit.setOnClickListener(this);
		//检查更新
		LinearLayout linear_setting_update = (LinearLayout) findViewById(R.id.linear_setting_update);
		linear_setting_update.setOnClickListener(this);
		
		// Visibility is set only here, once per creation, so a login change made while this screen
		// is open shows only after the screen is created again.
		if(AccountConfig.isLogin()){
			linear_setting_quit.setVisibility(View.VISIBLE);
		}else{
			linear_setting_quit.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 获取缓存大小
	 */
	private void initCacheSize() {
		// This reads the same directory that the clear action deletes from, so the label shows
		// that directory's size after a clear.
		File cacheDirectory = StorageUtils.getCacheDirectory(this);
		String size = FileUtils.size(cacheDirectory);
		tv_setting_cache.setText(size);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linear_setting_cache://清除缓存
				File cacheDirectory = StorageUtils.getCacheDirectory(this);
				FileUtils.delFilesFromPath(cacheDirectory);
				// The size is read again after deleting, so the label matches the cleared
				// directory before the toast appears.
				initCacheSize();
				ToastUtil.toastShow(this, "清除缓存成功");
			break;
			case R.id.linear_setting_about://关于我们
				Intent intent = new Intent(this,AboutActivity.class);
				// ABOUT and FEEDBACK match the two branches in AboutActivity.initUI; any other value shows
				// neither mode.
				intent.putExtra(Constant.EXTRA.EXTRA_SETTING, Constant.ABOUT_OR_FEEDBACK.ABOUT);
				startActivity(intent);
				break;
			case R.id.linear_setting_feedback://意见反馈
				Intent intent2 = new Intent(this,AboutActivity.class);
				// FEEDBACK makes AboutActivity show the input box and the submit button instead of
				// the about text.
				intent2.putExtra(Constant.EXTRA.EXTRA_SETTING, Constant.ABOUT_OR_FEEDBACK.FEEDBACK);
				startActivity(intent2);
				break;
			case R.id.linear_setting_update://检查更新
				checkUpdate();
				break;
			case R.id.linear_setting_quit://退出登录
				// Passes false, -1 and empty strings to AccountConfig.saveLoginData to store a
				// logged-out record, then logs out through the application object and the alias
				// helper before this screen closes.
				AccountConfig.saveLoginData(false, -1, "", "", "", "", "", "", "", -1, "", "", "");
				MZKApplaciton.getInstance().logoutAli();
				new SetAliasActivity(this).loginOutAlias();
				finish();
				break;
			default:
				break;
		}
	}
	
	/**
	 * 检查更新
	 */
	private void checkUpdate() {
		Version version = new Version(this);
		version.run(Constant.UPDATE.SETTING);
	}

}
