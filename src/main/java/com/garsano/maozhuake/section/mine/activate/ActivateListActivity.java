/*
 * Shows the user's activation records as a paged list fetched from MineApi.getActivationList, ten
 * rows per request. Pulling down reloads page 1 and pulling up appends the next page; the shared
 * page counter is moved before each request and rolled back when a later page fails. Each row
 * shows the number, or a fixed label for type 1, with the purchase date and a status text and
 * colour. Tapping a row opens ActivateActivity for a record not yet activated and
 * ActivateResultActivity for the other three statuses, both with request code 8. An OK result from
 * either triggers a page-1 reload. A CustomView overlay shows the empty and error states, and its
 * retry action runs the same reload.
 */
package com.garsano.maozhuake.section.mine.activate;

import android.app.Activity;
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
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.home.entity.ActivateListEntity;
import com.garsano.maozhuake.section.mine.MineApi;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ActivateListActivity
 * @Description 激活列表
 */
public class ActivateListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {

    /**
     * The list holds every page loaded so far, and pages append to it. A refresh's first page
     * replaces it when it arrives.
     */
    private PullToRefreshListView ptrListView;
    private List<ActivateListEntity.ActivationListDetail> activateList = new ArrayList<ActivateListEntity.ActivationListDetail>();
    private CommonAdapter<ActivateListEntity.ActivationListDetail> adapter;
    /**
     * Overlay drawn over the list; it reports empty before the first reply and error after any
     * failed request.
     */
    CustomView mCustom;
    private int page = 1;
    /**
     * Page size; a reply with fewer rows than this is treated as the last page in setListdata.
     */
    private int rows = 10;
    private int maxPage = 1;
    /**
     * Points at the most recently created instance of this screen.
     */
    public static ActivateListActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_list);
        instance = this;
        initUI();
        initData();
    }

    private void initData() {
        reActivationList(page, rows);
    }

    private void initUI() {
        ((TextView) findViewById(R.id.title_name)).setText("号码激活");
        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));
        ptrListView = (PullToRefreshListView) findViewById(R.id.listview_activate);
        // Both pull directions start enabled; setListdata narrows this once a short page arrives.
        ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        ptrListView.setOnRefreshListener(this);
        adapter = new CommonAdapter<ActivateListEntity.ActivationListDetail>(this, activateList, R.layout.listview_item_activate) {
            @Override
            public void convert(ViewHolder helper, ActivateListEntity.ActivationListDetail item, int position) {
                // Type 1 rows show the same fixed label that ActivateActivity puts in its header.
                if (item.getType() == 1) {
                    helper.setText(R.id.tv_activate_item_phone, "物联网卡");
                } else {
                    helper.setText(R.id.tv_activate_item_phone, item.getNumber());
                }
                helper.setText(R.id.tv_activate_item_date, DateFormatUtils.formatWithYMD(item.getBuyTime()));
                helper.setOnClickListener(R.id.linear_activate_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        // The record is routed by status: not activated goes to the form, while
                        // activating, success and fail all go to the result screen with the same
                        // record.
                        switch (item.getStatus()) {
                            case Constant.ACTIVATE.NOT:
                                intent = new Intent(ActivateListActivity.this, ActivateActivity.class);
                                intent.putExtra(Constant.EXTRA.EXTRA_ITEM, item);
                                break;
                            case Constant.ACTIVATE.ACTIVATING:
                                intent = new Intent(ActivateListActivity.this, ActivateResultActivity.class);
                                intent.putExtra(Constant.EXTRA.EXTRA_ITEM, item);
                                break;
                            case Constant.ACTIVATE.SUCCESS:
                                intent = new Intent(ActivateListActivity.this, ActivateResultActivity.class);
                                intent.putExtra(Constant.EXTRA.EXTRA_ITEM, item);
                                break;
                            case Constant.ACTIVATE.FAIL:
                                intent = new Intent(ActivateListActivity.this, ActivateResultActivity.class);
                                intent.putExtra(Constant.EXTRA.EXTRA_ITEM, item);

                                break;
                            default:
                                break;
                        }
                        // Request code 8 is the one onActivityResult checks before reloading.
                        startActivityForResult(intent, 8);
                    }
                });
                // Success uses recycle_success, fail and activating share bg_btn, and not
                // activated uses txt_hint.
                int colorRes = 0x00;
                if (item.getStatus() == Constant.ACTIVATE.SUCCESS) {
                    colorRes = R.color.recycle_success;
                    helper.setText(R.id.tv_activate_item_state, "激活成功");
                } else if (item.getStatus() == Constant.ACTIVATE.FAIL) {
                    colorRes = R.color.bg_btn;
                    helper.setText(R.id.tv_activate_item_state, "激活失败");
                } else if (item.getStatus() == Constant.ACTIVATE.ACTIVATING) {
                    colorRes = R.color.bg_btn;
                    helper.setText(R.id.tv_activate_item_state, "激活中");
                } else if (item.getStatus() == Constant.ACTIVATE.NOT) {
                    helper.setText(R.id.tv_activate_item_state, "未激活");
                    colorRes = R.color.txt_hint;
                }
                helper.setTextColorRes(R.id.tv_activate_item_state, colorRes);
            }
        };
        ptrListView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries data triggers the reload; a plain back press leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 8:
                    onPullDownToRefresh(ptrListView);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset before the request; the list is emptied when the first page's reply
        // arrives, so the reply replaces it and a failed refresh keeps the rows shown.
        page = 1;
        reActivationList(page, rows);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page number advances before the request is sent, and steps back if it fails.
        page++;
        reActivationList(page, rows);
    }

    /**
     * Empties the backing list without calling the adapter, so the rows on screen change only at
     * the next notifySetChange.
     */
    public void cleanList() {
        activateList.clear();
    }

    private void setListdata(List<ActivateListEntity.ActivationListDetail> list) {
        // Appends to the rows already shown; for page 1 the success callback has already cleared
        // the list, so the reply replaces it.
        activateList.addAll(list);
        // The overlay follows the total row count, not this page: an empty page 3 after 20 rows
        // still shows the list.
        if (activateList.size() > 0) {
            mCustom.showLoadStateView(CustomView.STATE_NONE);
        } else {
            mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        }
        // A page shorter than rows switches off pull-up. For example, 10 rows keep BOTH and 7 rows
        // give PULL_FROM_START. A full last page still allows one more pull-up, whose empty reply
        // then switches it off.
        if (list.size() < rows) {
            ptrListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        adapter.notifySetChange(activateList);
    }

    /**
     * 激活列表
     */
    public void reActivationList(int pageIndex, int rows) {
        MineApi.getInstance().getActivationList(this, pageIndex, rows, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The refresh spinner is stopped first in all three callbacks, whatever the
                // outcome.
                ptrListView.onRefreshComplete();
                ActivateListEntity entity = (ActivateListEntity) object;
                ActivateListEntity.Content content = entity.getContent();
                maxPage = content.getPageNum();
                if (pageIndex == 1) activateList.clear();
                setListdata(content.getNumberActivationList());
            }

            @Override
            public void onNetworkError() {
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                ptrListView.onRefreshComplete();
                // Only later pages roll back. For example, if page 3 fails, page returns to 2 and
                // the next pull-up asks for 3 again; page 1 needs no rollback.
                if (pageIndex > 1) page--;
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // The error overlay is shown even when a later page fails while rows from earlier
                // pages are still loaded.
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                ptrListView.onRefreshComplete();
                if (pageIndex > 1) page--;
            }
        });
    }

    @Override
    public void onLoadData() {
        onPullDownToRefresh(ptrListView);
    }
}
