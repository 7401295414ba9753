/*
 * Collects the holder's name, ID number, contact mobile and remark for one activation record taken
 * from the launching intent, and submits them through MineApi.numberActivation. Image references
 * come back from UploadIdActivity through onActivityResult and are kept in fields until the
 * toolbar's confirm action sends them. The confirm action checks the inputs in a fixed order and
 * stops at the first failure with a toast, so no request is made until every check passes. On
 * success the screen opens RatingActivity with the record's id and number, then finishes. A record
 * of type 1 relabels the title and number row and replaces the number with a fixed label.
 */
package com.garsano.maozhuake.section.mine.activate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.CommonUtils;
import com.garsano.maozhuake.general.util.EditStringInputFilter;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.home.entity.ActivateListEntity;
import com.garsano.maozhuake.section.mine.MineApi;

import java.util.ArrayList;

/**
 * @ClassName ActivateActivity
 * @Description 激活号码（激活、重新激活）
 */
public class ActivateActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout linear_activate_upload;
    private TextView tv_activate_phone;
    private EditText et_activate_name, et_activate_id, et_activate_mobile, et_activate_remark;
    /**
     * Image references, set only when the upload screen returns OK; until then they are null, and
     * only idCardFront is required before submitting.
     */
    private String idCardFront, idCardReverseSide, idCardInHand, cardAndIdCard;
    private ActivateListEntity.ActivationListDetail detail;
    /**
     * The paths last returned by the upload screen, handed back to it on the next visit so earlier
     * choices reappear; onActivityResult replaces the whole list.
     */
    public ArrayList<String> mSelectPath = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        initUI();
    }

    private void initUI() {
        initToolbar();
        // The record must arrive as a Serializable extra under EXTRA_ITEM; the following getType
        // call assumes it is present.
        detail = (ActivateListEntity.ActivationListDetail) getIntent().getSerializableExtra(Constant.EXTRA.EXTRA_ITEM);
        if(detail.getType() == 1){
            // Overwrites the number on detail itself, so both the header and the phoneNum later
            // sent to RatingActivity carry the fixed label instead of a number.
            detail.setNumber("物联网卡");
            ((TextView) findViewById(R.id.title_name)).setText("激活物联网卡");
            ((TextView) findViewById(R.id.tv_activate_phone_title)).setText("激活类型");
        }
        tv_activate_phone = (TextView) findViewById(R.id.tv_activate_phone);
        tv_activate_phone.setText(StringUtils.savePhone(detail.getNumber()));
        et_activate_name = (EditText) findViewById(R.id.et_activate_name);
        InputFilter filters[] = {new EditStringInputFilter()};
        et_activate_name.setFilters(filters);
        et_activate_id = (EditText) findViewById(R.id.et_activate_id);
        et_activate_mobile = (EditText) findViewById(R.id.et_activate_mobile);
        et_activate_remark = (EditText) findViewById(R.id.et_activate_remark);
        linear_activate_upload = (LinearLayout) findViewById(R.id.linear_activate_upload);
        linear_activate_upload.setOnClickListener(this);
        detail.getNumberActivationId();
    }

    private void initToolbar() {
        ((TextView) findViewById(R.id.title_name)).setText("激活号码");
        ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_right_tv)).setText("确定");
        ((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
        ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result is ignored, so backing out of the upload screen keeps the
        // images returned earlier.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Request code 0 is the one onClick uses when it opens UploadIdActivity.
                case 0:
                    idCardFront = data.getStringExtra("idCardFront");
                    idCardReverseSide = data.getStringExtra("idCardReverseSide");
                    idCardInHand = data.getStringExtra("idCardInHand");
                    cardAndIdCard = data.getStringExtra("cardAndIdCard");
                    mSelectPath = data.getStringArrayListExtra("mSelectPath");
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_activate_upload:
                Intent intent = new Intent(this, UploadIdActivity.class);
                // Sends the record type, the same value that switched the labels in initUI.
                intent.putExtra("cardtype", detail.getType());
                // The earlier selection is passed only when it is non-empty, so the first visit
                // opens without select_result.
                if (mSelectPath.size() > 0) {
                    intent.putExtra("select_result", mSelectPath);
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.title_right_tv:
                // Inputs are trimmed, so a name of only spaces counts as empty; the remark is
                // optional and the mobile is checked only for being non-empty.
                String name = et_activate_name.getText().toString().trim();
                String IDcard = et_activate_id.getText().toString().trim();
                String mobile = et_activate_mobile.getText().toString().trim();
                String remark = et_activate_remark.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_name));
                    return;
                }
                // A one-character name such as "A" passes the empty check but stops here with the
                // correct-name toast.
                if (name.length() < 2) {
                    ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_name));
                    return;
                }
                if (StringUtils.isEmpty(IDcard)) {
                    ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_identification_card));
                    return;
                }
                if (!CommonUtils.isIdCard(IDcard)) {
                    ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_right_identification_card));
                    return;
                }
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_number));
                    return;
                }
                // Only the front image is required here; the other three references may still be
                // null when sent.
                if (StringUtils.isEmpty(idCardFront)) {
                    ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_upload_img));
                    return;
                }
                // The business licence argument is always an empty string from this screen.
                numberActivation(detail.getNumberActivationId(), name, IDcard, mobile, idCardFront, idCardReverseSide, idCardInHand, cardAndIdCard, "", remark);
                break;
        }
    }

    /**
     * 号码激活
     */
    private void numberActivation(String activitionNumId, String realName, String idCardNum, String mobile, String idCardFront, String idCardReverseSide, String idCardInHand, String cardAndIdCard, String businessLicence, String remark) {
        // Network errors and failures only show a toast and leave the form filled in, so the user
        // can press confirm again.
        MineApi.getInstance().numberActivation(this, activitionNumId, realName, idCardNum, mobile, idCardFront, idCardReverseSide, idCardInHand, cardAndIdCard, businessLicence, remark, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                Intent intent = new Intent(ActivateActivity.this, RatingActivity.class);
                intent.putExtra("numberID", detail.getNumberActivationId());
                intent.putExtra("phoneNum", detail.getNumber());
                startActivity(intent);
                // Finishing removes the submitted form, so backing out of the rating screen does
                // not return to it.
                finish();
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(ActivateActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(ActivateActivity.this, msg);
            }
        });
    }
}
