/*
 * Search screen with one text field: confirm returns the trimmed text under EXTRA_TITLE with
 * RESULT_OK and closes. CustomListActivity opens it with request code 3 and uses the text as its
 * title filter.
 */
package com.garsano.maozhuake.section.mine.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;

/**
 * 内容：定制搜索界面
 */
public class CustomSearchActivity extends BaseActivity implements View.OnClickListener{

    private EditText et_custom_search;
    private Button btn_custom_search_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_search);
        initUI();
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_name)).setText("定制搜索");
        et_custom_search = (EditText) findViewById(R.id.et_custom_search);
        btn_custom_search_confirm = (Button) findViewById(R.id.btn_custom_search_confirm);
        btn_custom_search_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_custom_search_confirm:
                Intent data = new Intent();
                // Blank input is still returned, as an empty string, which the list treats as no
                // title filter.
                data.putExtra(Constant.EXTRA.EXTRA_TITLE, et_custom_search.getText().toString().trim());
                setResult(RESULT_OK,data);
                finish();
                break;
        }
    }
}
