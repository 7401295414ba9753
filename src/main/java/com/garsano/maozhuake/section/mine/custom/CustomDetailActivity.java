/*
 * Shows one custom record handed over by the list screen as the Serializable "detail" extra,
 * filling five read-only text views from its fields. The extra must be present: it is read without
 * a null check, so opening this screen without it fails on the first getter call.
 */
package com.garsano.maozhuake.section.mine.custom;

import android.os.Bundle;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.section.home.entity.CustomEntity;

/**
 * 内容：定制详情
 */
public class CustomDetailActivity extends BaseActivity {

    private TextView tv_custom_detail_title;
    private TextView tv_custom_detail_operator;
    private TextView tv_custom_detail_belong;
    private TextView tv_custom_detail_remark;
    private TextView tv_custom_detail_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_detail);
        initUI();
    }

    private void initUI() {
        // CustomListActivity puts a CustomEntity.customDetail under this exact key, so the key and
        // the cast must stay in step with that caller.
        CustomEntity.customDetail detail = (CustomEntity.customDetail) getIntent().getSerializableExtra("detail");
        ((TextView) findViewById(R.id.title_name)).setText("定制详情");

        tv_custom_detail_title = (TextView) findViewById(R.id.tv_custom_detail_title);
        tv_custom_detail_operator = (TextView) findViewById(R.id.tv_custom_detail_operator);
        tv_custom_detail_belong = (TextView) findViewById(R.id.tv_custom_detail_belong);
        tv_custom_detail_remark = (TextView) findViewById(R.id.tv_custom_detail_remark);
        tv_custom_detail_date = (TextView) findViewById(R.id.tv_custom_detail_date);
        tv_custom_detail_title.setText(detail.getTitle());
        tv_custom_detail_operator.setText(detail.getMerchant());
        tv_custom_detail_belong.setText(detail.getCallerloc());
        tv_custom_detail_remark.setText(detail.getRemarks());
        // Only the first ten characters of the created time are shown, which requires that string
        // to be at least ten characters long; a shorter value throws here.
        tv_custom_detail_date.setText(detail.getCreatedTime().substring(0,10));
    }
}
