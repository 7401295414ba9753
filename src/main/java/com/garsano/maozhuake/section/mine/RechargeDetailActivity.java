/*
 * Shows the details of one recharge record: initUI reads the record id from the launching Intent
 * and binds every view, then one chargeInfo request fetches the record, and its success callback
 * fills the rows and picks which ones to show. initUI must run before reChargeInfo, because the
 * callback uses both the id and the bound views. The type field is only known once the reply
 * arrives, so the toolbar title is set twice: first with the default type, then from the reply.
 * Network and server failures only show a toast and leave the rows as laid out.
 */
package com.garsano.maozhuake.section.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.entity.ChargeInfoEntity;

/**
 * 充值详情
 */
public class RechargeDetailActivity extends BaseActivity {

	private MineApi mineApi;
	private TextView tv_recharge_state;//交易状态
	private TextView tv_recharge_detail_money;//充值金额
	private LinearLayout linear_recharge_detail_operator;//运营商布局
	private TextView tv_recharge_detail_operator;//运营商
	private ImageView iv_recharge_detail_operator;//运营商图片
	private LinearLayout linear_recharge_detail_phone;//号码布局
	private TextView tv_recharge_detail_phone;//充值号码
	private LinearLayout linear_recharge_detail_flow;//充值布局
	private TextView tv_recharge_detail_flow_title;//充值标题
	private TextView tv_recharge_detail_flow;//充值流量
	private LinearLayout linear_recharge_detail_dealer;//供货商布局
	private TextView tv_recharge_detail_dealer;//供货商
	private LinearLayout linear_recharge_detail_value;//面值布局
	private TextView tv_recharge_detail_value;//面值
	private TextView tv_recharge_detail_time;//交易时间
	/**
	 * Id sent to chargeInfo; null if the Intent carries no such extra.
	 */
	private String rechargeRecordId;
	/**
	 * Recharge type from the reply, 0 until it arrives; the toolbar title and the row layout both
	 * branch on it.
	 */
	private int type;
	/**
	 * Intent flag read with a default of false; when true, a non-zero trade state is shown as a
	 * refund with a plus sign instead of a failure. RechargeListActivity never sets it.
	 */
	private boolean isReturn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_detail);
		initUI();
		// Relies on initUI having already filled rechargeRecordId and the view fields.
		reChargeInfo(rechargeRecordId);
	}

	private void initUI(){
		// Runs before any reply, so type still holds 0 here and the title is whichever branch
		// matches 0, or null if none does.
		initToolbar();
		mineApi=new MineApi();
		Intent intent=getIntent();
		rechargeRecordId=intent.getStringExtra("rechargeRecordId");
		isReturn=intent.getBooleanExtra("isReturn", false);
		tv_recharge_state=(TextView) findViewById(R.id.tv_recharge_state);
		tv_recharge_detail_money=(TextView) findViewById(R.id.tv_recharge_detail_money);
		linear_recharge_detail_operator=(LinearLayout) findViewById(R.id.linear_recharge_detail_operator);
		tv_recharge_detail_operator=(TextView) findViewById(R.id.tv_recharge_detail_operator);
		iv_recharge_detail_operator=(ImageView) findViewById(R.id.iv_recharge_detail_operator);
		linear_recharge_detail_phone=(LinearLayout) findViewById(R.id.linear_recharge_detail_phone);
		tv_recharge_detail_phone=(TextView) findViewById(R.id.tv_recharge_detail_phone);
		linear_recharge_detail_flow=(LinearLayout) findViewById(R.id.linear_recharge_detail_flow);
		tv_recharge_detail_flow_title=(TextView) findViewById(R.id.tv_recharge_detail_flow_title);
		tv_recharge_detail_flow=(TextView) findViewById(R.id.tv_recharge_detail_flow);
		linear_recharge_detail_dealer=(LinearLayout) findViewById(R.id.linear_recharge_detail_dealer);
		tv_recharge_detail_dealer=(TextView) findViewById(R.id.tv_recharge_detail_dealer);
		linear_recharge_detail_value=(LinearLayout) findViewById(R.id.linear_recharge_detail_value);
		tv_recharge_detail_value=(TextView) findViewById(R.id.tv_recharge_detail_value);
		tv_recharge_detail_time=(TextView) findViewById(R.id.tv_recharge_detail_time);
	}

	/**
	 * Maps the type to one of four fixed titles; a type that matches none of them leaves the title
	 * null.
	 */
	private void initToolbar(){
		String title=null;
		if(type==Constant.RECHARGE_TYPE.BILL){
			title="充值详情-话费";
		}else if(type==Constant.RECHARGE_TYPE.FLOW){
			title="充值详情-流量";
		}else if(type==Constant.RECHARGE_TYPE.HOT){
			title="充值详情-热点";
		}else if(type==Constant.RECHARGE_TYPE.BALANCE){
			title="充值详情-余额充值";
		}
		TextView title_name=(TextView) findViewById(R.id.title_name);
		title_name.setText(title);
	}

	private void reChargeInfo(String id){
		mineApi.chargeInfo(this, id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				ChargeInfoEntity entity=(ChargeInfoEntity) object;
				type=entity.getContent().getRechargeType();
				// The reply is the first place the real type is known, so the title is rebuilt
				// from it here.
				initToolbar();
				// Sign put in front of the amount: minus for spending, plus for balance top-ups
				// and refunds.
				String mark="-";
				if(type==Constant.RECHARGE_TYPE.BALANCE){
					mark="+";
				}
				/*充值状态*/
				if(entity.getContent().getTradeState()==0){
					// A trade state of 0 is the only success; any other value reads as a refund or
					// a failure, depending on isReturn.
					tv_recharge_state.setText("交易成功");
				}else{
					if(isReturn){
						mark="+";
						tv_recharge_state.setText("退款成功");
					}else{
						tv_recharge_state.setText("交易失败");
					}

				}
				/*判断是否为退款*/
				if(type==8){
					// Type 8 replaces the state text set above with the refund text and the plus
					// sign, whatever the trade state was.
					mark="+";
					tv_recharge_state.setText("退款成功");
				}
				/*充值金额*/
				tv_recharge_detail_money.setText(mark+StringUtils.save2Money(Double.parseDouble(entity.getContent().getPrice())));
				/*运营商*/
				tv_recharge_detail_operator.setText(entity.getContent().getName());
				/*充值号码*/
				tv_recharge_detail_phone.setText(StringUtils.savePhone(entity.getContent().getPhoneNum()));
				/*面值与充值流量*/
				tv_recharge_detail_value.setText(entity.getContent().getValue());
				// Value and flux are written for every type here; the type branches below may
				// overwrite or hide these rows.
				tv_recharge_detail_flow.setText(entity.getContent().getFlux());
				/*供货商*/
				tv_recharge_detail_dealer.setText(entity.getContent().getName());
				/*交易时间*/
				tv_recharge_detail_time.setText(DateFormatUtils.formatWithYMDHm(entity.getContent().getDate()));
				/*充值类型选择*/
				if(type==Constant.RECHARGE_TYPE.BILL){//话费
					// Phone-bill records hide the flow row and keep the other values written
					// above.
					linear_recharge_detail_flow.setVisibility(View.GONE);
				}else if(type==Constant.RECHARGE_TYPE.FLOW){//流量
					tv_recharge_detail_flow_title.setText("流量        ");
					// For flow recharges the value row shows the formatted price followed by 元,
					// not getValue().
					tv_recharge_detail_value.setText(StringUtils.save2Money(Double.parseDouble(entity.getContent().getPrice()))+"元");
					linear_recharge_detail_flow.setVisibility(View.VISIBLE);
					String title=entity.getContent().getTitle();
					// Only the text before the first dash is kept, with 充值 removed: a title
					// 充值100M-全国 gives 100M, and a title with no dash is used whole.
					String[] arrayTitle=title.split("-");
					String recharge=(arrayTitle[0]).replace("充值", "");
					tv_recharge_detail_flow.setText(recharge);
				}else if(type==Constant.RECHARGE_TYPE.HOT){//热点
					tv_recharge_detail_flow_title.setText("热点        ");
					linear_recharge_detail_flow.setVisibility(View.VISIBLE);
					String title=entity.getContent().getTitle();
					String[] arrayTitle=title.split("-");
					String recharge=(arrayTitle[0]).replace("充值", "");
					tv_recharge_detail_flow.setText(recharge);
				}else if(type==Constant.RECHARGE_TYPE.BALANCE){//余额充值
					// Balance top-ups reuse the flow row to show the type, and hide the operator,
					// value, phone and dealer rows.
					tv_recharge_detail_flow_title.setText("类型");
					tv_recharge_detail_flow.setText("余额充值");
					linear_recharge_detail_operator.setVisibility(View.GONE);
					linear_recharge_detail_value.setVisibility(View.GONE);
					linear_recharge_detail_phone.setVisibility(View.GONE);
					linear_recharge_detail_dealer.setVisibility(View.GONE);
				}
				/*添加运营商图标*/
				String name=entity.getContent().getName();
				if("中国移动".equals(name)){
					iv_recharge_detail_operator.setImageResource(R.drawable.ic_iot_mobile);
				}else if("中国联通".equals(name)){
					iv_recharge_detail_operator.setImageResource(R.drawable.ic_iot_union);
				}else if("中国电信".equals(name)){
					iv_recharge_detail_operator.setImageResource(R.drawable.ic_iot_telecom);
				}else{
					iv_recharge_detail_operator.setImageResource(R.drawable.ic_iot_virtual);
				}
			}

			@Override
			public void onNetworkError() {
				// Network errors show a fixed string; the rows keep their layout defaults.
				ToastUtil.toastShow(RechargeDetailActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				// Server failures show the message the server sent.
				ToastUtil.toastShow(RechargeDetailActivity.this, msg);
			}
		});
	}

}
