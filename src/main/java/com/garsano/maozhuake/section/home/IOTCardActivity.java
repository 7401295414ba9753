/*
 * Lists IoT cards fetched by one request and adds one fixed extra row at the end. onCreate builds
 * the list and adapter before it starts the request, because the callbacks write to both the
 * adapter and customview. When CustomView asks to reload, onLoadData runs the same request again.
 * A successful load replaces mData, so a retry does not duplicate rows. Card rows open
 * IOTDetailActivity with the card's operator type id, and the added row has no click action.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.section.home.entity.IOTListEntity;
import com.garsano.maozhuake.section.home.entity.IOTListEntity.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * 物联网卡
 */
public class IOTCardActivity extends BaseActivity implements
		CustomView.OnLoadStateLinstener {

	/**
	 * Backing list shared with the adapter; after a successful load, its last element is the added
	 * "170号" entry, which convert finds by position.
	 */
	private List<Content> mData = new ArrayList<>();
	private CustomView customview;
	private CommonAdapter<Content> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iotcard);
		initUI();
		initData();

	}

	private void initData() {
		HomeApi.getInstance().iotList(IOTCardActivity.this, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int reqCode, String msg, Object obj) {
				IOTListEntity iotListEntity = (IOTListEntity) obj;
				List<Content> list = iotListEntity.getContent();
				// An empty list and a list whose first entry is null both show STATE_EMPTY, the same
				// state used on failure.
				if (list.isEmpty())
					customview.showLoadStateView(CustomView.STATE_EMPTY);
				else {
					if (list.get(0) == null) {
						customview.showLoadStateView(CustomView.STATE_EMPTY);
						return;
					}
					customview.showLoadStateView(CustomView.STATE_NONE);
					// Clear, add, then append, so exactly one added entry ends the list.
					mData.clear();
					mData.addAll(list);
					mData.add(iotListEntity.new Content("170号"));
					adapter.notifySetChange(mData);
				}
				// Logs the first entry only when there is one.
				if (!list.isEmpty())
					Log.e("list", "" + list.get(0));
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(IOTCardActivity.this, getResources()
						.getString(R.string.net_error));
				// A network error uses STATE_ERROR, separate from the empty or failure STATE_EMPTY.
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int reqCode, String msg, Object obj) {
				ToastUtil.toastShow(IOTCardActivity.this, msg);
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});

	}

	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("物联网卡");
		customview = (CustomView) findViewById(R.id.customview);
		customview.setLoadStateLinstener(this);
		// STATE_NONE is shown until the first response arrives.
		customview.showLoadStateView(CustomView.STATE_NONE);
		ListView listview_iot_list = (ListView) findViewById(R.id.listview_iot_list);
		adapter = new CommonAdapter<Content>(this,
				mData,
				R.layout.listview_item_iot_list) {

			@Override
			public void convert(ViewHolder helper,
					final Content item, int position) {
				// 最后一项为追加的虚拟号条目
				if (position == mData.size() - 1) {
					helper.setText(R.id.tv_iot_mobile, item.getName());
					helper.setImageResource(R.id.iv_iot_mobile,
							R.drawable.ic_iot_virtual);
					helper.setVisible(R.id.tv_iot_txt, View.VISIBLE);
					// A row view recycled from a real entry keeps its listener unless it is cleared.
					helper.setOnClickListener(R.id.linear_iot_mobile, null);
				} else {
					helper.setOnClickListener(R.id.linear_iot_mobile,
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Intent intent = new Intent(
											IOTCardActivity.this,
											IOTDetailActivity.class);
									// The operator type id is the only key passed to the detail
									// screen.
									intent.putExtra("iotcard_id",
											item.getOperatortypeId());
									startActivity(intent);

								}
							});
					helper.setText(R.id.tv_iot_mobile, item.getName());
					com.umeng.socialize.utils.Log.e(item.getImage());
					helper.setImageByUrl(R.id.iv_iot_mobile,
							ApiConfig.getImageUrl(item.getImage()));
					helper.setVisible(R.id.tv_iot_txt, View.GONE);
				}

			}
		};
		listview_iot_list.setAdapter(adapter);
	}

	/**
	 * Retry hook from CustomView; it simply repeats the list request.
	 */
	@Override
	public void onLoadData() {
		initData();

	}

}
