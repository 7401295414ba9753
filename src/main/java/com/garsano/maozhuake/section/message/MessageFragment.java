/*
 * Message tab: loads messages page by page from HomeApi into a pull-to-refresh list, and sends a
 * tapped item to its detail screen. onCreateView builds the view once and caches it, so returning
 * to the fragment reuses the view without reloading. Pulling down resets page to 1 and pulling up
 * increments it; both call getList, whose success feeds setListdata. The page field is shared
 * between the refresh handlers and the request callbacks, and a failed request moves it back.
 */
package com.garsano.maozhuake.section.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragment;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.message.entity.MessageListEntity;
import com.garsano.maozhuake.section.mine.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息fragment
 *
 */
public class MessageFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {

	/**
	 * Cached across onCreateView calls, so initUI and initData run only the first time.
	 */
	private View view;

	private HomeApi homeApi;
	// 页数
	private int page = 1, maxPage = 1, rows = 10;

	// 以下为加载的view
	private CustomView customview;

	// 以下为界面上部listview数据
	private PullToRefreshListView ptrListView;
	/**
	 * The adapter shares messageList, so setListdata and the click handler change that same list
	 * and then call notifySetChange.
	 */
	private CommonAdapter<MessageListEntity.MessageListDetail> adapter;
	private List<MessageListEntity.MessageListDetail> messageList = new ArrayList<>();

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_message, container, false);
			initUI();
			initData();
		}
		return view;
	}

	private void initData() {
		getList(page,rows);
	}

	
	private void initUI() {

		initToolbar();

		homeApi = new HomeApi();

		customview = (CustomView) view.findViewById(R.id.customview);
		customview.setLoadStateLinstener(this);
		// The view starts in STATE_EMPTY, the same state used for an empty list or a failed request.
		customview.showLoadStateView(CustomView.STATE_EMPTY);

		ptrListView = (PullToRefreshListView) view.findViewById(R.id.listview_message);
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);// 设置listview支持上下来刷新
		ptrListView.setOnRefreshListener(this);
		listView = ptrListView.getRefreshableView();
		// ORDER messages get the order title and icon; every other type, including DECLARE, shows
		// the system title and icon. The unread dot is hidden only when isRead is exactly "1", so
		// a null value still shows the dot.
		adapter = new CommonAdapter<MessageListEntity.MessageListDetail>(getContext(), messageList,R.layout.listview_item_message) {
			@Override
			public void convert(ViewHolder helper, MessageListEntity.MessageListDetail item, int position) {

				if (item.getType() == Constant.MESSAGE_TYPE.ORDER) {
					helper.setText(R.id.tv_message_title, "订单消息");
					helper.setImageResource(R.id.img, R.drawable.ic_message_order);
				} else {
					helper.setText(R.id.tv_message_title, "系统消息");
					helper.setImageResource(R.id.img, R.drawable.ic_message_system);
				}
				helper.setText(R.id.tv_message_subtitle, messageList.get(position).getContent());
				helper.setText(R.id.tv_message_time, DateFormatUtils.formatWithYMDHm(messageList.get(position).getTime()));
				if("1".equals(item.getIsRead())){
					helper.setVisible(R.id.iv_message_dot,View.GONE);
				}else{
					helper.setVisible(R.id.iv_message_dot,View.VISIBLE);
				}

			}
		};
		listView.setAdapter(adapter);
		// 加入item事件监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap while logged out only opens login and does not mark the message as read.
				if (!AccountConfig.isLogin()) {
					Intent intent = new Intent(getContext(), LoginActivity.class);
					startActivity(intent);
				} else {
					// ListView positions count header views, so they are subtracted to get the
					// list index. For example, with one header a tap at position 1 maps to
					// messageList index 0.
					position -= listView.getHeaderViewsCount();
					// Only a value of exactly "0" is marked read. The change is local, and no
					// server call is made here.
					if("0".equals(messageList.get(position).getIsRead())){
						messageList.get(position).setIsRead("1");
						adapter.notifySetChange(messageList);
					}
					Intent intent = new Intent();
					int pushType = messageList.get(position).getType();
					// Any other type leaves the intent without a target class.
					switch (pushType) {
						case Constant.MESSAGE_TYPE.MESSAGE:
							intent.setClass(getContext(), MessageDetailActivity.class);
							intent.putExtra(Constant.EXTRA.EXTRA_MASSAGE, Constant.MESSAGE_TYPE.MESSAGE);
							intent.putExtra("id", messageList.get(position).getMessageId());
							break;
						case Constant.MESSAGE_TYPE.ORDER:
							intent.setClass(getContext(), OrderDetailActivity.class);
							// Order messages pass pushKey as the order id, while system messages
							// pass messageId under "id".
							intent.putExtra(Constant.EXTRA.EXTRA_ORDERID, messageList.get(position).getPushKey());
							break;
						case Constant.MESSAGE_TYPE.DECLARE:
							intent.setClass(getContext(), MessageDetailActivity.class);
							intent.putExtra(Constant.EXTRA.EXTRA_MASSAGE, Constant.MESSAGE_TYPE.DECLARE);
							break;
					}
					startActivity(intent);
				}
			}
		});
	}

	// 以下为初始化Title栏代码
	private void initToolbar() {
		// The left title button is hidden because this screen is a top-level tab.
		view.findViewById(R.id.title_left).setVisibility(View.GONE);
		TextView title_name = (TextView) view.findViewById(R.id.title_name);
		title_name.setText("消息");
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Go back to page 1; its reply replaces the list instead of appending to it.
		page = 1;
		getList(page,rows);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is raised before the request, and the failure callbacks lower it again.
		page = page + 1;
		getList(page,rows);
	}

	// 以下为加载列表数据处理
	private void setListdata(List<MessageListEntity.MessageListDetail> list) {
		// Page 1 replaces the list (the shown rows stay until it arrives); a later page is appended.
		// The empty state is chosen from the whole list, so an empty later page still shows the
		// earlier entries.
		if (page == 1) {
			messageList.clear();
		}
		messageList.addAll(list);
		if (messageList.size() > 0) {
			customview.showLoadStateView(CustomView.STATE_NONE);
		} else {
			customview.showLoadStateView(CustomView.STATE_EMPTY);
		}
		// Example: with rows of 10, a reply of 7 turns pull-up off. A full reply of 10 keeps it on
		// even if that was the last page; the next pull-up then returns 0 and turns it off.
		if (list.size() < rows) {
			ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置listview只支持下拉刷新
		} else {
			ptrListView.setMode(PullToRefreshBase.Mode.BOTH);// 设置listview支持上下来刷新
		}
		adapter.notifySetChange(messageList);
	}

	// 以下为消息列表的操作
	private void getList(int page, int rows) {

		// Inside the callbacks, page means the requested page passed as a parameter, not the
		// field. On failure the field is set to one less than the requested page: a failed request
		// for page 3 puts the field back to 2.
		homeApi.messageList(getActivity(), page,rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				ptrListView.onRefreshComplete();
				// Code 2 is answered with a toast and the login screen instead of reading the
				// list. The page counter is not rolled back in this branch.
				if (code == 2) {
					ToastUtil.toastShow(getActivity(), msg);
					Intent intent = new Intent(getContext(), LoginActivity.class);
					startActivity(intent);
				} else {
					MessageListEntity.Content entity = ((MessageListEntity) object).getContent();
					// maxPage is overwritten with the server's page count on every successful
					// reply.
					maxPage = entity.getPageNum();
					setListdata(entity.getMessageList());
				}
			}

			@Override
			public void onNetworkError() {
				ptrListView.onRefreshComplete();
				// A failed next page is asked for again on the next pull-up.
				if (page > 1) {
					MessageFragment.this.page = page - 1;
				}
				// STATE_ERROR marks a network error. Other failures use STATE_EMPTY.
				customview.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ptrListView.onRefreshComplete();
				// Same rollback as the network-error case, so the page that failed is requested
				// again on the next pull-up.
				if (page > 1) {
					MessageFragment.this.page = page - 1;
				}
				customview.showLoadStateView(CustomView.STATE_EMPTY);
			}
		});
	}

	@Override
	public void onLoadData() {
		page = 1;
		getList(page,rows);
	}
}
