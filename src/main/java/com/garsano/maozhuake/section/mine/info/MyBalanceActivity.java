/*
 * Shows the user's balance totals and a paged list of balance records, loaded ten rows at a time
 * through MineApi.reMoney. onCreate asks for page 0, and pull-down and the error view's retry also
 * reset to page 0, while pull-up advances the page field. reBalance's callbacks either merge the
 * reply into BalanceList through setListdata, or roll the page back and show the error state. Each
 * row's type picks the sign of its amount, its caption and which detail screen a tap opens. The
 * withdrawable amount from each reply is saved in AccountConfig, where WithdrawActivity reads it.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi.RequestCallBack;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.CustomView.OnLoadStateLinstener;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.AssessDetailActivity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.PswChangeActivity;
import com.garsano.maozhuake.section.mine.RechargeDetailActivity;
import com.garsano.maozhuake.section.mine.entity.BalanceEntity;
import com.garsano.maozhuake.section.mine.entity.BalanceEntity.BalanceDetail;
import com.garsano.maozhuake.section.mine.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额
 * 
 */
public class MyBalanceActivity extends BaseActivity implements OnRefreshListener2<ListView>, OnClickListener, OnLoadStateLinstener {

	/**
	 * Load-state view whose retry callback is this activity's onLoadData, registered in initUI.
	 */
	CustomView mCustom;
	private TextView tv_balance_total, tv_balance_withdraw, tv_balance_unwithdraw;
	/**
	 * This list backs the adapter. The reply to a pull-down replaces it, and each pull-up appends
	 * one more page to it.
	 */
	private List<BalanceDetail> BalanceList = new ArrayList<BalanceDetail>();

	private PullToRefreshListView ptrlistview_balance;
	private CommonAdapter<BalanceDetail> mAdapter;

	/**
	 * page is the zero-based page index last requested and rows is the page size; setListdata
	 * compares each reply's size with rows to decide whether more pages can be pulled.
	 */
	private int page = 0, rows = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The saved theme is applied after super.onCreate but before setContentView, so the layout
		// is inflated with it; with no saved value R.style.AppTheme is used.
		int theme = getSharedPreferences("cons", Context.MODE_PRIVATE).getInt("theme", R.style.AppTheme);
		setTheme(theme);
		setContentView(R.layout.activity_my_balance);
		initUI();
		initData();
		// The first request is sent only after the views exist, because its callbacks write
		// straight into them.
		reBalance(page, rows);
	}

	private void initData() {
	}

	private void initUI() {
		initToolbar();
		initListview();
		mCustom = (CustomView) findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);
		// This starts in STATE_NONE, the same state setListdata shows when rows exist. STATE_EMPTY is
		// used for an empty list and STATE_ERROR for request errors.
		mCustom.showLoadStateView(CustomView.STATE_NONE);
		tv_balance_total = (TextView) findViewById(R.id.tv_balance_total);
		tv_balance_withdraw = (TextView) findViewById(R.id.tv_balance_withdraw);
		tv_balance_unwithdraw = (TextView) findViewById(R.id.tv_balance_unwithdraw);
	}

	private void initListview() {
		ptrlistview_balance = (PullToRefreshListView) findViewById(R.id.listview_balance);
		// Both pull directions start enabled; setListdata turns pull-up off when a reply is a
		// short page.
		ptrlistview_balance.setMode(Mode.BOTH);
		ptrlistview_balance.setOnRefreshListener(this);
		mAdapter = new CommonAdapter<BalanceEntity.BalanceDetail>(MyBalanceActivity.this, BalanceList, R.layout.listview_item_my_balance) {

			@Override
			public void convert(ViewHolder helper, final BalanceDetail item, final int position) {

				String status = BalanceList.get(position).status;
				// Empty mobile, money or typeName leave their strings empty, so a row shows only
				// what is present; a mobile number is appended after a dash, as the title followed
				// by "-" and the number.
				String mobile = "";
				String money = "";
				String title = "";

				helper.setText(R.id.tv_balance_item_state, status);
				if (!TextUtils.isEmpty(BalanceList.get(position).mobile)) {
					mobile = "-" + BalanceList.get(position).mobile;
				}
				if (!TextUtils.isEmpty(BalanceList.get(position).money)) {
					money = StringUtils.save2Money(Double.valueOf(BalanceList.get(position).money));
				}
				if (!TextUtils.isEmpty(BalanceList.get(position).typeName)) {
					title = BalanceList.get(position).typeName;
				}

				// 金额加入+ -符号
				switch (BalanceList.get(position).type) {
				// RECHARGE, ORDER and WITHDRAW show a minus; every other type, including unknown
				// ones, shows a plus. The caption is title plus mobile for RECHARGE, ORDER and
				// SALE, a fixed label for COMMISSION, WITHDRAW and BALANCE, and the bare title
				// otherwise.
				case Constant.BALANCE_TYPE.RECHARGE:
					helper.setText(R.id.tv_balance_item_money, "-" + money);
					helper.setText(R.id.tv_balance_item_content, title + mobile);
					break;
				case Constant.BALANCE_TYPE.RECYCLE:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, title);
					break;
				case Constant.BALANCE_TYPE.ORDER:
					helper.setText(R.id.tv_balance_item_money, "-" + money);
					helper.setText(R.id.tv_balance_item_content, title + mobile);
					break;
				case Constant.BALANCE_TYPE.COMMISSION:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, "分润");
					break;
				case Constant.BALANCE_TYPE.WITHDRAW:
					helper.setText(R.id.tv_balance_item_money, "-" + money);
					helper.setText(R.id.tv_balance_item_content, "提现");
					break;
				case Constant.BALANCE_TYPE.BALANCE:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, "余额充值");
					break;
				case Constant.BALANCE_TYPE.SALE:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, title + mobile);
					break;
				case Constant.BALANCE_TYPE.REFUND:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, title);
					break;
				case Constant.BALANCE_TYPE.RECHAGEREFUND:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, title);
					break;
				default:
					helper.setText(R.id.tv_balance_item_money, "+" + money);
					helper.setText(R.id.tv_balance_item_content, title);
					break;
				}
				helper.setText(R.id.tv_balance_item_date, DateFormatUtils.formatWithYMDHm(BalanceList.get(position).date));

				helper.setOnClickListener(R.id.item_my_balance, new OnClickListener() {
					public void onClick(View v) {
						Intent intent = null;
						// allKey is the id handed to whichever detail screen the type selects; a
						// record without one only logs and opens nothing.
						String targetID = BalanceList.get(position).allKey;
						if (TextUtils.isEmpty(targetID)) {
							Log.e("id为空");
							return;
						}

						// 账户金额记录类型
						switch (BalanceList.get(position).type) {
						case Constant.BALANCE_TYPE.RECHARGE:
							// 跳转充值详情
							intent = new Intent(MyBalanceActivity.this, RechargeDetailActivity.class);
							intent.putExtra("rechargeRecordId", targetID);
							break;
						case Constant.BALANCE_TYPE.RECYCLE:
							// 跳转评估详情
							intent = new Intent(MyBalanceActivity.this, AssessDetailActivity.class);
							// Opens the assessment detail screen in its recycle mode, keyed by
							// recycle_id.
							intent.putExtra("assess_or_recycle", Constant.ASSESS_OR_RECYCLE.RECYCLE);
							intent.putExtra("recycle_id", targetID);
							break;
						case Constant.BALANCE_TYPE.ORDER:
							// 跳转订单详情
							intent = new Intent(MyBalanceActivity.this, OrderDetailActivity.class);
							intent.putExtra("order_id", targetID);
							// ORDER and REFUND open the same order screen, both with recharge_type
							// 0.
							intent.putExtra("recharge_type", 0);
							break;
						// Types 3 and 6, and any type not listed, have no detail screen and return
						// before startActivity.
						case Constant.BALANCE_TYPE.COMMISSION:
							// 分润
						case Constant.BALANCE_TYPE.SALE:
							// 无详情页
							return;
						case Constant.BALANCE_TYPE.WITHDRAW:
							// 提现，跳转提现详情
							intent = new Intent(MyBalanceActivity.this, WithdrawInfoActivity.class);
							intent.putExtra("withdraw_id", targetID);
							break;
						case Constant.BALANCE_TYPE.BALANCE:
							// 余额充值，跳转充值详情
							intent = new Intent(MyBalanceActivity.this, RechargeDetailActivity.class);
							intent.putExtra("rechargeRecordId", targetID);
							break;
						case Constant.BALANCE_TYPE.REFUND:
							// 跳转订单详情
							intent = new Intent(MyBalanceActivity.this, OrderDetailActivity.class);
							intent.putExtra("order_id", targetID);
							intent.putExtra("recharge_type", 0);
							break;
						case Constant.BALANCE_TYPE.RECHAGEREFUND:
							// 跳转充值详情
							intent = new Intent(MyBalanceActivity.this, RechargeDetailActivity.class);
							intent.putExtra("rechargeRecordId", targetID);
							// Same screen as RECHARGE and BALANCE, but with the extra isReturn set
							// to true.
							intent.putExtra("isReturn", true);
							break;
						default:
							return;
						}
						// Reached only with a non-null intent, since every case that builds none
						// returns first.
						startActivity(intent);
					}
				});

			}
		};
		ptrlistview_balance.setAdapter(mAdapter);
	}

	private void initToolbar() {
		((TextView) findViewById(R.id.title_name)).setText("我的余额");
		((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title_right_tv)).setText("提现");
		((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
		((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_right_tv:
			// The withdraw screen opens only when the stored pay password is non-empty and differs
			// from the fixed string below; otherwise the user goes to PswChangeActivity in
			// SETPAYPWD mode to set one first.
			String payPWD = AccountConfig.getAccountPayPWD();
			Intent intent = null;
			if (payPWD.length() > 0 && !payPWD.equals("d41d8cd98f00b204e9800998ecf8427e")) {
				intent = new Intent(this, WithdrawActivity.class);
			} else {
				intent = new Intent(this, PswChangeActivity.class);
				intent.putExtra("title", "设置交易密码");
				intent.putExtra("password_type", Constant.PASSWORD_TYPE.SETPAYPWD);
			}
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down resets to page 0 before requesting; the list is emptied when page 0 arrives, so
		// the response replaces the rows rather than appending and a failed reload keeps them.
		page = 0;
		reBalance(page, rows);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter moves before the request; reBalance's failure callbacks step it back so the
		// next pull-up asks for the same page again.
		page++;
		reBalance(page, rows);
	}

	private void setListdata(List<BalanceDetail> list) {
		BalanceList.addAll(list);
		// Emptiness is judged on the whole list after appending, so an empty later page keeps the
		// existing rows visible, while an empty first page shows STATE_EMPTY.
		if (BalanceList.size() > 0) {
			mCustom.showLoadStateView(CustomView.STATE_NONE);
		} else {
			mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		}

		// A short page ends paging: with rows at 10, a reply of 7 records sets PULL_FROM_START so
		// pull-up is off, while a full 10 keeps BOTH. An empty first page also turns pull-up off.
		if (list.size() < rows) {
			ptrlistview_balance.setMode(Mode.PULL_FROM_START);
		} else {
			ptrlistview_balance.setMode(Mode.BOTH);
		}

		mAdapter.notifySetChange(BalanceList);
	}

	private void reBalance(int pageIndex, int rows) {
		// A new MineApi is built for each request. The rows parameter shadows the field, but the
		// callback reads the field page rather than pageIndex, so callers must set page before
		// calling.
		MineApi mApi = new MineApi();
		mApi.reMoney(this, pageIndex, rows, new RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				// Every callback first stops the pull animation, whichever direction started the
				// request.
				ptrlistview_balance.onRefreshComplete();
				BalanceEntity.Content entity = ((BalanceEntity) object).getContent();
				// All three totals are parsed with Double.valueOf, formatted with save2Money and
				// prefixed with the currency sign from StringUtils.getRMB.
				tv_balance_withdraw.setText(StringUtils.getRMB(MyBalanceActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getWithdrawable())));
				tv_balance_unwithdraw.setText(StringUtils.getRMB(MyBalanceActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getUnwithdrawble())));
				tv_balance_total.setText(StringUtils.getRMB(MyBalanceActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getBalance())));
				// The raw withdrawable value is cached for WithdrawActivity, which uses it for its
				// hint and as its upper limit.
				AccountConfig.setAccountWithdrawable(entity.getWithdrawable());
				if (page == 0) BalanceList.clear();
				setListdata(entity.getDetailList());
			}

			@Override
			public void onNetworkError() {
				// Failure undoes the increment made by onPullUpToRefresh, and page 0 is never
				// decremented, so a failed first load stays at 0. Existing rows are not cleared;
				// the load-state view switches to STATE_ERROR, whose retry goes through
				// onLoadData.
				if (page > 0) page--;
				ptrlistview_balance.onRefreshComplete();
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				if (page > 0) page--;
				ptrlistview_balance.onRefreshComplete();
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
			}
		});
	}

	@Override
	public void onLoadData() {
		// Retry from the error view behaves like a pull-down: page 0, the list replaced by its reply.
		onPullDownToRefresh(ptrlistview_balance);
	}
}
