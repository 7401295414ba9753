/*
 * Shows the user's delivery addresses page by page, in one of two modes selected by
 * "address_type". In manage mode the user can add, edit, delete or set a default; in choose mode
 * (LIST) tapping a row returns it to the caller. reAddressList fetches a page, and its success
 * callback clears the list for page 1 before setListdata appends the rows, sets the empty view and
 * the pull mode, and finds the row matching the incoming address_id. The adapter draws each row
 * and, in choose mode, records chosenAddress. Returning from a child screen, deleting an address
 * or setting a default all reload from page 1. Back and the title's left button return
 * chosenAddress with "address_type" 1.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.AddressEntity;
import com.garsano.maozhuake.section.mine.order.DialogConfirm;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {

    private PullToRefreshListView listview_address;
    private CommonAdapter<AddressEntity.AddressDetail> adapter;
    private List<AddressEntity.AddressDetail> addressList = new ArrayList<AddressEntity.AddressDetail>();
    private MineApi mineApi;
    private int type; // 用以区分是管理还是选择地址
    /**
     * The page being requested. The pull handlers change it before each request, and the callbacks
     * read this field rather than their pageIndex argument.
     */
    private int page = 1;
    /**
     * Stored from each response but never read; the end of paging is decided by comparing the size
     * of each page with rows.
     */
    private int maxPage = 1;
    /**
     * The page size. A page shorter than this is treated as the last one.
     */
    private int rows = 10;
    CustomView mCustom;
    /**
     * Index of the row whose id equals addressID. It starts at 0 and becomes -1 when a search
     * finds no match; at -1, choose mode marks the default address instead.
     */
    private int checkPosition;
    /**
     * The id passed in by the caller. It is used to find checkPosition and is forwarded to the
     * manage screen.
     */
    private String addressID;
    /**
     * The address currently marked or tapped in choose mode, which is handed back when the screen
     * closes.
     */
    AddressEntity.AddressDetail chosenAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        initUI();

        initData();
    }

    private void initData() {
        reAddressList(page, rows);
    }

    private void initUI() {
        // A missing extra reads as 0, the same value the manage button sends.
        type = getIntent().getIntExtra("address_type", 0);
        addressID = getIntent().getStringExtra("address_id");
        initToolbar();
        mineApi = new MineApi();
        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // The empty view is shown until the first page arrives and setListdata replaces it.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));
        listview_address = (PullToRefreshListView) findViewById(R.id.listview_address);
        // Both pull directions start enabled; setListdata turns pull-up off once a short page
        // shows there is nothing more to load.
        listview_address.setMode(PullToRefreshBase.Mode.BOTH);
        listview_address.setOnRefreshListener(this);
        // The adapter is built on the same addressList object that the callbacks clear and refill,
        // so a notify is enough to redraw the rows.
        adapter = new CommonAdapter<AddressEntity.AddressDetail>(this, addressList,
                R.layout.listview_item_address) {

            @Override
            public void convert(ViewHolder helper, final AddressEntity.AddressDetail item, final int position) {
                // type 2: choosing an address
                if (type == Constant.ADDRESS.LIST) {
                    // In choose mode exactly one row shows the mark. Drawing it also stores that
                    // row in chosenAddress, which onClickLeft and onKeyDown hand back to the caller.
                    if (checkPosition > -1) {
                        if (checkPosition == position) {
                            chosenAddress = addressList.get(position);
                            helper.setVisible(R.id.cb_address_detail, true);
                        } else {
                            helper.setVisible(R.id.cb_address_detail, false);
                        }
                    } else {
                        if (addressList.get(position).getIsDefault() == 1) {
                            chosenAddress = addressList.get(position);
                            helper.setVisible(R.id.cb_address_detail, true);
                        } else {
                            helper.setVisible(R.id.cb_address_detail, false);
                        }
                    }
                    // In choose mode the edit controls are hidden and a tap on the row returns
                    // that address.
                    helper.setVisible(R.id.linear_address_edit, false);
                    helper.setOnClickListener(R.id.liner_address_item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent data = new Intent();
                            // A tapped row replaces whichever address convert had marked, so the
                            // caller receives the tapped one.
                            chosenAddress = addressList.get(position);
                            data.putExtra("item", chosenAddress);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    });
                }
                helper.setText(R.id.tv_address_item_name, addressList.get(position)
                        .getReceiverName());
                helper.setText(R.id.tv_address_item_phone, addressList.get(position).getMobile());
                // The location loses its commas and full-width spaces and is joined directly to
                // the street address, so "A,B" plus "No.1" shows as "ABNo.1".
                helper.setText(R.id.tv_address,
                        addressList.get(position).getLocation().replace("　", "").replace(",", "")
                                + addressList.get(position).getAddress());
                helper.setVisible(R.id.tv_address_item_default, addressList.get(position)
                        .getIsDefault() == 1);
                helper.setOnClickListener(R.id.tv_address_item_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddressListActivity.this,
                                AddressEditActivity.class);
                        intent.putExtra("item", addressList.get(position));
                        intent.putExtra("address_type", Constant.ADDRESS.EDIT);
                        // The edit screen's result code is ignored; onActivityResult reloads the
                        // list for any result.
                        startActivityForResult(intent, 1);
                    }
                });
                helper.setOnClickListener(R.id.tv_address_item_delete, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final DialogConfirm dialog = new DialogConfirm(mContext, mContext
                                .getResources().getString(R.string.delete_address));// 弹出dialog 抽取文案
                        dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {

                            @Override
                            public void onClick() {

                                // The delete request is sent only after the user confirms the
                                // dialog.
                                delAddress(item.getAddressId());
                            }
                        });
                        dialog.show();

                    }
                });

                // The checkbox reflects isDefault; any value other than 0 or 1 leaves it
                // unchecked.
                boolean isChecked = false;

                if (item.getIsDefault() == 0) {
                    isChecked = false;
                } else if (item.getIsDefault() == 1) {
                    isChecked = true;
                }
                helper.setChecked(R.id.checkbox_address_item, isChecked);
                // The checkbox is not toggled here; its state is redrawn from the server data
                // after setDefault reloads the list.
                helper.setOnClickListener(R.id.checkbox_address_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 设为默认
                        setDefault(item.getAddressId(), position);
                    }
                });
            }

        };
        listview_address.setAdapter(adapter);
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        ((TextView) findViewById(R.id.title_name)).setText("地址管理");
        ((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
        // Choose mode gets a text button that opens the manage screen, and any other mode gets an
        // icon that opens the add form.
        if (type == Constant.ADDRESS.LIST) {
            ((TextView) findViewById(R.id.title_name)).setText("收货地址");
            ((TextView) findViewById(R.id.title_right_tv)).setText("管理");
            ((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(
                    R.color.txt_gray));
            ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
        } else {// 添加新地址
            ((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_address_add);
            ((ImageView) findViewById(R.id.title_right_iv)).setOnClickListener(this);
        }
    }

    @Override
    public void onClickLeft(View view) {

        Intent data = new Intent();
        data.putExtra("address_type", 1);
        // With an empty list, for example after the last address was deleted, no stale address is
        // returned.
        if (addressList.size() == 0) {
            chosenAddress = null;
        }
        if (chosenAddress != null) {
            data.putExtra("item", chosenAddress);
        }
        setResult(RESULT_OK, data);

        super.onClickLeft(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Intent data = new Intent();
        data.putExtra("address_type", 1);
        if (addressList.size() == 0) {
            chosenAddress = null;
        }
        if (chosenAddress != null) {
            data.putExtra("item", chosenAddress);
        }
        setResult(RESULT_OK, data);
        finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every child result triggers a reload from page 1, whatever its request or result code,
        // because the child may have changed the addresses.
        Log.e("onActivityResult");
        onPullDownToRefresh(listview_address);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_iv:// 添加地址
                Intent intent = new Intent(this, AddressEditActivity.class);
                intent.putExtra("address_type", Constant.ADDRESS.ADD);
                startActivityForResult(intent, 0);
                break;
            case R.id.title_right_tv:// 管理
                // Manage opens a second instance of this screen in mode 0, carrying the same
                // addressID; when it returns, this list reloads through onActivityResult.
                Intent manageIntent = new Intent(this, AddressListActivity.class);
                manageIntent.putExtra("address_type", 0);
                manageIntent.putExtra("address_id", addressID);
                startActivityForResult(manageIntent, 2);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset before the request; the list is cleared when page 1 arrives, so the new
        // results replace the old ones and a failed reload keeps them.
        page = 1;
        reAddressList(page, rows);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is advanced before the request and stepped back if it fails. Pull-up is only
        // offered while the last page came back full.
        page++;
        reAddressList(page, rows);
    }

    /**
     * listView数据
     */
    private void setListdata(List<AddressEntity.AddressDetail> list) {
        // The rows are appended; for page 1 the success callback has already cleared the list.
        addressList.addAll(list);
        if (addressList.size() > 0) {
            mCustom.showLoadStateView(CustomView.STATE_NONE);
        } else {
            mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        }
        // A page with fewer than rows items ends paging. For example, 7 rows with rows = 10 leaves
        // only pull-down refresh.
        if (list.size() < rows) {
            listview_address.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listview_address.setMode(PullToRefreshBase.Mode.BOTH);
        }
        adapter.notifySetChange(addressList);

        if (list.size() > 0) {
            // The search runs over the whole list, and only when an address_id was passed.
            if (!TextUtils.isEmpty(addressID)) {
                for (int i = 0; i < addressList.size(); i++) {
                    // The search stops at the first match. If it ends without one, checkPosition
                    // is left at -1. When addressID is empty, checkPosition keeps its previous
                    // value.
                    if (addressList.get(i).addressId.equals(addressID)) {
                        checkPosition = i;
                        break;
                    } else {
                        checkPosition = -1;
                    }
                }

            }
        }
    }

    /**
     * 获取收货地址列表
     */
    private void reAddressList(int pageIndex, int pageSize) {
        mineApi.addressList(this, pageIndex, pageSize, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                listview_address.onRefreshComplete();
                AddressEntity.Content entity = ((AddressEntity) object).getContent();
                maxPage = entity.getPageNum();
                // The page field is read here, so the list is cleared only for a fresh load and
                // not when a later page is appended.
                if (page == 1) addressList.clear();
                setListdata(entity.getList());
            }

            @Override
            public void onNetworkError() {
                // This undoes the increment made by pull-up so the same page is requested next
                // time; the rows already loaded stay in the list behind the error view.
                if (page > 1) page--;
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                listview_address.onRefreshComplete();
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                if (page > 1) page--;
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                listview_address.onRefreshComplete();
            }
        });
    }

    /**
     * 删除地址
     */
    private void delAddress(String id) {
        mineApi.delAddress(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // After a delete the list is reloaded from page 1 instead of the row being removed
                // locally.
                onPullDownToRefresh(listview_address);
                ToastUtil.toastShow(AddressListActivity.this, "删除成功");
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(AddressListActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(AddressListActivity.this, msg);
            }
        });
    }

    private void setDefault(String id, int position) {
        mineApi.setDefault(this, id, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // A successful change reloads the list so that the default labels and checkboxes
                // match the server.
                onPullDownToRefresh(listview_address);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(AddressListActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(AddressListActivity.this, msg);
            }
        });

    }

    @Override
    public void onLoadData() {
        // The retry from the error or empty view reloads from page 1.
        onPullDownToRefresh(listview_address);
    }

}
