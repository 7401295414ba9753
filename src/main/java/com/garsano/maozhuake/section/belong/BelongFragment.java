/*
 * Phone-number lookup screen: the user types a number and may pick an operator label from a
 * dialog, then the search button validates the number and sends it through HomeApi.searchBelong.
 * On success the returned BelongEntity travels as an Intent extra to BelongResultActivity. That
 * screen's search-again button clears the input through the static setClean, which is why the
 * phone field is kept in a static field. The operator label goes back to its prompt text on every
 * onResume.
 */
package com.garsano.maozhuake.section.belong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.DialogiOS;
import com.garsano.maozhuake.section.belong.entity.BelongEntity;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.entity.OperatorEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BelongFragment extends Fragment implements View.OnClickListener {

	private static final int OPERATOR = 0;
	/**
	 * Static so the static setClean can reach it; it points at the view found by the latest initUI
	 * run and stays null until onCreateView has run once.
	 */
	private static EditText et_belong_phone;
	private View view;
	private TextView tv_belong_operator;
	/**
	 * Written in onClick just before search() is called; search() reads it to build the request.
	 */
	private String phone;
	private List<OperatorEntity.operatorDetail> mOperatorList = new ArrayList<OperatorEntity.operatorDetail>();
	/**
	 * The four labels offered as titles in the operator dialog.
	 */
	private List<String> mOperatorName = Arrays.asList("虚拟运营商", "中国移动", "中国联通", "中国电信");

	@Override
	public void onResume() {

		super.onResume();
		// Runs on every resume, including the return from BelongResultActivity, so any operator
		// picked earlier is replaced by the prompt text.
		tv_belong_operator.setText("请选择运营商");
	}

	public static void setClean() {

		et_belong_phone.setText("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The inflated view is kept, so initUI runs once per fragment instance and later calls
		// return the same view.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_belong, container, false);
			initUI();
		}
		return view;
	}

	private void initUI() {

		initToolbar();
		et_belong_phone = (EditText) view.findViewById(R.id.et_belong_phone);

		LinearLayout linear_belong_operator = (LinearLayout) view.findViewById(R.id.linear_belong_operator);
		linear_belong_operator.setOnClickListener(this);
		tv_belong_operator = (TextView) view.findViewById(R.id.tv_belong_operator);

		Button btn_belong_search = (Button) view.findViewById(R.id.btn_belong_search);
		btn_belong_search.setOnClickListener(this);
	}

	private void initToolbar() {

		view.findViewById(R.id.title_left).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.title_name)).setText("归属地查询");
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.linear_belong_operator:
			if (!mOperatorName.isEmpty()) {
				chooseOperator();
			}
			break;

		case R.id.btn_belong_search:
			// Trimmed so surrounding spaces neither count toward the length check nor reach the
			// request.
			phone = et_belong_phone.getText().toString().trim();
			// Empty input is rejected first, then anything shorter than 11 characters or not
			// starting with "1"; e.g. "13800000000" passes, while "1380000000" (10 characters) and
			// "23800000000" fail, since only length and first character are checked.
			if (TextUtils.isEmpty(phone)) {
				ToastUtil.toastShow(getActivity(), "请输入手机号");
			} else if (phone.length() < 11 || !phone.startsWith("1")) {
				ToastUtil.toastShow(getActivity(), "请输入正确的手机格式");
			} else {
				search();
			}
			break;
		default:
			break;
		}
	}

	private void chooseOperator() {

		DialogiOS dialogiOS = new DialogiOS(getActivity());
		
		dialogiOS.setTextSize(14).setTitles(mOperatorName).setOnItemClickListener(new DialogiOS.OnItemClickListener() {

			@Override
			public void onItemClick(int position, String str) {

				// The chosen label only updates tv_belong_operator; search() sends the phone
				// number alone.
				tv_belong_operator.setText(str);
			}
		}).show();
	}

	private void reOperatorList() {

		HomeApi.getInstance().getOperatorList(getActivity(), new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {

				OperatorEntity.Content entity = ((OperatorEntity) object).getContent();
				mOperatorList = entity.getOperatorList();
				for (int i = 0; i < mOperatorList.size(); i++) {
					String itemName = mOperatorList.get(i).getOperatorName();
					mOperatorName.add(itemName);
				}

			}

			@Override
			public void onNetworkError() {

				ToastUtil.toastShow(getActivity(), R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {

				ToastUtil.toastShow(getActivity(), msg);
			}
		});
	}

	private void search() {

		HomeApi.getInstance().searchBelong(getActivity(), phone, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {

				// The result is carried under EXTRA_BELONG, matching how BelongResultActivity
				// reads it back with getSerializableExtra.
				BelongEntity belongEntity = (BelongEntity) object;
				Intent intent = new Intent(getActivity(), BelongResultActivity.class);
				intent.putExtra(Constant.EXTRA.EXTRA_BELONG, belongEntity);
				startActivity(intent);
			}

			@Override
			public void onNetworkError() {

				ToastUtil.toastShow(getActivity(), getResources().getString(R.string.net_error));
			}

			@Override
			public void onFailure(int code, String msg, Object object) {

				ToastUtil.toastShow(getActivity(), msg);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result with request code OPERATOR and a non-null Intent updates the
		// label, using that Intent's "name" string extra.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case OPERATOR:
				if (data != null) {
					String operatorName = data.getStringExtra("name");
					tv_belong_operator.setText(operatorName);
				}
				break;
			}
		}
	}
}
