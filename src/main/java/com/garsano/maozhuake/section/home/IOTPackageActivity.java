/*
 * Lists the packages handed over by the caller and returns the one the user taps. initUI builds
 * the adapter on an empty list, then initData swaps in the list from the "iotcard_packge" extra;
 * that same key carries the single chosen item back. Pull-to-refresh is switched off, and its two
 * callbacks do nothing.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.entity.ComboList;

import java.util.ArrayList;

public class IOTPackageActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView ptrListView;
	private CommonAdapter<ComboList> adapter;
	private ArrayList<ComboList> mData = new ArrayList<ComboList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iotpackage);

		initUI();

		// Runs after initUI because it needs the adapter that initUI creates.
		initData();

	}

	private void initData() {
		// The list comes only from the intent; no request is made here.
		ArrayList<ComboList> comboList = getIntent().getParcelableArrayListExtra("iotcard_packge");
		mData = comboList;
		adapter.notifySetChange(mData);
	}

	private void initUI() {

		((TextView) findViewById(R.id.title_name)).setText("选择套餐");

		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_iot);
		// DISABLED mode turns off pulling, which leaves the empty refresh callbacks below without
		// work.
		ptrListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ptrListView.setOnRefreshListener(this);
		ListView listView = ptrListView.getRefreshableView();

		adapter = new CommonAdapter<ComboList>(this, mData, R.layout.listview_item_iot_package) {

			@Override
			public void convert(ViewHolder helper, final ComboList item, int position) {
				helper.setText(R.id.tv_iot_package_package, item.getCombo());
				helper.setText(R.id.tv_iot_package_price,
						StringUtils.getRMB(IOTPackageActivity.this) + StringUtils.save2Money(item.getComboPrice()));
				// Tapping a row returns that row's item with RESULT_OK and closes the screen;
				// IOTDetailActivity reads it in onActivityResult.
				helper.setOnClickListener(R.id.linear, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 返回数据
						Intent data = new Intent();
						data.putExtra("iotcard_packge", item);
						setResult(RESULT_OK, data);
						finish();
					}
				});
			}
		};

		listView.setAdapter(adapter);

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

}
