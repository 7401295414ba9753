/*
 * Shows the progress of one order's return or refund request. The order id and state come from the
 * launching intent, and the views are bound in initUI. refundDetail then fetches the detail
 * through MineApi and hands it to setUIData. setUIData draws one timeline row per detail record
 * and chooses header text, panels, bottom buttons and a countdown from the status of the first
 * record. The success callback must set mResultList, return_type and the phone dialog before
 * calling setUIData, which reads all three. Cancel buttons confirm and then call
 * cancelReturnRefund, which reloads the detail on success.
 */
package com.garsano.maozhuake.section.mine.order;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.DialogiOS;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.general.widget.timer.TimerEventListner;
import com.garsano.maozhuake.general.widget.timer.TimerTextView2;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.RefundResultEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 退货退款，进度
 *
 */
public class RefundResultActivity extends BaseActivity implements View.OnClickListener,CustomView.OnLoadStateLinstener {
	/**
	 * Assigned the newly created instance in onCreate, so it refers to the most recently created
	 * screen.
	 */
	public static RefundResultActivity _instance = null ;
	private TextView 				title_name,tv_refund_result_state,tv_refund_result_goods_name,tv_refund_result_type,tv_refund_result_money,tv_refund_result_reason,
						tv_refund_result_remark,tv_refund_result_num,tv_refund_result_time,tv_order_bottom_cancel,tv_order_bottom_returngoods,tv_order_bottom_cancel_red,tv_order_bottom_modify,
						tv_head_return_goods_fail_reason,tv_head_return_goods_fail_refuse_illustration,tv_head_refund_fail_reason,tv_head_refund_fail_refuse_illustration,
						tv_head_refund_success_price,tv_cancle_title;
	
	private LinearLayout 			linear_title_refund_success,linear_title_refund_fail,linear_title_return_goods_fail,linear_scrollview,
									linear_title_refunding_goods,linear_title_refunding_refund,linear_countdown_time,linear_refund_cancle,linear_refund_overtime,
									linear_refund_returnsend,linear_title_refunding_nogoods;
	private ImageView 				iv_refund_result_customer_service;
	private LinearLayout 			bottom;
	private TimerTextView2	tv_order_return_fail_timer;
	private TimerTextView2	tv_order_detail_time;
	   
	/**
	 * Lists the entries of titles. It is rebuilt together with titles whenever the server sends a
	 * service phone.
	 */
	private DialogiOS  phoneDialog;
	/**
	 * Phone numbers shown in the dialog; the dial handler reads only element 0, whichever item is
	 * tapped.
	 */
	private List<String> titles;
	private DialogConfirm 			dialog;
	/**
	 * Shared by both countdown methods. Each call overwrites it, and onDestroy passes this one
	 * field to both timers' removeObserve.
	 */
	private TimerEventListner clockListener ;
	private String orderID;
	/**
	 * Replaced by entity.detailList on each successful load. Element 0 is read as the current
	 * status, and the rows are drawn in list order.
	 */
	private List<RefundResultEntity.refundResultDetail> mResultList = new ArrayList<RefundResultEntity.refundResultDetail>();
	/**
	 * Set in refundDetail from afterSaleType: exactly "仅退款" gives REFUND, and any other text gives
	 * RETURN_GOODS.
	 */
	private int return_type;//0 退货退款 1仅退款
	/**
	 * Stays -1 until a load brings at least one row. An empty list leaves the previous value in
	 * place, so with -1 no status branch in setUIData matches.
	 */
	int nowRefundStatus = -1;
	/**
	 * Read from the intent with a default of 0. setUIData compares it against MARGAIN and
	 * TODELIVER.
	 */
	private int order_state;
	CustomView mCustom;
	/** Called when the activity is first created. **/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_result);
		_instance = this;
		// initUI runs first because getExtra inside it sets orderID for the request, and the
		// request callbacks write into the views it binds.
		initUI();
		initData();
	}
	private void initData() {
		refundDetail();
	}
	private void initUI() {
		getExtra();
		
		title_name = (TextView)findViewById(R.id.title_name);
		mCustom = (CustomView)findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);
		// The empty state stays up until refundDetail returns non-null content. Startup, failure
		// and a null payload therefore all look the same.
		mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		mCustom.setEmptyText(getResources().getString(R.string.no_data));
		tv_order_return_fail_timer = (TimerTextView2)findViewById(R.id.tv_order_return_fail_timer);
		tv_order_detail_time = (TimerTextView2)findViewById(R.id.tv_order_detail_time);
		iv_refund_result_customer_service = (ImageView)findViewById(R.id.iv_refund_result_customer_service);
		iv_refund_result_customer_service.setOnClickListener(this);
		tv_refund_result_state = (TextView)findViewById(R.id.tv_refund_result_state);
		tv_refund_result_goods_name = (TextView)findViewById(R.id.tv_refund_result_goods_name);
		tv_refund_result_type = (TextView)findViewById(R.id.tv_refund_result_type);
		tv_refund_result_money = (TextView)findViewById(R.id.tv_refund_result_money);
		tv_refund_result_reason = (TextView)findViewById(R.id.tv_refund_result_reason);
		tv_refund_result_remark = (TextView)findViewById(R.id.tv_refund_result_remark);
		tv_refund_result_num = (TextView)findViewById(R.id.tv_refund_result_num);
		tv_refund_result_time = (TextView)findViewById(R.id.tv_refund_result_time);
		
		tv_head_return_goods_fail_reason = (TextView)findViewById(R.id.tv_head_return_goods_fail_reason);
		tv_head_return_goods_fail_refuse_illustration = (TextView)findViewById(R.id.tv_head_return_goods_fail_refuse_illustration);
		tv_head_refund_fail_reason = (TextView)findViewById(R.id.tv_head_refund_fail_reason);
		tv_head_refund_fail_refuse_illustration = (TextView)findViewById(R.id.tv_head_refund_fail_refuse_illustration);
		tv_head_refund_success_price = (TextView)findViewById(R.id.tv_head_refund_success_price);
		tv_cancle_title = (TextView)findViewById(R.id.tv_cancle_title);
		
		tv_order_bottom_cancel = (TextView)findViewById(R.id.tv_order_bottom_cancel);
		tv_order_bottom_modify = (TextView)findViewById(R.id.tv_order_bottom_modify);
		tv_order_bottom_cancel_red = (TextView)findViewById(R.id.tv_order_bottom_cancel_red);
		tv_order_bottom_returngoods = (TextView)findViewById(R.id.tv_order_bottom_returngoods);
		tv_order_bottom_cancel.setOnClickListener(this);
		tv_order_bottom_modify.setOnClickListener(this);
		tv_order_bottom_cancel_red.setOnClickListener(this);
		tv_order_bottom_returngoods.setOnClickListener(this);
		bottom = (LinearLayout)findViewById(R.id.bottom);
		
		linear_refund_returnsend = (LinearLayout)findViewById(R.id.linear_refund_returnsend);
		linear_title_refund_fail = (LinearLayout)findViewById(R.id.linear_title_refund_fail);
		linear_title_refunding_goods = (LinearLayout)findViewById(R.id.linear_title_refunding_goods);
		linear_title_refunding_nogoods = (LinearLayout)findViewById(R.id.linear_title_refunding_nogoods);
		linear_title_refunding_refund = (LinearLayout)findViewById(R.id.linear_title_refunding_justrefund);
		linear_title_return_goods_fail = (LinearLayout)findViewById(R.id.linear_title_return_goods_fail);
		linear_title_refund_success = (LinearLayout)findViewById(R.id.linear_title_refund_success);
		linear_refund_cancle = (LinearLayout)findViewById(R.id.linear_refund_cancle);
		linear_refund_overtime = (LinearLayout)findViewById(R.id.linear_refund_overtime);
		linear_countdown_time = (LinearLayout)findViewById(R.id.linear_countdown_time);
		linear_scrollview = (LinearLayout)findViewById(R.id.linear_scrollview);
		// Default list used until a detail response supplies servicePhone.
		titles = Arrays.asList("010-123456789");//里面换数据时请按照此格式
		phoneDialog = new DialogiOS(RefundResultActivity.this).setTitles(titles);
	
	}
	/**启动本Activity的intent需要携带的参数*/
	private void getExtra(){
		// getStringExtra yields null when "order_id" is absent; that null is then passed to every
		// request and to the activities started from here.
		orderID = getIntent().getStringExtra("order_id");
		order_state = getIntent().getIntExtra("order_state", 0);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent ;
		// Both cancel buttons, grey and red, do the same thing: confirm first, then cancel the
		// request on the server.
		switch (v.getId()) {
		case R.id.tv_order_bottom_cancel://取消
			// A new dialog replaces the field on every tap; only the positive button triggers the
			// cancel request.
			dialog = new DialogConfirm(RefundResultActivity.this, getResources().getString(R.string.cancleorder));
			dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
				@Override
				public void onClick() {
					cancelReturnRefund();
				}
			});
			dialog.show();
			break;
		case R.id.tv_order_bottom_cancel_red://取消
			dialog = new DialogConfirm(RefundResultActivity.this, getResources().getString(R.string.cancleorder));
			dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
				@Override
				public void onClick() {
					cancelReturnRefund();
				}
			});
			dialog.show();
			break;
		case R.id.tv_order_bottom_modify://修改申请
			intent  = new Intent(this,RefundApplyActivity.class);
			intent.putExtra("order_id", orderID);
			// Forwards the current type so RefundApplyActivity opens in the matching mode; a value
			// that matches neither constant sends no return_type extra.
			if(return_type == Constant.RETURN_TYPE.REFUND){
				intent.putExtra("return_type",Constant.RETURN_TYPE.REFUND);
			}else if(return_type == Constant.RETURN_TYPE.RETURN_GOODS){
				intent.putExtra("return_type",Constant.RETURN_TYPE.RETURN_GOODS);
			}
			startActivity(intent);
			break;
		case R.id.tv_order_bottom_returngoods:
			intent  = new Intent(this,ReturnGoodsActivity.class);
			intent.putExtra("order_id", orderID);
			startActivity(intent);
			break;
		case R.id.iv_refund_result_customer_service:
			//店家电话
			phoneDialog.setTextSize(16).setOnItemClickListener(new DialogiOS.OnItemClickListener() {
				@Override
				public void onItemClick(int position, String item) {
					try {
						// The ACTION_CALL intent is switched to ACTION_DIAL before it starts, so
						// the dialer opens with the number filled in and no call is placed. If no
						// app handles the intent, a toast is shown instead.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+titles.get(0)));
						intent.setAction(Intent.ACTION_DIAL);
						startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						ToastUtil.toastShow(RefundResultActivity.this, "没有找到关联程序");
					}
				}
			}).show();
			// Called after show() on the same dialog instance on every tap.
			phoneDialog.GoneCancle();
			break;
		default:
			break;
		}

	}
	/** 倒计时 */
	private void initCountDown(long remainingTime,String before,String after) {

		// before and after are the texts around the running time; remainingTime is passed exactly
		// as the caller computed it.
		tv_order_detail_time.setTime(remainingTime, before, after, 2, 0);
		
		// Both callbacks are empty, so reaching zero changes nothing on this screen. The listener
		// is only kept so onDestroy can unregister it.
		clockListener = new TimerEventListner() {
			public void onTimeOver(int id) {

			}

			public void onTimeNotice(int id, long dayMinSec) {

			}
		};
		tv_order_detail_time.addObserve(clockListener);
	}
	/**
	 * Same as initCountDown but on the timer in the return-goods refusal panel, with fixed prompt
	 * text asking the user to modify the request.
	 */
	private void initFailCountDown(long remainingTime) {

		tv_order_return_fail_timer.setTime(remainingTime, "请于 ", " 内修改申请", 2, 0);
		
		clockListener = new TimerEventListner() {
			public void onTimeOver(int id) {

			}

			public void onTimeNotice(int id, long dayMinSec) {

			}
		};
		tv_order_return_fail_timer.addObserve(clockListener);
	}
	@Override
	protected void onDestroy() {
		// The null checks cover the case where views were never bound. Both timers receive the
		// single clockListener field, whichever method set it last.
		if (tv_order_return_fail_timer != null) {
			tv_order_return_fail_timer.removeObserve(clockListener);
		}
		if (tv_order_detail_time != null) {
			tv_order_detail_time.removeObserve(clockListener);
		}
		super.onDestroy();
	}
	private void setUIData(RefundResultEntity.Content entity) {
		// Clears the rows of any earlier load, so a reload after cancel or retry does not
		// duplicate the timeline.
		linear_scrollview.removeAllViews();
		
		if(mResultList.size() >0){
			// The first record sets the status that drives the header section after the loop.
			nowRefundStatus = mResultList.get(0).status;
		}
		
		for(int i = 0; i < mResultList.size(); i++){
			String goodsStatus = "";
			int viewStatus;
			View mView = new View(this);
			// The row layout is inflated without a parent; the placeholder View created on the
			// line above is discarded.
			mView = LayoutInflater.from(this).inflate(R.layout.listview_item_refund_result, null);
			if(!TextUtils.isEmpty(mResultList.get(i).name)){
				((TextView)mView.findViewById(R.id.tv_refund_result_item_character)).setText(mResultList.get(i).name);
			}
			((TextView)mView.findViewById(R.id.tv_refund_result_item_time)).setText(DateFormatUtils.formatWithYMDHms(mResultList.get(i).time));
			
			((TextView)mView.findViewById(R.id.tv_refund_result_item_title)).setText(mResultList.get(i).content);
			goodsStatus = mResultList.get(i).goodsStatus;
			// Codes "0" to "3" map to fixed labels, and any other non-empty code is shown as it
			// is. For example, "2" becomes "货物状态:货物不符合描述". An empty code hides the line.
			if(!TextUtils.isEmpty(goodsStatus)){
				((TextView)mView.findViewById(R.id.tv_refund_result_item_state)).setVisibility(View.VISIBLE);
				if("0".equals(goodsStatus)){
					goodsStatus = "货物状态:未收到货";
				}
				if("1".equals(goodsStatus)){
					goodsStatus = "货物状态:货物破损或货物有故障";
				}
				if("2".equals(goodsStatus)){
					goodsStatus = "货物状态:货物不符合描述";
				}
				
				if("3".equals(goodsStatus)){
					goodsStatus = "货物状态:其它";
				}
				((TextView)mView.findViewById(R.id.tv_refund_result_item_state)).setText(goodsStatus);
			}else{
				((TextView)mView.findViewById(R.id.tv_refund_result_item_state)).setVisibility(View.GONE);
			}
			// Reason and remark lines are hidden when empty and otherwise prefixed. The status
			// branches below may overwrite or reshow them.
			if(TextUtils.isEmpty(mResultList.get(i).reason)){
				((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setVisibility(View.GONE);
			}else{
				((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setText("理由:"+mResultList.get(i).reason);
			}
			if(TextUtils.isEmpty(mResultList.get(i).illustration)){
				((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setVisibility(View.GONE);
			}else{
				((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setText("说明:"+mResultList.get(i).illustration);
			}
			// images is a comma-separated list of names. "a.jpg,b.jpg" gives two cells, each
			// loaded from ApiConfig.IMAGE_URL plus the name. Tapping the second cell opens the
			// pager at index 1 with the names as they are, without that prefix.
			if(!TextUtils.isEmpty(mResultList.get(i).images)){
				final ArrayList<String> urlList = new ArrayList<String>();
				String[] split = mResultList.get(i).images.split(",");
				for (String url : split) {
					urlList.add(url);
				}
			    GridView gridView = (GridView) mView.findViewById(R.id.gridview_refund_result_item);
			    CommonAdapter<String> gridAdapter = new CommonAdapter<String>(this,urlList,R.layout.gridview_item_refund_result){
			    	@Override
			    	public void convert(ViewHolder helper, String item, final int position) {
			    		helper.setImageByUrl(R.id.iv_gridview_item,ApiConfig.IMAGE_URL+item);
						helper.setOnClickListener(R.id.iv_gridview_item, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								imageBrowser(position, urlList, "");
							}
						});
			    	}
			    };
			    gridView.setAdapter(gridAdapter);
				gridView.setVisibility(View.VISIBLE);
			}
				// The row's own status can replace the text set above. Several branches also
				// toggle the shared tv_order_bottom_cancel, so the last matching row decides its
				// visibility before the header code runs.
				viewStatus = mResultList.get(i).status;
				// Accepted return: the row title becomes content followed by address, receiver,
				// phone and postcode lines. returnIllustration adds a last line only when present;
				// otherwise the title ends with an empty line.
				if(viewStatus == Constant.ORDER_AFTERSALES_TYPE.RETURNPASS){//填写物流信息
					tv_order_bottom_cancel.setVisibility(View.GONE);
					String content = mResultList.get(i).content;
					String address = "退货地址:"+mResultList.get(i).address;
					String receiver = "收件人:"+mResultList.get(i).receiver;
					String mobile = "电话:"+mResultList.get(i).mobile;
					String zipCode = "邮编:"+mResultList.get(i).zipCode;
					String returnIllustration = "";
					if(!TextUtils.isEmpty(mResultList.get(i).returnIllustration)){
						returnIllustration = "说明:"+mResultList.get(i).returnIllustration;
					}
					String title = content+"\n"+address+"\n"+receiver+"\n"+mobile+"\n"+zipCode+"\n"+returnIllustration;
					((TextView)mView.findViewById(R.id.tv_refund_result_item_title)).setText(title);
				}
				// Goods sent back: the title lists carrier, waybill number and the row time as
				// month and day, and the remark is relabelled as a return note.
				if(viewStatus == Constant.ORDER_AFTERSALES_TYPE.RETURNSEND){//查看物流信息
					tv_order_bottom_cancel.setVisibility(View.GONE);
					String content = mResultList.get(i).content;
					String logisticsCompany = "物流公司:"+mResultList.get(i).logisticsCompany;
					String logisticsNum = "运单号:"+mResultList.get(i).logisticsNum;
					String time = "退货时间:"+DateFormatUtils.formatWithChineseMD(mResultList.get(i).time);
					String title = content+"\n"+logisticsCompany+"\n"+logisticsNum+"\n"+time;
					((TextView)mView.findViewById(R.id.tv_refund_result_item_title)).setText(title);
					
					if(TextUtils.isEmpty(mResultList.get(i).illustration)){
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setVisibility(View.GONE);
					}else{
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setText("退货说明:"+mResultList.get(i).illustration);
					}
				}
				
				// Refused request: the reason line always carries the refusal reason. The remark
				// is made visible explicitly because the generic check above may already have
				// hidden it for an empty illustration.
				if(viewStatus == Constant.ORDER_AFTERSALES_TYPE.FAIL){//商家拒绝
					String refuseReason = mResultList.get(i).refuseReason;
					String refuseIllustration = mResultList.get(i).refuseIllustration;
					((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setText("拒绝原因:"+refuseReason);
					if(TextUtils.isEmpty(refuseIllustration)){
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setVisibility(View.GONE);
					}else{
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setVisibility(View.VISIBLE);
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setText("拒绝说明:"+mResultList.get(i).refuseIllustration);
					}
				}
				// Failed return: shows the countdown row and the cancel button. Unlike the FAIL
				// branch, the reason line is hidden when refuseReason is empty.
				if(viewStatus == Constant.ORDER_AFTERSALES_TYPE.RETURNFAIL){//退货失败
					linear_countdown_time.setVisibility(View.VISIBLE);
					tv_order_bottom_cancel.setVisibility(View.VISIBLE);
					String refuseReason = mResultList.get(i).refuseReason;
					((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setText("拒绝原因:"+refuseReason);
					if(TextUtils.isEmpty(refuseReason)){
						((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setVisibility(View.GONE);
					}else{
						((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setVisibility(View.VISIBLE);
						((TextView)mView.findViewById(R.id.tv_refund_result_item_reason)).setText("拒绝原因:"+refuseReason);
					}
					String refuseIllustration = mResultList.get(i).refuseIllustration;
					if(TextUtils.isEmpty(refuseIllustration)){
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setVisibility(View.GONE);
					}else{
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setVisibility(View.VISIBLE);
						((TextView)mView.findViewById(R.id.tv_refund_result_item_remark)).setText("拒绝说明:"+mResultList.get(i).refuseIllustration);
					}
				}
				// Hiding alone keeps the bar's space, so its height is also set to 0. The cast
				// assumes bottom sits in a RelativeLayout; the same collapse appears in the CANCLE
				// and SUCCESS branches.
				if(viewStatus == Constant.ORDER_AFTERSALES_TYPE.OVERTIME){//申请撤销
					bottom.setVisibility(View.INVISIBLE);
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
					params.height = 0;
					bottom.setLayoutParams(params);
				}
				linear_scrollview.addView(mView);
		}
		// Summary fields come from the content object itself, not from the detail rows.
		tv_refund_result_goods_name.setText(entity.goodsName);
		tv_refund_result_type.setText(entity.afterSaleType);
		// An empty price leaves the amount blank, as the status 2 header below hides its own.
		tv_refund_result_money.setText(TextUtils.isEmpty(entity.price) ? "" : StringUtils.save2Money(Double.valueOf(entity.price))+"元");
		tv_refund_result_reason.setText(entity.reason);
		tv_refund_result_remark.setText(entity.remark);
		tv_refund_result_num.setText(entity.afterSaleNum);
		tv_refund_result_time.setText(DateFormatUtils.formatWithYMD(entity.time));
		// Resets the header panels and countdown row before one status branch reshows its own.
		// Bottom buttons and the success and overtime panels are not reset here.
		GoneHeadView();
		
		// Pending: a REFUND request shows the no-goods panel and starts the countdown while
		// keeping its row hidden. When order_state is MARGAIN, the panel is swapped for the
		// just-refund one with new state text. The remaining time is endTime minus nowTime, both
		// from the server: 1000 and 400 give 600 in whatever unit the server uses.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.ING){
			if(return_type == Constant.RETURN_TYPE.REFUND){
				title_name.setText("退款处理中");
				tv_refund_result_state.setText("等待客服处理退款申请");
				linear_title_refunding_nogoods.setVisibility(View.VISIBLE);
				linear_countdown_time.setVisibility(View.GONE);
				initCountDown(entity.endTime - entity.nowTime, "如果 ", " 内客服未处理，退款申请将达成并退款至您的付款账号中");
				if(order_state == Constant.ORDER_STATE.MARGAIN){
					linear_title_refunding_refund.setVisibility(View.VISIBLE);
					title_name.setText("退款处理中");
					tv_refund_result_state.setText("请等待卖家处理");
					linear_title_refunding_nogoods.setVisibility(View.GONE);
				}
			}else if(return_type==Constant.RETURN_TYPE.RETURN_GOODS){
				title_name.setText("退货退款处理中");
				tv_refund_result_state.setText("等待客服处理退货退款申请");
				linear_title_refunding_goods.setVisibility(View.VISIBLE);
				linear_countdown_time.setVisibility(View.GONE);
				tv_order_bottom_cancel.setVisibility(View.VISIBLE);
				initCountDown(entity.endTime - entity.nowTime, "如果 ", "内客服未处理，退货退款申请将自动达成，请按照系统给出的地址将商品寄回");
			}
		}
		// Cancelled: an undelivered order and a REFUND type get the same refund text; anything
		// else gets the return wording. The bottom bar is collapsed as in the OVERTIME row case.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.CANCLE){
			if(order_state == Constant.ORDER_STATE.TODELIVER){
				title_name.setText("撤销退款申请");
				tv_refund_result_state.setText("退款申请已撤销");
				tv_cancle_title.setText("用户已撤销本次退款申请");
			}else if(return_type == Constant.RETURN_TYPE.REFUND){
				title_name.setText("撤销退款申请");
				tv_refund_result_state.setText("退款申请已撤销");
				tv_cancle_title.setText("用户已撤销本次退款申请");
			}else{
				title_name.setText("撤销退货退款");
				tv_refund_result_state.setText("退货申请关闭");
				tv_cancle_title.setText("用户已撤销本次退货申请");
			}
			linear_refund_cancle.setVisibility(View.VISIBLE);
			bottom.setVisibility(View.INVISIBLE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
			params.height = 0;
			bottom.setLayoutParams(params);
		}
		// Success: shows the success panel with the amount formatted by save2Money, hides the
		// amount line when price is empty, and collapses the bottom bar.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.SUCCESS){
			if(return_type == Constant.RETURN_TYPE.REFUND){
				title_name.setText("退款成功");
				tv_refund_result_state.setText("退款成功");
			}else{
				title_name.setText("退货退款成功");
				tv_refund_result_state.setText("退货退款成功");
			}
			linear_title_refund_success.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(entity.price)){
				tv_head_refund_success_price.setText("退款金额:"+StringUtils.save2Money(Double.valueOf(entity.price))+"元");
			}else{
				tv_head_refund_success_price.setVisibility(View.GONE);
			}
			bottom.setVisibility(View.INVISIBLE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
			params.height = 0;
			bottom.setLayoutParams(params);
		}
		// Applies only to RETURN_GOODS. The red cancel and send-goods buttons replace modify, and
		// the countdown prompts the user to ship the goods back.
		if(nowRefundStatus ==Constant.ORDER_AFTERSALES_TYPE.RETURNPASS && return_type == Constant.RETURN_TYPE.RETURN_GOODS){
			title_name.setText("退货申请成功");
			tv_refund_result_state.setText("退货申请成功");
			GoneHeadView();
			tv_order_bottom_cancel_red.setVisibility(View.VISIBLE);
			tv_order_bottom_modify.setVisibility(View.GONE);
			tv_order_bottom_returngoods.setVisibility(View.VISIBLE);
			linear_countdown_time.setVisibility(View.VISIBLE);
			initCountDown(entity.endTime - entity.nowTime, "请于 ", "内将商品寄回并填写物流信息");
		}
		// Shipment submitted: the countdown is started but its row stays hidden, and only the red
		// cancel button remains next to the shipping panel.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.RETURNSEND){
			title_name.setText("退货申请成功");
			tv_refund_result_state.setText("寄送信息提交成功，请等待卖家收货！");
			linear_refund_returnsend.setVisibility(View.VISIBLE);
			tv_order_bottom_modify.setVisibility(View.GONE);
			tv_order_bottom_cancel_red.setVisibility(View.VISIBLE);
			tv_order_bottom_cancel.setVisibility(View.GONE);
			linear_countdown_time.setVisibility(View.GONE);
			initCountDown(entity.endTime - entity.nowTime, "如果卖家在", "，逾期未处理则自动退款给您，请稍作等待。");
		}
		
		// Refused: REFUND uses the refund-fail panel and the shared detail timer. RETURN_GOODS
		// uses its own panel and initFailCountDown, which drives the other timer view.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.FAIL){
			if(return_type == Constant.RETURN_TYPE.REFUND){
				title_name.setText("退款失败");
				tv_refund_result_state.setText("拒绝退款");
				linear_title_refund_fail.setVisibility(View.VISIBLE);
				linear_countdown_time.setVisibility(View.VISIBLE);
				tv_head_refund_fail_reason.setText("拒绝原因:"+entity.refuseReason);
				tv_head_refund_fail_refuse_illustration.setText("拒绝说明:"+entity.refuseIllustration);
				initCountDown(entity.endTime - entity.nowTime, "如果您在 ", "内未修改，本次退款申请将自动撤销");
			}else if(return_type == Constant.RETURN_TYPE.RETURN_GOODS){
				title_name.setText("退货退款失败");
				tv_refund_result_state.setText("卖家拒绝退货申请");
				tv_order_bottom_cancel.setVisibility(View.VISIBLE);
				linear_title_return_goods_fail.setVisibility(View.VISIBLE);
				tv_head_return_goods_fail_reason.setText("拒绝原因:"+entity.refuseReason);
				tv_head_return_goods_fail_refuse_illustration.setText("拒绝说明:"+entity.refuseIllustration);
				initFailCountDown(entity.endTime - entity.nowTime);
			}
		}
		// Failed return reuses the refund-fail panel and texts, and shows the grey cancel button
		// with the countdown.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.RETURNFAIL){
			title_name.setText("退货退款失败");
			tv_refund_result_state.setText("退货失败");
			tv_head_refund_fail_reason.setText("拒绝原因:"+entity.refuseReason);
			tv_head_refund_fail_refuse_illustration.setText("拒绝说明:"+entity.refuseIllustration);
			linear_title_refund_fail.setVisibility(View.VISIBLE);
			linear_countdown_time.setVisibility(View.VISIBLE);
			tv_order_bottom_cancel.setVisibility(View.VISIBLE);
			initCountDown(entity.endTime - entity.nowTime, "如果您在 ", "内未修改，本次退货退款申请将自动撤销。");
		}
		// Only the overtime panel is shown here. Any bar collapse for this status comes from a
		// matching row in the loop.
		if(nowRefundStatus == Constant.ORDER_AFTERSALES_TYPE.OVERTIME){
			title_name.setText("撤销申请");
			tv_refund_result_state.setText("申请已撤销");
			linear_refund_overtime.setVisibility(View.VISIBLE);
		}
		
	}
	/**
	 * Hides every status header panel that setUIData may show except the success and overtime
	 * ones, plus the countdown row.
	 */
	private void GoneHeadView(){
		linear_refund_returnsend.setVisibility(View.GONE);
		linear_title_refund_fail.setVisibility(View.GONE);
		linear_title_refunding_goods.setVisibility(View.GONE);
		linear_title_refunding_nogoods.setVisibility(View.GONE);
		linear_title_refunding_refund.setVisibility(View.GONE);
		linear_title_return_goods_fail.setVisibility(View.GONE);
		linear_refund_cancle.setVisibility(View.GONE);
		linear_countdown_time.setVisibility(View.GONE);
		linear_title_refunding_goods.setVisibility(View.GONE);
	}
	/**
	 * 详情
	 */
	private void refundDetail() {
		// A failure or network error leaves the current rows in place, shows the empty state with
		// a toast, and relies on CustomView's reload hook, onLoadData, to retry.
		MineApi.getInstance().refundDetail(this, orderID, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				RefundResultEntity.Content entity = ((RefundResultEntity)object).getContent();
				// A response with no content shows STATE_EMPTY, the same state used at startup
				// and on failure. The rows from the previous load are left untouched.
				if(entity!=null){
					mCustom.showLoadStateView(CustomView.STATE_NONE);
				}else{
					mCustom.showLoadStateView(CustomView.STATE_EMPTY);
					return;
				}
				// Replaced before setUIData runs because the loop and the current status both read
				// this field.
				mResultList = entity.detailList;
				String afterSaleType = entity.afterSaleType;
				//店家电话
				if(!TextUtils.isEmpty(entity.servicePhone)){
					// titles and phoneDialog are rebuilt together, so the dialog shows the same list
					// the dial handler reads.
					titles = Arrays.asList(entity.servicePhone);
					phoneDialog = new DialogiOS(RefundResultActivity.this).setTitles(titles);
				}
				
				// An exact text match decides the type, so any other label, including one with
				// extra spaces, counts as a return-goods request.
				if(afterSaleType.equals("仅退款")){
					return_type = Constant.RETURN_TYPE.REFUND;
				}else{
					return_type = Constant.RETURN_TYPE.RETURN_GOODS;
				}
				// Runs last, after return_type and the phone dialog are updated, because the
				// header branches depend on them.
				setUIData(entity);
			}
			@Override
			public void onNetworkError() {
				mCustom.showLoadStateView(CustomView.STATE_EMPTY);
				ToastUtil.toastShow(RefundResultActivity.this, R.string.net_error);
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
				mCustom.showLoadStateView(CustomView.STATE_EMPTY);
				ToastUtil.toastShow(RefundResultActivity.this,msg);
			}
		});
	}
	/**
	 * 撤销
	 */
	private void cancelReturnRefund() {
		// A successful cancel reloads the detail so the header and buttons reflect the new status.
		// Failures only show a toast and leave the screen unchanged.
		MineApi.getInstance().cancelReturnRefund(this, orderID, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				ToastUtil.toastShow(RefundResultActivity.this, "撤销申请成功");
				refundDetail();
			}
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(RefundResultActivity.this, R.string.net_error);
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(RefundResultActivity.this,msg);
			}
		});
	}
	/**
	 * Opens the pager at the tapped index with the full name list, an empty description, type 0
	 * and isCheck set to true.
	 */
	private void imageBrowser(int positions,ArrayList<String> urlList,String des) {
		Intent intent = new Intent(this,ImagePagerActivity.class);
		intent.putExtra("image_urls", urlList);
		intent.putExtra("image_index", positions);
		intent.putExtra("des", des);
		intent.putExtra("type", 0);
		intent.putExtra("isCheck", true);
		startActivity(intent);
	}
	/**
	 * Reload hook that CustomView calls through OnLoadStateLinstener; it repeats the detail
	 * request with the same orderID.
	 */
	@Override
	public void onLoadData() {
	   	refundDetail();
	}
}
