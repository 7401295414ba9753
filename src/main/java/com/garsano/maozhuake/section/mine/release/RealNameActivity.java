/*
 * Lets the user choose whether one extra real-name option is required on top of a fixed set of
 * identity items, and returns the choice to the caller. The check image's visibility holds the
 * state: it starts from the isCheck extra, with 1 showing it, the option row toggles it, and the
 * title-bar confirm button reads it back. Confirm returns the option text under
 * EXTRA_REALNAME_OPTION and isCheck as 0 or 1, then finishes.
 */
package com.garsano.maozhuake.section.mine.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;

/**
 * 实名制页面
 * 
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout linear_realname_option;
	private ImageView iv_realname_check;
	private TextView tv_realname_option;
	private String option;
	/**
	 * Set to -1 until read from the intent; on confirm it becomes 0 or 1 to match the check mark.
	 */
	private int isCheck = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_name);
		initUI();
	}

	private void initUI() {
		initToolbar();
		linear_realname_option = (LinearLayout) findViewById(R.id.linear_realname_option);
		iv_realname_check = (ImageView) findViewById(R.id.iv_realname_check);
		tv_realname_option = (TextView) findViewById(R.id.tv_realname_option);
		// Any value other than 1, including a missing extra, starts with the option unchecked.
		isCheck = getIntent().getIntExtra("isCheck", -1);
		if (isCheck == 1) {
			iv_realname_check.setVisibility(View.VISIBLE);
		} else {
			iv_realname_check.setVisibility(View.INVISIBLE);
		}
		linear_realname_option.setOnClickListener(this);
	}

	private void initToolbar() {
		TextView tv_title = (TextView) findViewById(R.id.title_name);
		tv_title.setText("实名制方式");
		TextView tv_true = (TextView) findViewById(R.id.title_right_tv);
		tv_true.setVisibility(View.VISIBLE);
		tv_true.setText("确定");
		tv_true.setTextColor(getResources().getColor(R.color.txt_balance));
		tv_true.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_realname_option:
			// Only VISIBLE and INVISIBLE are used, so each tap flips between the two.
			if (iv_realname_check.getVisibility() == View.VISIBLE) {
				iv_realname_check.setVisibility(View.INVISIBLE);
			} else if (iv_realname_check.getVisibility() == View.INVISIBLE) {
				iv_realname_check.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.title_right_tv:
			// When unchecked, only the fixed list of items is returned with isCheck 0. When
			// checked, the option row's text is appended after one more separator and isCheck is
			// 1.
			if (iv_realname_check.getVisibility() != View.VISIBLE) {
				option = "真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证";
				isCheck = 0;
			} else {
				option = "真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证、"
						+ tv_realname_option.getText().toString();
				isCheck = 1;
			}
			Intent data = new Intent();
			data.putExtra(Constant.EXTRA.EXTRA_REALNAME_OPTION, option);
			data.putExtra("isCheck", isCheck);
			setResult(RESULT_OK, data);
			finish();
			break;
		default:
			break;
		}
	}
}
