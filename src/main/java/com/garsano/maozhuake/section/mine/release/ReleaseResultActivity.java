/*
 * Shows the outcome and details of one released phone number. It reads the number id and a
 * starting status from the launching Intent, asks MineApi for the number's details, and fills the
 * status header, prices, area, operator, real-name requirements and package list from the
 * response. The status in the response replaces the Intent value before setInfoType picks the
 * header style. The earnest-money row is then shown or hidden a second time from the response. The
 * package row's wheel dialog offers only the packages kept from the last response, and CustomView
 * shows the empty or error state and calls onLoadData to request again.
 */
package com.garsano.maozhuake.section.mine.release;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.wheelviewdialog.packselector.WheelViewDialog;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.NumberDetail;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomView.OnLoadStateLinstener so the load-state view can ask for a new request
 * through onLoadData.
 */
public class ReleaseResultActivity extends BaseActivity implements CustomView.OnLoadStateLinstener {

    private TextView tv_release_result_phone;
    private TextView tv_release_result_price;

    private TextView tv_release_result_bargain;
    private TextView tv_release_result_operator;
    private TextView tv_release_result_belong;
    private TextView tv_release_result_realname;
    private TextView tv_release_result_money_pre;

    private TextView tv_release_result_title;
    private ImageView iv_release_result_icon;
    private TextView tv_release_result_warning;

    private LinearLayout linear_number_detail_package;
    private TextView tv_number_detail_package;
    private TextView tv_number_detail_packege_detail;
    private TextView tv_number_detail_packege_detail_title;

    private LinearLayout linear_release_result_bargain;
    private View line_release_result;

    /**
     * Release status compared against the Constant.RELEASE values. It starts from the Intent
     * extra, or FAIL when that extra is absent, and each successful response overwrites it.
     */
    private int result;
    /**
     * Number id from the Intent's "id" extra. It is used for the first request and reused by
     * onLoadData for every retry.
     */
    private String resultID;

    private MineApi mineApi;

    /**
     * Packages from the last successful response, null until one arrives. showWheelView lists them
     * in this order and reads them back by the picked position.
     */
    private List<PackageModel> numberSetMealList;

    CustomView mCustom;

    /**
     * Gson target for the realName JSON string. Only cardReverseAndIdCard is read, and Gson skips
     * any other keys in the JSON.
     */
    class realNameEntity{
        String cardReverseAndIdCard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_result);

        initUI();

    }

    private void initUI() {
        resultID = this.getIntent().getStringExtra("id");
        mCustom = (CustomView) this.findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // Starts in the empty state with the no-data text. onSuccess switches to STATE_NONE only
        // once a non-null detail arrives.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));
        result = this.getIntent().getIntExtra(Constant.EXTRA.EXTRA_RELEASE_RESULT, Constant.RELEASE.FAIL);
        mineApi = new MineApi();
        numberInfo(resultID);
        ((TextView) findViewById(R.id.title_name)).setText("发布详情");

        tv_release_result_phone = (TextView) findViewById(R.id.tv_release_result_phone);
        tv_release_result_price = (TextView) findViewById(R.id.tv_release_result_price);
        tv_release_result_bargain = (TextView) findViewById(R.id.tv_release_result_bargain);
        tv_release_result_operator = (TextView) findViewById(R.id.tv_release_result_operator);
        tv_release_result_belong = (TextView) findViewById(R.id.tv_release_result_belong);
        tv_release_result_realname = (TextView) findViewById(R.id.tv_release_result_realname);
        tv_release_result_money_pre = (TextView) findViewById(R.id.tv_release_result_money_pre);

        tv_release_result_title = (TextView) findViewById(R.id.tv_release_result_title);
        iv_release_result_icon = (ImageView) findViewById(R.id.iv_release_result_icon);
        tv_release_result_warning = (TextView) findViewById(R.id.tv_release_result_warning);

        linear_release_result_bargain = (LinearLayout) findViewById(R.id.linear_release_result_bargain);
        line_release_result = findViewById(R.id.line_release_result);



        linear_number_detail_package = (LinearLayout) findViewById(R.id.linear_number_detail_package);
        // Tapping the package row opens the picker built from numberSetMealList, or shows a toast
        // if no packages have loaded yet.
        linear_number_detail_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelView();
            }
        });
        tv_number_detail_packege_detail = (TextView) findViewById(R.id.tv_number_detail_packege_detail);
        tv_number_detail_packege_detail_title = (TextView) findViewById(R.id.tv_number_detail_packege_detail_title);
        tv_number_detail_package = (TextView) findViewById(R.id.tv_number_detail_package);
    }

    /**
     * 1、3发布成功----显示砍价
     * 0审核中
     * 2发布失败
     */
    private void setInfoType() {
        // SUCCESS and SALE share the success header and show the bargain row. A status that
        // matches none of the three constants leaves the header as the layout defines it.
        if (Constant.RELEASE.SUCCESS == result || Constant.RELEASE.SALE == result) {
            tv_release_result_title.setText("发布成功");
            tv_release_result_title.setTextColor(getResources().getColor(R.color.release_success));
            iv_release_result_icon.setImageResource(R.drawable.ic_release_success);
            tv_release_result_warning.setVisibility(View.GONE);
            linear_release_result_bargain.setVisibility(View.VISIBLE);
            line_release_result.setVisibility(View.VISIBLE);
        } else if (Constant.RELEASE.ING == result) {
            tv_release_result_title.setText("审核中");
            tv_release_result_title.setTextColor(getResources().getColor(R.color.release_ing));
            iv_release_result_icon.setImageResource(R.drawable.ic_release_ing);
            tv_release_result_warning.setVisibility(View.GONE);
            linear_release_result_bargain.setVisibility(View.GONE);
            line_release_result.setVisibility(View.VISIBLE);
        } else if (Constant.RELEASE.FAIL == result) {
            tv_release_result_title.setText("发布失败");
            tv_release_result_title.setTextColor(getResources().getColor(R.color.release_fail));
            iv_release_result_icon.setImageResource(R.drawable.ic_release_fail);
            // Only the failure state shows the warning, whose text onSuccess fills from failCause.
            tv_release_result_warning.setVisibility(View.VISIBLE);
            linear_release_result_bargain.setVisibility(View.GONE);
            line_release_result.setVisibility(View.VISIBLE);
        }
    }

    private void numberInfo(String numberId) {
        mineApi.getNumberInfo(this, numberId, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // A null detail keeps the empty state and returns before any view or field is
                // touched.
                NumberDetail entity = (NumberDetail) object;
                if (entity == null) {
                    mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                    return;
                } else {
                    mCustom.showLoadStateView(CustomView.STATE_NONE);
                }
                NumberDetail.NumberInfo numberInfo = entity.getContent().getNumberInfo();
                // The server's status replaces the Intent value, so the header matches the state
                // returned by the request, not the one the caller passed.
                result = numberInfo.getStatus();
                setInfoType();

                tv_release_result_phone.setText(StringUtils.savePhone(numberInfo.getNumber()));

                // Price is set only when money is non-empty. It is prefixed with
                // StringUtils.getRMB and formatted by save2Money, so money "1200" passes 1200.0 to
                // save2Money.
                if (!TextUtils.isEmpty(numberInfo.getMoney()))
                    tv_release_result_price.setText(StringUtils.getRMB(ReleaseResultActivity.this) + StringUtils.save2Money(Double.valueOf(numberInfo.getMoney()).doubleValue()));
                // Overrides the bargain-row visibility chosen by setInfoType: the row shows
                // whenever earnestMoney is non-empty, whatever the status.
                if (TextUtils.isEmpty(numberInfo.getEarnestMoney())) {
                    linear_release_result_bargain.setVisibility(View.GONE);
                } else {
                    linear_release_result_bargain.setVisibility(View.VISIBLE);
                    tv_release_result_bargain.setText(StringUtils.getRMB(ReleaseResultActivity.this) + StringUtils.save2Money(Double.valueOf(numberInfo.getEarnestMoney()).doubleValue()));
                }
                tv_release_result_belong.setText(numberInfo.getArea());

                String prestoreMoney = "";
                //做判断如果值为空 显示空字符串
                if (TextUtils.isEmpty(numberInfo.getPrestoreMoney())) {
                    prestoreMoney = "";
                } else {
                    // The text is built first and cleared only when the raw value is exactly "0"
                    // or "0.0", so any other spelling of zero still produces a prestore text.
                    prestoreMoney = "预存" + StringUtils.save2Money(Double.valueOf(numberInfo.getPrestoreMoney())) + "元";
                    if ("0".equals(numberInfo.getPrestoreMoney()) ||
                            "0.0".equals(numberInfo.getPrestoreMoney())) {
                        prestoreMoney = "";
                    }
                }
                String minimumConsume = "";
                //做判断如果值为空 显示空字符串
                if (TextUtils.isEmpty(numberInfo.getMinimumConsume())) {
                    minimumConsume = "";
                } else {
                    minimumConsume = "保底" + StringUtils.save2Money(Double.valueOf(numberInfo.getMinimumConsume())) + "元";
                    // The comma goes in only when a prestore text comes before it. With both
                    // values non-zero the line reads "预存X元, 保底Y元"; with prestore empty or zero it
                    // reads "保底Y元".
                    if (!TextUtils.isEmpty(prestoreMoney))
                        minimumConsume = ", " + minimumConsume;

                    //做判断如果值为0 显示空字符串
                    if ("0".equals(numberInfo.getMinimumConsume()) ||
                            "0.0".equals(numberInfo.getMinimumConsume() )){
                        // A zero minimum drops the whole part, comma included, so the line can end
                        // up empty.
                        minimumConsume = "";
                    }
                }

                //显示预存     保底消费
                tv_release_result_money_pre.setText(prestoreMoney + minimumConsume);
                tv_release_result_operator.setText(numberInfo.getOperator());
                tv_release_result_warning.setText(numberInfo.getFailCause());


                /**解析realname**/
                String realname = numberInfo.getRealName();
                Gson gson = new Gson();
                // realName holds a JSON object; its cardReverseAndIdCard value decides which
                // requirement list is shown. A null or empty realName parses to null.
                realNameEntity realNameEntity = gson.fromJson(realname, realNameEntity.class);

                //如果为"0"不加
                String realNameCard = realNameEntity == null ? null : realNameEntity.cardReverseAndIdCard;
                // Only the exact value "0" selects the shorter list without the card-back item. A
                // null entity, a missing field or any other value gets the full list.
                if ("0".equals(realNameCard)) {
                    realNameCard = "真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证";
                } else {
                    realNameCard = "真实姓名、手机号、身份证号、身份证正面、身份证反面、手持身份证、卡背面信息+身份证";
                }
                tv_release_result_realname.setText(realNameCard);

                /* 解析套餐 */
                numberSetMealList = numberInfo.getNumberSetMealList();

            }

            @Override
            public void onNetworkError() {
                // Network errors and server failures both show the error state, from which
                // CustomView can trigger onLoadData to retry.
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
            }
        });
    }


    private void showWheelView() {
        // Wheel items are the package names in list order, so a picked position indexes straight
        // back into numberSetMealList.
        if (numberSetMealList != null && numberSetMealList.size() > 0) {
            List<String> package_wheel_list = new ArrayList<>();
            for (int i = 0; i < numberSetMealList.size(); i++) {
                String str = numberSetMealList.get(i).getSetMealName();
                package_wheel_list.add(str);
            }
            if (package_wheel_list.size() > 0) {
                WheelViewDialog dialog = new WheelViewDialog(this);
                dialog.setTitle("选择套餐")
                        .setItems(package_wheel_list)
                        .setDialogStyle(Color.parseColor("#999999"))     //自定义dialog的主题颜色
                        .setCount(5)                //设置要显示的条目
                        .show();
                dialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, String item) {
                        // Puts the chosen package's name in the row, switches its text to the
                        // normal txt color, and fills the detail title and description from the
                        // same entry.
                        tv_number_detail_package.setText(numberSetMealList.get(position).getSetMealName());
                        tv_number_detail_package.setTextColor(getResources().getColor(R.color.txt));
                        tv_number_detail_packege_detail_title.setText(numberSetMealList.get(position).getSetMealName() + ":");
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

    @Override
    public void onLoadData() {
        // Retry path from CustomView. It repeats the request with the id read from the Intent.
        numberInfo(resultID);
    }
}
