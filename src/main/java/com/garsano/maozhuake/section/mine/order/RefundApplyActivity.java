/*
 * Collects an after-sale request for one order, either a goods return or a refund only, and
 * submits it with optional pictures. The order id and return type come from the launching intent;
 * an asynchronous order-detail call then fills in the order summary, records the order state and
 * hides rows that don't apply. The reason and goods-status rows open a list screen for a result,
 * and the picture grid opens a selector or a preview. Confirming checks the choices, uploads each
 * picture, joins the returned ids, and only then posts the request.
 */
package com.garsano.maozhuake.section.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.GridAdapter;
import com.garsano.maozhuake.general.dialog.GeneralDialog;
import com.garsano.maozhuake.general.dialog.ProgressDialog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.ImageUploadUtils;
import com.garsano.maozhuake.general.util.ImageUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.NoScrollGridView;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.account.entity.PictureEntity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.OrderDetailEntity;

import java.util.ArrayList;

public class RefundApplyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private LinearLayout linear_refund_apply_money, linear_refund_apply_service, linear_refund_apply_state, linear_refund_apply_reason, linear_order_card_detail;
	private LinearLayout linear_order_goods_detail;
	GridAdapter adapter;// 图片选择适配器
	private NoScrollGridView mGv_pic;// 选择的图片

	/**
	 * Shared with the grid adapter; a picture pick replaces this list outright, so the adapter is
	 * rebuilt on that path and not refreshed.
	 */
	public ArrayList<String> mSelectPath = new ArrayList<String>();
	private EditText et_refund_apply_remark;
	private TextView tv_order_item_phone, tv_order_item_operator, tv_order_item_package, tv_order_item_price, tv_refund_apply_money;
	private TextView tv_order_item_limit, tv_refund_apply_service, tv_refund_apply_state, tv_refund_apply_reason, tv_custom_detail_title;
	private ImageView iv_order_goods_detail_img;
	private TextView tv_order_goods_detail_title;
	private TextView tv_order_goods_detail_subtitle;
	private Button btn_refund_apply_confirm;
	/**
	 * Comma-joined picture ids from the uploads, sent as one string; reset to empty before each
	 * submit.
	 */
	String urls;
	private int return_type;// 0表示退货，1表示退款
	/**
	 * Stays at the int default until the order-detail call succeeds; it decides whether a goods
	 * status is required.
	 */
	private int order_state;// 当前订单状态
	private String orderID;
	/**
	 * Counts successful picture uploads; submission starts when it equals the number of selected
	 * pictures.
	 */
	int flag = 0;
	private String goodsStatus;
	/**
	 * -1 means no reason has been picked; confirm is refused while it holds.
	 */
	private int reasonID = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_apply);
		initUI();
	}

	private void initUI() {
		// Must run first, because the detail request below needs the order id from the intent.
		getExtra();
		getOrderDetail(orderID);
		((TextView) findViewById(R.id.title_name)).setText("申请退货退款");
		linear_refund_apply_service = (LinearLayout) findViewById(R.id.linear_refund_apply_service);
		linear_refund_apply_state = (LinearLayout) findViewById(R.id.linear_refund_apply_state);
		linear_refund_apply_reason = (LinearLayout) findViewById(R.id.linear_refund_apply_reason);
		linear_refund_apply_money = (LinearLayout) findViewById(R.id.linear_refund_apply_money);
		linear_order_card_detail = (LinearLayout) findViewById(R.id.linear_order_card_detail);
		tv_order_item_phone = (TextView) findViewById(R.id.tv_order_item_phone);
		tv_order_item_operator = (TextView) findViewById(R.id.tv_order_item_operator);
		tv_order_item_package = (TextView) findViewById(R.id.tv_order_item_package);
		tv_order_item_limit = (TextView) findViewById(R.id.tv_order_item_limit);
		tv_order_item_price = (TextView) findViewById(R.id.tv_order_item_price);
		linear_order_goods_detail = (LinearLayout) findViewById(R.id.linear_order_goods_detail);
		iv_order_goods_detail_img = (ImageView) findViewById(R.id.iv_order_goods_detail_img);
		tv_order_goods_detail_title = (TextView) findViewById(R.id.tv_order_goods_detail_title);
		tv_order_goods_detail_subtitle = (TextView) findViewById(R.id.tv_order_goods_detail_subtitle);
		tv_refund_apply_service = (TextView) findViewById(R.id.tv_refund_apply_service);
		tv_refund_apply_state = (TextView) findViewById(R.id.tv_refund_apply_state);
		tv_refund_apply_money = (TextView) findViewById(R.id.tv_refund_apply_money);
		tv_refund_apply_reason = (TextView) findViewById(R.id.tv_refund_apply_reason);
		tv_custom_detail_title = (TextView) findViewById(R.id.tv_custom_detail_title);
		et_refund_apply_remark = (EditText) findViewById(R.id.et_refund_apply_remark);
		btn_refund_apply_confirm = (Button) findViewById(R.id.btn_refund_apply_confirm);
		btn_refund_apply_confirm.setOnClickListener(this);
		
		linear_refund_apply_reason.setOnClickListener(this);
		linear_refund_apply_state.setOnClickListener(this);
		
		mGv_pic = (NoScrollGridView) findViewById(R.id.gv_pic);// gridview
		mGv_pic.setOnItemClickListener(this);
		mGv_pic.setOnItemLongClickListener(this);
		adapter = new GridAdapter(RefundApplyActivity.this, mSelectPath);
		mGv_pic.setAdapter(adapter);

		// The title is first set for the return-goods case and is rewritten here for a refund,
		// along with the labels, the hint and the service text.
		if (return_type == Constant.RETURN_TYPE.RETURN_GOODS) {
			((TextView) findViewById(R.id.title_name)).setText("申请退货退款");
			tv_refund_apply_service.setText("申请退货");
		} else {
			((TextView) findViewById(R.id.title_name)).setText("申请退款");
			((TextView) findViewById(R.id.tv_refund_apply_service_title)).setText("申请服务：");
			((TextView) findViewById(R.id.tv_refund_apply_reason_title)).setText("退款原因：");
			((TextView) findViewById(R.id.et_refund_apply_remark_title)).setText("退款说明：");
			et_refund_apply_remark.setHint("补充下退款说明吧");
			tv_refund_apply_service.setText("仅退款");
		}
	}

	private void getExtra() {
		// An intent without this extra is treated as a goods return.
		return_type = getIntent().getIntExtra("return_type", Constant.RETURN_TYPE.RETURN_GOODS);
		orderID = getIntent().getStringExtra("order_id");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled screens change nothing; request codes 1, 10 and 12 match the launchers in
		// onItemClick and onClick, and the preview (code 2) has no case.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 选择图片返回
				// The selector returns the full new selection, so earlier pictures are kept only
				// if they came back in this list.
				mSelectPath = data.getStringArrayListExtra("select_result");
				System.out.println("mSelectPath------------" + mSelectPath.toString() + "----" + mSelectPath.size());
				adapter = new GridAdapter(RefundApplyActivity.this, mSelectPath);
				mGv_pic.setAdapter(adapter);
				break;
			case 10:
				tv_refund_apply_reason.setText(data.getStringExtra("reason"));
				// -1 if the list screen did not send an id, which keeps confirm blocked.
				reasonID = data.getIntExtra("reasonid", -1);
				break;
			case 12:
				tv_refund_apply_state.setText(data.getStringExtra("goodstext"));
				goodsStatus = data.getStringExtra("goodsstatus");
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_refund_apply_state:
			Intent intent = new Intent(this, ListDisplayActivity.class);
			intent.putExtra("display", Constant.DISPLAY.GOODSSTATUS);
			startActivityForResult(intent, 12);
			break;
		case R.id.linear_refund_apply_reason:
			Intent reasonIntent = new Intent(this, ListDisplayActivity.class);
			reasonIntent.putExtra("display", Constant.DISPLAY.REFUNDREASON);
			reasonIntent.putExtra("return_type", return_type);
			startActivityForResult(reasonIntent, 10);
			break;
		case R.id.btn_refund_apply_confirm:
			// The goods-status row is hidden for orders waiting to ship, so the status is required
			// only for other states.
			if (order_state != Constant.ORDER_STATE.TODELIVER) {
				if (TextUtils.isEmpty(goodsStatus)) {
					ToastUtil.toastShow(RefundApplyActivity.this, "请选择货物状态");
					break;
				}
			}
			// Checked after the goods status, so with both missing only the goods-status toast
			// shows.
			if(reasonID == -1 ){
				if (return_type == Constant.RETURN_TYPE.RETURN_GOODS) {
					ToastUtil.toastShow(RefundApplyActivity.this, "请选择退货原因");
				} else {
					ToastUtil.toastShow(RefundApplyActivity.this, "请选择退款原因");
				}
				return;
			}
			sendPic();
			break;
		}

	}

	public void sendPic() {
		// Both accumulators are reset so a second confirm does not reuse ids from an earlier
		// attempt.
		flag = 0;
		urls = "";
		if (mSelectPath.size() > 0) {
			// 上传图片
			ProgressDialog.getInstance().createLoadingDialog(RefundApplyActivity.this);
			for (int i = 0; i < mSelectPath.size(); i++) {
				ImageUploadUtils.uploadImg(this, ApiConfig.IMAGE_URL_SALE, i, mSelectPath.get(i), ImageUtils.File2Bitmap(mSelectPath.get(i).replace("sdcard://", "")), new Handler() {
					public void handleMessage(android.os.Message msg) {
						super.handleMessage(msg);
						if (msg.what == 1) {
							flag++;
							PictureEntity entity = (PictureEntity) msg.obj;
							// Ids are added in the order replies arrive, not selection order. With
							// two pictures returning ids 5 and 8, urls becomes "5,8," and the
							// last-upload check trims it to "5,8".
							urls += entity.getContent().getId() + ",";// 返回图片的id集合
							if (flag == mSelectPath.size()) {
								urls = urls.substring(0, urls.length() - 1);
								sumbitReturn();
							}
						} else {
							// A failed reply does not increment the counter, so the count cannot
							// reach the list size and nothing is submitted; other uploads already
							// started still run.
							ToastUtil.toastShow(RefundApplyActivity.this, "图片上传失败");
							ProgressDialog.getInstance().dismissDialog();
							return;
						}
					};
				});
			}
		} else {
			// 用户不点击选择照片，直接上传
			ProgressDialog.getInstance().createLoadingDialog(RefundApplyActivity.this);
			sumbitReturn();
		}
	}

	private void sumbitReturn() {
		// Sends the type, order id, reason id, trimmed remark, picture ids and goods status; the
		// last is null when it was never chosen (orders waiting to ship).
		MineApi.getInstance().sumbitReturn(RefundApplyActivity.this,return_type, orderID, reasonID, et_refund_apply_remark.getText().toString().trim(), urls,goodsStatus,new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				ToastUtil.toastShow(RefundApplyActivity.this, R.string.apply_success);
				ProgressDialog.getInstance().dismissDialog();
				// Order detail is started first and the result screen second, so the result screen
				// is on top, with the order detail beneath it after this screen finishes.
				Intent intent = new Intent(RefundApplyActivity.this, OrderDetailActivity.class);
				intent.putExtra("order_id", orderID);
				startActivity(intent);
				Intent resultIntent= new Intent(RefundApplyActivity.this, RefundResultActivity.class);
				resultIntent.putExtra("order_state", order_state);
				resultIntent.putExtra("order_id", orderID);
				startActivity(resultIntent);
				finish();
			}

			@Override
			public void onNetworkError() {
				ProgressDialog.getInstance().dismissDialog();
				ToastUtil.toastShow(RefundApplyActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ProgressDialog.getInstance().dismissDialog();
				ToastUtil.toastShow(RefundApplyActivity.this, msg);
			}
		});
	}

	/**
	 * Fills the summary from the server reply and records the order state used by confirm. Card
	 * rows show for number and IoT orders, goods rows for marketing, MiFi and car orders; the text
	 * for both blocks is set whatever the type.
	 */
	private void getOrderDetail(String id) {
		MineApi.getInstance().getOrderDetail(RefundApplyActivity.this, id, new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int code, String msg, Object object) {
				OrderDetailEntity entity = (OrderDetailEntity) object;
				order_state = entity.getContent().orderStatus;
				int order_type = entity.getContent().orderType;
				if (order_state == Constant.ORDER_STATE.TODELIVER) {
					// Hides the goods-status row for orders waiting to ship, matching the check in
					// onClick.
					linear_refund_apply_state.setVisibility(View.GONE);
				}
				if (entity.getContent().orderType == Constant.ORDER_TYPE.NUMBER) {
					linear_order_card_detail.setVisibility(View.VISIBLE);
				}
				if (entity.getContent().orderType == Constant.ORDER_TYPE.IOT) {
					linear_order_card_detail.setVisibility(View.VISIBLE);
				}
				if (entity.getContent().orderType == Constant.ORDER_TYPE.MARKETING || order_type == Constant.ORDER_TYPE.MIFI||order_type==Constant.ORDER_TYPE.CAR) {
					linear_order_goods_detail.setVisibility(View.VISIBLE);
				}
				// 卡
				tv_order_item_phone.setText("号码：" + entity.getContent().number);
				tv_order_item_operator.setText("运营商：" + entity.getContent().operator);
				tv_order_item_package.setText("套餐：" + entity.getContent().combo);
				// An empty minimum spend, or "0" or "0.0", leaves only the label; a value such as
				// "25" shows the label, the currency sign and the amount as formatted by
				// save2Money.
				if (!TextUtils.isEmpty(entity.getContent().minExpense)) {
					tv_order_item_limit.setText("保底消费：" + StringUtils.getRMB(RefundApplyActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().minExpense)));
					if ("0".equals(entity.getContent().minExpense) || "0.0".equals(entity.getContent().minExpense)) {
						tv_order_item_limit.setText("保底消费：");
					}
				} else {
					tv_order_item_limit.setText("保底消费：");
				}
				tv_order_item_price.setText("价格：" + StringUtils.getRMB(RefundApplyActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().price)));
				tv_custom_detail_title.setText(StringUtils.getRMB(RefundApplyActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
				// IoT orders reuse the card rows: the phone row says it is an IoT card, the
				// package row shows the card count and the limit row shows the plan.
				if (order_type == Constant.ORDER_TYPE.IOT) {
					tv_order_item_phone.setText("号码：物联网卡");
					tv_order_item_operator.setText("运营商：" + entity.getContent().operator);
					tv_order_item_package.setText("数量：" + entity.getContent().num + "张");
					tv_order_item_limit.setText("套餐：" + entity.getContent().combo);
				}
				if (order_type == Constant.ORDER_TYPE.MIFI||order_type==Constant.ORDER_TYPE.CAR) {
					((TextView) findViewById(R.id.tv_marketing_item_spec)).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.tv_marketing_item_num)).setVisibility(View.VISIBLE);
					((TextView) findViewById(R.id.tv_marketing_item_spec)).setText(entity.getContent().speciValue);
					((TextView) findViewById(R.id.tv_marketing_item_num)).setText("x"+entity.getContent().num);
					((TextView) findViewById(R.id.tv_marketing_item_num)).setTextColor(getResources().getColor(R.color.txt_balance));
				}
				((TextView) findViewById(R.id.tv_order_goods_detail_subtitle)).setVisibility(View.INVISIBLE);
				((TextView) findViewById(R.id.tv_order_goods_detail_subtitle)).setHeight(0);
				((TextView) findViewById(R.id.tv_marketing_item_spec)).setText(entity.getContent().speciValue);
				// The subtitle is set three times below; the last call wins, so it ends up showing
				// the currency sign followed by realPay as received, without save2Money.
				tv_order_goods_detail_subtitle.setText(StringUtils.getRMB(RefundApplyActivity.this)+StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
				// 商品

				AsyncImageLoader.setAsynImages(iv_order_goods_detail_img, ApiConfig.IMAGE_URL + entity.getContent().goodsImage);
				tv_order_goods_detail_title.setText(entity.getContent().goodsName);
				tv_order_goods_detail_subtitle.setText(StringUtils.getRMB(RefundApplyActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
				tv_order_goods_detail_title.setText(entity.getContent().goodsName);
				tv_order_goods_detail_subtitle.setText(StringUtils.getRMB(RefundApplyActivity.this) + entity.getContent().realPay);

			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(RefundApplyActivity.this, R.string.net_error);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(RefundApplyActivity.this, msg);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Grid positions below the list size are pictures; the position equal to the size, one
		// past the last picture, opens the selector. With 3 pictures, positions 0 to 2 preview and
		// position 3 adds.
		if (mSelectPath.size() == 0 || (mSelectPath.size() > 0 && position == mSelectPath.size())) {
			
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			// 是否显示拍摄图片
			intent.putExtra("show_camera", true);
			// 最大可选择图片数量
			intent.putExtra("max_select_count", 9);
			// 选择模式
			intent.putExtra("select_count_mode", 1);
			// 默认选择
			if (mSelectPath != null && mSelectPath.size() > 0) {
				// Passes the current selection so the selector starts with it ticked and returns
				// it with any changes.
				intent.putExtra("default_list", mSelectPath);
			}
			startActivityForResult(intent, 1);
		} else {
			// 预览
			Intent intent = new Intent(RefundApplyActivity.this, ImagePagerActivity.class);
			intent.putExtra("image_urls", mSelectPath);
			intent.putExtra("image_index", position);
			intent.putExtra("type", 1);
			intent.putExtra("isCheck", true);
			startActivityForResult(intent, 2);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		// Long-pressing the add cell does nothing but still consumes the event.
		if (mSelectPath.size() == 0 || (mSelectPath.size() > 0 && position == mSelectPath.size())) {
		} else {
			final GeneralDialog dialog = new GeneralDialog();
			dialog.showDialog(this, "确定要删除该图片吗？");
			dialog.sure(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Uses the position captured at the long press; the list is changed in place
					// and handed back to the same adapter.
					mSelectPath.remove(position);
					adapter.setData(mSelectPath);
				}
			});
		}
		return true;
	}

}
