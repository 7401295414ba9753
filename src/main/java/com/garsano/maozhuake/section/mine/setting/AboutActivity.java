/*
 * Shows one screen in one of two modes, picked by an int intent extra: a static about text, or a
 * feedback box with a submit button in the title bar. onCreate sets the layout, then initUI reads
 * the extra and toggles which view is visible. In feedback mode the title button sends clicks to
 * onClick, which checks the trimmed text and passes it to MineApi. The MineApi callback shows the
 * outcome in a toast and closes the screen on success.
 */
package com.garsano.maozhuake.section.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.MineApi;

/**
 * 设置---关于我们--意见反馈
 * 
 *
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText et_about_feedback;
	private TextView tv_about_detail;
	/**
	 * Holds the mode from the intent extra, or -1 when the extra is missing; with -1 neither
	 * branch of initUI runs, so both views keep the visibility the layout gives them.
	 */
	private int about_or_feedback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initUI();
	}

	private void initUI() {
		// getExtra must run before the mode check below, because about_or_feedback stays at its
		// default of 0 until then.
		getExtra();
		tv_about_detail = (TextView) findViewById(R.id.tv_about_detail);
		et_about_feedback = (EditText) findViewById(R.id.et_about_feedback);
		
		if(about_or_feedback == Constant.ABOUT_OR_FEEDBACK.ABOUT) {//关于我们
			((TextView)findViewById(R.id.title_name)).setText("关于我们");
			tv_about_detail.setVisibility(View.VISIBLE);
			et_about_feedback.setVisibility(View.GONE);
		}else if(about_or_feedback == Constant.ABOUT_OR_FEEDBACK.FEEDBACK){//意见反馈
			((TextView)findViewById(R.id.title_name)).setText("意见反馈");
			((TextView)findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.title_right_tv)).setText("提交");
			((TextView)findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
			((TextView)findViewById(R.id.title_right_tv)).setOnClickListener(this);
			tv_about_detail.setVisibility(View.GONE);
			et_about_feedback.setVisibility(View.VISIBLE);
		}
	}

	private void getExtra() {
		about_or_feedback = getIntent().getIntExtra(Constant.EXTRA.EXTRA_SETTING, -1);
				
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_right_tv:
				// The text is trimmed first, so input made only of spaces counts as empty and
				// shows the prompt instead of being sent.
				String feedback = et_about_feedback.getText().toString().trim();
				if(TextUtils.isEmpty(feedback)){
					ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_feedback));
				}else{
					feedback(feedback);
				}
			
				break;
		}
	}
	
	/**
	 * 意见反馈接口
	 */
	private void feedback(String feedback) {
		MineApi.getInstance().feedback(this, feedback, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				ToastUtil.toastShow(AboutActivity.this, "提交成功");
				// The screen closes only on success; after a network error or a failure the typed
				// text stays in the box for another try.
				finish();
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(AboutActivity.this, getResources().getString(R.string.net_error));
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(AboutActivity.this, msg);
			}
		});
	}
}
