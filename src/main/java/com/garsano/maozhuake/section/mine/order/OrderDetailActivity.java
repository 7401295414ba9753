/*
 * Shows the detail screen for one order. The order id comes from the launching intent, and
 * getOrderDetail fetches the order through MineApi. The response is copied into the type, state
 * and after-sale fields, the address, card, goods and payment sections are filled, and setOrderUI
 * then decides which status text, countdown and buttons are visible. A tap either opens another
 * screen (product, logistics, refund, payment) or sends an order action, most of them after a
 * DialogConfirm. Screens started with request code 0 or 8 lead back to getOrderDetail on a
 * RESULT_OK return, which rebuilds the whole screen from the new response.
 */
package com.garsano.maozhuake.section.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.timer.TimerEventListner;
import com.garsano.maozhuake.general.widget.timer.TimerTextView2;
import com.garsano.maozhuake.section.home.GoodsDetailActivity;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.IOTDetailActivity;
import com.garsano.maozhuake.section.home.MarketingDetailActivity;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.home.PayActivity;
import com.garsano.maozhuake.section.home.entity.ActivityList;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.OrderDetailEntity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, CustomView.OnLoadStateLinstener {
    /**
     * Set to the most recently created instance in onCreate, cleared when that one is destroyed.
     */
    public static OrderDetailActivity _instance = null;
    /**
     * The latest response from getOrderDetail, replaced on every load and set to null when the
     * callback's object is null. onClick and sendRemind read its content, so a tap on a button
     * that uses it needs a load to have succeeded first.
     */
    private OrderDetailEntity entity;
    /**
     * Read once from the "order_id" extra in getExtra. Every request, reload and child screen uses
     * it, and no other code in this class reassigns it.
     */
    private String orderID;

    private ImageView iv_order_detail_state;
    private TextView tv_order_detail_state;
    private TextView tv_order_detail_subtitle;
    /**
     * Hidden at the start of every setOrderUI call, then shown again only for the TOPAY and
     * TORECEIVE states.
     */
    private LinearLayout linear_order_detail_countdown;
    /**
     * Receives its start value and an observer in initCountDown. onDestroy removes the listener
     * that clockListener holds.
     */
    private TimerTextView2 tv_order_detail_time;

    private TextView tv_order_address_name;
    private TextView tv_order_address_phone;
    private TextView tv_order_address_address;
    private TextView tv_assess_detail_remark;
    CustomView mCustom;

    /**
     * Shown for NUMBER and IOT orders. A tap opens the number or IoT card detail for goodsId.
     */
    private LinearLayout linear_order_card_detail;
    private TextView tv_order_item_phone;
    private TextView tv_order_item_operator;
    private TextView tv_order_item_package;
    private TextView tv_order_item_limit;
    private TextView tv_order_item_price;

    /**
     * Shown for MARKETING, MIFI and CAR orders. A tap opens the product detail built from goodsId
     * and the entity's name and image.
     */
    private LinearLayout linear_order_goods_detail;
    private ImageView iv_order_goods_detail_img;
    private TextView tv_order_goods_detail_title;
    private TextView tv_order_goods_detail_subtitle;
    private View goods_bottom_line;

    /**
     * The nine after-sale labels. GoneSaleButton hides exactly these nine, and setAfterSaleButton
     * then shows at most one of them.
     */
    private TextView tv_order_refund_success;
    private TextView tv_order_refund;
    private TextView tv_order_after_sales;
    private TextView tv_order_after_sales_success;
    private TextView tv_order_refund_ing;
    private TextView tv_order_refund_processing;
    private TextView tv_order_refund_fail;
    private TextView tv_order_returngoods_fail;
    private TextView tv_order_returngoods_success;

    /**
     * The delivery and payment block shown for NUMBER and IOT orders. Its timestamp rows become
     * visible only when the matching time in the response is greater than 0.
     */
    private LinearLayout linear_order_comfirm_deliver;
    private TextView tv_order_comfirm_cardTypeName;
    private TextView tv_order_comfirm_express;
    private TextView tv_order_comfirm_realpay;
    private TextView tv_order_comfirm_id;
    private TextView tv_order_comfirm_createdtime;
    private TextView tv_order_comfirm_paytime;
    private TextView tv_order_comfirm_sendtime;
    private TextView tv_order_comfirm_receivetime;


    /**
     * The seven action buttons below are hidden together by GoneAllButton. The container itself is
     * only looked up.
     */
    private LinearLayout bottom;
    private TextView tv_order_item_check_delivery;
    private TextView tv_order_item_remind;
    private TextView tv_order_item_delete;
    private TextView tv_order_item_topay;
    private TextView tv_order_item_delay;
    private TextView tv_order_item_comfirm;
    private TextView tv_order_item_cancle;

    /**
     * Passed to PayActivity. getOrderDetail sets it false only when isFrontMoney equals "0", and
     * sets it true for IOT orders whatever isFrontMoney holds.
     */
    private boolean isDeposit = false;
    /**
     * order_state, isAfterSale and goodsId are copies of the response that getOrderDetail makes
     * before it calls setOrderUI, which branches on them.
     */
    private int order_type;
    private int order_state;
    private int isAfterSale;
    /**
     * Kept as a string. onClick parses it with Integer.valueOf, so a value that is not an integer
     * throws NumberFormatException there.
     */
    private String goodsId;
    private int afterSaleType;
    /**
     * Starts as "" and is overwritten with the response's number on each load. setOrderUI uses it
     * to decide whether a TORECEIVE order gets the auto-confirm countdown.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // _instance is set after setContentView and before initUI, so it already points at this
        // activity when the first request is sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        _instance = this;
        initUI();
    }

    private void initUI() {
        // getExtra must run first, because getOrderDetail sends orderID and that field is null
        // until getExtra assigns it.
        getExtra();
        // The request goes out before the view fields below are looked up. Its callback writes to
        // those fields, so it relies on initUI having finished by the time a result arrives.
        getOrderDetail(orderID);

        ((TextView) findViewById(R.id.title_name)).setText("订单详情");
        findViewById(R.id.iv_address_forward).setVisibility(View.GONE);
        mCustom = (CustomView) findViewById(R.id.data_error);
        // With this activity as the listener, the retry action of the empty or error view calls
        // onLoadData, which reloads the same order.
        mCustom.setLoadStateLinstener(this);
        // Starts in STATE_EMPTY, the same one used for a deleted order, until getOrderDetail
        // reports a result.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));

        iv_order_detail_state = (ImageView) findViewById(R.id.iv_order_detail_state);
        tv_order_detail_state = (TextView) findViewById(R.id.tv_order_detail_state);
        tv_order_detail_subtitle = (TextView) findViewById(R.id.tv_order_detail_subtitle);
        linear_order_detail_countdown = (LinearLayout) findViewById(R.id.linear_order_detail_countdown);
        tv_order_detail_time = (TimerTextView2) findViewById(R.id.tv_order_detail_time);

        tv_order_address_name = (TextView) findViewById(R.id.tv_order_address_name);
        tv_order_address_phone = (TextView) findViewById(R.id.tv_order_address_phone);
        tv_order_address_address = (TextView) findViewById(R.id.tv_order_address_address);
        tv_assess_detail_remark = (TextView) findViewById(R.id.tv_assess_detail_remark);

        linear_order_card_detail = (LinearLayout) findViewById(R.id.linear_order_card_detail);
        tv_order_item_phone = (TextView) findViewById(R.id.tv_order_item_phone);
        tv_order_item_operator = (TextView) findViewById(R.id.tv_order_item_operator);
        tv_order_item_package = (TextView) findViewById(R.id.tv_order_item_package);
        tv_order_item_limit = (TextView) findViewById(R.id.tv_order_item_limit);
        tv_order_item_price = (TextView) findViewById(R.id.tv_order_item_price);
        // Both section blocks share onClick, which uses the view id to choose between the card
        // branch and the goods branch.
        linear_order_card_detail.setOnClickListener(this);

        linear_order_goods_detail = (LinearLayout) findViewById(R.id.linear_order_goods_detail);
        iv_order_goods_detail_img = (ImageView) findViewById(R.id.iv_order_goods_detail_img);
        tv_order_goods_detail_title = (TextView) findViewById(R.id.tv_order_goods_detail_title);
        tv_order_goods_detail_subtitle = (TextView) findViewById(R.id.tv_order_goods_detail_subtitle);
        goods_bottom_line = findViewById(R.id.goods_bottom_line);
        // Hidden here, and nothing later in this class shows it again.
        goods_bottom_line.setVisibility(View.GONE);
        linear_order_goods_detail.setOnClickListener(this);

        tv_order_refund_success = (TextView) findViewById(R.id.tv_order_refund_success);
        tv_order_refund = (TextView) findViewById(R.id.tv_order_refund);
        tv_order_after_sales = (TextView) findViewById(R.id.tv_order_after_sales);
        tv_order_after_sales_success = (TextView) findViewById(R.id.tv_order_after_sales_success);
        tv_order_refund_ing = (TextView) findViewById(R.id.tv_order_refund_ing);
        tv_order_refund_processing = (TextView) findViewById(R.id.tv_order_refund_processing);
        tv_order_refund_fail = (TextView) findViewById(R.id.tv_order_refund_fail);
        tv_order_returngoods_fail = (TextView) findViewById(R.id.tv_order_returngoods_fail);
        tv_order_returngoods_success = (TextView) findViewById(R.id.tv_order_returngoods_success);
        // All nine after-sale labels share onClick. Eight of them open RefundResultActivity for a
        // result with the current order_state.
        tv_order_returngoods_success.setOnClickListener(this);
        tv_order_refund_success.setOnClickListener(this);
        tv_order_refund.setOnClickListener(this);
        tv_order_after_sales.setOnClickListener(this);
        tv_order_after_sales_success.setOnClickListener(this);
        tv_order_refund_ing.setOnClickListener(this);
        tv_order_refund_processing.setOnClickListener(this);
        tv_order_refund_fail.setOnClickListener(this);
        tv_order_returngoods_fail.setOnClickListener(this);

        linear_order_comfirm_deliver = (LinearLayout) findViewById(R.id.linear_order_comfirm_deliver);
        tv_order_comfirm_cardTypeName = (TextView) findViewById(R.id.tv_order_comfirm_cardTypeName);
        tv_order_comfirm_express = (TextView) findViewById(R.id.tv_order_comfirm_express);
        tv_order_comfirm_realpay = (TextView) findViewById(R.id.tv_order_comfirm_realpay);
        tv_order_comfirm_id = (TextView) findViewById(R.id.tv_order_comfirm_id);
        tv_order_comfirm_createdtime = (TextView) findViewById(R.id.tv_order_comfirm_createdtime);
        tv_order_comfirm_paytime = (TextView) findViewById(R.id.tv_order_comfirm_paytime);
        tv_order_comfirm_sendtime = (TextView) findViewById(R.id.tv_order_comfirm_sendtime);
        tv_order_comfirm_receivetime = (TextView) findViewById(R.id.tv_order_comfirm_receivetime);

        bottom = (LinearLayout) findViewById(R.id.bottom);
        tv_order_item_check_delivery = (TextView) findViewById(R.id.tv_order_item_check_delivery);
        tv_order_item_remind = (TextView) findViewById(R.id.tv_order_item_remind);
        tv_order_item_delete = (TextView) findViewById(R.id.tv_order_item_delete);
        tv_order_item_topay = (TextView) findViewById(R.id.tv_order_item_topay);
        tv_order_item_delay = (TextView) findViewById(R.id.tv_order_item_delay);
        tv_order_item_comfirm = (TextView) findViewById(R.id.tv_order_item_comfirm);
        tv_order_item_cancle = (TextView) findViewById(R.id.tv_order_item_cancle);

        // The seven bottom actions are also routed through onClick by view id.
        tv_order_item_check_delivery.setOnClickListener(this);
        tv_order_item_remind.setOnClickListener(this);
        tv_order_item_delete.setOnClickListener(this);
        tv_order_item_topay.setOnClickListener(this);
        tv_order_item_delay.setOnClickListener(this);
        tv_order_item_comfirm.setOnClickListener(this);
        tv_order_item_cancle.setOnClickListener(this);
    }

    private void getExtra() {
        // If the intent has no "order_id" extra this is null, and the first request is sent with a
        // null id.
        orderID = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read. The reload uses the orderID read at creation.
        getOrderDetail(orderID);
        super.onNewIntent(intent);
    }

    /**
     * Renders the layout for the current order_type and order_state. GoneAllButton() runs first and
     * the countdown row is hidden, so a reload after an action starts with every button hidden and
     * each state turns on only its own. The section blocks (card, goods, delivery) are only ever
     * made visible here, never hidden.
     */
    private void setOrderUI() {
        GoneAllButton();
        linear_order_detail_countdown.setVisibility(View.GONE);
        //号码
        if (order_type == Constant.ORDER_TYPE.NUMBER) {
            linear_order_card_detail.setVisibility(View.VISIBLE);
            linear_order_comfirm_deliver.setVisibility(View.VISIBLE);
        }
        //物联卡
        if (order_type == Constant.ORDER_TYPE.IOT) {
            linear_order_card_detail.setVisibility(View.VISIBLE);
            linear_order_comfirm_deliver.setVisibility(View.VISIBLE);
        }
        // These three product-type orders use the goods block instead of the card block, so they
        // get no delivery block from this method.
        if (order_type == Constant.ORDER_TYPE.MARKETING || order_type == Constant.ORDER_TYPE.MIFI || order_type == Constant.ORDER_TYPE.CAR) {
            linear_order_goods_detail.setVisibility(View.VISIBLE);
        }
        //待付款
        if (order_state == Constant.ORDER_STATE.TOPAY) {
            tv_order_detail_state.setText("待付款");
            tv_order_item_cancle.setVisibility(View.VISIBLE);
            tv_order_item_topay.setVisibility(View.VISIBLE);//去支付
            linear_order_detail_countdown.setVisibility(View.VISIBLE);
            // The countdown starts from the difference between the two response times, in whatever
            // units the entity uses. For example, endTime 900 and nowTime 300 pass 600 with the
            // prefix "还剩" and the suffix " 自动关闭". It is the second start for this load, after the
            // one in getOrderDetail.
            initCountDown(entity.getContent().endTime - entity.getContent().nowTime, "还剩", " 自动关闭");
        }
        //待发货
        if (order_state == Constant.ORDER_STATE.TODELIVER) {
            tv_order_detail_state.setText("待发货");
            tv_order_detail_subtitle.setText("马上就发货了，请稍候");
            tv_order_detail_subtitle.setVisibility(View.VISIBLE);
            //申请退款
            tv_order_refund.setVisibility(View.VISIBLE);
            //提醒发货
            tv_order_item_remind.setVisibility(View.VISIBLE);
            // setAfterSaleButton begins with GoneSaleButton, so the refund button shown just above
            // stays visible only when isAfterSale is NONE. With ING, for example,
            // tv_order_refund_processing takes its place.
            setAfterSaleButton();
        }
        //待收货
        if (order_state == Constant.ORDER_STATE.TORECEIVE) {
            tv_order_detail_state.setText("待收货");
            //延迟收货
            tv_order_item_delay.setVisibility(View.VISIBLE);
            // GoneAllButton does not reset the state icon and the subtitle. Each state sets them
            // itself, and a state that leaves them alone keeps what the previous render set.
            iv_order_detail_state.setVisibility(View.GONE);
            tv_order_detail_subtitle.setVisibility(View.GONE);
            //确认收货
            tv_order_item_comfirm.setVisibility(View.VISIBLE);
            //查看物流
            tv_order_item_check_delivery.setVisibility(View.VISIBLE);
            linear_order_detail_countdown.setVisibility(View.VISIBLE);
            // The second countdown start happens only for product-type orders whose number is null
            // or empty. A MIFI order with no number gets the "自动确认收货" suffix, while a NUMBER order
            // keeps the countdown started in getOrderDetail.
            if (TextUtils.isEmpty(phoneNumber) && (order_type == Constant.ORDER_TYPE.MARKETING || order_type == Constant.ORDER_TYPE.MIFI || order_type == Constant.ORDER_TYPE.CAR)) {
                initCountDown(entity.getContent().endTime - entity.getContent().nowTime, "还剩", "  自动确认收货");
            }
        }
        if (order_state == Constant.ORDER_STATE.MARGAIN) {
            tv_order_detail_state.setText("交易成功");
            tv_order_detail_subtitle.setVisibility(View.GONE);
            iv_order_detail_state.setVisibility(View.VISIBLE);
            iv_order_detail_state.setImageResource(R.drawable.ic_release_success);
            //申请售后
            tv_order_after_sales.setVisibility(View.VISIBLE);
            tv_order_item_check_delivery.setVisibility(View.VISIBLE);

            // The after-sales button shown above is cleared inside setAfterSaleButton and
            // reappears only when isAfterSale is NONE.
            setAfterSaleButton();
        }
        //完成
        if (order_state == Constant.ORDER_STATE.SUCCESS) {
            tv_order_detail_state.setText("交易成功");
            tv_order_detail_subtitle.setVisibility(View.GONE);
            iv_order_detail_state.setVisibility(View.VISIBLE);
            iv_order_detail_state.setImageResource(R.drawable.ic_release_success);

            tv_order_item_check_delivery.setVisibility(View.VISIBLE);
            tv_order_item_delete.setVisibility(View.VISIBLE);

            // A value of 0 hides all nine after-sale labels. Any other value defers to isAfterSale
            // through setAfterSaleButton.
            if (entity.getContent().isCanAfterSale == 0) {//不可申请售后
                GoneSaleButton();
            } else {
                setAfterSaleButton();
            }
        }
        //交易关闭
        if (order_state == Constant.ORDER_STATE.COLSED) {
            tv_order_detail_state.setText("交易关闭");
            iv_order_detail_state.setVisibility(View.VISIBLE);
            iv_order_detail_state.setImageResource(R.drawable.ic_release_fail);
            tv_order_detail_subtitle.setVisibility(View.VISIBLE);
            //删除订单
            tv_order_item_delete.setVisibility(View.VISIBLE);

        }
        //已付定金
        if (order_state == 6) {
            tv_order_detail_state.setText("已付定金");
            tv_order_detail_subtitle.setVisibility(View.GONE);
            iv_order_detail_state.setVisibility(View.VISIBLE);
            iv_order_detail_state.setImageResource(R.drawable.ic_release_success);
        }
        // Shows the refund-success label directly, without setAfterSaleButton, so isAfterSale
        // plays no part in this state.
        if (order_state == Constant.ORDER_STATE.REFUNDSUCCESS) {
            tv_order_detail_state.setText("交易关闭");
            iv_order_detail_state.setVisibility(View.VISIBLE);
            iv_order_detail_state.setImageResource(R.drawable.ic_release_fail);
            tv_order_detail_subtitle.setVisibility(View.GONE);

            tv_order_refund.setVisibility(View.GONE);
            tv_order_refund_success.setVisibility(View.VISIBLE);
            tv_order_item_remind.setVisibility(View.GONE);
            tv_order_item_delete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Chooses at most one after-sale label from isAfterSale. For several values, order_state picks
     * the refund wording (TODELIVER) or the return and after-sale wording (any other state). It is
     * called only from the TODELIVER, MARGAIN and SUCCESS branches of setOrderUI.
     */
    private void setAfterSaleButton() {
        GoneSaleButton();
        switch (isAfterSale) {
            case Constant.ORDER_AFTERSALES_TYPE.NONE:
                // NONE means no request has been made yet. Before shipping it offers a refund, and
                // otherwise it offers after-sales.
                if (order_state == Constant.ORDER_STATE.TODELIVER) {
                    tv_order_refund.setVisibility(View.VISIBLE);
                } else {
                    tv_order_after_sales.setVisibility(View.VISIBLE);
                }
                break;
            case Constant.ORDER_AFTERSALES_TYPE.ING:
                if (order_state == Constant.ORDER_STATE.TODELIVER) {
                    tv_order_refund_processing.setVisibility(View.VISIBLE);
                } else {
                    tv_order_refund_ing.setVisibility(View.VISIBLE);
                }
                break;
            case Constant.ORDER_AFTERSALES_TYPE.SUCCESS:
                if (order_state == Constant.ORDER_STATE.TODELIVER) {
                    tv_order_refund_success.setVisibility(View.VISIBLE);
                } else {
                    tv_order_after_sales_success.setVisibility(View.VISIBLE);
                }
                break;
            // CANCLE and OVERTIME both show the after-sales-success label, whatever order_state
            // is.
            case Constant.ORDER_AFTERSALES_TYPE.CANCLE:
                tv_order_after_sales_success.setVisibility(View.VISIBLE);
                break;
            // CLOSE shows no label. The GoneSaleButton call repeats the one made at the top of
            // this method.
            case Constant.ORDER_AFTERSALES_TYPE.CLOSE:
                GoneSaleButton();
                break;
            // RETURNPASS and RETURNSEND ignore order_state. RETURNSEND reuses the
            // refund-in-progress label.
            case Constant.ORDER_AFTERSALES_TYPE.RETURNPASS:
                tv_order_returngoods_success.setVisibility(View.VISIBLE);
                break;
            case Constant.ORDER_AFTERSALES_TYPE.RETURNSEND:
                tv_order_refund_ing.setVisibility(View.VISIBLE);
                break;
            // FAIL is split by state. Before shipping it shows the refund-failure label, and after
            // shipping the return-failure label.
            case Constant.ORDER_AFTERSALES_TYPE.FAIL:
                if (order_state == Constant.ORDER_STATE.TODELIVER) {
                    tv_order_refund_fail.setVisibility(View.VISIBLE);
                } else {
                    tv_order_returngoods_fail.setVisibility(View.VISIBLE);
                }
                break;
            case Constant.ORDER_AFTERSALES_TYPE.RETURNFAIL:
                tv_order_returngoods_fail.setVisibility(View.VISIBLE);
                break;
            case Constant.ORDER_AFTERSALES_TYPE.OVERTIME:
                tv_order_after_sales_success.setVisibility(View.VISIBLE);
                break;
            // An isAfterSale value that no case matches leaves all nine labels hidden.
            default:
                break;
        }
    }

    /**
     * Hides the seven bottom actions plus the nine after-sale labels, sixteen views in all. The
     * status icon, the subtitle and the section blocks are left as they are.
     */
    public void GoneAllButton() {
        tv_order_item_check_delivery.setVisibility(View.GONE);
        tv_order_item_remind.setVisibility(View.GONE);
        tv_order_item_delete.setVisibility(View.GONE);
        tv_order_item_topay.setVisibility(View.GONE);
        tv_order_item_delay.setVisibility(View.GONE);
        tv_order_item_comfirm.setVisibility(View.GONE);
        tv_order_item_cancle.setVisibility(View.GONE);
        tv_order_refund_success.setVisibility(View.GONE);
        tv_order_refund.setVisibility(View.GONE);
        tv_order_after_sales.setVisibility(View.GONE);
        tv_order_after_sales_success.setVisibility(View.GONE);
        tv_order_refund_ing.setVisibility(View.GONE);
        tv_order_refund_processing.setVisibility(View.GONE);
        tv_order_returngoods_fail.setVisibility(View.GONE);
        tv_order_refund_fail.setVisibility(View.GONE);
        tv_order_returngoods_success.setVisibility(View.GONE);
    }

    /**
     * Hides only the nine after-sale labels, so the bottom actions keep the visibility that
     * setOrderUI gave them.
     */
    public void GoneSaleButton() {
        tv_order_refund_success.setVisibility(View.GONE);
        tv_order_refund.setVisibility(View.GONE);
        tv_order_after_sales.setVisibility(View.GONE);
        tv_order_after_sales_success.setVisibility(View.GONE);
        tv_order_refund_ing.setVisibility(View.GONE);
        tv_order_refund_processing.setVisibility(View.GONE);
        tv_order_returngoods_fail.setVisibility(View.GONE);
        tv_order_refund_fail.setVisibility(View.GONE);
        tv_order_returngoods_success.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Taps that use entity assume a successful load has already set it.
        switch (v.getId()) {
            case R.id.linear_order_card_detail:
                // A null or empty goodsId makes the tap do nothing.
                if (!TextUtils.isEmpty(goodsId)) {
                    if (order_type == Constant.ORDER_TYPE.IOT) {
                        Intent intent = new Intent(this, IOTDetailActivity.class);
                        // The IoT screen receives the id as an Integer under "iotcard_id". The
                        // number screen receives the raw string under "numID", together with
                        // "choose_number" set to 0.
                        intent.putExtra("iotcard_id", Integer.valueOf(goodsId));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, NumberDetailActivity.class);
                        intent.putExtra("choose_number", 0);
                        intent.putExtra("numID", goodsId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.linear_order_goods_detail:
                Log.e("ssss");
                if (!TextUtils.isEmpty(goodsId)) {
                    // The three branches differ only in GoodsModel.type and the target screen.
                    // MARKETING gives 1 and MarketingDetailActivity, MIFI gives 2 and CAR gives 3,
                    // both with GoodsDetailActivity. Any other type does nothing.
                    if (order_type == Constant.ORDER_TYPE.MARKETING) {
                        GoodsModel goodsModel = new GoodsModel();
                        goodsModel.type = 1;
                        ActivityList activity = new ActivityList();
                        activity.setActivityId(Integer.valueOf(goodsId));
                        // The product screen receives the order's own image path and name. The id
                        // comes from goodsId, parsed to an int.
                        activity.setImgUrl(entity.getContent().goodsImage);
                        activity.setName(entity.getContent().goodsName);
                        goodsModel.activity = activity;
                        Intent intent = new Intent(this, MarketingDetailActivity.class);
                        intent.putExtra("goods_model", goodsModel);
                        startActivity(intent);
                    } else if (order_type == Constant.ORDER_TYPE.MIFI) {
                        GoodsModel goodsModel = new GoodsModel();
                        goodsModel.type = 2;
                        ActivityList activity = new ActivityList();
                        activity.setActivityId(Integer.valueOf(goodsId));
                        activity.setImgUrl(entity.getContent().goodsImage);
                        activity.setName(entity.getContent().goodsName);
                        goodsModel.activity = activity;
                        Intent intent = new Intent(this, GoodsDetailActivity.class);
                        intent.putExtra("goods_model", goodsModel);
                        startActivity(intent);
                    } else if (order_type == Constant.ORDER_TYPE.CAR) {
                        GoodsModel goodsModel = new GoodsModel();
                        goodsModel.type = 3;
                        ActivityList activity = new ActivityList();
                        activity.setActivityId(Integer.valueOf(goodsId));
                        activity.setImgUrl(entity.getContent().goodsImage);
                        activity.setName(entity.getContent().goodsName);
                        goodsModel.activity = activity;
                        Intent intent = new Intent(this, GoodsDetailActivity.class);
                        intent.putExtra("goods_model", goodsModel);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_order_after_sales_success:
                // Started with startActivity, not for a result, so returning from this screen does
                // not reload the order, unlike the other result labels.
                Intent intent = new Intent(this, RefundResultActivity.class);
                intent.putExtra("order_id", orderID);
                intent.putExtra("order_state", order_state);
                startActivity(intent);
                break;
            case R.id.tv_order_after_sales: //申请售后
                int isCanAfterSale = entity.getContent().isCanAfterSale;
                Intent refundTypeIntent = new Intent(this, RefundTypeActivity.class);
                refundTypeIntent.putExtra("order_id", orderID);
                // Request code 8 makes onActivityResult reload the order when this screen returns
                // RESULT_OK with data.
                startActivityForResult(refundTypeIntent, 8);
                break;
            case R.id.tv_order_refund: //申请退款
                Intent intent_refund = new Intent(this, RefundApplyActivity.class);
                // The same apply screen is reused, and the REFUND return type marks this as a
                // refund request before shipping.
                intent_refund.putExtra("return_type", Constant.RETURN_TYPE.REFUND);
                intent_refund.putExtra("order_id", orderID);
                startActivityForResult(intent_refund, 8);
                break;
            case R.id.tv_order_refund_success:
                Intent intent_refund_success = new Intent(this, RefundResultActivity.class);
                intent_refund_success.putExtra("order_id", orderID);
                intent_refund_success.putExtra("order_state", order_state);
                startActivityForResult(intent_refund_success, 8);
                break;
            case R.id.tv_order_refund_ing:
                Intent intent_refund_ing = new Intent(this, RefundResultActivity.class);
                intent_refund_ing.putExtra("order_id", orderID);
                intent_refund_ing.putExtra("order_state", order_state);
                startActivityForResult(intent_refund_ing, 8);
                break;
            case R.id.tv_order_refund_processing:
                Intent intent_refund_processing = new Intent(this, RefundResultActivity.class);
                intent_refund_processing.putExtra("order_id", orderID);
                intent_refund_processing.putExtra("order_state", order_state);
                startActivityForResult(intent_refund_processing, 8);
                break;
            case R.id.tv_order_returngoods_fail:
                Intent intent_returngoods_fail = new Intent(this, RefundResultActivity.class);
                intent_returngoods_fail.putExtra("order_id", orderID);
                intent_returngoods_fail.putExtra("order_state", order_state);
                startActivityForResult(intent_returngoods_fail, 8);
                break;
            case R.id.tv_order_refund_fail:
                Intent intent_refund_fail = new Intent(this, RefundResultActivity.class);
                intent_refund_fail.putExtra("order_id", orderID);
                intent_refund_fail.putExtra("order_state", order_state);
                startActivityForResult(intent_refund_fail, 8);
                break;
            case R.id.tv_order_returngoods_success:
                Intent intent_returngoods_success = new Intent(this, RefundResultActivity.class);
                intent_returngoods_success.putExtra("order_id", orderID);
                intent_returngoods_success.putExtra("order_state", order_state);
                startActivityForResult(intent_returngoods_success, 8);
                break;
            case R.id.tv_order_item_cancle: // 取消
                // The cancel request is sent only after the user confirms the dialog.
                DialogConfirm dialog = new DialogConfirm(this, getResources().getString(R.string.tv_order_cancel));
                dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        cancelOrder(orderID);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_order_item_delay: // 延迟收货
                // A value of 1 means a delay was already granted, so the app shows a toast and
                // sends no second request.
                if (1 == entity.getContent().isDelayReceiveTime) {
                    ToastUtil.showLong(this, "您已延迟收货！");
                } else {
                    DialogConfirm dialogdelay = new DialogConfirm(this, getResources().getString(R.string.delay));
                    dialogdelay.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
                        @Override
                        public void onClick() {
                            delayReceived(orderID);
                        }
                    });
                    dialogdelay.show();
                }

                break;
            case R.id.tv_order_item_check_delivery://查看物流
                Intent intent_delivery = new Intent(this, LogisticsActivity.class);
                intent_delivery.putExtra("order_id", orderID);
                startActivity(intent_delivery);
                break;
            case R.id.tv_order_item_remind://提醒发货
                // A value of 1 makes the tap show a toast without a request. sendRemind sets this
                // flag locally on success, so a second tap in the same session also shows only the
                // toast.
                if (1 == entity.getContent().isRemind) {
                    ToastUtil.showLong(this, "已提醒卖家尽快发货！");
                } else {
                    sendRemind(orderID);
                }
                break;
            case R.id.tv_order_item_delete: //删除订单
                DialogConfirm deleteDialog = new DialogConfirm(this, getResources().getString(R.string.delete_order));
                deleteDialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        delOrder(orderID);
                    }
                });
                deleteDialog.show();
                break;
            case R.id.tv_order_item_topay: //去支付
                // Fetches payment info first. PayActivity opens only from that request's success
                // callback.
                getPayInfo(orderID);
                break;
            case R.id.tv_order_item_comfirm: //确认收货
                DialogConfirm receivedialog = new DialogConfirm(this, getResources().getString(R.string.receive_confirm));
                receivedialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        confirmGoods(orderID);
                    }
                });
                receivedialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handled request codes need RESULT_OK and non-null data. A cancelled or data-less
        // return changes nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 0:
                        // Code 0 is the payment screen, and the order is reloaded only when it
                        // reports "pay_return" equal to 1. A missing extra reads as -1, so no
                        // reload happens.
                        if (1 == data.getIntExtra("pay_return", -1)) {
                            getOrderDetail(orderID);
                        }
                        break;
                    // Code 8 covers the refund, after-sale and result screens, which reload
                    // unconditionally once the checks above pass.
                    case 8:
                        getOrderDetail(orderID);
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the listener registered by the most recent initCountDown call, so onDestroy can pass
     * it to removeObserve.
     */
    private TimerEventListner clockListener;

    /**
     * Sets the timer color, then passes the time, prefix and suffix to TimerTextView2 along with
     * the arguments 2 and 0 unchanged. It attaches a listener whose two callbacks are empty, so
     * the timer's events trigger no action here.
     */
    private void initCountDown(long time, String before, String after) {
        tv_order_detail_time.setTextColor(getResources().getColor(R.color.txt_balance));
        tv_order_detail_time.setTime(time, before, after, 2, 0);

        clockListener = new TimerEventListner() {
            @Override
            public void onTimeOver(int what) {
            }

            @Override
            public void onTimeNotice(int what, long time) {
            }
        };

        tv_order_detail_time.addObserve(clockListener);
    }

    @Override
    protected void onDestroy() {
        // Detaches the countdown listener before the activity is torn down.
        tv_order_detail_time.removeObserve(clockListener);
        // A newer instance, such as the one cancelOrder starts, may already own _instance. The
        // field is cleared only if it still points at this activity.
        if (_instance == this) _instance = null;
        super.onDestroy();
    }

    /**
     * Loads the order and rebuilds the whole screen from it. Field values are copied out first and
     * setOrderUI() runs last, because setOrderUI() reads order_type, order_state, isAfterSale and
     * phoneNumber. A refusal (code 0, e.g. "该订单已删除" for a deleted order) shows STATE_EMPTY;
     * code 4 is an expired session.
     */
    private void getOrderDetail(String id) {
        MineApi.getInstance().getOrderDetail(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Code 4 in the success callback shows a toast saying the order was deleted and
                // the empty state, without reading the response. Entity and the other fields keep
                // their previous values.
                if (code == 4) {
                    ToastUtil.showLong(OrderDetailActivity.this, "该订单已删除");
                    mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                } else {
                    entity = (OrderDetailEntity) object;
                    // A null entity keeps STATE_EMPTY and returns before any field or view is
                    // touched. The old entity is already replaced by null at this point.
                    if (entity != null) {
                        mCustom.showLoadStateView(CustomView.STATE_NONE);
                    } else {
                        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                        return;
                    }
                    // These copies must be made before setOrderUI runs, since that method reads
                    // the fields and not entity.
                    order_type = entity.getContent().orderType;
                    order_state = entity.getContent().orderStatus;
                    isAfterSale = entity.getContent().isAfterSale;
                    goodsId = entity.getContent().goodsId;
                    afterSaleType = entity.getContent().afterSaleType;
                    // Only the exact string "0" counts as no deposit. "1", "" and null all set
                    // isDeposit to true.
                    if ("0".equals(entity.getContent().isFrontMoney)) {
                        isDeposit = false;
                    } else {
                        isDeposit = true;
                    }
                    // The first countdown start for TOPAY and TORECEIVE, with the activation
                    // suffix. setOrderUI may start it again with a different suffix.
                    if (order_state == Constant.ORDER_STATE.TOPAY || order_state == Constant.ORDER_STATE.TORECEIVE) {
                        initCountDown(entity.getContent().endTime - entity.getContent().nowTime,
                                "还剩", " 自动确认,收到卡后请尽快激活。");
                    }
                    // Maps cancelOrderType to the subtitle text. OVERTIME is an unpaid timeout,
                    // SELLERCLOSE a cancellation by the seller, and USERCLOSE a cancellation by
                    // the user.
                    if (order_state == Constant.ORDER_STATE.COLSED) {
                        int cancelOrderType = entity.getContent().cancelOrderType;
                        if (cancelOrderType == Constant.ORDER_CLOSE_TYPE.OVERTIME) {
                            tv_order_detail_subtitle.setText("超时未付款,交易关闭");
                        } else if (cancelOrderType == Constant.ORDER_CLOSE_TYPE.SELLERCLOSE) {
                            tv_order_detail_subtitle.setText("商家取消订单,交易关闭");
                        } else if (cancelOrderType == Constant.ORDER_CLOSE_TYPE.USERCLOSE) {
                            tv_order_detail_subtitle.setText("取消订单,交易关闭");
                        }
                    }
                    // The address and remark rows are filled straight from the response for every
                    // order type.
                    tv_order_address_name.setText(entity.getContent().receiver);
                    tv_order_address_phone.setText(entity.getContent().mobile);
                    tv_order_address_address.setText(entity.getContent().address);
                    tv_assess_detail_remark.setText(entity.getContent().leaveWord);

                    // The card labels are filled for every order, even product orders whose card
                    // block may stay hidden.
                    tv_order_item_phone.setText("号码：" + entity.getContent().number);
                    tv_order_item_operator.setText("运营商：" + entity.getContent().operator);
                    tv_order_item_package.setText("套餐：" + entity.getContent().combo);

                    // A non-empty minExpense is parsed and formatted. The exact strings "0" and
                    // "0.0" then replace it with a bare label, while a value like "0.00" keeps the
                    // formatted amount. A non-numeric value makes Double.valueOf throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(entity.getContent().minExpense)) {
                        tv_order_item_limit.setText("保底消费：" + StringUtils.getRMB(OrderDetailActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().minExpense)));
                        if ("0".equals(entity.getContent().minExpense) || "0.0".equals(entity.getContent().minExpense)) {
                            tv_order_item_limit.setText("保底消费：");
                        }
                    } else {
                        tv_order_item_limit.setText("保底消费：");
                    }
                    // Double.valueOf throws if price is null or not a number, and the rest of this
                    // callback would then not run.
                    tv_order_item_price.setText("价格：" + StringUtils.getRMB(OrderDetailActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().price)));

                    // IoT orders reuse the four card rows with different meanings: a fixed label,
                    // the operator, a count with "张", and the package. They are also always
                    // treated as deposit orders for payment.
                    if (order_type == Constant.ORDER_TYPE.IOT) {
                        tv_order_item_phone.setText("号码：物联网卡");
                        tv_order_item_operator.setText("运营商：" + entity.getContent().operator);
                        tv_order_item_package.setText("数量：" + entity.getContent().num + "张");
                        tv_order_item_limit.setText("套餐：" + entity.getContent().combo);
                        isDeposit = true;
                    }
                    // The goods block shows the name and the real amount paid as its subtitle.
                    tv_order_goods_detail_title.setText(entity.getContent().goodsName);
                    tv_order_goods_detail_subtitle.setText(StringUtils.getRMB(OrderDetailActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
                    ((TextView) findViewById(R.id.tv_marketing_item_spec)).setText(entity.getContent().speciValue);
                    // The image URL is the configured image base joined directly to the relative
                    // goodsImage path.
                    AsyncImageLoader.setAsynImages(iv_order_goods_detail_img, ApiConfig.IMAGE_URL + entity.getContent().goodsImage);

                    // Assigned before setOrderUI so that the TORECEIVE countdown check sees this
                    // order's number and not the previous one's.
                    phoneNumber = entity.getContent().number;

                    // Only MIFI and CAR orders reveal the spec and the "x" plus quantity line. For
                    // example, num 3 shows "x3".
                    if (order_type == Constant.ORDER_TYPE.MIFI || order_type == Constant.ORDER_TYPE.CAR) {
                        ((TextView) findViewById(R.id.tv_marketing_item_spec)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_marketing_item_num)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tv_marketing_item_num)).setText("x" + entity.getContent().num);

                        ((TextView) findViewById(R.id.tv_marketing_item_num)).setTextColor(getResources().getColor(R.color.txt_balance));
                        ((TextView) findViewById(R.id.tv_order_goods_detail_subtitle)).setVisibility(View.VISIBLE);
                    }

                    // Delivery fields and the amount paid, formatted the same way as the goods
                    // subtitle.
                    tv_order_comfirm_cardTypeName.setText(entity.getContent().cardTypeName);
                    tv_order_comfirm_express.setText(entity.getContent().deliveryWay);
                    tv_order_comfirm_realpay.setText(StringUtils.getRMB(OrderDetailActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
                    tv_order_comfirm_id.setText("订单编号:" + entity.getContent().orderNumber);
                    // Each timestamp row is revealed only when its time is greater than 0, and
                    // this code never hides it again. A row shown on an earlier load stays
                    // visible.
                    if (entity.getContent().createdTime > 0) {
                        tv_order_comfirm_createdtime.setVisibility(View.VISIBLE);
                        tv_order_comfirm_createdtime.setText("创建时间:" + DateFormatUtils.formatWithYMDHms(entity.getContent().createdTime));
                    }
                    if (entity.getContent().payTime > 0) {
                        tv_order_comfirm_paytime.setVisibility(View.VISIBLE);
                        tv_order_comfirm_paytime.setText("付款时间:" + DateFormatUtils.formatWithYMDHms(entity.getContent().payTime));
                    }
                    if (entity.getContent().sendTime > 0) {
                        tv_order_comfirm_sendtime.setVisibility(View.VISIBLE);
                        tv_order_comfirm_sendtime.setText("发货时间:" + DateFormatUtils.formatWithYMDHms(entity.getContent().sendTime));
                    }
                    if (entity.getContent().receiveTime > 0) {
                        tv_order_comfirm_receivetime.setVisibility(View.VISIBLE);
                        tv_order_comfirm_receivetime.setText("成交时间:" + DateFormatUtils.formatWithYMDHms(entity.getContent().receiveTime));
                    }
                    // Runs last, after every field it branches on has been copied from this
                    // response.
                    setOrderUI();
                }
            }

            @Override
            public void onNetworkError() {
                // A network error shows the error state. The previous entity and the visible
                // sections are left unchanged.
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Failure code 0 shows the empty state, and every other failure code shows the
                // error state.
                if (code == 0) {
                    mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                } else {
                    mCustom.showLoadStateView(CustomView.STATE_ERROR);
                }
            }
        });
    }

    public void getPayInfo(final String id) {
        // The third argument 0 is passed through to HomeApi unchanged.
        HomeApi.getInstance().getPayInfo(this, id, 0, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // This local entity shadows the order field. It holds the payment record, not the
                // order.
                RechargeRecordEntity entity = (RechargeRecordEntity) object;
                // The order id is written into the payment record so PayActivity receives it
                // inside the "rechargr_order" extra.
                entity.getContent().setOrderId(id);
                Intent intent = new Intent();
                intent.setClass(OrderDetailActivity.this, PayActivity.class);
                intent.putExtra("recharge_type", 0);
                intent.putExtra("rechargr_order", entity);
                intent.putExtra("order_type", order_type);
                intent.putExtra("isDeposit", isDeposit);
                // Request code 0 ties the return from payment to the "pay_return" check in
                // onActivityResult.
                startActivityForResult(intent, 0);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, msg);
            }
        });
    }

    public void sendRemind(final String id) {
        MineApi.getInstance().sendRemind(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Updates only the cached entity, so later taps on remind show a toast until a
                // reload brings the server's value.
                entity.getContent().isRemind = 1;
                ToastUtil.toastShow(OrderDetailActivity.this, "成功提醒卖家发货！");
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, msg);
            }
        });
    }

    public void cancelOrder(final String id) {
        MineApi.getInstance().cancelOrder(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.tv_order_cancel_success);

                // On success the app shows a toast and calls the application's exit(). It then
                // starts the order list and, on top of it, a new detail screen for the same
                // orderID.
                MZKApplaciton.getInstance().exit();
                Intent orderintent = new Intent(OrderDetailActivity.this, OrderActivity.class);
                startActivity(orderintent);

                // The new instance runs onCreate and replaces _instance. This is why onDestroy
                // clears _instance only when it still points at the old activity.
                Intent intent = new Intent(OrderDetailActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_id", orderID);
                startActivityForResult(intent, 8);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, msg);
            }
        });
    }

    public void delOrder(final String id) {
        MineApi.getInstance().delOrder(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, "删除订单成功！");
                // Delete and confirm receipt end the same way: a toast, the application's exit(),
                // then the order list. Nothing reloads this screen afterwards.
                MZKApplaciton.getInstance().exit();
                Intent intent = new Intent(OrderDetailActivity.this, OrderActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, msg);
            }
        });
    }

    public void delayReceived(final String id) {
        MineApi.getInstance().delayReceived(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Only code 1 reloads the order and shows the success toast. Any other success
                // code is silently ignored.
                if (code == 1) {
                    // The reload brings the server's isDelayReceiveTime, which the delay button
                    // checks on the next tap.
                    getOrderDetail(orderID);
                    ToastUtil.toastShow(OrderDetailActivity.this, "延迟收货成功！");
                }
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, msg);
            }
        });
    }

    public void confirmGoods(final String id) {
        MineApi.getInstance().confirmGoods(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Shows a success toast and then leaves for the order list the same way delOrder
                // does.
                ToastUtil.toastShow(OrderDetailActivity.this, "收货成功");
                MZKApplaciton.getInstance().exit();
                Intent intent = new Intent(OrderDetailActivity.this, OrderActivity.class);
                startActivity(intent);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderDetailActivity.this, msg);
            }
        });
    }

    @Override
    public void onLoadData() {
        getOrderDetail(orderID);
    }

}
