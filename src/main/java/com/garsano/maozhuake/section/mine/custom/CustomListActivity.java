/*
 * Shows a paged, pull-to-refresh list of custom records fetched through HomeApi.getFormulateList,
 * filtered by at most one of operator (merchant), area (callerloc) or title, plus a type read from
 * the launching intent. Each filter is picked on another screen opened for a result; the reply
 * clears the other two filters, resets to page 1, empties the list and fetches again. Pull-down
 * reloads page 1 and pull-up asks for the next page, and every successful reply passes through
 * setListdata, which appends rows and turns pull-up off once a page comes back short. Tapping a
 * row opens CustomDetailActivity, and the title-bar button opens the publish form, whose success
 * also triggers a full reload.
 */
package com.garsano.maozhuake.section.mine.custom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.CityActivity;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.home.entity.CustomEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容：定制列表
 */
public class CustomListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {

    private PullToRefreshListView ptrListView;
    /**
     * Binds customList directly, so every change to that list must be followed by notifySetChange
     * to reach the screen.
     */
    private CommonAdapter<CustomEntity.customDetail> adapter;
    private HomeApi homeApi;

    /**
     * Shared by the adapter, the row click handler and the request callbacks; it holds every page
     * loaded so far for the current filter.
     */
    private List<CustomEntity.customDetail> customList = new ArrayList<>();

    /**
     * Page number starts at 1. It goes back to 1 on every filter change, pull-down or retry, and
     * goes up by one on pull-up (back down again when that page fails to load).
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply with fewer rows than this is taken as the last
     * page.
     */
    private int rows = 10;
    private int maxPage = 1;

    /**
     * An empty string stands for no filter; the "不限" choice is mapped to it in onActivityResult.
     */
    private String merchant = "";
    private String callerloc = "";
    private String title = "";
    /**
     * Read once in initUI and sent with every request; 1 selects the records view, where
     * initToolbar hides the publish button.
     */
    private int type;

    /**
     * State overlay that switches between none, empty and error; its retry action calls
     * onLoadData.
     */
    CustomView mCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_list);
        initUI();
        initData();
    }

    private void initData() {
        getFormulateList(merchant, callerloc, title, type, page, rows);
    }

    private void initUI() {
        homeApi = new HomeApi();
        type = getIntent().getIntExtra(Constant.EXTRA.EXTRA_CUSTOM, 0);
        initToolbar();
        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        mCustom.showLoadStateView(CustomView.STATE_NONE);
        LinearLayout linear_cumstom_operator = (LinearLayout) findViewById(R.id.linear_cumstom_operator);
        linear_cumstom_operator.setOnClickListener(this);
        LinearLayout linear_cumstom_belong = (LinearLayout) findViewById(R.id.linear_cumstom_belong);
        linear_cumstom_belong.setOnClickListener(this);
        LinearLayout linear_cumstom_search = (LinearLayout) findViewById(R.id.linear_cumstom_search);
        linear_cumstom_search.setOnClickListener(this);

        ptrListView = (PullToRefreshListView) findViewById(R.id.listview_custom_list);
        // Starts with both pull directions on; setListdata narrows this to pull-down only once a
        // short page arrives.
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(this);
        adapter = new CommonAdapter<CustomEntity.customDetail>(this,
                customList, R.layout.listview_item_release_list) {
            @Override
            public void convert(ViewHolder helper, CustomEntity.customDetail item, int position) {
                // The row layout carries a money field this screen has no value for, so it is
                // hidden.
                helper.setVisible(R.id.tv_release_item_money, View.GONE);
                helper.setText(R.id.tv_release_item_phone,
                        customList.get(position).getTitle());
                helper.setText(R.id.tv_release_item_operator,
                        customList.get(position).getMerchant());
                helper.setText(R.id.tv_release_item_belong,
                        customList.get(position).getCallerloc());
                helper.setText(R.id.tv_release_item_date,
                        customList.get(position).getCreatedTime());
            }
        };
        ptrListView.setAdapter(adapter);
        ptrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CustomListActivity.this, CustomDetailActivity.class);
                // Positions arrive one higher than the index into customList, so the first row,
                // position 1, maps to index 0.
                intent.putExtra("detail", customList.get(position-1));
                startActivity(intent);
            }
        });
    }

    private void initToolbar() {
        // Any type other than 1 gets the plain title and a visible publish button.
        if (type == 1) {
            ((TextView) findViewById(R.id.title_name)).setText("定制记录");
            ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.title_name)).setText("定制");
            ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.title_right_tv)).setText("发布");
        ((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
        ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request codes 1, 5, 3 and 7 must match the cases in onActivityResult, where each
            // code selects which filter is replaced.
            case R.id.linear_cumstom_operator:
                Intent intent = new Intent(this, ListDisplayActivity.class);
                intent.putExtra(Constant.EXTRA.EXTRA_DISPLAY, Constant.DISPLAY.OPERATOR);
                startActivityForResult(intent, 1);
                break;
            case R.id.linear_cumstom_belong:
                Intent intent1 = new Intent(this, CityActivity.class);
                intent1.putExtra(Constant.EXTRA.EXTRA_DISPLAY, 11);
                startActivityForResult(intent1, 5);
                break;
            case R.id.linear_cumstom_search:
                Intent intent2 = new Intent(this, CustomSearchActivity.class);
                intent2.putExtra(Constant.EXTRA.EXTRA_DISPLAY, 3);
                startActivityForResult(intent2, 3);
                break;
            case R.id.title_right_tv:
                // A guest is sent to login without a result request, so coming back from login
                // does not reload the list.
                if (AccountConfig.isLogin()) {
                    Intent intent3 = new Intent(this, CustomReleaseActivity.class);
                    startActivityForResult(intent3, 7);
                } else {
                    Intent intent4 = new Intent(this, LoginActivity.class);
                    startActivity(intent4);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled screens, or results without an intent, leave the filters and loaded rows
        // untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    merchant = data.getStringExtra("name");
                    // "不限" means no restriction, so it becomes the empty filter value.
                    if ("不限".equals(merchant)) {
                        merchant = "";
                    }
                    // Only one filter is active at a time: choosing an operator drops any area or
                    // title filter and restarts paging from page 1.
                    page = 1;
                    callerloc = "";
                    title = "";
                    customList.clear();
                    getFormulateList(merchant, callerloc, title, type, page, rows);
                    break;
                case 3:
                    title = data.getStringExtra(Constant.EXTRA.EXTRA_TITLE);
                    page = 1;
                    merchant = "";
                    callerloc = "";
                    customList.clear();
                    getFormulateList(merchant, callerloc, title, type, page, rows);
                    break;
                case 5:
                    callerloc = data.getStringExtra("cityname");
                    if (callerloc.equals("不限")) {
                        callerloc = "";
                    }
                    page = 1;
                    merchant = "";
                    title = "";
                    customList.clear();
                    getFormulateList(merchant, callerloc, title, type, page, rows);
                    break;
                // A successful publish clears every filter and reloads page 1, so the new entry
                // can appear in the list.
                case 7:
                    page = 1;
                    callerloc = "";
                    merchant = "";
                    title = "";
                    customList.clear();
                    getFormulateList(merchant, callerloc, title, type, page, rows);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        // The list is emptied when the first page's reply arrives, so a failed refresh keeps the
        // rows shown.
        getFormulateList(merchant, callerloc, title, type, page, rows);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is raised before the request; both failure callbacks lower it again so the same
        // page is retried on the next pull.
        page++;
        getFormulateList(merchant, callerloc, title, type, page, rows);
    }

    private void setListdata(List<CustomEntity.customDetail> list) {
        // Rows are appended, so callers must clear customList first when starting over; the
        // success callback does this for page-1 replies.
        customList.addAll(list);
        if (customList.size() > 0) {
            mCustom.showLoadStateView(CustomView.STATE_NONE);
        } else {
            mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        }
        // With rows at 10, a reply of 7 items switches to pull-down only, so there are no further
        // pull-up requests; a full reply of 10 keeps pull-up on.
        if (list.size() < rows) {
            ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        adapter.notifySetChange(customList);
    }

    /**
     * The parameters shadow the fields of the same names, so inside the callbacks plain page is
     * the page that was requested, while CustomListActivity.this.page is the live counter.
     */
    private void getFormulateList(String merchant, String callerloc, String title, int type, int page, int rows) {
        homeApi.getFormulateList(this, merchant, callerloc, title, type, page, rows, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Stops the refresh spinner on every outcome, so a later pull can start again.
                ptrListView.onRefreshComplete();
                CustomEntity entity = (CustomEntity) object;
                maxPage = entity.getContent().getPageNum();
                // Clearing only when a page-1 reply arrives lets a failed refresh keep the old
                // rows, and keeps pull-up replies appending to what is already shown.
                if (page == 1) customList.clear();
                setListdata(entity.getContent().getFormulateManagerList());
            }

            @Override
            public void onNetworkError() {
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                ptrListView.onRefreshComplete();
                // A next page that failed is asked for again on the next pull-up.
                if (page > 1) CustomListActivity.this.page--;
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // The error overlay is shown even when earlier pages are already listed; its retry
                // goes through onLoadData back to page 1.
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                ptrListView.onRefreshComplete();
                if (page > 1) CustomListActivity.this.page--;
            }
        });
    }

    @Override
    public void onLoadData() {
        // A retry from the error view behaves exactly like a pull-down: it resets to page 1 with
        // the current filters.
        onPullDownToRefresh(ptrListView);
    }
}
