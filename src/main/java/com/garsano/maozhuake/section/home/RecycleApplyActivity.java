/*
 * Submits a recovery request for a number, identified by the id passed in the intent, with an
 * optional remark typed by the user. The intent's phone and price are only displayed: phone
 * through StringUtils.savePhone, and price as a currency amount when it is present. The title
 * bar's right text acts as the submit button. On code 1 the application's exit routine runs and
 * RecycleListActivity is started; any other code, a network error or a failure only shows a toast.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;

/**
 * 功能：回收申请
 */

public class RecycleApplyActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_recycle_apply_phone;
    private TextView tv_recycle_apply_price;
    private EditText et_recycle_apply_remark;
    private String id;
    private String phone;
    private String price;
    private HomeApi homeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_apply);
        initUI();
    }

    private void initUI() {
        // Held in a field for the submit call in numberRecovery.
        homeApi = new HomeApi();
        initToolbar();
    }

    /**
     * 功能：toolbar
     */
    private void initToolbar() {
        // Besides the toolbar, this reads the intent extras and binds the form fields that onClick
        // and numberRecovery rely on.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        phone = intent.getStringExtra("phone");
        price = intent.getStringExtra("price");
        ((TextView)findViewById(R.id.title_name)).setText("申请回收");
        (findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.title_right_tv)).setText("提交");
        ((TextView)findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));

        et_recycle_apply_remark = (EditText) findViewById(R.id.et_recycle_apply_remark);
        tv_recycle_apply_phone = (TextView) findViewById(R.id.tv_recycle_apply_phone);
        tv_recycle_apply_price = (TextView) findViewById(R.id.tv_recycle_apply_price);

        tv_recycle_apply_phone.setText(StringUtils.savePhone(phone));
        // A missing or empty price leaves the field unset; otherwise the string is parsed as a
        // double, so it must be numeric.
        if(!TextUtils.isEmpty(price)){
            tv_recycle_apply_price.setText(StringUtils.getRMB(this)+StringUtils.save2Money(Double.valueOf(price)));
        }

        (findViewById(R.id.title_right_tv)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_right_tv:
                // The remark is trimmed of surrounding whitespace; id is the value read from the
                // intent in initToolbar.
                numberRecovery(id, et_recycle_apply_remark.getText().toString().trim());
                break;
        }
    }


    /**
     * 提交申请
     */
    private void numberRecovery(String id, String remark) {
        homeApi.numberRecovery(this, id, remark, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Only code 1 counts as success; any other code reaching onSuccess still shows the
                // failure toast.
                if (code == 1) {
                    Intent intent = new Intent(RecycleApplyActivity.this, RecycleListActivity.class);
                    // The exit routine runs before the list screen is started.
                    MZKApplaciton.getInstance().exit();
                    startActivity(intent);

                } else {
                    ToastUtil.toastShow(RecycleApplyActivity.this, "提交失败，请稍后再试");
                }
            }

            @Override
            public void onNetworkError() {
                // This overload takes the string resource id directly instead of a resolved
                // string.
                ToastUtil.toastShow(RecycleApplyActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(RecycleApplyActivity.this, msg);
            }
        });
    }

}
