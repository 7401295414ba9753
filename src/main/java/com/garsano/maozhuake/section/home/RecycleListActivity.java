/*
 * Shows the user's recycle records as a paged pull-to-refresh list, fetched through MineApi in
 * pages of `rows` items. The first load, a pull-down and a retry from the CustomView state view
 * all request page 1, and a pull-up requests the next page. Each successful reply is appended to
 * the shared `recycleList` by setListdata, except that a page-1 reply clears the list first. The
 * adapter is bound to that same list, so the rows and the empty/error view follow its contents.
 * Tapping a row opens AssessDetailActivity in recycle mode for that record.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.garsano.maozhuake.section.home.entity.RecycleListEntity;
import com.garsano.maozhuake.section.mine.MineApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收记录
 */
public class RecycleListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,
        CustomView.OnLoadStateLinstener {

    CustomView mCustom;
    private PullToRefreshListView ptrListView;
    private CommonAdapter<RecycleListEntity.recoveryListDetail> adapter;
    private MineApi mineApi;
    /**
     * Backing list shared with the adapter; only a successful page-1 reply clears it, and every
     * other change is an append in setListdata.
     */
    private List<RecycleListEntity.recoveryListDetail> recycleList = new ArrayList<>();

    /**
     * Page most recently requested; pull-up raises it before the request, and a failed request
     * lowers it again, but never below 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request; setListdata also uses it as the last-page threshold.
     */
    private int rows = 10;
    private int maxPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_list);
        // initUI must run first because the request callbacks use ptrListView, mCustom, the
        // adapter and mineApi, all of which are created there.
        initUI();
        initData();
    }

    private void initData() {

        reRecycleList(page, rows);
    }

    private void initUI() {

        mineApi = new MineApi();

        ((TextView) findViewById(R.id.title_name)).setText("回收记录");

        mCustom = (CustomView) findViewById(R.id.data_error);// 自定义控件，用于显示网络异常状态
        mCustom.setLoadStateLinstener(this);

        // Starts in STATE_EMPTY, the same state setListdata shows when there are no records, until the
        // first reply arrives.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));

        ptrListView = (PullToRefreshListView) findViewById(R.id.listview_recycle);
        // Both pull directions start enabled; setListdata narrows this to pull-down only after a
        // short page.
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(this);
        ListView listView = ptrListView.getRefreshableView();
        adapter = new CommonAdapter<RecycleListEntity.recoveryListDetail>(this, recycleList, R.layout.listview_item_assess) {
            @Override
            public void convert(ViewHolder helper, final RecycleListEntity.recoveryListDetail item, int position) {

                // The row layout is shared with assessment records, and its detail block is hidden
                // for recycle rows.
                helper.setVisible(R.id.linear_assess_detail, View.GONE);
                // Maps each of six recycle states to a label and colour; a state matching none of
                // them leaves the label as it is.
                if (item.getState() == Constant.RECYCLE.APPLYING) {
                    helper.setTextColor(R.id.tv_assess_state, getResources().getColor(R.color.recycle_orange));
                    helper.setText(R.id.tv_assess_state, "申请中");
                } else if (item.getState() == Constant.RECYCLE.TOCONFIRM) {
                    helper.setTextColor(R.id.tv_assess_state, getResources().getColor(R.color.recycle_greed));
                    helper.setText(R.id.tv_assess_state, "待确认");
                } else if (item.getState() == Constant.RECYCLE.APPLYFAIL) {
                    helper.setTextColor(R.id.tv_assess_state, getResources().getColor(R.color.recycle_red));
                    helper.setText(R.id.tv_assess_state, "申请失败");
                } else if (item.getState() == Constant.RECYCLE.RECYCLEFAIL) {
                    helper.setTextColor(R.id.tv_assess_state, getResources().getColor(R.color.recycle_red));
                    helper.setText(R.id.tv_assess_state, "回收失败");
                } else if (item.getState() == Constant.RECYCLE.RECYCLESUCCESS) {
                    helper.setTextColor(R.id.tv_assess_state, getResources().getColor(R.color.recycle_greed));
                    helper.setText(R.id.tv_assess_state, "回收成功");
                } else if (item.getState() == Constant.RECYCLE.RECYCLING) {
                    helper.setTextColor(R.id.tv_assess_state, getResources().getColor(R.color.recycle_orange));
                    helper.setText(R.id.tv_assess_state, "回收中");
                }
                helper.setText(R.id.tv_assess_phone, item.getTel());
                // The final `item` gives each row's listener its own record id and state for the
                // detail screen.
                helper.setOnClickListener(R.id.linear_item_assess, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RecycleListActivity.this, AssessDetailActivity.class);
                        intent.putExtra("assess_or_recycle", Constant.ASSESS_OR_RECYCLE.RECYCLE);
                        intent.putExtra("recycle_id", item.getRecoveryId());
                        intent.putExtra("recycle_state", item.getState());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        // Results are appended in setListdata, so page 1's reply empties the list first; until
        // then the rows shown stay. Without this, every pull-down would repeat the rows already shown.
        reRecycleList(page, rows);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // The page is advanced before the reply arrives. For example, if page 2 fails, the failure
        // callbacks step back to 1, so the next pull-up asks for page 2 again.
        page += 1;
        reRecycleList(page, rows);

    }

    /**
     * Appends one page of results, then updates the empty view, the pull mode and the adapter from
     * the result.
     */
    private void setListdata(List<RecycleListEntity.recoveryListDetail> list) {
        recycleList.addAll(list);

        // The empty check covers the whole list, not just this page. A later page with 0 items
        // keeps the earlier rows visible.
        if (recycleList.size() > 0) {
            mCustom.showLoadStateView(CustomView.STATE_NONE);
        } else {
            mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        }

        // A page shorter than `rows` is taken as the last one. With rows 10, a reply of 7 disables
        // pull-up. A reply of exactly 10 keeps it enabled, so the next pull-up may return 0 items,
        // which then disables it.
        if (list.size() < rows) {
            ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 禁止上拉刷新
        } else {
            ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        adapter.notifySetChange(recycleList);
    }

    /**
     * 回收记录
     * @param pageIndex
     * @param rows
     */
    private void reRecycleList(int pageIndex, int rows) {
        mineApi.getReciveryList(this, pageIndex, rows, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Ends the refresh indicator on success; both failure paths do the same.
                ptrListView.onRefreshComplete();
                RecycleListEntity.Content entity = ((RecycleListEntity) object).getContent();
                // Checks the page number this request was made with, not the field, so the list is
                // cleared just before the page-1 data is appended.
                if (pageIndex == 1) recycleList.clear();
                maxPage = entity.getPageNum();
                setListdata(entity.getRecoveryList());
            }

            @Override
            public void onNetworkError() {
                // The error view is shown even when rows from earlier pages are already loaded.
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                ptrListView.onRefreshComplete();
                if (page > 1) page--;
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                ptrListView.onRefreshComplete();
                if (page > 1) page--;
            }
        });

    }

    @Override
    public void onLoadData() {
        // Retrying from the state view goes through the pull-down path: back to page 1, whose
        // reply replaces the list.
        onPullDownToRefresh(ptrListView);
    }

}
