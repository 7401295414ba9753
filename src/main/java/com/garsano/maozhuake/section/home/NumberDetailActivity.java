/*
 * Shows one phone-number listing. The activity reads the mode and number id from the launching
 * intent, binds its views, then asks MineApi for the number info. The success callback fills the
 * views, keeps the whole reply in mDetail and the package list in numberSetMealList, and sets the
 * favourite icon. Buying needs a package picked in the wheel dialog, which records
 * numberPackagePos. It also needs the loaded detail; it then opens OrderConfirmActivity, or the
 * login screen if no one is logged in. The favourite icon sends a toggle request, and the reply
 * sets isCollect and the icon.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.wheelviewdialog.packselector.WheelViewDialog;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.CollectEntity;
import com.garsano.maozhuake.section.mine.entity.NumberDetail;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 首页-号码详情
 */
public class NumberDetailActivity extends BaseActivity implements View.OnClickListener {

	private int all_or_sale;// 0、2:号码详情，1:特价详情
	private TextView tv_number_detail_phone, tv_number_detail_price, tv_number_detail_operator;
	private TextView tv_number_detail_belong, tv_number_detail_pre, tv_number_detail_realname;
	private TextView tv_number_detail_level, tv_number_detail_deliver,tv_number_item_special_price;
	private TextView tv_number_detail_package, tv_number_detail_packege_detail_title;
	private TextView tv_number_detail_packege_detail, tv_number_detail_bargain;
	private LinearLayout linear_number_detail_level, linear_number_detail_package;
	private LinearLayout liner_number_detail_earnest;
	private PopupWindow popupWindow;
	private Button btn_number_detail_buy;
	private ImageView iv_iot_detail_warning, collect;
	/**
	 * Stays null until numberInfo succeeds; a buy click does nothing while it is null.
	 */
	private NumberDetail mDetail;
	/**
	 * 0 means not collected and 1 means collected, as read by setCollect; it is set from the info
	 * reply and from each toggle reply.
	 */
	private int isCollect;
	/**
	 * Comes from the "numID" extra and is sent with both the info request and the favourite
	 * toggle.
	 */
	private String numberManangerId;
	/**
	 * -1 means no package is chosen yet. The wheel dialog sets it, and it is passed on as
	 * "number_package".
	 */
	private int numberPackagePos = -1;
	/**
	 * Null until the info reply arrives. The buy check skips its package rule while this is null,
	 * but showWheelView only shows a toast.
	 */
	private List<PackageModel> numberSetMealList;
	private LinearLayout bottom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_number_detail);
		// initUI must run first, because getExtra inside it sets the id that initData sends, and
		// the callback writes into views bound there.
		initUI();
		initData();
	}

	private void initData() {
		numberInfo(numberManangerId);
	}

	private void initUI() {
		// Runs before initToolbar, which picks the title from all_or_sale.
		getExtra();
		initToolbar();
		tv_number_detail_phone = (TextView) findViewById(R.id.tv_number_detail_phone);
		tv_number_detail_price = (TextView) findViewById(R.id.tv_number_detail_price);
		tv_number_detail_operator = (TextView) findViewById(R.id.tv_number_detail_operator);
		tv_number_detail_belong = (TextView) findViewById(R.id.tv_number_detail_belong);
		tv_number_detail_pre = (TextView) findViewById(R.id.tv_number_detail_pre);
		tv_number_detail_realname = (TextView) findViewById(R.id.tv_number_detail_realname);
		tv_number_detail_level = (TextView) findViewById(R.id.tv_number_detail_level);// 标注等级
		tv_number_detail_deliver = (TextView) findViewById(R.id.tv_number_detail_deliver);
		tv_number_detail_package = (TextView) findViewById(R.id.tv_number_detail_package);
		tv_number_detail_bargain = (TextView) findViewById(R.id.tv_number_detail_bargain);
		tv_number_item_special_price = (TextView) findViewById(R.id.tv_number_item_special_price);
		tv_number_detail_packege_detail = (TextView) findViewById(R.id.tv_number_detail_packege_detail);
		tv_number_detail_packege_detail_title = (TextView) findViewById(R.id.tv_number_detail_packege_detail_title);
		linear_number_detail_package = (LinearLayout) findViewById(R.id.linear_number_detail_package);
		linear_number_detail_package.setOnClickListener(this);
		linear_number_detail_level = (LinearLayout) findViewById(R.id.linear_number_detail_level);
		liner_number_detail_earnest = (LinearLayout) findViewById(R.id.liner_number_detail_earnest);

		btn_number_detail_buy = (Button) findViewById(R.id.btn_number_detail_buy);
		btn_number_detail_buy.setOnClickListener(this);
		bottom = (LinearLayout) findViewById(R.id.bottom);
		iv_iot_detail_warning = (ImageView) findViewById(R.id.iv_iot_detail_warning);
		iv_iot_detail_warning.setOnClickListener(this);
	}

	private void getExtra() {
		// Set to -1 when the extra is absent.
		all_or_sale = getIntent().getIntExtra("choose_number", -1);
		numberManangerId = getIntent().getStringExtra("numID");
	}

	private void initToolbar() {
		if (all_or_sale == Constant.ALL_OR_SALE.ALL) {
			((TextView) findViewById(R.id.title_name)).setText("号码详情");
		} else if (all_or_sale == Constant.ALL_OR_SALE.SALE) {
			((TextView) findViewById(R.id.title_name)).setText("特价详情");
		} else if (all_or_sale == Constant.ALL_OR_SALE.HOME) {
			((TextView) findViewById(R.id.title_name)).setText("号码详情");
		}
		
		((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.title_right_iv2)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_home_customer_service);
		((ImageView) findViewById(R.id.title_right_iv)).setOnClickListener(this);
		collect = (ImageView) findViewById(R.id.title_right_iv2);
		collect.setImageResource(R.drawable.r1);
		collect.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_iot_detail_warning://警告
				popup(v);
				break;
			case R.id.linear_number_detail_package://选择套餐
				showWheelView();
				break;
			case R.id.btn_number_detail_buy://购买
				// A null list skips this check. An empty list always blocks buying, and a
				// non-empty list blocks until a package is picked. For example, with 3 packages
				// and pos -1 a toast is shown; after picking index 1, pos is 1 and the check
				// passes.
				if(numberSetMealList != null && (numberSetMealList.size() == 0 || 
						(numberSetMealList.size() > 0 && numberPackagePos == -1))){
					ToastUtil.showLong(this, "请选择一个套餐");
					break;
				}
				if (mDetail != null) {
					if (AccountConfig.isLogin()) {
						Intent intent = new Intent(NumberDetailActivity.this,
								OrderConfirmActivity.class);
						// This can still be -1 when the package list was null.
						intent.putExtra("number_package", numberPackagePos);
						intent.putExtra("choose_number", all_or_sale);
						intent.putExtra("item", mDetail);
						startActivity(intent);
					} else{
						Intent intent = new Intent(this, LoginActivity.class);
						startActivity(intent);
					}
				}
				break;
			case R.id.title_right_iv://客服
				MZKApplaciton.getInstance().initCustomerService(NumberDetailActivity.this);
				break;
			case R.id.title_right_iv2://收藏夹
				// The server flips the favourite state, and its reply reports the new state.
				if (AccountConfig.isLogin()) {
					delAddCollect(numberManangerId);
				} else {
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	private void popup(View v) {
		View view = getLayoutInflater().inflate(R.layout.popup_iot_detail, null);
		// Focusable, with a background and outside touch enabled, so a tap outside the popup
		// dismisses it.
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		int[] location = getLocation(v);// 获取控件左上角相对于屏幕的X Y坐标
		// Measuring with unspecified specs gives the content its natural width before it is shown;
		// without this the measured width would be 0.
		popupWindow.getContentView().measure(0, 0);
		int width = popupWindow.getContentView().getMeasuredWidth();// 获取View的宽度
		// Places the popup to the left of the anchor and slightly above it. For example, an anchor
		// at (600, 300), a popup 400 px wide and 5 dp = 10 px gives (190, 290).
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
				location[0] - width - getDpValue(5), location[1] - getDpValue(5));
	}

	private void showWheelView() {
		if (numberSetMealList != null) {
			// Names are added in list order, so a dialog position is also an index into
			// numberSetMealList.
			List<String> package_wheel_list = new ArrayList<>();
			for (int i = 0; i < numberSetMealList.size(); i++) {
				String name = numberSetMealList.get(i).getSetMealName();
				package_wheel_list.add(name);
			}
			if (package_wheel_list.size() > 0) {
				WheelViewDialog<String> dialog = new WheelViewDialog<>(this);
				dialog.setTitle("选择套餐").setItems(package_wheel_list)
						.setDialogStyle(Color.parseColor("#999999")).setCount(5).show();
				// 设置选择监听
				dialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener<String>() {
					@Override
					public void onItemClick(int position, String value) {
						// Stored for the buy check and forwarded to the order screen. The chosen
						// package's name and description are also shown.
						numberPackagePos = position;
						tv_number_detail_package.setText(numberSetMealList.get(position).getSetMealName());
						tv_number_detail_package.setTextColor(getResources().getColor(R.color.txt));
						tv_number_detail_packege_detail_title.setText(numberSetMealList
								.get(position).getSetMealName() + ":");
						tv_number_detail_packege_detail.setText(numberSetMealList.get(position).getDescription());
					}
				});
			} else {
				ToastUtil.toastShow(this, "暂无套餐");
			}
		} else {
			ToastUtil.toastShow(this, "暂无套餐");
		}
	}

	public void setCollect(int isCollect) {
		// Any value other than 0 or 1 leaves the icon unchanged.
		if (isCollect == 0) {
			collect.setImageResource(R.drawable.r1);
		} else if (isCollect == 1) {
			collect.setImageResource(R.drawable.r2);
		}
	}

	private void delAddCollect(String id) {
		new MineApi().delAddCollect(this, id, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				CollectEntity entity = (CollectEntity) object;
				// The local state follows the server's answer rather than being flipped locally,
				// so the icon matches the server.
				isCollect = entity.getContent().getIsCollect();
				if (isCollect == 0) {
					ToastUtil.toastShow(NumberDetailActivity.this, "取消收藏成功");
				} else if (isCollect == 1) {
					ToastUtil.toastShow(NumberDetailActivity.this, "收藏成功");
				}

				setCollect(isCollect);
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(NumberDetailActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(NumberDetailActivity.this, msg);
			}
		});
	}

	private void numberInfo(String id) {
		new MineApi().getNumberInfo(this, id, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				NumberDetail entity = (NumberDetail) object;
				NumberDetail.NumberInfo info = entity.getContent().getNumberInfo();
				mDetail = entity;
				// Runs on the info reply and fills the page; the buy and favourite handlers depend
				// on the state stored here.
				tv_number_detail_phone.setText(StringUtils.savePhone(info.getNumber()));
				tv_number_detail_price.setText(StringUtils.getRMB(NumberDetailActivity.this) + 
						StringUtils.save2Money(Double.valueOf(info.getSalePrice())));
				tv_number_detail_belong.setText(info.getArea());
				String prestoreMoney = info.getPrestoreMoney();
				String minimumConsume = info.getMinimumConsume();
				// A deposit or minimum spend of "0" or "0.0" counts as absent. For example, a
				// deposit of "0.0" with a minimum of "50" takes only the minimum-spend branch
				// below.
				if(!TextUtils.isEmpty(prestoreMoney) && ("0".equals(prestoreMoney) ||
						"0.0".equals(prestoreMoney))){
					prestoreMoney = null;
				}
				if(!TextUtils.isEmpty(minimumConsume) && ("0".equals(minimumConsume) || 
						"0.0".equals(minimumConsume))){
					minimumConsume = null;
				}
				// Of the four possible combinations, both present, either one alone or neither,
				// each sets its own text, and the last clears the text.
				if (!TextUtils.isEmpty(prestoreMoney) && !TextUtils.isEmpty(minimumConsume)) {
					tv_number_detail_pre.setText("预存" + StringUtils.save2Money(Double.parseDouble(prestoreMoney)) +
							"元,保底" + StringUtils.save2Money(Double.parseDouble(minimumConsume)) + "元");
				} else if(TextUtils.isEmpty(prestoreMoney) && !TextUtils.isEmpty(minimumConsume)){
					tv_number_detail_pre.setText("保底" + StringUtils.save2Money(Double.parseDouble(minimumConsume)) + "元");
				} else if(TextUtils.isEmpty(minimumConsume) && !TextUtils.isEmpty(prestoreMoney)) {
					tv_number_detail_pre.setText("预存" + StringUtils.save2Money(Double.parseDouble(prestoreMoney)) + "元");
				} else {
					tv_number_detail_pre.setText("");
				}
				tv_number_detail_operator.setText(info.getOperator());
				// Reads the public field law directly rather than through a getter.
				tv_number_detail_level.setText(info.law);
				// Special-price mode, or a special-price number opened from another list, overwrites
				// the price set above: the main price shows getPrice and the struck-through text shows the sale price.
				if(all_or_sale == Constant.ALL_OR_SALE.SALE || info.getIsPrice() == 1){//特价详情
					tv_number_item_special_price.setVisibility(View.VISIBLE);
					// OR-ing in the strike-through flag keeps the paint flags already set.
					tv_number_item_special_price.setPaintFlags(tv_number_item_special_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					tv_number_detail_price.setText(StringUtils.getRMB(NumberDetailActivity.this) + 
							StringUtils.save2Money(Double.valueOf(info.getPrice())));
					tv_number_item_special_price.setText(StringUtils.getRMB(NumberDetailActivity.this) + 
							StringUtils.save2Money(Double.valueOf(info.getSalePrice())));
				}

				// The earnest-money row is hidden only when the value is null.
				if (info.getEarnestMoney() == null) {
					liner_number_detail_earnest.setVisibility(View.GONE);
				} else {
					liner_number_detail_earnest.setVisibility(View.VISIBLE);
					tv_number_detail_bargain.setText(StringUtils.getRMB(NumberDetailActivity.this) + 
							StringUtils.save2Money(Double.valueOf(info.getEarnestMoney())));
				}
				
				// The first favourite state comes from the info reply, before any toggle.
				isCollect = info.isCollect;
				setCollect(isCollect);
				String realName = info.getRealName();
				Gson gson = new Gson();
				// realName is itself a JSON string. A value of 1 adds the card-back requirement to
				// the listed documents; a missing or empty one parses to null and adds nothing.
				realNameEntity realNameOption = gson.fromJson(realName, realNameEntity.class);
				if (realNameOption != null && realNameOption.cardReverseAndIdCard == 1) {
					tv_number_detail_realname
							.setText("真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证、卡背面信息+身份证");
				} else {
					tv_number_detail_realname
							.setText("真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证");
				}
				
				// Kept for the wheel dialog and the buy check. If it is null, the buy check's
				// package rule stays off.
				numberSetMealList = info.getNumberSetMealList();
				// A status other than 1 greys the buy button and stops it from taking clicks. This
				// runs after the listener was attached, so clicks are no longer delivered.
				if(info.getStatus() != 1){
					btn_number_detail_buy.setText("已下架");
					btn_number_detail_buy.setTextColor(getResources().getColor(R.color.white));
					btn_number_detail_buy.setBackgroundResource(R.drawable.ic_btn_bg_gary);
					btn_number_detail_buy.setClickable(false);
				}
				// When the listing belongs to the current account, the service and favourite icons
				// are hidden and the bottom bar is removed.
				if(AccountConfig.getAccountId() == info.getAccountId()){
					((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.INVISIBLE);
					((ImageView) findViewById(R.id.title_right_iv2)).setVisibility(View.INVISIBLE);
					bottom.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(NumberDetailActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(NumberDetailActivity.this, msg);
			}
		});
	}

	private int[] getLocation(View v) {
		int[] location = new int[2];
		// Fills the view's top-left corner in screen coordinates, which popup uses as the anchor
		// point.
		v.getLocationOnScreen(location);
		return location;
	}

	/**
	 * 将dp转换为对应的像素值
	 */
	private int getDpValue(int value) {
		// Scales the value by the display density. For example, 5 dp at density 3 gives 15 px, and
		// the cast truncates any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, getResources().getDisplayMetrics());
	}
	
	/**
	 * The Gson target for the realName JSON. A missing key leaves cardReverseAndIdCard at its
	 * default of 0.
	 */
	class realNameEntity {
		public int cardReverseAndIdCard;//0=只需要身份证,1=需要身份证+卡背面
	}
}
