/*
 * Shows the user's orders in a pull-to-refresh list that loads pages of ten through MineApi and
 * lets each row pay, remind, delay, confirm or delete an order. Pull-down and pull-up both go
 * through reOrderList. On page 1 its success callback clears the shared orderList, then hands the
 * page to setListdata, which also decides whether pulling up for more stays enabled. The public
 * action methods are called back from OrderAdapter rows; each sends one request, then shows a
 * toast, edits the list in place or reloads from page 1. Returning with RESULT_OK and data, a new
 * intent, or the retry in the load-state view all trigger that same page-1 reload.
 */
package com.garsano.maozhuake.section.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
		CustomView.OnLoadStateLinstener {
	/**
	 * Overlay for the empty, error and no-overlay states; its retry callback is onLoadData.
	 */
	CustomView mCustom;
	private PullToRefreshListView ptrListView;
	// 订单列表view
	private ListView listView;
	/**
	 * Filled in place: cleared when page 1 arrives and appended per page. The same instance is
	 * handed to the adapter and to every notifySetChange call.
	 */
	private List<OrderListEntity.OrderListDetail> orderList = new ArrayList<OrderListEntity.OrderListDetail>();
	// ListView的adpater
	private CommonAdapter<OrderListEntity.OrderListDetail> adapter;
	/**
	 * Used only for getOrderList; the action methods go through MineApi.getInstance() instead.
	 */
	private MineApi mineApi;
	// 当前第几页
	private int page = 1;
	// 页面大小
	private int rows = 10;
	// 总页数
	private int maxPage = 1;
	private boolean isDeposit = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		// initUI must run first, because reOrderList uses mineApi, ptrListView and the adapter,
		// which are all created there.
		initUI();
		initData();
	}

	private void initData() {
		reOrderList(page, rows);
	}

	private void initUI() {
		mineApi = new MineApi();
		((TextView) findViewById(R.id.title_name)).setText("我的订单");
		mCustom = (CustomView) findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);
		// Starts in the empty state until the first response; setListdata or the error callbacks
		// replace it.
		mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		mCustom.setEmptyText(getResources().getString(R.string.no_data));
		ptrListView = (PullToRefreshListView) findViewById(R.id.listview_order);
		// BOTH allows pull-up before anything is known; setListdata narrows it to PULL_FROM_START
		// once a short page arrives.
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		ptrListView.setOnRefreshListener(this);
		listView = ptrListView.getRefreshableView();
		// The adapter is given orderList itself, so edits to this list are what the rows read,
		// including mDatas in the click listeners.
		adapter = new OrderAdapter(OrderActivity.this, orderList, R.layout.listview_item_order);
		setAdapter();
	}

	// 设置适配调用接口
	private void setAdapter() {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 由于headview的干扰,position要减去headview数量才是列表数据的位置
				int index = position - listView.getHeaderViewsCount();
				// With one header view, a tap on position 1 maps to orderList index 0.
				Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
				intent.putExtra("order_id", orderList.get(index).orderId);
				intent.putExtra("recharge_type", 0);
				intent.putExtra("order_type", orderList.get(index).orderType);
				// Request code 8 is matched in onActivityResult, which reloads the list when the
				// detail screen returns RESULT_OK with data.
				startActivityForResult(intent, 8);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Bringing the activity back with a new intent reloads from page 1.
		if (intent != null)
			onPullDownToRefresh(ptrListView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 0 comes from the payment screen started in getPayInfo and code 8 from the order
		// detail; both reload from page 1. A result that is not OK or has no data leaves the list
		// untouched.
		if (resultCode == Activity.RESULT_OK && data != null) {
			switch (requestCode) {
			case 0:
				onPullDownToRefresh(ptrListView);
				break;
			case 8:
				onPullDownToRefresh(ptrListView);
				break;
			default:
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新
		page = 1;
		// Cleared when page 1 arrives, so it replaces the old rows instead of being appended to
		// them, and a failed reload keeps them.
		reOrderList(page, rows);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 上拉加载
		page++;
		// page is advanced before the call and stepped back if the call fails.
		reOrderList(page, rows);
	}

	/**
	 * Appends one page to orderList, then picks the overlay from the total size and the pull mode
	 * from this page's size alone.
	 */
	private void setListdata(List<OrderListEntity.OrderListDetail> list) {
		orderList.addAll(list);
		if (orderList.size() == 0) {
			mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		} else {
			mCustom.showLoadStateView(CustomView.STATE_NONE);
		}
		// With rows 10, a page of 7 switches to PULL_FROM_START, so pull-up is disabled. A full
		// page of 10 keeps BOTH even if it was the last one; the next pull-up then returns 0 rows
		// and disables it.
		if (list.size() < rows) {
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		adapter.notifySetChange(orderList);
	}

	// 根据条件调用接口去数据
	private void reOrderList(int pageIndex, int rows) {
		// The parameter rows shadows the field, but both hold 10. The callbacks read the field
		// page at response time, not pageIndex.
		mineApi.getOrderList(OrderActivity.this, pageIndex, rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// The spinner is stopped first, before the entity is read.
				ptrListView.onRefreshComplete();
				OrderListEntity entity = (OrderListEntity) object;
				// 设置最大页码
				OrderListEntity.Content content = entity.getContent();
				maxPage = content.getPageNum();
				// Clearing only now means a failed page-1 request never empties the list on
				// screen.
				if (page == 1) orderList.clear();
				setListdata(content.getOrderList());
				adapter.notifySetChange(orderList);
			}

			@Override
			public void onNetworkError() {
				if (page > 1) page--;
				// The error overlay is shown whether or not rows are already loaded.
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
				ptrListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				if (page > 1) page--;
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
				ptrListView.onRefreshComplete();
			}
		});
	}

	/**
	 * 获取支付信息
	 * 
	 * @param id
	 */
	public void getPayInfo(final String id, final int orderType, final boolean isDeposit) {
		// On success the whole RechargeRecordEntity is passed to PayActivity, and its result comes
		// back under request code 0.
		HomeApi.getInstance().getPayInfo(OrderActivity.this, id, 0, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				RechargeRecordEntity entity = (RechargeRecordEntity) object;
				// The order id is copied into the content so PayActivity receives it with the
				// entity.
				entity.getContent().setOrderId(id);
				Intent intent = new Intent();
				intent.setClass(OrderActivity.this, PayActivity.class);
				intent.putExtra("recharge_type", 0);
				intent.putExtra("rechargr_order", entity);
				intent.putExtra("order_type", orderType);
				intent.putExtra("isDeposit", isDeposit);
				startActivityForResult(intent, 0);
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(OrderActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(OrderActivity.this, msg);
			}
		});
	}

	/**
	 * 提醒发货
	 * 
	 * @param id
	 */
	public void sendRemind(String id) {
		MineApi.getInstance().sendRemind(OrderActivity.this, id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Only code 1 shows a toast. The adapter has already set isRemind to 1, so later
				// taps only show a toast, whatever this request returned.
				if (code == 1)
					ToastUtil.toastShow(OrderActivity.this, "成功提醒卖家发货！");
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(OrderActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(OrderActivity.this, msg);
			}
		});
	}

	/**
	 * 延迟收货
	 * 
	 * @param id
	 */
	public void delayReceived(String id) {
		MineApi.getInstance().delayReceived(this, id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Only redraws the rows and does not reload; the adapter set isDelayReceiveTime to
				// 1 before calling, which is the flag later taps check.
				if (code == 1) {
					ToastUtil.toastShow(OrderActivity.this, "延迟收货成功！");
					adapter.notifySetChange(orderList);
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(OrderActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(OrderActivity.this, msg);
			}
		});
	}

	// 确认收货
	public void confirmGoods(String id) {
		MineApi.getInstance().confirmGoods(this, id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Reloading from page 1 makes the row's status and buttons follow the server after
				// receipt.
				if (code == 1) {
					ToastUtil.toastShow(OrderActivity.this, "收货成功");
					// 成功则刷新数据
					onPullDownToRefresh(ptrListView);
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(OrderActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(OrderActivity.this, msg);
			}
		});
	}

	/**
	 * 删除订单
	 * 
	 * @param id
	 */
	public void delOrder(String id, final int postion) {
		// postion is the adapter's data position from convert. On code 1 the row at that index is
		// removed from orderList and redrawn without a reload.
		MineApi.getInstance().delOrder(OrderActivity.this, id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				if (code == 1) {
					ToastUtil.toastShow(OrderActivity.this, "删除订单成功！");
					int index = postion - listView.getHeaderViewsCount();
					orderList.remove(postion);
					adapter.notifySetChange(orderList);
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(OrderActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(OrderActivity.this, msg);
			}
		});
	}

	@Override
	public void onLoadData() {
		// The retry in the load-state view reloads from page 1.
		onPullDownToRefresh(ptrListView);
	}
}
