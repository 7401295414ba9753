/*
 * Shows the payment screen for a recharge record or an order passed in the launching Intent, and
 * works out the price, target id and countdown from it. The user picks balance, Alipay, WeChat Pay
 * or UnionPay through a custom radio group whose listener stores the choice in payType. The
 * confirm button acts on payType: balance opens a six-digit password pad whose keys feed inputPwd;
 * Alipay asks the server through payment and then runs the Alipay SDK on a worker thread; WeChat
 * builds a PayReq from the server reply; UnionPay passes a server token through mHandler to the
 * UnionPay plugin. A confirmed Alipay result (via mHandler), a UnionPay success (via
 * onActivityResult) and a successful balance payment each end in paySuccess, which carries the
 * record and order type extras on to PayResultActivity.
 */
package com.garsano.maozhuake.section.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.socialize.utils.Log;
import com.unionpay.UPPayAssistEx;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseEntity;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.util.HttpUtils;
import com.garsano.maozhuake.general.util.MD5;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.InputPayPwdPopupWindow;
import com.garsano.maozhuake.general.widget.RadioGroupCustom;
import com.garsano.maozhuake.general.widget.timer.TimerEventListner;
import com.garsano.maozhuake.general.widget.timer.TimerTextView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.entity.OrderGlobalVariable;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.mine.PswChangeActivity;
import com.garsano.maozhuake.vendors.alipay.Result;

import org.json.JSONObject;

/**
 * 付款界面，支付成功后跳转到 PayResultActivity
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set in onCreate and returned by getInstance.
	 */
	static PayActivity mInstance = null;
	private RadioButton tbtn_pay_balance;
	private RadioButton tbtn_pay_yinlian;
	private RadioButton tbtn_pay_alipay;
	private RadioButton tbtn_pay_weixin;
	private TimerTextView tv_pay_time;
	private TextView tv_bill_pay_confirm;
	private TextView tv_bill_pay_money;
	/**
	 * Set only by the radio group listener; until a button is checked it keeps Java's default 0,
	 * which the confirm branches compare against the Constant.PAY_TYPE values.
	 */
	private int payType;
	private RechargeRecordEntity orderDetail;
	private TimerEventListner clockListener;
	/**
	 * Payment kind from the "recharge_type" extra, -1 when absent; sent to the server as
	 * itemPaymentType and forwarded to PayResultActivity.
	 */
	private int recordType;
	/**
	 * End time minus the current time, both taken from the record, handed to the countdown view.
	 */
	private long countdownTime;
	private int goodsType;
	/**
	 * Recharge record id for bill, flow and hot recharges, order id for orders; passed to every
	 * payment request.
	 */
	private String targetId;
	/**
	 * Amount kept as a string; parsed with Double.valueOf both for the price label and for the
	 * local balance update in paySuccess.
	 */
	private String pay_price;
	/**
	 * From the "choose_number" extra, -1 when absent; only carried forward to OrderGlobalVariable
	 * and PayResultActivity.
	 */
	private int all_or_sale;
	/**
	 * Created by showDialog; payment dismisses it after a successful balance payment, a path
	 * reachable only through inputPwd after showDialog has run.
	 */
	private InputPayPwdPopupWindow menuWindow;// 弹出窗口

	private boolean isDeposit = false;

	/**
	 * Message code for a UnionPay token, distinct from SDK_PAY_FLAG so mHandler can tell the two
	 * messages apart.
	 */
	private final static int HANDLER_PAY = 100001;
	public final static int REFRESH_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pay);
		mInstance = this;
		initUI();
	}

	public static PayActivity getInstance() {
		return mInstance;
	}

	private void initUI() {
		Intent intent = getIntent();
		recordType = intent.getIntExtra("recharge_type", -1);
		orderDetail = (RechargeRecordEntity) intent
				.getSerializableExtra("rechargr_order");
		isDeposit = intent.getBooleanExtra("isDeposit", false);
		goodsType = intent.getIntExtra("order_type", 0);
		all_or_sale = getIntent().getIntExtra("choose_number", -1);

		// For recharges the price comes straight from the Intent and the countdown uses
		// getSystemTime; for orders both come from the record and the countdown uses getNowTime.
		// If recordType matches neither branch, pay_price, targetId and countdownTime keep their
		// defaults.
		if (recordType == Constant.CHARGE.BILL
				|| recordType == Constant.CHARGE.FLOW
				|| recordType == Constant.CHARGE.HOT) {
			pay_price = intent.getStringExtra("pay_price");
			targetId = orderDetail.getContent().getRechargeRecordId();
			countdownTime = orderDetail.getContent().getEndTime()
					- orderDetail.getContent().getSystemTime();

		} else if (recordType == Constant.CHARGE.ORDER) {
			// The marketing, MiFi and car branches are identical: they prefer getPrice and fall
			// back to getRealPay when it is empty. Other goods types use getRealPay only.
			if (goodsType == Constant.ORDER_TYPE.MARKETING) {
				if (!TextUtils.isEmpty(orderDetail.getContent().getPrice())) {
					pay_price = orderDetail.getContent().getPrice();
				} else {
					pay_price = orderDetail.getContent().getRealPay();
				}
				countdownTime = orderDetail.getContent().getEndTime()
						- orderDetail.getContent().getNowTime();
			} else if (goodsType == Constant.ORDER_TYPE.MIFI) {
				if (!TextUtils.isEmpty(orderDetail.getContent().getPrice())) {
					pay_price = orderDetail.getContent().getPrice();
				} else {
					pay_price = orderDetail.getContent().getRealPay();
				}
				countdownTime = orderDetail.getContent().getEndTime()
						- orderDetail.getContent().getNowTime();
			} else if (goodsType == Constant.ORDER_TYPE.CAR) {
				if (!TextUtils.isEmpty(orderDetail.getContent().getPrice())) {
					pay_price = orderDetail.getContent().getPrice();
				} else {
					pay_price = orderDetail.getContent().getRealPay();
				}
				countdownTime = orderDetail.getContent().getEndTime()
						- orderDetail.getContent().getNowTime();
			} else {
				pay_price = orderDetail.getContent().getRealPay();
				countdownTime = orderDetail.getContent().getEndTime()
						- orderDetail.getContent().getNowTime();
			}

			targetId = orderDetail.getContent().getOrderId();
		}

		((TextView) findViewById(R.id.title_name)).setText("付款");

		tv_pay_time = (TimerTextView) this.findViewById(R.id.tv_pay_time);
		tv_bill_pay_confirm = (TextView) findViewById(R.id.tv_bill_pay_confirm);
		tv_bill_pay_money = (TextView) findViewById(R.id.tv_bill_pay_money);

		tv_bill_pay_confirm.setOnClickListener(this);
		// The price string is parsed to a double before formatting, so it must be numeric.
		tv_bill_pay_money.setText(StringUtils.getRMB(this)
				+ StringUtils.save2Money(Double.valueOf(pay_price)));

		initRadioGroup();

		initCountDown(countdownTime);
	}

	private void initRadioGroup() {
		RadioGroupCustom rg_pay = (RadioGroupCustom) findViewById(R.id.rg_pay);

		// One formatted balance is shown on all four buttons, whichever payment method they stand
		// for.
		String balance = StringUtils.save2Money(Double.valueOf(orderDetail
				.getContent().getBalance()));

		tbtn_pay_balance = (RadioButton) findViewById(R.id.tbtn_pay_balance);
		tbtn_pay_alipay = (RadioButton) findViewById(R.id.tbtn_pay_alipay);
		tbtn_pay_weixin = (RadioButton) findViewById(R.id.tbtn_pay_weixin);
		tbtn_pay_yinlian = (RadioButton) findViewById(R.id.tbtn_pay_yinlian);
		tbtn_pay_balance.setText("当前账户余额" + balance + "元");
		tbtn_pay_alipay.setText("当前账户余额" + balance + "元");
		tbtn_pay_weixin.setText("当前账户余额" + balance + "元");
		tbtn_pay_yinlian.setText("当前账户余额" + balance + "元");

		// Maps the checked button id to a PAY_TYPE value; an id outside the four cases leaves
		// payType unchanged.
		rg_pay.setOnCheckedChangeListener(new RadioGroupCustom.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroupCustom group, int checkedId) {

				switch (checkedId) {
				case R.id.tbtn_pay_balance:
					payType = Constant.PAY_TYPE.BANLANCE;
					break;
				case R.id.tbtn_pay_alipay:
					payType = Constant.PAY_TYPE.ALIPAY;

					break;
				case R.id.tbtn_pay_weixin:
					payType = Constant.PAY_TYPE.WXPAY;
					break;
				case R.id.tbtn_pay_yinlian:
					payType = Constant.PAY_TYPE.UNIONPAY;
					break;
				}
			}
		});

		// Each whole row is clickable; onClick checks its radio button, which fires the listener
		// above and updates payType.
		LinearLayout linear_pay_balance = (LinearLayout) this
				.findViewById(R.id.linear_pay_balance);
		linear_pay_balance.setOnClickListener(this);
		LinearLayout linear_pay_alipay = (LinearLayout) this
				.findViewById(R.id.linear_pay_alipay);
		linear_pay_alipay.setOnClickListener(this);
		LinearLayout linear_pay_weixin = (LinearLayout) this
				.findViewById(R.id.linear_pay_weixin);
		linear_pay_weixin.setOnClickListener(this);
		LinearLayout linear_pay_yinlian = (LinearLayout) this
				.findViewById(R.id.linear_pay_yinlian);
		linear_pay_yinlian.setOnClickListener(this);

	}

	private void initCountDown(long countdownTime) {

		// Both observer callbacks are empty, so the countdown only displays and reaching zero
		// changes no state here; the listener is kept in a field so onDestroy can remove it.
		tv_pay_time.set2Time(countdownTime, 1);
		clockListener = new TimerEventListner() {
			@Override
			public void onTimeOver(int timerFlag) {

			}

			@Override
			public void onTimeNotice(int timerFlag, long time) {
			}
		};
		tv_pay_time.addObserve(clockListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		AppLog.redLog("onActivityResult", "data" + data);

		// Reads the UnionPay reply from the "pay_result" extra; a missing Intent or missing extras
		// end the method.
		if (data == null || data.getExtras() == null) {
			return;
		}

		/*
		 * 银联支付结果处理
		 */

		String str = data.getExtras().getString("pay_result");
		String msg = "";
		// Only "success", in any letter case, leads on to paySuccess; "fail" and "cancel" just
		// show a toast, and any other value does nothing.
		if (str.equalsIgnoreCase("success")) {
			msg = "支付成功！";
			ToastUtil.toastShow(this, msg);
			paySuccess();
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败";
			ToastUtil.toastShow(this, msg);
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "支付取消";
			ToastUtil.toastShow(this, msg);
		}

	}

	/**
	 * BaseEntity--result
	 */
	public class result extends BaseEntity {
		public String content;

	}

	/**
	 * 余额或支付宝支付
	 */
	private void payment(String targetId, final int payType,
			int itemPaymentType, String orderType, String paypassword) {
		// State 1 counts as success: for balance the password window is closed and paySuccess
		// runs, for Alipay content is handed to alipayCall. Any other state shows the code and
		// message in a toast.
		HomeApi.getInstance().payment(this, targetId, payType, itemPaymentType,
				orderType, paypassword, new BaseApi.RequestCallBack() {
					@Override
					public void onSuccess(int state, String msg, Object object) {
						result payResult = (result) object;
						if (state == 1) {
							if (payType == Constant.PAY_TYPE.BANLANCE) {
								menuWindow.dismiss();
								paySuccess();
							} else if (payType == Constant.PAY_TYPE.ALIPAY) {
								alipayCall(payResult.content);
							}
						} else {
							ToastUtil.toastShow(PayActivity.this, "code="
									+ state + msg);
						}
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(PayActivity.this,
								R.string.net_error);
					}

					@Override
					public void onFailure(int state, String msg, Object object) {
						ToastUtil.toastShow(PayActivity.this, msg);
					}
				});
	}

	/**
	 * 微信支付
	 */
	private void WXpayment(String targetId, final int payType,
			int itemPaymentType, String orderType) {
		// The success reply is JSON whose "content" object carries the fields a WeChat PayReq
		// needs; they are copied one to one and the request is sent through the application's
		// msgApi. A parse error is only logged, so the user sees nothing.
		HomeApi.getInstance().WXpayment(this, targetId, payType,
				itemPaymentType, orderType, new HomeApi.wxPayCallback() {

					@Override
					public void onSuccess(int state, String msg) {
						try {
							JSONObject obj = new JSONObject(msg);
							JSONObject objJson = HttpUtils.getJSONObject(obj,
									"content");
							PayReq req = new PayReq();
							req.appId = HttpUtils.getJSONString(objJson,
									"appid");
							req.partnerId = HttpUtils.getJSONString(objJson,
									"partnerid");
							req.prepayId = HttpUtils.getJSONString(objJson,
									"prepayid");
							req.nonceStr = HttpUtils.getJSONString(objJson,
									"noncestr");
							req.timeStamp = HttpUtils.getJSONString(objJson,
									"timestamp");
							req.packageValue = HttpUtils.getJSONString(objJson,
									"package");
							req.sign = HttpUtils.getJSONString(objJson, "sign");
							req.extData = "app data"; // optional
							MZKApplaciton.getInstance().msgApi.sendReq(req);
						} catch (Exception e) {
							com.umeng.socialize.utils.Log.e("PAY_GET", "异常："
									+ e.getMessage());
						}
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(PayActivity.this,
								R.string.net_error);
					}

					@Override
					public void onFailure(int state, String msg) {
						ToastUtil.toastShow(PayActivity.this, msg);
					}
				});
	}

	/**
	 * 银联支付
	 */
	private void UnionPayment(String targetId, final int payType,
			int itemPaymentType, String orderType) {
		// The UnionPay transaction number comes from the reply's "msg" field and is posted to
		// mHandler, which starts the UnionPay plugin.
		HomeApi.getInstance().UnionPayment(this, targetId, payType,
				itemPaymentType, orderType, new HomeApi.wxPayCallback() {

					@Override
					public void onSuccess(int state, String msg) {
						try {
							JSONObject obj = new JSONObject(msg);

							String tn = HttpUtils.getJSONString(obj, "msg");
							Log.e(tn);
							Message message = new Message();
							message.what = HANDLER_PAY;
							message.obj = tn;
							mHandler.sendMessage(message);
						} catch (Exception e) {
							com.umeng.socialize.utils.Log.e("PAY_GET", "异常："
									+ e.getMessage());
						}
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(PayActivity.this,
								R.string.net_error);
					}

					@Override
					public void onFailure(int state, String msg) {
						ToastUtil.toastShow(PayActivity.this, msg);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_pay_balance:
			if (!tbtn_pay_balance.isChecked()) {
				tbtn_pay_balance.setChecked(true);
			}
			break;
		case R.id.linear_pay_alipay:
			if (!tbtn_pay_alipay.isChecked()) {
				tbtn_pay_alipay.setChecked(true);
			}
			break;
		case R.id.linear_pay_weixin:
			if (!tbtn_pay_weixin.isChecked()) {
				tbtn_pay_weixin.setChecked(true);
			}
			break;
		case R.id.linear_pay_yinlian:
			if (!tbtn_pay_yinlian.isChecked()) {
				tbtn_pay_yinlian.setChecked(true);
			}
			break;
		case R.id.tv_bill_pay_confirm:
			// Balance payment needs a stored transaction password. If one is set the keypad opens;
			// otherwise the user is sent to PswChangeActivity with password_type 5 to set one.
			if (payType == Constant.PAY_TYPE.BANLANCE) {
				String p = AccountConfig.getAccountPayPWD();
				// 已设置交易密码（非空串的MD5）时弹出密码输入框
				if (p.length() > 0
						&& !p.equals("d41d8cd98f00b204e9800998ecf8427e")) {
					showDialog();
					return;
				}
				ToastUtil.showLong(this, "请先设置交易密码");
				Intent intent = new Intent(this, PswChangeActivity.class);
				intent.putExtra("title", "设置交易密码");
				intent.putExtra("password_type", 5);
				startActivity(intent);

			} else if (payType == Constant.PAY_TYPE.ALIPAY) {
				// Alipay first asks the server for an order string through payment, with empty
				// order type and password; the SDK call follows in its onSuccess.
				payment(targetId, payType, recordType, "", "");
			} else if (payType == Constant.PAY_TYPE.WXPAY) {
				WXpayment(targetId, payType, recordType, "");
				// No WeChat reply is handled in this class; the order context is saved in
				// OrderGlobalVariable instead, after WXpayment has been called.
				OrderGlobalVariable.setOrder_or_recharge(0);
				OrderGlobalVariable.setAll_or_sale(all_or_sale);
				OrderGlobalVariable.setGoodsType(goodsType);
				OrderGlobalVariable.setDeposit(isDeposit);
				OrderGlobalVariable.setRecordType(recordType);
			} else if (payType == Constant.PAY_TYPE.UNIONPAY) {
				UnionPayment(targetId, payType, recordType, "");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Digits typed on the keypad; reset by showDialog and capped at six by inputPwd.
	 */
	String pwd = "";

	/**
	 * 弹出交易密码输入窗口
	 */
	public void showDialog() {
		pwd = "";
		menuWindow = new InputPayPwdPopupWindow(this);
		// 显示窗口
		menuWindow.showAtLocation((View) findViewById(R.id.rg_pay),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Appends one digit and shows the result; on the sixth digit the MD5 of the string is sent
	 * with a balance payment. A call when pwd already holds six digits does nothing. After a
	 * delete it is called with "" so the display refreshes without adding a digit, e.g. "12345"
	 * then delete shows "1234" and starts no payment.
	 */
	public void inputPwd(String num) {
		if (pwd.length() != 6) {
			pwd = pwd + num;
			menuWindow.setText(pwd);
		} else {
			return;
		}

		// 如果密码长度为6 开始交易
		if (pwd.length() == 6) {
			payment(targetId, payType, recordType, "", MD5.getMD5ofStr(pwd));
			return;
		}
	}

	/**
	 * Maps each keypad view id to its digit; the delete key drops the last digit, and does nothing
	 * when pwd is empty.
	 */
	public void inputText(View v) {
		switch (v.getId()) {
		case R.id.tv_1:
			inputPwd(1 + "");
			break;
		case R.id.tv_2:
			inputPwd(2 + "");
			break;
		case R.id.tv_3:
			inputPwd(3 + "");
			break;
		case R.id.tv_4:
			inputPwd(4 + "");
			break;
		case R.id.tv_5:
			inputPwd(5 + "");
			break;
		case R.id.tv_6:
			inputPwd(6 + "");
			break;
		case R.id.tv_7:
			inputPwd(7 + "");
			break;
		case R.id.tv_8:
			inputPwd(8 + "");
			break;
		case R.id.tv_9:
			inputPwd(9 + "");
			break;
		case R.id.tv_0:
			inputPwd(0 + "");
			break;
		case R.id.iv_del:
			if (pwd.length() > 0) {
				pwd = pwd.substring(0, pwd.length() - 1);
				inputPwd("");
			}
			break;
		}
	}

	/**
	 * Message code posted by the Alipay worker thread.
	 */
	private static final int SDK_PAY_FLAG = 2;

	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Result resultInfo = new Result((String) msg.obj);
			String resultStatus = resultInfo.resultStatus;

			switch (msg.what) {

			// Status "9000" opens a progress dialog that cannot be cancelled and calls paySuccess;
			// every other status, "8000" included, is ignored.
			case SDK_PAY_FLAG: {
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					ProgressDialog mProgressDialog = new ProgressDialog(
							PayActivity.this);
					mProgressDialog.setCanceledOnTouchOutside(false);
					mProgressDialog.setCancelable(false);
					mProgressDialog.setMessage("正在提交数据...");
					mProgressDialog.show();
					AppLog.redLog("CashDeskActivity", "支付成功");
					paySuccess();
				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {

					}
				}
				break;
			}
			case HANDLER_PAY: {
				// The token is passed to startPayByJAR with the mode string from resources; the
				// plugin's result comes back through onActivityResult.
				String tn = (String) msg.obj;
				// 通过银联工具类启动支付插件
				UPPayAssistEx.startPayByJAR(PayActivity.this, PayActivity.class,
						null, null, tn, getString(R.string.pay_union_mode));
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * PayTask.pay blocks, so it runs on a new thread and its result string is posted back to
	 * mHandler with SDK_PAY_FLAG. The false argument tells the SDK not to show its own loading
	 * view.
	 */
	private void alipayCall(final String alipayData) {

		AppLog.redLog("CashDeskActivity", "支付宝参数： " + alipayData);

		try {
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					PayTask alipay = new PayTask(PayActivity.this);
					String result = alipay.pay(alipayData, false);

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
			Toast.makeText(this, "remote_call_failed", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/*
	 * 成功确认后逻辑
	 */
	public void paySuccess() {
		// Hands the four extras this screen received on to PayResultActivity.
		Intent intent = new Intent();
		intent.putExtra("recharge_type", recordType);
		intent.putExtra("isDeposit", isDeposit);
		intent.putExtra("order_type", goodsType);
		intent.putExtra("choose_number", all_or_sale);
		intent.setClass(this, PayResultActivity.class);

		// 本地更新支付后的余额; only a balance payment spends it
		if (payType == Constant.PAY_TYPE.BANLANCE) {
			// For balance payments the stored balance is reduced locally, e.g. balance "100" and
			// price "30.5" give 100.0 - 30.5 = 69.5, stored as "69.5". Both strings must parse as
			// doubles.
			String newBalance = (Double.valueOf(AccountConfig.getAccountBalance()) - Double
					.valueOf(pay_price)) + "";
			AccountConfig.setAccountBalance(newBalance);
		}
		
		// The application-level exit() runs and this screen is finished before PayResultActivity
		// is launched from it.
		MZKApplaciton.getInstance().exit();
		this.finish();
		this.startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e("onPause");
	}

	@Override
	protected void onDestroy() {
		// The countdown observer is removed before super.onDestroy so the timer view no longer
		// holds the listener.
		tv_pay_time.removeObserve(clockListener);
		super.onDestroy();
		Log.e("onDestroy");
	}
}
