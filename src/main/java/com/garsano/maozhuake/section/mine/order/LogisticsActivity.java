/*
 * Screen that loads one order's logistics by the order_id Intent extra and renders the result.
 * onCreate binds views through initUI, which also reads the id, and then calls getLogistics
 * through MineApi. On success, the order type decides which sections are made visible; the
 * phone-card, goods and shipment fields are filled, and one row is appended for each tracking
 * entry. The CustomView holds the load state and calls onLoadData to send the same request again
 * with the stored orderID.
 */
package com.garsano.maozhuake.section.mine.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.OrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnLoadStateLinstener so the load-state view can start a reload through onLoadData.
 */
public class LogisticsActivity extends BaseActivity implements CustomView.OnLoadStateLinstener {
    private TextView tv_logistics_card_type; // 赠卡时
    private LinearLayout linear_logistics_card_type; // 赠卡类型整个layout（赠卡时才显示）
    private TextView tv_logistics_deliver;
    private TextView tv_logistics_money;
    // 公司 编号
    private TextView tv_logistics_company;
    private TextView tv_logistics_num;
    // 商品订单
    private ImageView iv_order_goods_detail_img;
    private TextView tv_order_goods_detail_title;
    private TextView tv_order_goods_detail_subtitle;
    // 物流
    private LinearLayout linear_logistics;
    private List<OrderDetailEntity.logisticsDetail> logisticsList = new ArrayList<OrderDetailEntity.logisticsDetail>();

    // 号卡订单
    private LinearLayout linear_order_card_detail;
    private TextView tv_order_item_phone; // 手机号码
    private TextView tv_order_item_operator; // 运营商
    private TextView tv_order_item_package; // 套餐
    private TextView tv_order_item_limit; // 保底消费
    private TextView tv_order_item_price; //号卡价格
    private LinearLayout linear_order_goods_detail; //商品详情
    // 订单编号及订单类型、状态
    String orderID;
    /**
     * Overwritten on each successful response; order_type alone selects which sections become
     * visible.
     */
    private int order_type;
    private int order_state;

    /**
     * Switched between STATE_EMPTY and STATE_NONE by the request callbacks.
     */
    CustomView mCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // initUI must run first, because it sets orderID and binds every view the success callback
        // writes to.
        initUI();
        getLogistics(orderID);
    }

    private void initUI() {
        getExtra();
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("查物流");

        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // Starts in the same load state the failure paths use, until a response switches it to STATE_NONE.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        // The empty state shows the no_data string.
        mCustom.setEmptyText(getResources().getString(R.string.no_data));

        // 物流列表
        linear_logistics = (LinearLayout) findViewById(R.id.linear_logistics);
        // 手机订单
        linear_order_card_detail = (LinearLayout) findViewById(R.id.linear_order_card_detail);
        tv_order_item_phone = (TextView) findViewById(R.id.tv_order_item_phone);
        tv_order_item_operator = (TextView) findViewById(R.id.tv_order_item_operator);
        tv_order_item_package = (TextView) findViewById(R.id.tv_order_item_package);
        tv_order_item_limit = (TextView) findViewById(R.id.tv_order_item_limit);
        tv_order_item_price = (TextView) findViewById(R.id.tv_order_item_price);
        // 商品
        linear_order_goods_detail = (LinearLayout) findViewById(R.id.linear_order_goods_detail);
        iv_order_goods_detail_img = (ImageView) findViewById(R.id.iv_order_goods_detail_img);
        tv_order_goods_detail_title = (TextView) findViewById(R.id.tv_order_goods_detail_title);
        tv_order_goods_detail_subtitle = (TextView) findViewById(R.id.tv_order_goods_detail_subtitle);
        // 赠卡时
        linear_logistics_card_type = (LinearLayout) findViewById(R.id.linear_logistics_card_type);
        tv_logistics_card_type = (TextView) findViewById(R.id.tv_logistics_card_type);
        tv_logistics_deliver = (TextView) findViewById(R.id.tv_logistics_deliver);
        tv_logistics_money = (TextView) findViewById(R.id.tv_logistics_money);
        // 公司 编号
        tv_logistics_company = (TextView) findViewById(R.id.tv_logistics_company);
        tv_logistics_num = (TextView) findViewById(R.id.tv_logistics_num);
    }

    // 获取数据
    private void getExtra() {
        // Null when the Intent has no order_id. It is read once, and every retry reuses it.
        orderID = getIntent().getStringExtra("order_id");
    }

    // 物流列表
    private void setListdata(List<OrderDetailEntity.logisticsDetail> list) {
        // A null or empty list adds neither rows nor the trailing spacer.
        if (list == null || list.size() <= 0)
            return;
        for (int j = 0; j < list.size(); j++) {
            // The row is inflated with a null parent, so it takes the LayoutParams passed to
            // addView below rather than any declared on its layout root.
            View row = getLayoutInflater().inflate(R.layout.listview_item_logistics, null);
            TextView time = (TextView) row.findViewById(R.id.tv_logistics_time);
            time.setText(list.get(j).time);
            TextView content = (TextView) row.findViewById(R.id.tv_logistics_content);
            content.setText(list.get(j).content);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are appended in list order; for example, two entries give two rows followed by
            // the spacer.
            linear_logistics.addView(row, rowParams);
        }
        // 空白占位符
        LinearLayout spacer = new LinearLayout(this);
        // The spacer height is the LargestTextSize dimension converted to pixels.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.LargestTextSize);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize);
        linear_logistics.addView(spacer, spacerParams);
    }

    public void getLogistics(String id) {
       
        // Only onSuccess with a non-null entity moves the view to STATE_NONE; every other outcome
        // leaves STATE_EMPTY.
        MineApi.getInstance().getLogistics(this, id, new BaseApi.RequestCallBack() {

            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The callback payload is cast directly to OrderDetailEntity.
                OrderDetailEntity entity = (OrderDetailEntity) object;
                if (entity != null) {
                    // A null entity keeps STATE_EMPTY and returns before any field is read.
                    mCustom.showLoadStateView(CustomView.STATE_NONE);
                } else {
                    mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                    return;
                }
                order_type = entity.getContent().orderType; // 订单类型
                order_state = entity.getContent().orderStatus; // 订单状态
                // 物流订单界面
                if (order_type == Constant.ORDER_TYPE.NUMBER) { // 号卡赠送  linear_order_card_detail  linear_logistics_card_type
                    linear_logistics_card_type.setVisibility(View.VISIBLE);
                    linear_order_card_detail.setVisibility(View.VISIBLE);
                    tv_logistics_deliver.setVisibility(View.VISIBLE);
                }
                // IOT gets the card block and delivery line but not the card-type row that NUMBER
                // adds.
                if (order_type == Constant.ORDER_TYPE.IOT) { // 物联网
                    linear_order_card_detail.setVisibility(View.VISIBLE);
                    tv_logistics_deliver.setVisibility(View.VISIBLE);
                }
                // MARKETING, MIFI and CAR show the goods block. No branch sets any section to
                // hidden, so other types keep their layout visibility.
                if(order_type==Constant.ORDER_TYPE.MARKETING|| order_type==Constant.ORDER_TYPE.MIFI ||order_type==Constant.ORDER_TYPE.CAR){ //商品订单
                    linear_order_goods_detail.setVisibility(View.VISIBLE);
                }
                // 订单手机号码 运营商 套餐 保底消费渲染
                tv_order_item_phone.setText("号码：" + entity.getContent().number);
                // The card rows are filled for every type, even when their block stays hidden; IOT
                // overwrites them further down.
                tv_order_item_operator.setText("运营商：" + entity.getContent().operator);
                tv_order_item_package.setText("套餐：" + entity.getContent().combo);
                // For example, minExpense "58" shows the RMB sign plus save2Money(58.0). The
                // values "0" or "0.0" are first formatted and then replaced by the bare label, the
                // same text shown when minExpense is empty or null.
                if(!TextUtils.isEmpty(entity.getContent().minExpense)){
                    tv_order_item_limit.setText("保底消费：" + StringUtils.getRMB(LogisticsActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().minExpense)));
                    if("0".equals(entity.getContent().minExpense)||"0.0".equals(entity.getContent().minExpense)){
                        tv_order_item_limit.setText("保底消费：");
                    }
                }else{
                    tv_order_item_limit.setText("保底消费："); 
                }
                // Price text is the RMB sign followed by save2Money of the price parsed as a
                // double.
                tv_order_item_price.setText("价格：" +StringUtils.getRMB(LogisticsActivity.this)+ StringUtils.save2Money(Double.valueOf(entity.getContent().price)));
                // 物联网卡订单
                if (order_type == Constant.ORDER_TYPE.IOT) {
                    // IOT reuses the four card rows: a fixed label replaces the number, the
                    // package row shows the count (num 3 gives 数量：3张), and the limit row shows the
                    // plan.
                    tv_order_item_phone.setText("号码：物联网卡");
                    tv_order_item_operator.setText("运营商：" + entity.getContent().operator);
                    tv_order_item_package.setText("数量：" + entity.getContent().num + "张");
                    tv_order_item_limit.setText("套餐：" + entity.getContent().combo);
                }               
                // 商品订单 图片渲染
                tv_order_goods_detail_title.setText(entity.getContent().goodsName);
                tv_order_goods_detail_subtitle.setVisibility(View.VISIBLE);
                // The subtitle shows realPay. In the lines below, the spec and count views are
                // made visible only for MIFI and CAR, with the count shown as "x" plus num (for
                // example "x2"); the spec text is written for every type.
                tv_order_goods_detail_subtitle.setText(StringUtils.getRMB(LogisticsActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
                // 商品规格和数量
                if(order_type==Constant.ORDER_TYPE.MIFI||order_type==Constant.ORDER_TYPE.CAR){
                    ((TextView) findViewById(R.id.tv_marketing_item_spec)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_marketing_item_num)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_marketing_item_num)).setText("x" + entity.getContent().num);
                    ((TextView) findViewById(R.id.tv_marketing_item_num)).setTextColor(getResources().getColor(R.color.txt_balance));
                }
                ((TextView) findViewById(R.id.tv_marketing_item_spec)).setText(entity.getContent().speciValue);
                
                // The image URL is built from goodsImage by ApiConfig.getImageUrl and then loaded
                // asynchronously.
                AsyncImageLoader.setAsynImages(iv_order_goods_detail_img, ApiConfig.getImageUrl(entity.getContent().goodsImage));
                // 赠卡服务
                tv_logistics_card_type.setText(entity.getContent().cardTypeName);
                // Uses the same realPay value and formatting as the goods subtitle.
                tv_logistics_money.setText(StringUtils.getRMB(LogisticsActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().realPay)));
                // 公司和编号
                if(!TextUtils.isEmpty(entity.getContent().logisticsCompany)){
                    // TextUtils.isEmpty treats null as empty, so a missing company or number each
                    // falls back to 无.
                    tv_logistics_company.setText("物流公司：" + entity.getContent().logisticsCompany);
                }else{
                    tv_logistics_company.setText("物流公司：无");    
                }
                // The tracking rows are appended last, through setListdata, after every fixed
                // field has been set.
                if(!TextUtils.isEmpty(entity.getContent().logisticsNum)){
                    tv_logistics_num.setText("物流单号：" + entity.getContent().logisticsNum);
                }else{
                    tv_logistics_num.setText("物流单号：无");
                }
                // 物流列表渲染
                setListdata(entity.getContent().getLogisticsList());
            }

            @Override
            public void onNetworkError() {
                // Both error paths fall back to STATE_EMPTY so the retry view can call
                // onLoadData. The network error shows a fixed string, and the failure shows the
                // server message.
                mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                ToastUtil.toastShow(LogisticsActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                ToastUtil.toastShow(LogisticsActivity.this, msg);
            }

        });

    }
    
    /**
     * Called by the load-state view to retry; it sends the same request with the stored orderID.
     */
    @Override
    public void onLoadData() {
        getLogistics(orderID);
    }
}
