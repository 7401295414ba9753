/*
 * Collects a phone number and a remark, checks them on the device, and sends them to HomeApi as an
 * evaluation request. A tap on the confirm button checks login first; a logged-out user is sent to
 * LoginActivity and nothing is submitted. For a logged-in user, submit runs the local checks and
 * only input that passes every one reaches numberEva. On success numberEva opens the evaluation
 * list and closes this screen.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;

/**
 * 号码评估
 */
public class AssessActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_assess_phone;
    private EditText et_assess_remark;
    private Button btn_assess_confirm;
    private LinearLayout linear_assess_mian;

    private HomeApi homeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess);
        // initUI must run after setContentView, or findViewById finds none of the layout's views
        // and the casts below get null.
        initUI();
    }

    private void initUI() {
        homeApi = new HomeApi();
        ((TextView) findViewById(R.id.title_name)).setText("号码评估");
        et_assess_phone = (EditText) findViewById(R.id.et_assess_phone);
        et_assess_remark = (EditText) findViewById(R.id.et_assess_remark);
        btn_assess_confirm = (Button) findViewById(R.id.btn_assess_confirm);
        linear_assess_mian = (LinearLayout) findViewById(R.id.linear_assess_mian);
        btn_assess_confirm.setOnClickListener(this);
    }

    private void submit() {
        // Both inputs are trimmed first, so a field holding only spaces counts as empty and fails
        // the matching check.
        String mobile = et_assess_phone.getText().toString().trim();
        String remark = et_assess_remark.getText().toString().trim();
        // The checks run in this order and stop at the first failure, so one toast is shown: an
        // empty number is reported before a malformed one, and the remark is checked only once the
        // number passes.
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_phone));
            return;
        } else if (!StringUtils.isPhone(mobile)) {
            ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_phone));
            return;
        } else if (StringUtils.isEmpty(remark)) {
            ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_phoneinfo));
            return;
        }
        numberEva(mobile,remark);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_assess_confirm:
                if (AccountConfig.isLogin()) {
                    submit();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * 号码评估接口
     * @param mobile
     * @param remark
     */
    private void numberEva(String mobile, String remark) {

        homeApi.numberEva(this, mobile, remark, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The list screen opens only after the server accepts the request.
                startActivity(new Intent(AssessActivity.this, AssessListActivity.class));
                // finish removes the form from the back stack, so pressing back on the list does
                // not return to the filled form.
                finish();
            }

            @Override
            public void onNetworkError() {
                // On either error the screen stays open with both inputs kept, so the user can tap
                // confirm again.
                ToastUtil.toastShow(AssessActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // The failure toast shows the server's message text as given.
                ToastUtil.toastShow(AssessActivity.this, msg);
            }
        });
    }
}
