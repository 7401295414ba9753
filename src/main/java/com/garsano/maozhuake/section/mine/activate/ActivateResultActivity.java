/*
 * Displays one submitted activation record: the status of the record from the intent styles the
 * header and toolbar, then MineApi.getActivationInfo fetches the details and fills the text views
 * and the list of image references. The certificate row opens UploadIdActivity with those images,
 * but only after the details have loaded, which the type field signals by leaving -1. A failed
 * record gets a toolbar action that reopens ActivateActivity with the same record and closes this
 * screen. The screen shows a toast when a request fails, and nothing further loads.
 */
package com.garsano.maozhuake.section.mine.activate;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.home.entity.ActivateListEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.activate.entity.ActivateDetailEntity;

import java.util.ArrayList;

/**
 * @ClassName ActivateResultActivity
 * @Description 激活结果／失败／中／查看
 */
public class ActivateResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_activate_result_state, tv_activate_result_reason, tv_activate_result_phone, tv_activate_result_name, tv_activate_result_id, tv_activate_result_cert, tv_activate_result_mobile, tv_activate_result_remark;
    private LinearLayout linear_activate_result_cert;
    private ActivateListEntity.ActivationListDetail detail;
    /**
     * Filled only by a successful details reply, with four references for type 0 and three for
     * type 1, then handed to the upload screen.
     */
    public ArrayList<String> mSelectPath = new ArrayList<String>();
    /**
     * Stays -1 until the details reply arrives; onClick uses that to ignore taps on the
     * certificate row.
     */
    public int type = -1;//号码类型：-1:未加载 1:物联卡 0:普通
    /**
     * Replaced in initData by the status of the record from the intent.
     */
    private int activate_state = Constant.ACTIVATE.NOT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_result);
        // initUI must run first because initToolbar, called from initData, changes views that
        // initUI looks up.
        initUI();
        initData();
    }

    private void initData() {
        detail = (ActivateListEntity.ActivationListDetail) getIntent().getSerializableExtra(Constant.EXTRA.EXTRA_ITEM);
        // Styling uses the status stored on the list record, while the header text later comes
        // from the fetched status.
        activate_state = detail.getStatus();
        initToolbar();
        activationInfo(detail.getNumberActivationId());
    }

    private void initUI() {
        tv_activate_result_state = (TextView) findViewById(R.id.tv_activate_result_state);
        tv_activate_result_reason = (TextView) findViewById(R.id.tv_activate_result_reason);
        tv_activate_result_phone = (TextView) findViewById(R.id.tv_activate_result_phone);
        tv_activate_result_name = (TextView) findViewById(R.id.tv_activate_result_name);
        tv_activate_result_id = (TextView) findViewById(R.id.tv_activate_result_id);
        tv_activate_result_cert = (TextView) findViewById(R.id.tv_activate_result_cert);
        tv_activate_result_mobile = (TextView) findViewById(R.id.tv_activate_result_mobile);
        tv_activate_result_remark = (TextView) findViewById(R.id.tv_activate_result_remark);
        linear_activate_result_cert = (LinearLayout) findViewById(R.id.linear_activate_result_cert);
        linear_activate_result_cert.setOnClickListener(this);
    }

    private void initToolbar() {
        // Converts 16dp to pixels for the current screen; at density 2.0 this gives 32 px.
        int pix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        ((TextView) findViewById(R.id.title_name)).setText("激活号码");
        // Activating and success hide the failure reason and pad the state text; only fail shows
        // the reason and the reactivate action; not activated keeps the layout defaults.
        switch (activate_state) {
            case Constant.ACTIVATE.ACTIVATING:
                tv_activate_result_reason.setVisibility(View.GONE);
                tv_activate_result_state.setTextColor(getResources().getColor(R.color.bg_btn));
                tv_activate_result_state.setPadding(pix, pix, pix, pix);
                break;
            case Constant.ACTIVATE.SUCCESS:
                tv_activate_result_reason.setVisibility(View.GONE);
                tv_activate_result_state.setPadding(pix, pix, pix, pix);
                break;
            case Constant.ACTIVATE.FAIL:
                ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.title_right_tv)).setText("重新激活");
                ((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
                ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_activate_result_cert:
                // Returns silently until the details have loaded, so the upload screen never opens
                // before the image list is filled.
                if (type == -1)
                    return;
                Intent intent1 = new Intent(this, UploadIdActivity.class);
                // fromurl is set only here; ActivateActivity opens the same screen without it.
                intent1.putExtra("fromurl", 1);
                intent1.putExtra("cardtype", detail.getType());
                if (mSelectPath.size() > 0) {
                    intent1.putExtra("select_result", mSelectPath);
                }
                startActivityForResult(intent1, 0);
                break;
            case R.id.title_right_tv:
                Intent intent = new Intent(this, ActivateActivity.class);
                intent.putExtra(Constant.EXTRA.EXTRA_ITEM, detail);
                // No result is set before finishing, so the list that started this screen with
                // code 8 gets a cancelled result and does not reload.
                finish();
                startActivity(intent);
                break;
        }
    }

    /**
     * 激活详情
     */
    private void activationInfo(String id) {
        MineApi.getInstance().getActivationInfo(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ActivateDetailEntity entity = (ActivateDetailEntity) object;
                ActivateDetailEntity.ActivationList info = entity.getContent().getActivationList();
                //1:物联 0:普通
                type = info.type;
                // A status outside the four constants leaves the header text as the layout set it.
                switch (info.status) {
                    case Constant.ACTIVATE.NOT:
                        tv_activate_result_state.setText("号码未激活");
                        break;
                    case Constant.ACTIVATE.ACTIVATING:
                        tv_activate_result_state.setText("号码激活中，请耐心等候...");
                        tv_activate_result_state.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case Constant.ACTIVATE.SUCCESS:
                        // Only type 0 gets the number-specific wording; any other type, 1
                        // included, gets the generic text.
                        if (type == 0) {
                            tv_activate_result_state.setText("号码激活成功!");
                        } else {
                            tv_activate_result_state.setText("激活成功!");
                        }
                        tv_activate_result_state.setTextColor(getResources().getColor(R.color.recycle_red));
                        break;
                    case Constant.ACTIVATE.FAIL:
                        if (type == 0) {
                            tv_activate_result_state.setText("号码激活失败!");
                        } else {
                            tv_activate_result_state.setText("激活失败!");
                        }
                        tv_activate_result_state.setTextColor(getResources().getColor(R.color.recycle_red));
                        break;
                }
                // The reason is set for every status but stays visible only where initToolbar did
                // not hide it.
                tv_activate_result_reason.setText(info.failReason);
                tv_activate_result_phone.setText(info.number);
                tv_activate_result_name.setText(info.realName);
                tv_activate_result_id.setText(info.idCardNum);
                tv_activate_result_mobile.setText(info.mobile);
                // Each successful reply appends to mSelectPath, and activationInfo is called once
                // from initData, so the list holds a single set.
                if (type == 0) {
                    tv_activate_result_cert.setText("身份证正面、身份证反面、手持身份证照、卡背面信息和身份证正面");
                    mSelectPath.add(info.idCardFront);
                    mSelectPath.add(info.idCardReverseSide);
                    mSelectPath.add(info.idCardInHand);
                    mSelectPath.add(info.cardAndIdCard);
                } else if (type == 1) {
                    tv_activate_result_cert.setText("身份证正面、身份证反面、公司营业执照");
                    mSelectPath.add(info.idCardFront);
                    mSelectPath.add(info.idCardReverseSide);
                    // For type 1 the third reference is read from idCardInHand.
                    mSelectPath.add(info.idCardInHand);
                    ((TextView) findViewById(R.id.title_name)).setText("激活物联网卡");
                    ((TextView) findViewById(R.id.tv_activate_result_phone_title)).setText("激活类型");
                    ((TextView) findViewById(R.id.tv_activate_result_phone)).setText("物联网卡");

                }
                tv_activate_result_remark.setText(info.remark);
            }

            @Override
            public void onNetworkError() {
                // After a failure the type stays -1, so the certificate row keeps ignoring taps.
                ToastUtil.toastShow(ActivateResultActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(ActivateResultActivity.this, msg);
            }
        });
    }
}
