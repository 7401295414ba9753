/*
 * Shows the user's distribution profit entries as a paged pull-to-refresh list, with a total above
 * it. Pull-down resets the page field to 0 and pull-up advances it; both go through rePlaceList.
 * Its callback updates the total, clears the list only for page 0 and appends the returned rows.
 * The list mode switches between BOTH and PULL_FROM_START depending on whether the last page came
 * back full, so pull-up is offered only while more rows may exist. CustomView shows the empty or
 * error state, and its retry calls onLoadData, which repeats a pull-down.
 */
package com.garsano.maozhuake.section.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.entity.MyRetailEntity;
import com.garsano.maozhuake.section.mine.entity.MyRetailEntity.ProfitDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的分销
 */
public class MyRetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {

    private PullToRefreshListView ptrListView;
    private TextView tv_retail_total;
    private CommonAdapter<ProfitDetail> adapter;
    CustomView mCustom;
    /**
     * Backing list shared with the adapter: rows pile up across pages and are cleared only when a
     * page-0 reply arrives.
     */
    private List<ProfitDetail> profitList = new ArrayList<ProfitDetail>();
    private MineApi mineApi;

    /**
     * Zero-based index of the page last asked for. rows is both the page size sent to the server
     * and the full-page test in setListdata.
     */
    private int page = 0;
    private int rows = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_retail);
        initUI();
        initData();
    }

    private void initData() {
        rePlaceList(page, rows);
    }

    private void initUI() {
        TextView title = (TextView) findViewById(R.id.title_name);
        title.setText("我的分销");
        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // Starts in the empty state until the first reply decides between content and empty.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));
        mineApi = new MineApi();
        tv_retail_total = (TextView) findViewById(R.id.tv_retail_total);
        ptrListView = (PullToRefreshListView) findViewById(R.id.listview_my_retail);
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(this);
        setAdapter();
    }

    private void setAdapter() {
        // Each row shows the entry's date through formatWithYMDHm and its profit as "+", then
        // save2Money, then 元; profit must parse as a double.
        adapter = new CommonAdapter<ProfitDetail>(MyRetailActivity.this, profitList, R.layout.listview_item_retail) {
            @Override
            public void convert(ViewHolder helper, ProfitDetail item, int position) {
                helper.setText(R.id.tv_retail_date,
                        DateFormatUtils.formatWithYMDHm(profitList.get(position).date));
                helper.setText(R.id.tv_retail_money,
                        "+" + StringUtils.save2Money(Double.valueOf(profitList.get(position).profit)) + "元");
            }
        };
        ptrListView.setAdapter(adapter);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        page = 0;
        // The list is emptied when the first page's reply arrives; a failed refresh keeps it.
        rePlaceList(page, rows);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances the field before the request, so while the call is in flight page holds the
        // index being loaded.
        page += 1;
        rePlaceList(page, rows);
    }

    /**
     * Appends one reply's rows, then chooses the empty or content state from the whole list rather
     * than from this page alone.
     */
    private void setListdata(final List<ProfitDetail> list) {
        profitList.addAll(list);
        if (profitList.size() > 0) {
            mCustom.showLoadStateView(CustomView.STATE_NONE);
        } else {
            mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        }
        // A short page means the end: with rows 10, a reply of 7 turns pull-up off, while a reply
        // of 10 keeps BOTH. A final page of exactly 10 leaves pull-up on, and the next reply of 0
        // rows then turns it off.
        if (list.size() < rows) {
            ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        adapter.notifySetChange(profitList);
    }

    /**
     * The page parameter hides the field of the same name. The callback's page == 0 test uses the
     * value passed in at call time, while the decrement reaches the field through
     * MyRetailActivity.this.
     */
    private void rePlaceList(int page, int rows) {
        mineApi.placeList(MyRetailActivity.this, page, rows, new BaseApi.RequestCallBack() {

            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Every outcome ends the refresh animation first, so the list is never left
                // spinning.
                ptrListView.onRefreshComplete();
                MyRetailEntity entity = (MyRetailEntity) object;
                // getTotalProfit must parse as a double; the total is replaced with each page's
                // reply.
                tv_retail_total.setText(StringUtils.save2Money(Double.valueOf(entity.getContent().getTotalProfit()).doubleValue()));
                setAdapter();
                if (page == 0) profitList.clear();
                setListdata(entity.getContent().getProfitList());
            }

            @Override
            public void onNetworkError() {
                ptrListView.onRefreshComplete();
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                // A next page that failed is asked for again on the next pull-up.
                if (page > 0) MyRetailActivity.this.page--;
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ptrListView.onRefreshComplete();
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                if (page > 0) MyRetailActivity.this.page--;
            }
        });
    }

    @Override
    public void onLoadData() {
        // A retry from the error or empty view reloads from page 0.
        onPullDownToRefresh(ptrListView);
    }

}
