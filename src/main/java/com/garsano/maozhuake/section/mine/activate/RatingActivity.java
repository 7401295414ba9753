/*
 * Collects a star rating and optional text for one activated number and submits them through
 * MineApi; the number's ID and phone number come from the launching intent. On success it clears
 * and reloads the list on ActivateListActivity's shared instance, then closes; on failure it shows
 * a toast and stays open.
 */
package com.garsano.maozhuake.section.mine.activate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.RatingBarView;
import com.garsano.maozhuake.section.mine.MineApi;

/** 评价
 *
 */
public class RatingActivity extends BaseActivity implements View.OnClickListener {

	private String numberID;
	private String phoneNum;
	private RatingBarView ratingbar;
	private EditText et_about_feedback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rating);
		initUI();
	}

	private void initUI() {
		initToolbar();
		// Both extras are passed on unchanged to the request; getStringExtra returns null for a
		// missing key, so a launch without them sends null values.
		numberID = getIntent().getStringExtra("numberID");
		phoneNum = getIntent().getStringExtra("phoneNum");
		ratingbar = (RatingBarView) findViewById(R.id.ratingbar);
		// The bar is preset through setStar with 5; onClick later reads the count back with
		// getStarCount, so this preset decides what an untouched bar sends.
		ratingbar.setStar(5, true);
		et_about_feedback = (EditText) findViewById(R.id.et_about_feedback);
	}

	private void initToolbar() {
		((TextView) findViewById(R.id.title_name)).setText("评价");
		((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title_right_tv)).setText("提交");
		((TextView) findViewById(R.id.title_right_tv)).setTextColor(this.getResources().getColor(R.color.txt_balance));
		((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_tv:
			//1.判断输入框内容
			String content =  et_about_feedback.getText().toString().trim();
			// Only a star count of zero blocks the request; empty feedback is allowed and goes out
			// as an empty string after trimming.
			if(ratingbar.getStarCount()==0){
				ToastUtil.showLong(this, "请选择服务星级");
				break;
			}else {
				numberEvaluate(numberID,phoneNum,ratingbar.getStarCount(),content);
			}
			break;
		}
	}

	//评价手机号
	private void numberEvaluate(String numberActivationId,String phoneNum,int starNum,String content){
		//请求数据
		MineApi.getInstance().numberEvaluate(this, numberActivationId,phoneNum,starNum,content, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Dereferences the static ActivateListActivity.instance, so that field must be
				// non-null here; its list is cleared first, then reloaded with arguments 0 and 10,
				// before this screen closes.
				ActivateListActivity.instance.cleanList();
				ActivateListActivity.instance.reActivationList(0,10);
				RatingActivity.this.finish();
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(RatingActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				// The server's message is shown as is, and the screen stays open so the user can
				// submit again.
				ToastUtil.toastShow(RatingActivity.this, msg);
			}
		});
	}

}
