/*
 * Form for publishing a custom request. The title and remark are typed in, the operator is picked
 * on ListDisplayActivity under request code 1, and the area is picked on GeneralListActivity under
 * request code 5. Confirming checks title, operator and area in that order, stopping at the first
 * one that is missing with a toast, then sends all four values through HomeApi.formulateIssue. On
 * success it returns RESULT_OK with an empty intent and closes, which makes CustomListActivity
 * reload from page 1.
 */
package com.garsano.maozhuake.section.mine.custom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.info.GeneralListActivity;

/**
 * 内容：定制发布界面
 */
public class CustomReleaseActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_custom_release_title;
    private TextView tv_custom_release_operator;
    private TextView tv_custom_release_belong;
    private EditText et_custom_release_remark;
    private Button btn_custom_release_confirm;
    /**
     * Stays null until an area is picked; the confirm check treats that as missing.
     */
    private String AreaName;
    /**
     * Holds the operator name returned by the picker; it is null until a pick is made, and the
     * submit checks read it.
     */
    private String Operator;
    private HomeApi homeApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_release);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_name)).setText("发布定制");
        homeApi = new HomeApi();
        et_custom_release_title = (EditText) findViewById(R.id.et_custom_release_title);
        tv_custom_release_operator = (TextView) findViewById(R.id.tv_custom_release_operator);
        tv_custom_release_belong = (TextView) findViewById(R.id.tv_custom_release_belong);
        et_custom_release_remark = (EditText) findViewById(R.id.et_custom_release_remark);
        btn_custom_release_confirm = (Button) findViewById(R.id.btn_custom_release_confirm);
        btn_custom_release_confirm.setOnClickListener(this);
        tv_custom_release_operator.setOnClickListener(this);
        tv_custom_release_belong.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    Operator = data.getStringExtra("name");
                    tv_custom_release_operator.setText(data.getStringExtra("name"));
                    // Switches the field from its placeholder look to black once a real value is
                    // shown.
                    tv_custom_release_operator.setTextColor(Color.parseColor("#000000"));
                    break;
                case 5:
                    // The area picker returns its choice under "name", unlike the city screen used
                    // by the list's filter, which returns "cityname".
                    AreaName = data.getStringExtra("name");
                    tv_custom_release_belong.setText(data.getStringExtra("name"));
                    tv_custom_release_belong.setTextColor(Color.parseColor("#000000"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_custom_release_operator:
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra(Constant.EXTRA.EXTRA_DISPLAY, Constant.DISPLAY.OPERATOR);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_custom_release_belong:
                Intent intent2 = new Intent(this, GeneralListActivity.class);
                // The title, type and isAddress extras configure GeneralListActivity; the result
                // comes back under request code 5.
                intent2.putExtra(Constant.EXTRA.EXTRA_TITLE, StringUtils.getString(this, R.string.province));
                intent2.putExtra("type", 5);
                intent2.putExtra("isAddress", 1);
                startActivityForResult(intent2, 5);
                break;
            case R.id.btn_custom_release_confirm:
                // Trimming means a title made only of spaces is rejected as empty; the remark is
                // trimmed but never required.
                String title = et_custom_release_title.getText().toString().trim();
                String remark = et_custom_release_remark.getText().toString().trim();
                // The checks run in order, so the user sees at most one toast per tap, for the
                // first missing field.
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.toastShow(CustomReleaseActivity.this, StringUtils.getString(this, R.string.please_input_title));
                    return;
                } else if (StringUtils.isEmpty(Operator)) {
                    ToastUtil.toastShow(CustomReleaseActivity.this, StringUtils.getString(this, R.string.please_input_operator));
                    return;
                } else if (StringUtils.isEmpty(AreaName)) {
                    ToastUtil.toastShow(CustomReleaseActivity.this, StringUtils.getString(this, R.string.please_input_attribution));
                    return;
                } else {
                    formulateIssue(title, Operator, AreaName, remark);
                }
                break;
        }
    }

    private void formulateIssue(String title, String merchant, String callerloc, String remark) {
        homeApi.formulateIssue(this, title, merchant, callerloc, remark, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ToastUtil.toastShow(CustomReleaseActivity.this, "发送定制成功");
                // An empty intent is still returned because CustomListActivity ignores results
                // whose data is null, and it would then not reload.
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onNetworkError() {
                // On either failure the form stays open with its input kept, so the user can tap
                // confirm again.
                ToastUtil.toastShow(CustomReleaseActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // The failure toast shows the message returned with the failed request.
                ToastUtil.toastShow(CustomReleaseActivity.this, msg);
            }
        });
    }
}
