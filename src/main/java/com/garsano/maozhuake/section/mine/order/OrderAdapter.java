/*
 * Binds one order row per item. It fills the common text fields, switches between a card block and
 * a goods block by orderType, and hides every action view before revealing the ones that fit
 * orderStatus. The click listeners read the item through mDatas.get(position) at click time. They
 * cast the context to OrderActivity to send network actions, so the adapter must be built with
 * that activity. The logistics buttons start LogisticsActivity directly.
 */
package com.garsano.maozhuake.section.mine.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.entity.OrderListEntity;

import java.util.List;

public class OrderAdapter extends CommonAdapter<OrderListEntity.OrderListDetail> {
	/**
	 * Must be an OrderActivity, since the click listeners cast it to call its action methods.
	 */
	Context mContext;

	public OrderAdapter(Context context, List<OrderListEntity.OrderListDetail> datas, int layoutId) {
		super(context, datas, layoutId);
		mContext = context;
	}

	@Override
	public void convert(ViewHolder helper, final OrderListEntity.OrderListDetail item, final int position) {
		// Colours are set on every bind because rows are reused across items.
		helper.setVisible(R.id.goods_bottom_line, false);
		helper.setTextColorRes(R.id.tv_order_item_id, R.color.txt_order);
		helper.setTextColorRes(R.id.tv_order_item_phone, R.color.txt_order);
		helper.setTextColorRes(R.id.tv_order_item_operator, R.color.txt_order);
		helper.setTextColorRes(R.id.tv_order_item_package, R.color.txt_order);
		helper.setTextColorRes(R.id.tv_order_item_limit, R.color.txt_order);
		helper.setTextColorRes(R.id.tv_order_item_price, R.color.txt_order);
		helper.setText(R.id.tv_order_item_id, "订单号:" + item.orderNumber);
		helper.setText(R.id.tv_order_item_phone, "号码:" + item.number);
		helper.setText(R.id.tv_order_item_operator, "运营商：" + item.operator);
		helper.setText(R.id.tv_order_item_package, "套餐：" + item.combo);
		// A non-empty minExpense must parse as a double. Exactly "0" or "0.0" falls back to the
		// label alone, while a value such as "0.00" still shows a formatted amount.
		if (!TextUtils.isEmpty(item.minExpense)) {
			helper.setText(R.id.tv_order_item_limit, "保底消费：" + StringUtils.getRMB(mContext)
					+ StringUtils.save2Money(Double.valueOf(item.minExpense)));
			if ("0".equals(item.minExpense) || "0.0".equals(item.minExpense))
				helper.setText(R.id.tv_order_item_limit, "保底消费：");
		} else {
			helper.setText(R.id.tv_order_item_limit, "保底消费：");
		}
		// An empty price or realPay shows the label alone or no amount, so a reused row keeps none.
		if (!TextUtils.isEmpty(item.price))
			helper.setText(R.id.tv_order_item_price,
					"价格：" + StringUtils.getRMB(mContext) + StringUtils.save2Money(Double.valueOf(item.price)));
		else
			helper.setText(R.id.tv_order_item_price, "价格：");
		if (!TextUtils.isEmpty(item.realPay))
			helper.setText(R.id.tv_order_item_paymoney,
					StringUtils.getRMB(mContext) + StringUtils.save2Money(Double.valueOf(item.realPay)));
		else
			helper.setText(R.id.tv_order_item_paymoney, "");
		// For IOT orders the slots set above are overwritten: the phone slot gets a fixed label,
		// the package slot shows the card count, and the limit slot shows the combo instead of the
		// minimum spend.
		if (item.orderType == Constant.ORDER_TYPE.IOT) {
			helper.setText(R.id.tv_order_item_phone, "号码：物联网卡");
			helper.setText(R.id.tv_order_item_operator, "运营商：" + item.operator);
			helper.setText(R.id.tv_order_item_package, "数量：" + item.num + "张");
			helper.setText(R.id.tv_order_item_limit, "套餐：" + item.combo);
		}
		// MARKETING, MIFI and CAR orders hide the card block and show the goods block with name,
		// spec, count and image.
		if (item.orderType == Constant.ORDER_TYPE.MARKETING || item.orderType == Constant.ORDER_TYPE.MIFI || item.orderType == Constant.ORDER_TYPE.CAR) {
			helper.setVisible(R.id.include_order_card_detail, View.GONE);
			helper.setVisible(R.id.linear_order_goods_detail, View.VISIBLE);
			helper.setText(R.id.tv_order_goods_detail_title, item.goodsName);
			helper.setText(R.id.tv_marketing_item_spec, item.speciValue);
			helper.setText(R.id.tv_marketing_item_num, "x" + item.num);
			TextView theView = (TextView) helper.getTheView(R.id.tv_order_goods_detail_subtitle);
			// INVISIBLE alone would keep the subtitle's space, so its height is also forced to 0.
			theView.setHeight(0);
			helper.setVisible(R.id.tv_order_goods_detail_subtitle, View.INVISIBLE);
			helper.setImageByUrl(R.id.iv_order_goods_detail_img, ApiConfig.IMAGE_URL + item.goodsImage);
			helper.setVisible(R.id.tv_marketing_item_spec, true);
			// MIFI and CAR show the quantity; MARKETING keeps it INVISIBLE.
			if (item.orderType == Constant.ORDER_TYPE.MIFI || item.orderType == Constant.ORDER_TYPE.CAR) {
				helper.setVisible(R.id.tv_marketing_item_num, true);
				helper.setVisible(R.id.tv_order_goods_detail_subtitle, View.INVISIBLE);
				helper.setTextColorRes(R.id.tv_marketing_item_num, R.color.txt_balance);
			} else {
				helper.setVisible(R.id.tv_marketing_item_num, View.INVISIBLE);
			}
		} else {
			helper.setVisible(R.id.include_order_card_detail, View.VISIBLE);
			helper.setVisible(R.id.linear_order_goods_detail, View.GONE);
		}
		// Every action view is hidden first, so a reused row never keeps buttons from its previous
		// state; each branch below then reveals only its own.
		helper.setVisible(R.id.tv_bill_pay_money, View.GONE);
		helper.setVisible(R.id.linear_order_item_up, View.GONE);
		helper.setVisible(R.id.tv_order_item_check_delivery_up, View.GONE);
		helper.setVisible(R.id.tv_order_item_remind, View.GONE);
		helper.setVisible(R.id.tv_order_item_delete, View.GONE);
		helper.setVisible(R.id.tv_order_item_topay, View.GONE);
		helper.setVisible(R.id.linear_order_item_down, View.GONE);
		helper.setVisible(R.id.tv_order_item_check_delivery_down, View.GONE);
		helper.setVisible(R.id.tv_order_item_delay, View.GONE);
		helper.setVisible(R.id.tv_order_item_comfirm, View.GONE);

		int state = item.orderStatus;

		if (state == Constant.ORDER_STATE.TOPAY) {
			helper.setVisible(R.id.linear_order_item_up, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_topay, View.VISIBLE);
			helper.setText(R.id.tv_order_item_state, "待付款");
		} else if (state == Constant.ORDER_STATE.TODELIVER) {
			helper.setText(R.id.tv_order_item_state, "待发货");
			helper.setVisible(R.id.linear_order_item_up, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_remind, View.VISIBLE);
		} else if (state == Constant.ORDER_STATE.TORECEIVE) {
			helper.setText(R.id.tv_order_item_state, "待收货");
			helper.setVisible(R.id.linear_order_item_down, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_check_delivery_down, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_delay, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_comfirm, View.VISIBLE);
		} else if (state == Constant.ORDER_STATE.MARGAIN) {
			helper.setText(R.id.tv_order_item_state, "交易成功");
			helper.setVisible(R.id.linear_order_item_up, View.GONE);
			helper.setVisible(R.id.linear_order_item_down, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_check_delivery_down, View.VISIBLE);
		} else if (state == Constant.ORDER_STATE.SUCCESS) {
			helper.setText(R.id.tv_order_item_state, "交易成功");
			helper.setVisible(R.id.linear_order_item_up, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_check_delivery_up, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_delete, View.VISIBLE);
		} else if (state == Constant.ORDER_STATE.COLSED) {
			helper.setText(R.id.tv_order_item_state, "交易关闭");
			helper.setVisible(R.id.linear_order_item_up, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_delete, View.VISIBLE);
		} else if (state == 6) {
			helper.setVisible(R.id.tv_bill_pay_money, false);
			helper.setText(R.id.tv_order_item_state, "已付定金");
		} else if (state == Constant.ORDER_STATE.REFUNDSUCCESS) {
			helper.setText(R.id.tv_order_item_state, "交易关闭");
			helper.setVisible(R.id.linear_order_item_up, View.VISIBLE);
			helper.setVisible(R.id.tv_order_item_delete, View.VISIBLE);
		}
		// Listeners are set again on every bind, so each one captures this bind's position.
		helper.setOnClickListener(R.id.tv_order_item_check_delivery_up, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 物流信息
				Intent intent = new Intent(mContext, LogisticsActivity.class);
				intent.putExtra("order_id", mDatas.get(position).orderId);
				mContext.startActivity(intent);
			}
		});
		helper.setOnClickListener(R.id.tv_order_item_remind, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is set before the request goes out, so repeat taps show a toast instead
				// of sending again.
				if (mDatas.get(position).isRemind == 1) {
					ToastUtil.showLong(mContext, "已提醒卖家尽快发货！");
				} else {
					mDatas.get(position).isRemind = 1;
					((OrderActivity) mContext).sendRemind(mDatas.get(position).orderId);
				}
			}
		});
		helper.setOnClickListener(R.id.tv_order_item_delete, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Delete asks for confirmation first, then passes both the order id and the data
				// position to delOrder.
				DialogConfirm dialog = new DialogConfirm(mContext, mContext.getResources().getString(
						R.string.delete_order));
				dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {

					@Override
					public void onClick() {
						((OrderActivity) mContext).delOrder(mDatas.get(position).orderId, position);

					}
				});
				dialog.show();
			}
		});
		helper.setOnClickListener(R.id.tv_order_item_topay, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean isDeposit;
				// Exactly "0" means no deposit; any other value, null included, is sent as a
				// deposit payment.
				if ("0".equals(mDatas.get(position).isFrontMoney))
					isDeposit = false;
				else
					isDeposit = true;
				((OrderActivity) mContext).getPayInfo(mDatas.get(position).orderId, mDatas.get(position).orderType,
						isDeposit);
			}
		});
		helper.setOnClickListener(R.id.tv_order_item_check_delivery_down, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 物流信息
				Intent intent = new Intent(mContext, LogisticsActivity.class);
				intent.putExtra("order_id", mDatas.get(position).orderId);
				mContext.startActivity(intent);
			}
		});
		helper.setOnClickListener(R.id.tv_order_item_delay, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A value of 1 means receipt was already delayed, so only a toast is shown.
				if (mDatas.get(position).isDelayReceiveTime == 1)
					ToastUtil.showLong(mContext, "您已延迟收货！");
				else {
					DialogConfirm dialog = new DialogConfirm(mContext, mContext.getResources().getString(
							R.string.delay));
					dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {

						@Override
						public void onClick() {
							// Marked before the request, so the next tap is refused even if the
							// request fails.
							mDatas.get(position).isDelayReceiveTime = 1;
							((OrderActivity) mContext).delayReceived(mDatas.get(position).orderId);
						}
					});
					dialog.show();
				}
			}
		});
		helper.setOnClickListener(R.id.tv_order_item_comfirm, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 确认收货
				DialogConfirm dialog = new DialogConfirm(mContext, mContext.getResources().getString(
						R.string.receive_confirm));
				// Confirming receipt runs confirmGoods, which reloads the list from page 1 on
				// success.
				dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {

					@Override
					public void onClick() {
						((OrderActivity) mContext).confirmGoods(mDatas.get(position).orderId);
					}
				});

				dialog.show();
			}
		});

	}
}
