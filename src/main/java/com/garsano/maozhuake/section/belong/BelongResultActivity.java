/*
 * Shows the result of a number lookup: onCreate binds the views in initUI and then fills them in
 * initData from the BelongEntity carried under EXTRA_BELONG. The search-again button closes this
 * screen and clears BelongFragment's phone input.
 */
package com.garsano.maozhuake.section.belong;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.section.belong.entity.BelongEntity;

public class BelongResultActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_belong_result_phone;
	private TextView tv_belong_result_belong;
	private TextView tv_belong_result_operator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_belong_result);
		initUI();
		// initUI must come first, since initData writes into the TextViews that initUI looks up.
		initData();
	}

	private void initData() {

		// Expects the extra and its content to be present; without them getContent() or the
		// getters below are called on null.
		BelongEntity belongEntity = (BelongEntity) getIntent().getSerializableExtra(Constant.EXTRA.EXTRA_BELONG);
		BelongEntity.Content content = belongEntity.getContent();

		tv_belong_result_phone.setText("手机号：" + content.getNumber());
		tv_belong_result_belong.setText("归属地：" + content.getCity());
		tv_belong_result_operator.setText("运营商：" + content.getCardType());
	}

	private void initUI() {

		((TextView) findViewById(R.id.title_name)).setText("查询结果");
		tv_belong_result_phone = (TextView) findViewById(R.id.tv_belong_result_phone);
		tv_belong_result_belong = (TextView) findViewById(R.id.tv_belong_result_belong);
		tv_belong_result_operator = (TextView) findViewById(R.id.tv_belong_result_operator);

		Button btn_belong_result_research = (Button) findViewById(R.id.btn_belong_result_research);
		btn_belong_result_research.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_belong_result_research:
			// finish() only schedules the close, so setClean still runs afterwards and empties the
			// shared phone field; the fragment's onResume then resets the operator label.
			finish();
			BelongFragment.setClean();
			break;

		default:
			break;
		}
	}
}
