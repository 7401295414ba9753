/*
 * Shows one bound card passed in as the cardDetail extra, masking the card number to its last four
 * characters, and lets the user unbind it from the toolbar's more button. The card read in initUI
 * is kept in cd and later supplies the id for the unbind request. A successful unbind returns
 * RESULT_OK and closes the screen so the card list reloads.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.DialogiOS;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.CardListEntity;

import java.util.Arrays;
import java.util.List;

/**
 * 银行卡详情界面
 */
public class BankCardDetailActivity extends BaseActivity implements View.OnClickListener {
    //银行名称
    private TextView tv_bankcard_detail_bank;
    //银行卡号
    private TextView tv_bankcard_detail_num;
    //持卡人姓名
    private TextView tv_bankcard_detail_name;
    //持卡人身份证号
    private TextView tv_bankcard_detail_id;
    //预留手机号
    private TextView tv_bankcard_detail_phone;
    private MineApi mineApi;
    private DialogiOS moreDialog;
    /**
     * cd must be non-null: initUI reads its fields without a check, so starting this screen
     * without the extra fails at once.
     */
    private CardListEntity.CardDetail cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail);
        initUI();
    }

    private void initUI() {
        initToolbar();
        mineApi = new MineApi();
        // The list screen puts a CardListEntity.CardDetail under this key; any other type fails
        // the cast.
        cd = (CardListEntity.CardDetail) getIntent().getSerializableExtra("cardDetail");
        tv_bankcard_detail_bank = (TextView) findViewById(R.id.tv_bankcard_detail_bank);
        tv_bankcard_detail_num = (TextView) findViewById(R.id.tv_bankcard_detail_num);
        tv_bankcard_detail_name = (TextView) findViewById(R.id.tv_bankcard_detail_name);
        tv_bankcard_detail_id = (TextView) findViewById(R.id.tv_bankcard_detail_id);
        tv_bankcard_detail_phone = (TextView) findViewById(R.id.tv_bankcard_detail_phone);
        tv_bankcard_detail_bank.setText(cd.getBankName());
        // Takes the last four characters, so 1234567812345678 shows as **** **** **** 5678; a
        // number shorter than four characters makes substring throw.
        String codeCardNum = cd.getCardNum().substring(cd.getCardNum().length() - 4, cd.getCardNum().length());
        tv_bankcard_detail_num.setText("**** **** **** " + codeCardNum);
        tv_bankcard_detail_name.setText(cd.getOwner());
        tv_bankcard_detail_id.setText(cd.getIdCardNum());
        tv_bankcard_detail_phone.setText(cd.getMobile());
    }

    private void initToolbar() {
        ((TextView) findViewById(R.id.title_name)).setText("银行卡详情");
        ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_right_tv)).setText("更多");
        ((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
        ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv://更多按钮，解除绑定
                // The dialog has one entry, so the click handler ignores position and title and
                // always unbinds.
                String[] titles = {"解除绑定"};
                List<String> titleList = Arrays.asList(titles);
                // A fresh dialog is built on each tap of the more button.
                moreDialog = new DialogiOS(this)
                        .setTitles(titleList);
                moreDialog.setTextSize(16)
                        .setOnItemClickListener(new DialogiOS.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String title) {
                                delectCard(cd.getBankId());
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 解除绑定
     */
    private void delectCard(String bankCardId) {
        // Success closes the screen without a toast; both failure paths leave it open with a
        // toast.
        mineApi.delectCard(this, bankCardId, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                //解绑成功后,通知上一界面刷新
                Intent data = new Intent();
                // The list screen started this one with request code 2 and reloads when it gets
                // RESULT_OK with non-null data, which this empty Intent provides.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(BankCardDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(BankCardDetailActivity.this, msg);
            }
        });
    }
}
