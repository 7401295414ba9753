/*
 * Provides the form for adding a delivery address or editing an existing one. The mode comes from
 * the "address_type" extra: in edit mode initUI fills the fields from the serialized "item" extra.
 * The region is chosen in GeneralListActivity under request code PLACE, and onActivityResult
 * writes the result into the area label and the shared location field. submit runs its checks in a
 * fixed order and then calls add or edit through MineApi. On success the screen returns RESULT_OK
 * with an empty intent and finishes; a network error or server failure shows a toast and keeps the
 * form open.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.EditStringInputFilter;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.AddressEntity;

/**
 * 收货地址
 */
public class AddressEditActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout linear_address_province;
    private TextView tv_address_area, et_address_name, et_address_phone, et_address_detail;
    private Button btn_address_confirm;
    private CheckBox checkbox_address;
    private MineApi mineApi;
    /**
     * Read from the "address_type" extra, with -1 when the extra is missing. If the value is
     * neither EDIT nor ADD, the title is not set and submit validates the form but sends nothing.
     */
    private int type;
    /**
     * Set only in edit mode, where it supplies the address id and the existing isDefault flag that
     * edit sends back.
     */
    private AddressEntity.AddressDetail addressItem;
    /**
     * The region string in the comma-separated form the server receives. It stays null until it is
     * prefilled or picked, and submit rejects it while it is empty.
     */
    private String location;
    /**
     * Used both as the request code for the region picker and as the "type" extra passed to it;
     * onActivityResult accepts a result only when the request code matches.
     */
    int PLACE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        initUI();
    }

    private void initUI() {
        mineApi = new MineApi();
        type = getIntent().getIntExtra("address_type", -1);
        et_address_name = (TextView) findViewById(R.id.et_address_name);
        // Only the name field gets EditStringInputFilter; the phone and detail fields take input
        // unfiltered.
        InputFilter[] filters = {new EditStringInputFilter()};
        et_address_name.setFilters(filters);
        et_address_phone = (TextView) findViewById(R.id.et_address_phone);
        et_address_detail = (TextView) findViewById(R.id.et_address_detail);
        linear_address_province = (LinearLayout) findViewById(R.id.linear_address_province);
        linear_address_province.setOnClickListener(this);
        tv_address_area = (TextView) findViewById(R.id.tv_address_area);
        btn_address_confirm = (Button) findViewById(R.id.btn_address_confirm);
        btn_address_confirm.setOnClickListener(this);
        checkbox_address = (CheckBox) findViewById(R.id.checkbox_address);

        // 1 = edit an existing address, 0 = add a new one
        if (type == Constant.ADDRESS.EDIT) {
            ((TextView) findViewById(R.id.title_name)).setText("编辑地址");
            // Edit mode needs the "item" extra, because the getters that follow dereference it
            // straight away.
            addressItem = (AddressEntity.AddressDetail) getIntent().getSerializableExtra("item");
            et_address_name.setText(addressItem.getReceiverName());
            et_address_phone.setText(addressItem.getMobile());
            et_address_detail.setText(addressItem.getAddress());
            // location keeps the raw comma-separated form for submission. The label below swaps
            // commas for spaces and drops full-width spaces, so "A,B,C" shows as "A B C".
            location = addressItem.getLocation();
            tv_address_area.setText(addressItem.getLocation().replace(",", " ").replace("　", ""));
            // The default checkbox is hidden while editing because edit sends the item's stored
            // isDefault, not the checkbox state.
            checkbox_address.setVisibility(View.GONE);
        } else if (type == Constant.ADDRESS.ADD) {
            ((TextView) findViewById(R.id.title_name)).setText("添加地址");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result leaves the previous label and location as they were.
        if (requestCode == PLACE && resultCode == RESULT_OK) {
            tv_address_area.setText(data.getStringExtra("name"));
            // The picker's "name" extra is shown to the user, and its "realname" extra, with
            // full-width spaces removed, becomes the value that is submitted.
            location = data.getStringExtra("realname").replace("　", "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_address_province:
                Intent intent = new Intent(this, GeneralListActivity.class);
                intent.putExtra("title", StringUtils.getString(this, R.string.province));
                intent.putExtra("type", PLACE);
                intent.putExtra("isAddress", 1);
                startActivityForResult(intent, PLACE);
                break;
            case R.id.btn_address_confirm:
                submit();
                break;
            default:
                break;
        }

    }

    /**
     * 提交
     */
    public void submit() {
        // The inputs are trimmed, so input made only of whitespace counts as empty in the checks
        // below.
        String name = et_address_name.getText().toString().trim();
        String mobile = et_address_phone.getText().toString().trim();
        String address = et_address_detail.getText().toString().trim();
        // The checkbox state is used only on the add path.
        int isDefault = checkbox_address.isChecked() ? 1 : 0;
        // The checks stop at the first one that fails and show its toast. For example, a
        // one-letter name "A" passes the empty check, fails the length check, and the phone number
        // is never looked at.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_name));
        } else if (name.length() < 2) {
            ToastUtil.toastShow(this,
                    StringUtils.getString(this, R.string.please_input_right_name));
        } else if (StringUtils.isEmpty(mobile)) {
            ToastUtil.toastShow(this, StringUtils.getString(this, R.string.please_input_phone));
        } else if (!StringUtils.isPhone(mobile)) {
            ToastUtil.toastShow(this,
                    StringUtils.getString(this, R.string.please_input_right_phone));
        } else if (StringUtils.isEmpty(location)) {
            ToastUtil.toastShow(this,
                    StringUtils.getString(this, R.string.hint_address_area));
        } else if (StringUtils.isEmpty(address)) {
            ToastUtil.toastShow(this,
                    StringUtils.getString(this, R.string.hint_address_true));
        } else {
            if (type == Constant.ADDRESS.EDIT) {
                // Editing keeps the address's existing default flag, so this screen cannot change
                // which address is the default.
                edit(addressItem.getAddressId(), name, mobile, location, address,
                        addressItem.getIsDefault());
            } else if (type == Constant.ADDRESS.ADD) {
                add(name, mobile, location, address, isDefault);
            }

        }
    }

    /**
     * 添加
     */
    private void add(String name, String mobile, String location, String address, int isDefault) {
        mineApi.addAddress(this, name, mobile, location, address, isDefault,
                new BaseApi.RequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object object) {
                        // The empty result intent only signals success; the caller reloads its own
                        // list when the result arrives.
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtil.toastShow(AddressEditActivity.this, R.string.net_error);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        // The server's message is shown as it is, and the form stays open so the
                        // user can correct it and resubmit.
                        ToastUtil.toastShow(AddressEditActivity.this, msg);
                    }
                });
    }

    /**
     * 编辑
     */
    private void edit(String id, String name, String mobile, String location, String address,
            int isDefault) {
        mineApi.editAddress(this, id, name, mobile, location, address, isDefault,
                new BaseApi.RequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object object) {
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onNetworkError() {
                        ToastUtil.toastShow(AddressEditActivity.this, R.string.net_error);
                    }

                    @Override
                    public void onFailure(int code, String msg, Object object) {
                        ToastUtil.toastShow(AddressEditActivity.this, msg);
                    }
                });
    }

}
