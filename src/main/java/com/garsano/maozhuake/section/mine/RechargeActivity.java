/*
 * Top-up screen: the user enters an amount, picks Alipay, WeChat or UnionPay, and confirm sends a
 * recharge request of type 4 through HomeApi for each checked channel. For Alipay, payment() gets
 * an order string and alipayCall runs PayTask on a background thread, which posts the result to
 * mHandler under SDK_PAY_FLAG. For UnionPay, UnionPayment posts the returned transaction number
 * under HANDLER_PAY. The handler then starts the UnionPay plugin, whose result comes back in
 * onActivityResult. For WeChat, WXpayment builds a PayReq and sends it through the application's
 * msgApi, and no result is handled here. Successful Alipay and UnionPay results finish this screen
 * and open PayResultActivity with recharge_type 4.
 */
package com.garsano.maozhuake.section.mine;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.util.EditPriceInputFilter;
import com.garsano.maozhuake.general.util.HttpUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.RadioGroupCustom;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.PayResultActivity;
import com.garsano.maozhuake.section.home.entity.OrderGlobalVariable;
import com.garsano.maozhuake.vendors.alipay.Result;

import org.json.JSONObject;

/**
 * 功能：充值界面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	
	private EditText et_recharge_money;
	private Button btn_recharge_confirm;
	private RadioButton tbtn_pay_balance, tbtn_pay_alipay, tbtn_pay_weixin, tbtn_pay_yinlian;
	/**
	 * Message code that tells mHandler the message holds a UnionPay transaction number rather than
	 * an Alipay result.
	 */
	private static final int HANDLER_PAY = 100001;
	/**
	 * 支付宝支付结果
	 */
	private static final int SDK_PAY_FLAG = 2;
	
	public static final int REFRESH_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		initUI();
	}

	/**
	 * 
	 * @方法功能:初始化View
	 */
	private void initUI() {
		((TextView)findViewById(R.id.title_name)).setText("账户充值");
		et_recharge_money = (EditText) findViewById(R.id.et_recharge_money);
		InputFilter[] filters = {new EditPriceInputFilter()};
		et_recharge_money.setFilters(filters);
		btn_recharge_confirm = (Button) findViewById(R.id.btn_recharge_confirm);
		btn_recharge_confirm.setOnClickListener(this);

		initRadioGroup();
	}

	/**
	 * @方法功能:获得支付 列表
	 */
	private void initRadioGroup() {
		@SuppressWarnings("unused")
		RadioGroupCustom rg_pay = (RadioGroupCustom) findViewById(R.id.rg_pay);
		tbtn_pay_balance = (RadioButton) findViewById(R.id.tbtn_pay_balance);
		tbtn_pay_alipay = (RadioButton) findViewById(R.id.tbtn_pay_alipay);
		tbtn_pay_weixin = (RadioButton) findViewById(R.id.tbtn_pay_weixin);
		tbtn_pay_yinlian = (RadioButton) findViewById(R.id.tbtn_pay_yinlian);
		
		// Each whole row is a click target that checks its radio button; the balance button has no
		// row listener in this code.
		LinearLayout linear_pay_alipay = (LinearLayout) findViewById(R.id.linear_pay_alipay);
		linear_pay_alipay.setOnClickListener(this);
		LinearLayout linear_pay_weixin = (LinearLayout) findViewById(R.id.linear_pay_weixin);
		linear_pay_weixin.setOnClickListener(this);
		LinearLayout linear_pay_yinlian = (LinearLayout) findViewById(R.id.linear_pay_yinlian);
		linear_pay_yinlian.setOnClickListener(this);
	}


	/**
	 * 
	 * @方法功能:点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linear_pay_alipay:
				if(!tbtn_pay_alipay.isChecked()){
					tbtn_pay_alipay.setChecked(true);
				}
				break;
			case R.id.linear_pay_weixin:
				if(!tbtn_pay_weixin.isChecked()){
					tbtn_pay_weixin.setChecked(true);
				}
				break;
			case R.id.linear_pay_yinlian:
				if(!tbtn_pay_yinlian.isChecked()){
					tbtn_pay_yinlian.setChecked(true);
				}
				break;
			case R.id.btn_recharge_confirm:
				// Only emptiness is checked here; the amount format depends on the
				// EditPriceInputFilter set in initUI.
				String money=et_recharge_money.getText().toString().trim();
				if(TextUtils.isEmpty(money)){
					ToastUtil.toastShow(this, "请输入金额");
					return;
				}else{
					// Independent ifs, not else-if: each checked channel starts its own request,
					// and all of them use type 4 with the same amount.
					if (tbtn_pay_alipay.isChecked()) {
						payment("", 1, 4,money);
					}
					if (tbtn_pay_weixin.isChecked()) {
						WXpayment("",2, 4,money);
						// Records 4, the same value passed as type, in OrderGlobalVariable right
						// after the WeChat request starts.
						OrderGlobalVariable.setOrder_or_recharge(4);
					}
					if (tbtn_pay_yinlian.isChecked()) {
						UnionPayment("", 3, 4, money);
					}
				}
				break;
			default:
				break;
		}
	}
	
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler()
	
	{
		public void handleMessage(Message msg) {
			// Every message is wrapped in Result before the switch, including HANDLER_PAY messages
			// whose object is a transaction number.
			Result result = new Result((String) msg.obj);
			String resultStatus = result.resultStatus;

			switch (msg.what) {
				case SDK_PAY_FLAG:

					// The code's own comment marks "9000" as Alipay success; only that status
					// opens the result page, and the other branches do nothing.
					if (TextUtils.equals(resultStatus, "9000")) {
						/******* 支付宝支付成功*********/
						
						final ProgressDialog mProgressDialog = new ProgressDialog(RechargeActivity.this);
						mProgressDialog.setCanceledOnTouchOutside(false);
						mProgressDialog.setCancelable(false);
						mProgressDialog.setMessage("正在提交数据...");
						mProgressDialog.show();
						AppLog.redLog("CashDeskActivity", "支付成功");
						Intent intent = new Intent();
						intent.putExtra("recharge_type", 4);
						intent.setClass(RechargeActivity.this, PayResultActivity.class);
						// finish() runs before startActivity, so the result page opens while this
						// screen is closing and back does not return to it.
						finish();
						RechargeActivity.this.startActivity(intent);

					} else {
						if (TextUtils.equals(resultStatus, "8000")) {

						} else
						/* 支付失败 */
						{

						}
					}
					break;

				case HANDLER_PAY:
					// This object is the "msg" field of the UnionPay response, which the comment
					// below uses as the transaction serial number.
					String tn = (String) msg.obj;
					// 用交易流水号调起银联支付控件
					UPPayAssistEx.startPayByJAR(RechargeActivity.this, PayActivity.class, null, null,
							tn, getString(R.string.pay_union_mode));
					break;
				default:
					break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLog.redLog("onActivityResult", "data" + data);
		if (data == null) { // back from the payment control without a result: nothing to show
			return;
		}

		/*************************************************
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 ************************************************/
		String str = data.getExtras().getString("pay_result");
		String msg = "";
		if (str.equalsIgnoreCase("success")) { // 支付成功
			msg = "支付成功！";
			ToastUtil.toastShow(this, msg);
			Intent intent = new Intent();
			intent.putExtra("recharge_type", 4);
			intent.setClass(this, PayResultActivity.class);
			finish();
			this.startActivity(intent);

		} else if (str.equalsIgnoreCase("fail")) { // 支付失败
			msg = "支付失败";
			ToastUtil.toastShow(this, msg);
		} else if (str.equalsIgnoreCase("cancel")) { // 支付取消
			msg = "支付取消";
			ToastUtil.toastShow(this, msg);
		}
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	private void alipayCall(final String alipayData) {
		AppLog.redLog("RechargeActivity", "支付宝参数： " + alipayData);
		try {
			// PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
			// returns its result string to the UI thread through mHandler.
			Runnable payRunnable = new Runnable() {
				
				@Override
				public void run() {
					PayTask alipay = new PayTask(RechargeActivity.this);
					String result = alipay.pay(alipayData,false);
					
					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};

			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(this, "remote_call_failed", Toast.LENGTH_SHORT).show();
		}

	}
	
	
	private void WXpayment(String targetId, int payType, int type,String money) {
		HomeApi.getInstance().WXpayment(this, targetId, payType, type,money, new HomeApi.wxPayCallback() {

			@Override
			public void onSuccess(int code, String msg) {

				try {
					// The response body is JSON whose "content" object holds every field the
					// WeChat PayReq needs, read one by one by key.
					JSONObject objJson = HttpUtils.getJSONObject(new JSONObject(msg), "content");
					PayReq req = new PayReq();
					req.appId = HttpUtils.getJSONString(objJson, "appid");
					req.partnerId = HttpUtils.getJSONString(objJson, "partnerid");
					req.prepayId = HttpUtils.getJSONString(objJson, "prepayid");
					req.nonceStr = HttpUtils.getJSONString(objJson, "noncestr");
					req.timeStamp = HttpUtils.getJSONString(objJson, "timestamp");
					req.packageValue = HttpUtils.getJSONString(objJson, "package");
					req.sign = HttpUtils.getJSONString(objJson, "sign");
					req.extData = "app data"; // optional
					// Parse or send errors are only logged, so the user sees no toast when the
					// WeChat request cannot be built.
					MZKApplaciton.getInstance().msgApi.sendReq(req);
				} catch (Exception e) {
					Log.e("PAY_GET", "异常：" + e.getMessage());
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(RechargeActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg) {
				ToastUtil.toastShow(RechargeActivity.this, msg);
			}
		});
	}
	
	
	
	
	private void UnionPayment(String targetId, int payType, int type,String money) {
		HomeApi.getInstance().UnionPayment(this, targetId, payType, type,money, new HomeApi.wxPayCallback() {

			@Override
			public void onSuccess(int code, String msg) {
				try {
					// The transaction number goes through mHandler so the plugin is started from
					// the handler, like the Alipay result.
					String m = HttpUtils.getJSONString(new JSONObject(msg), "msg");
					Message message = new Message();
					message.what = HANDLER_PAY;
					message.obj = m;
					mHandler.sendMessage(message);

				} catch (Exception e) {
					Log.e("PAY_GET", "异常：" + e.getMessage());
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(RechargeActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg) {
				ToastUtil.toastShow(RechargeActivity.this, msg);
			}
		});
	}
	
	
	/**
	 * payType is final because the callback reads it; payType 1 routes to the Alipay SDK, and any
	 * other value opens the result page without finishing this screen.
	 */
	private void payment(String targetId, final int payType, int type,String money) {
		HomeApi.getInstance().payment(this, targetId, payType, type,money, "", new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
					// The response object is cast before code is checked; its content field is the
					// order string that alipayCall passes to PayTask.
					PayActivity.result str=(PayActivity.result) object;
					if(code==1){
						if(payType==1){
							alipayCall(str.content);
						}else {
							Intent intent = new Intent();
							intent.putExtra("recharge_type", 4);
							intent.setClass(RechargeActivity.this, PayResultActivity.class);
							RechargeActivity.this.startActivity(intent);
						}
					}else {
						// Non-1 codes show "code=" followed by the code and the server message,
						// e.g. "code=0" plus the message text.
						ToastUtil.toastShow(RechargeActivity.this, "code="+code + msg);
					}
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(RechargeActivity.this, R.string.net_error);
			}
			
			@Override
			public void onFailure(int code, String msg,Object object) {
				ToastUtil.toastShow(RechargeActivity.this, msg);
			}
		});
	}
}
