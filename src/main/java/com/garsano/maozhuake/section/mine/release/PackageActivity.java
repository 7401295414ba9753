/*
 * Edits a list of package entries passed in under packlist and returns them to the caller. The
 * screen always starts with at least one blank PackageModel, the title-bar add icon appends
 * another blank entry, and the list view's adapter shows the entries. Confirming reads the list
 * back from the adapter and requires a name and a description on every entry. It then returns the
 * whole list as a Serializable under pack with RESULT_OK.
 */
package com.garsano.maozhuake.section.mine.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.SwipeBackLayout;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加套餐页面
 * 
 */
public class PackageActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	private packAdapter adapter;
	/**
	 * Replaced by the caller's list in initUI and again by the adapter's list on confirm.
	 */
	private List<PackageModel> packageList = new ArrayList<PackageModel>();
	private Button btn_release_confirm;
	private RelativeLayout rela_package_main;
	private LinearLayout bottom;
	private int height = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_package);
		// Registers this screen with the application object and attaches the swipe-back layout
		// inflated from swipebackbase.
		MZKApplaciton.getInstance().addActivity(this);
		SwipeBackLayout layout = (SwipeBackLayout) LayoutInflater.from(this)
				.inflate(R.layout.swipebackbase, null);
		layout.attachToActivity(this);
		initUI();
		initData();
	}

	private void initUI() {
		initToolbar();
		rela_package_main = (RelativeLayout) findViewById(R.id.rela_package_main);
		bottom = (LinearLayout) findViewById(R.id.bottom);
		btn_release_confirm = (Button) findViewById(R.id.btn_release_confirm);
		btn_release_confirm.setOnClickListener(this);
		packageList = (List<PackageModel>) getIntent().getSerializableExtra(
				"packlist");
		listView = (ListView) findViewById(R.id.listview_package);
		adapter = new packAdapter(this, packageList);
		listView.setAdapter(adapter);
	}

	private void initData() {
		// Ensures there is at least one entry to fill in, so an empty incoming list still shows an
		// editable row.
		if (packageList.size() == 0) {
			packageList.add(new PackageModel());
		}
		adapter.notifyDataSetChanged();

	}

	private void initToolbar() {
		TextView tv_title = (TextView) findViewById(R.id.title_name);
		tv_title.setText("添加套餐");
		ImageView iv_add = (ImageView) findViewById(R.id.title_right_iv);
		iv_add.setVisibility(View.VISIBLE);
		iv_add.setImageResource(R.drawable.ic_address_add);
		iv_add.setOnClickListener(this);
	}

	@Override
	public void onClickLeft(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_release_confirm:
			result();
			break;
		case R.id.title_right_iv:
			// Appends a blank entry, which must be filled in before confirm succeeds.
			packageList.add(new PackageModel());
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	private void result() {
		// Reads the list back from the adapter, then checks entries in order. The first entry
		// missing a name or a description stops the return with a toast, so nothing is returned
		// until every entry has both.
		packageList = adapter.getList();
		for (int i = 0; i < packageList.size(); i++) {
			if (TextUtils.isEmpty(packageList.get(i).getSetMealName())) {
				ToastUtil.toastShow(this, getResources().getString(R.string.please_input_package_name));
				return;
			}
			if (TextUtils.isEmpty(packageList.get(i).getDescription())) {
				ToastUtil.toastShow(this, getResources().getString(R.string.please_input_package_description));
				return;
			}
		}
		Intent data = new Intent();
		// Cast to Serializable so the list can travel in the intent; the caller reads it under the
		// pack key.
		data.putExtra("pack", (Serializable) packageList);
		setResult(RESULT_OK, data);
		finish();
	}
}
