/*
 * Shows the confirmation screen for one of five order kinds: IoT card, marketing card, MiFi, car
 * card, or a phone number. The kind comes from the "order_type" extra, and the screen lists the
 * item, the amount due and a delivery address before submitting the order. onCreate calls initUI,
 * which first runs getExtra to copy the intent extras into per-kind fields, then fills the views
 * branch by branch from those fields. The address and card type come back through onActivityResult
 * with request codes 2 and 3. Tapping buy checks them and sends one of five MineApi requests; a
 * success code of 1 opens PayActivity. addressID, cardTypeId, numberSetMealId and isDeposit are
 * set by the earlier steps and read only when buy is tapped.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.entity.ActivityList;
import com.garsano.maozhuake.section.home.entity.ComboList;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.IOTDetailEntity;
import com.garsano.maozhuake.section.home.entity.MarketingMealEntity;
import com.garsano.maozhuake.section.home.entity.PhoneEntity;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.AddressEntity;
import com.garsano.maozhuake.section.mine.entity.DefaultAddressEntity;
import com.garsano.maozhuake.section.mine.entity.NumberDetail;
import com.garsano.maozhuake.section.mine.info.AddressListActivity;

/**
 * 订单确认
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Which of these are filled depends on the order kind. mDetail holds number orders; iotDetail,
     * combo, quantity and standard hold IoT orders; goods holds marketing, MiFi and car orders.
     * The rest stay null, and each branch below reads only its own group.
     */
    private NumberDetail mDetail;
    private IOTDetailEntity.Content iotDetail;
    private GoodsModel goods;
    private ComboList combo;
    private String quantity;

    /**
     * Index into the number's set-meal list, taken from the "number_package" extra with a default
     * of 0; it is only read when that list is non-empty.
     */
    private int packagePos = 0;
    /**
     * A value of -1 means no card type has been chosen yet. For IoT and number orders, buy is
     * refused until a request-3 result stores a real id here.
     */
    private int cardTypeId = -1;
    private String cardTypeName = "";

    private int groupId;
    private int activityId;
    private ActivityList activity;

    private String phone = "";
    /**
     * Copied in initUI from the set-meal entry at packagePos and sent with a number order.
     */
    private String numberSetMealId;

    /**
     * The address most recently returned by the address list screen.
     */
    private AddressEntity.AddressDetail addressDetail;

    private TextView  tv_order_address_name,tv_order_detail_phone_title,tv_order_address_phone, tv_order_address_address, 
            tv_order_detail_phone, tv_order_detail_operator_title, tv_order_detail_operator, tv_order_detail_package_title,
            tv_order_detail_package, tv_order_detail_consume_title, tv_order_detail_consume, tv_order_detail_margain,
            tv_order_detail_price, tv_order_comfirm_cardtype, tv_bill_pay_money, tv_order_comfirm_money, tv_order_comfirm_buy;
    private EditText et_order_comfirm_remark;

    private LinearLayout linear_order_comfirm_type, linear_order_confirm_address, include_goods, include_number;
    private RelativeLayout rela_set_default;
    private View line_card_type;
    private TextView tv_marketing_item_num, tv_marketing_item_spec;//营销卡

    private String operator;
    /**
     * Read from the IoT "standard" extra and only passed through to submitIotOrder.
     */
    private String standard;

    private PhoneEntity phoneEntity;
    /**
     * Read from the "choose_number" extra with a default of -1, and forwarded to PayActivity only
     * for number orders.
     */
    private int all_or_sale;
    private MarketingMealEntity.Content.PlanList plan;
    /**
     * True when the amount due shown is a deposit rather than the full price. That holds for every
     * IoT order and for numbers that carry earnest money. The flag goes to PayActivity with each
     * order.
     */
    private boolean isDeposit = false;
    private int type;//2 物联网卡 3 营销卡 4 MiFi 5 车联卡 其他 号码
    /**
     * Filled either by the default-address reply or by an address picked from the list. It
     * preselects the list on the next visit and is sent with every order.
     */
    private String addressID;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        initUI();
    }

    /**
     * getExtra has to run first, because every branch below reads the fields it sets. The default
     * address is only requested for a logged-in user. Otherwise addressID stays null until the
     * user picks an address, and the user must log in before choosing one.
     */
    private void initUI() {
        getExtra();
        if (AccountConfig.isLogin()){
            getDefaultAdd();
        }
        ((TextView) findViewById(R.id.title_name)).setText("确认订单");
        
        tv_order_address_name = (TextView)findViewById(R.id.tv_order_address_name);
        tv_order_detail_phone_title = (TextView)findViewById(R.id.tv_order_detail_phone_title);     
        tv_order_address_phone = (TextView)findViewById(R.id.tv_order_address_phone);
        tv_order_address_address = (TextView)findViewById(R.id.tv_order_address_address);
        tv_order_detail_phone = (TextView)findViewById(R.id.tv_order_detail_phone);
        
        tv_order_detail_operator_title = (TextView)findViewById(R.id.tv_order_detail_operator_title);
        tv_order_detail_operator = (TextView)findViewById(R.id.tv_order_detail_operator);
        tv_order_detail_package_title = (TextView) findViewById(R.id.tv_order_detail_package_title);
        tv_order_detail_package = (TextView)findViewById(R.id.tv_order_detail_package);
        include_goods = (LinearLayout)findViewById(R.id.include_marketing);
        tv_marketing_item_num = (TextView)findViewById(R.id.tv_marketing_item_num);
        tv_marketing_item_spec = (TextView)findViewById(R.id.tv_marketing_item_spec);
        include_number = (LinearLayout)findViewById(R.id.include_other);
        line_card_type = findViewById(R.id.line_card_type);
        tv_order_detail_consume_title = (TextView)findViewById(R.id.tv_order_detail_consume_title);
        tv_order_detail_consume = (TextView)findViewById(R.id.tv_order_detail_consume);
        tv_order_detail_margain = (TextView)findViewById(R.id.tv_order_detail_margain);
        tv_order_detail_price = (TextView)findViewById(R.id.tv_order_detail_price);
        tv_order_comfirm_cardtype = (TextView)findViewById(R.id.tv_order_comfirm_cardtype);
        
        et_order_comfirm_remark = (EditText)findViewById(R.id.et_order_comfirm_remark);
        
        linear_order_comfirm_type = (LinearLayout)findViewById(R.id.linear_order_comfirm_type);
        linear_order_comfirm_type.setOnClickListener(this);
        linear_order_confirm_address = (LinearLayout)findViewById(R.id.linear_order_confirm_address);
        linear_order_confirm_address.setOnClickListener(this);
        
        rela_set_default = (RelativeLayout)findViewById(R.id.rela_set_default);
        rela_set_default.setOnClickListener(this);
        tv_bill_pay_money = (TextView)findViewById(R.id.tv_bill_pay_money);
        
        tv_order_comfirm_money = (TextView)findViewById(R.id.tv_order_comfirm_money);
        tv_order_comfirm_buy = (TextView)findViewById(R.id.tv_order_comfirm_buy);
        tv_order_comfirm_buy.setOnClickListener(this);

        // For IoT, the shown price is the combo price times the quantity: a combo price of 10 with
        // quantity "3" shows 30. The amount due, however, is the deposit alone, so isDeposit is
        // set. A quantity string that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if (type == Constant.ORDER_TYPE.IOT){//物联网卡
            tv_order_detail_phone_title.setText("运营商：");
            tv_order_detail_phone.setText(iotDetail.getOperatorName());
            tv_order_detail_operator_title.setText("数量：");
            tv_order_detail_operator.setText(quantity + "张");
            tv_order_detail_package_title.setText("套餐：");
            tv_order_detail_package.setText(combo.getCombo());
            tv_order_detail_package.setSingleLine(false);
            findViewById(R.id.linear_order_detail_consume).setVisibility(View.GONE);
            tv_order_detail_margain.setText("定金：" + StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(iotDetail.getDeposit())));
            tv_order_detail_price.setText("价格：" + StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(combo.getComboPrice()*Integer.parseInt(quantity))));
            isDeposit = true;
            tv_order_comfirm_money.setText(StringUtils.getRMB(this)+StringUtils.save2Money(Double.valueOf(iotDetail.getDeposit())));
            tv_bill_pay_money.setVisibility(View.VISIBLE);
            tv_order_detail_consume.setVisibility(View.GONE);
            tv_order_detail_consume_title.setVisibility(View.GONE);
        } else if (type == Constant.ORDER_TYPE.MARKETING) {//营销卡
            linear_order_comfirm_type.setVisibility(View.GONE);
            line_card_type.setVisibility(View.GONE);
            include_number.setVisibility(View.GONE);
            include_goods.setVisibility(View.VISIBLE);
            tv_marketing_item_spec.setVisibility(View.VISIBLE);
            tv_marketing_item_spec.setText(goods.color + "、" + goods.capacity + "、" + goods.operator);
            TextView title = (TextView) findViewById(R.id.tv_marketing_item_title);
            TextView subtitle = (TextView) findViewById(R.id.tv_marketing_item_subtitle);
            ImageView img = (ImageView) findViewById(R.id.iv_marketing_item_img);
            title.setText(goods.activity.getName());
            subtitle.setText(StringUtils.getRMB(this)+ StringUtils.save2Money(goods.price));
            AsyncImageLoader.setAsynImages(img, ApiConfig.IMAGE_URL + goods.activity.getImgUrl());
            tv_order_comfirm_money.setText(StringUtils.getRMB(this)+ StringUtils.save2Money(goods.price));
            tv_bill_pay_money.setVisibility(View.GONE);
        } else if (type == Constant.ORDER_TYPE.MIFI){// MiFi
            linear_order_comfirm_type.setVisibility(View.GONE);
            line_card_type.setVisibility(View.GONE);
            include_number.setVisibility(View.GONE);
            include_goods.setVisibility(View.VISIBLE);
            tv_marketing_item_num.setVisibility(View.VISIBLE);
            tv_marketing_item_spec.setVisibility(View.VISIBLE);

            tv_marketing_item_num.setText("x" + goods.num);
            tv_marketing_item_spec.setText(goods.value);

            TextView title = (TextView) findViewById(R.id.tv_marketing_item_title);
            TextView subtitle = (TextView) findViewById(R.id.tv_marketing_item_subtitle);
            ImageView img = (ImageView) findViewById(R.id.iv_marketing_item_img);
            title.setText(goods.activity.getName());
            subtitle.setText(StringUtils.getRMB(this)+StringUtils.save2Money(goods.price));
            AsyncImageLoader.setAsynImages(img, ApiConfig.IMAGE_URL + goods.activity.getImgUrl());
            tv_order_comfirm_money.setText(StringUtils.getRMB(this)+StringUtils.save2Money(goods.price*goods.num));
            tv_bill_pay_money.setVisibility(View.GONE);

        }else if (type == Constant.ORDER_TYPE.CAR){// 车联卡
            linear_order_comfirm_type.setVisibility(View.GONE);
            line_card_type.setVisibility(View.GONE);
            include_number.setVisibility(View.GONE);
            include_goods.setVisibility(View.VISIBLE);
            tv_marketing_item_num.setVisibility(View.VISIBLE);
            tv_marketing_item_spec.setVisibility(View.VISIBLE);

            tv_marketing_item_num.setText("x" + goods.num);
            tv_marketing_item_spec.setText(goods.value);

            TextView title = (TextView) findViewById(R.id.tv_marketing_item_title);
            TextView subtitle = (TextView) findViewById(R.id.tv_marketing_item_subtitle);
            ImageView img = (ImageView) findViewById(R.id.iv_marketing_item_img);
            title.setText(goods.activity.getName());
            subtitle.setText(StringUtils.getRMB(this)+StringUtils.save2Money(goods.price));
            AsyncImageLoader.setAsynImages(img, ApiConfig.IMAGE_URL + goods.activity.getImgUrl());
            tv_order_comfirm_money.setText(StringUtils.getRMB(this)+StringUtils.save2Money(goods.price*goods.num));
            tv_bill_pay_money.setVisibility(View.GONE);

        } else {
            // For number orders, isPrice equal to 1 selects getPrice; any other value selects
            // getSalePrice. The same rule picks the detail price line below.
            if (mDetail.getContent().getNumberInfo().getIsPrice() == 1) {
                tv_order_comfirm_money.setText(StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getPrice())));
            } else {
                tv_order_comfirm_money.setText(StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getSalePrice())));
            }
        
            tv_order_detail_phone.setText(mDetail.getContent().getNumberInfo().getNumber());
            tv_order_detail_operator.setText( mDetail.getContent().getNumberInfo().getOperator());
            // An empty minimum consume hides both the title and the value. A value of "0" or "0.0"
            // is first formatted and then blanked, so the title stays with no amount beside it.
            if (!TextUtils.isEmpty(mDetail.getContent().getNumberInfo()
                    .getMinimumConsume())) {
                tv_order_detail_consume.setText(StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getMinimumConsume())));
                if ("0".equals(mDetail.getContent().getNumberInfo()
                        .getMinimumConsume()) || "0.0".equals(mDetail.getContent().getNumberInfo()
                        .getMinimumConsume())) {
                    tv_order_detail_consume.setText("");
                }
            } else {
                tv_order_detail_consume_title.setVisibility(View.GONE);
                tv_order_detail_consume.setVisibility(View.GONE);
            }

            if (mDetail.getContent().getNumberInfo().getIsPrice() == 1) {
                tv_order_detail_price.setText("价格：" + StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getPrice())));
            } else {
                tv_order_detail_price.setText("价格：" + StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getSalePrice())));
            }
            // When the list is empty, only the placeholder text is shown. The get(packagePos)
            // calls rely on the index from the extra lying within the list.
            if (mDetail.getContent().getNumberInfo().getNumberSetMealList()
                    .size()>0){
            String setMealName = mDetail.getContent().getNumberInfo()
                    .getNumberSetMealList().get(packagePos).getSetMealName();
            tv_order_detail_package.setText(setMealName);
            numberSetMealId =mDetail.getContent().getNumberInfo()
                    .getNumberSetMealList().get(packagePos).getNumberSetMealId();
            } else {
                tv_order_detail_package.setText("套餐:");
            }

            // Earnest money, when present, replaces the price already written as the amount due
            // and sets isDeposit. When it is absent, the deposit line is hidden and the full price
            // stays as the amount due.
            if (TextUtils.isEmpty( mDetail.getContent().getNumberInfo().getEarnestMoney())) {
                tv_order_detail_margain.setVisibility(View.GONE);
            } else {
                isDeposit = true;
                tv_bill_pay_money.setVisibility(View.VISIBLE);
                tv_order_comfirm_money.setText(StringUtils.getRMB(this)+StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getEarnestMoney())));
                tv_order_detail_margain.setText("定金：" + StringUtils.getRMB(this) + StringUtils.save2Money(Double.valueOf(mDetail.getContent().getNumberInfo().getEarnestMoney())));
            }
        }
    }


    /**
     * Reads only the extras its order kind needs. A type that matches none of the four constants
     * is handled as a number order, and that includes the default of 0 when the extra is missing.
     */
    private void getExtra() {
        type = getIntent().getIntExtra("order_type", 0);
        if (type == Constant.ORDER_TYPE.IOT){//物联网卡
            quantity = getIntent().getStringExtra("quantity");
            combo = getIntent().getParcelableExtra("combo");
            iotDetail = (IOTDetailEntity.Content)getIntent().getSerializableExtra("item");
            standard = getIntent().getStringExtra("standard");
        } else if (type == Constant.ORDER_TYPE.MARKETING) {//营销卡
            goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
        } else if (type == Constant.ORDER_TYPE.MIFI) {//MiFi
            goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
        }  else if (type == Constant.ORDER_TYPE.CAR) {//车联卡
            goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
        }
        else {
            mDetail = (NumberDetail) getIntent().getSerializableExtra("item");
            packagePos = getIntent().getIntExtra("number_package", 0);
            all_or_sale = getIntent().getIntExtra("choose_number",-1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so the current address and card
        // type stay as they are.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    // A returned address shows its details and hides the "choose address" prompt,
                    // which is also what lets buy proceed. The location has its commas removed
                    // before the street is appended: "A,B" with "C" shows "ABC". If no address
                    // item comes back, the default address is fetched again.
                    addressDetail = (AddressEntity.AddressDetail) data.getSerializableExtra("item");
                    if(null != addressDetail){
                        addressID = addressDetail.getAddressId();
                        linear_order_confirm_address.setVisibility(View.VISIBLE);
                        rela_set_default.setVisibility(View.GONE);
                        addressDetail.toString();
                        tv_order_address_name.setText(addressDetail.getReceiverName());
                        tv_order_address_phone.setText(addressDetail.getMobile());
                        tv_order_address_address.setText(addressDetail.getLocation().replace(",", "") + addressDetail.getAddress());
                    } else {
                        getDefaultAdd();
                    }
                    break;
                case 3:
                    // If the result lacks "card_type", the id falls back to -1 and buy stays
                    // blocked. The label is recoloured with R.color.txt_info once a choice
                    // arrives.
                    cardTypeId = data.getIntExtra("card_type", -1);
                    cardTypeName = data.getStringExtra("card_name");
                    tv_order_comfirm_cardtype.setText(cardTypeName);
                    tv_order_comfirm_cardtype.setTextColor(getResources().getColor(R.color.txt_info));
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // Request code 2 is used for the address list and 3 for the card type screen;
        // onActivityResult tells the results apart by these codes.
        switch (v.getId()){
            case R.id.linear_order_confirm_address:
                intent = new Intent(this,AddressListActivity.class);
                // Passes the current addressID so the list knows which address is selected.
                intent.putExtra("address_id", addressID);
                intent.putExtra("address_type", Constant.ADDRESS.LIST);
                startActivityForResult(intent, 2);
                break;
            case R.id.rela_set_default:
                // A logged-in user opens the address list without a preselected id. Otherwise the
                // login screen opens with startActivity, so no result comes back here.
                if (AccountConfig.isLogin()){
                    intent = new Intent(this,AddressListActivity.class);
                    intent.putExtra("address_type", Constant.ADDRESS.LIST);
                    startActivityForResult(intent, 2);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_order_comfirm_type:
                intent = new Intent(this, CardTypeActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_order_comfirm_buy:
                // A visible "choose address" prompt is the only check that an address exists. That
                // prompt is hidden by a successful default-address reply or by a picked address.
                String leaveWord = et_order_comfirm_remark.getText().toString().trim();
                if(rela_set_default.getVisibility()==View.VISIBLE){
                    ToastUtil.toastShow(this, "请选择一个地址");
                    return;
                }
                // The card type check applies only to IoT and number orders, the kinds whose
                // screens keep the card type row visible.
                if (type != Constant.ORDER_TYPE.MARKETING  && type != Constant.ORDER_TYPE.MIFI && type != Constant.ORDER_TYPE.CAR){//营销卡、MiFi、车联卡不需要选择卡类型
                    if(cardTypeId==-1){
                        ToastUtil.toastShow(this, "请选择卡类型");
                        return;
                    }
                }
                // Dispatches on the same type values as initUI. Each branch passes the fields that
                // getExtra filled for that kind.
                if (type == Constant.ORDER_TYPE.IOT){
                    submitIotOrder(addressID, cardTypeId, leaveWord, iotDetail.getOperatorName(), iotDetail.getOperatorId(), Integer.parseInt(quantity), combo.getComboId(), standard);
                } else if (type == Constant.ORDER_TYPE.MARKETING){//营销卡
                    submitMarketingOrder(goods,leaveWord,addressID);
                } else if (type == Constant.ORDER_TYPE.MIFI){//MiFi
                    submitMifiOrder(goods,leaveWord,addressID);
                }
                else if (type == Constant.ORDER_TYPE.CAR){//车联卡
                    submitCarOrder(goods,leaveWord,addressID);
                }
                else {
                    // set in initUI; null when the number has no set meal
                    submitOrder(addressID, cardTypeId, leaveWord,
                            mDetail.getContent().getNumberInfo().getNumberManangerId(),
                            numberSetMealId);
                }

                break;
        }
    }



    //车联卡订单
    private void submitCarOrder(GoodsModel goods, String leaveWord, String addressID) {
        // Sends the car card order. On success code 1, it opens PayActivity with the returned
        // record, the order kind, recharge_type ORDER and isDeposit. Any other success code does
        // nothing. A network error shows the net_error string, and a failure shows the server's
        // message.
        MineApi.getInstance().submitCarOrder(this, goods, leaveWord, addressID,
                new BaseApi.RequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object object) {
                        RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                        if (code == 1){//提交成功 调起支付
                            Intent intent = new Intent();
                            intent.putExtra("rechargr_order", rechargeRecordEntity);
                            intent.putExtra("recharge_type", Constant.CHARGE.ORDER);
                            intent.putExtra("isDeposit", isDeposit);
                            intent.putExtra("order_type", type);
                            intent.setClass(OrderConfirmActivity.this, PayActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtil.toastShow(OrderConfirmActivity.this,getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        ToastUtil.toastShow(OrderConfirmActivity.this, msg);
                    }
                });


    }

    //MiFi订单
    public void submitMifiOrder(GoodsModel goods , String leaveWord,String addressId) {
        // Same flow as the car card order, but through the MiFi endpoint. The goods, remark and
        // address are passed unchanged, and order_type is forwarded to PayActivity.
        MineApi.getInstance().submitMifiOrder(this, goods, leaveWord, addressId,
                new BaseApi.RequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object object) {
                        RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                        if (code == 1){//提交成功 调起支付
                            Intent intent = new Intent();
                            intent.putExtra("rechargr_order", rechargeRecordEntity);
                            intent.putExtra("recharge_type", Constant.CHARGE.ORDER);
                            intent.putExtra("isDeposit", isDeposit);
                            intent.putExtra("order_type", type);
                            intent.setClass(OrderConfirmActivity.this, PayActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtil.toastShow(OrderConfirmActivity.this,getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        ToastUtil.toastShow(OrderConfirmActivity.this, msg);
                    }
                });

    }

    //提交营销卡订单
    private void submitMarketingOrder(GoodsModel goods , String leaveWord,String addressId) {
        // Marketing card submission. It follows the car and MiFi pattern and also forwards
        // order_type to PayActivity.
        MineApi.getInstance().submitMarketingOrder(this, goods, leaveWord, addressId,
                new BaseApi.RequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object object) {
                        RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                        if (code == 1){//提交成功 调起支付
                            Intent intent = new Intent();
                            intent.putExtra("rechargr_order", rechargeRecordEntity);
                            intent.putExtra("recharge_type", Constant.CHARGE.ORDER);
                            intent.putExtra("isDeposit", isDeposit);
                            intent.putExtra("order_type", type);
                            intent.setClass(OrderConfirmActivity.this, PayActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtil.toastShow(OrderConfirmActivity.this,getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        ToastUtil.toastShow(OrderConfirmActivity.this, msg);
                    }
                });


    }

    //提交物联网卡订单
    private void submitIotOrder(String addressId, int cardTypeId, String leaveWord, String operatorName, int operatorId, int quantity, int comboId, String standard) {
        // Sends the IoT order with the operator, quantity, combo id and standard taken from the
        // intent. Unlike the goods orders, PayActivity here receives no order_type extra, only the
        // record, recharge_type and isDeposit.
        MineApi.getInstance().submitIotOrder(this, addressId, cardTypeId, leaveWord, operatorName, operatorId, quantity, comboId, standard,
                new BaseApi.RequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object object) {
                        RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                        if (code == 1){//提交成功 调起支付
                            Intent intent = new Intent();
                            intent.putExtra("rechargr_order", rechargeRecordEntity);
                            intent.putExtra("recharge_type", Constant.CHARGE.ORDER);
                            intent.putExtra("isDeposit", isDeposit);
                            intent.setClass(OrderConfirmActivity.this, PayActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtil.toastShow(OrderConfirmActivity.this,getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        ToastUtil.toastShow(OrderConfirmActivity.this, msg);
                    }
                });
    }

    /**
     * Submits a number order using the number's manager id and the chosen set meal. On code 1 it
     * forwards all_or_sale as "choose_number" in place of order_type. Its network error toast
     * passes the string resource id directly.
     */
    private void submitOrder(String addressId,int cardTypeId,String leaveWord,String numberId,String numberSetMealId){
        MineApi.getInstance().submitOrder(this, addressId, cardTypeId, leaveWord, numberId, numberSetMealId, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                if (code == 1){
                    //提交成功 调起支付
                    RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                    Intent intent = new Intent();
                    intent.putExtra("rechargr_order", rechargeRecordEntity);
                    intent.putExtra("recharge_type", Constant.CHARGE.ORDER);
                    intent.putExtra("isDeposit", isDeposit);
                    intent.putExtra("choose_number", all_or_sale);
                    intent.setClass(OrderConfirmActivity.this, PayActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onNetworkError() {
             ToastUtil.toastShow(OrderConfirmActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderConfirmActivity.this, msg);
            }
        });
    }


    /**
     * Fetches the user's default address. A success code of 2 sends the user to the login screen.
     * Otherwise, a non-null map fills the address block and sets addressID. A null map shows the
     * "choose address" prompt instead, which keeps buy blocked until an address is picked.
     */
    private void getDefaultAdd() {
        MineApi.getInstance().getDefautAddress(this, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                if(code==2){
                    Intent intent = new Intent(OrderConfirmActivity.this,LoginActivity.class);
                    startActivity(intent);
                } else {
                    DefaultAddressEntity entity = (DefaultAddressEntity) object;
                    if(entity.getContent().getMap()!=null){
                        addressID = entity.getContent().getMap().getAddressId();
                        linear_order_confirm_address.setVisibility(View.VISIBLE);
                        rela_set_default.setVisibility(View.GONE);
                        tv_order_address_name.setText(entity.getContent().getMap().getReceiverName());
                        tv_order_address_phone.setText(entity.getContent().getMap().getMobile());
                        // Builds the address line the same way as an address picked from the list:
                        // commas are stripped from the location, then the street address is
                        // appended.
                        tv_order_address_address.setText(entity.getContent().getMap().getLocation().replace(",","")+ entity.getContent().getMap().getAddress());
                    } else {
                        linear_order_confirm_address.setVisibility(View.GONE);
                        rela_set_default.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(OrderConfirmActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(OrderConfirmActivity.this, msg);
            }
        });
    }
}
