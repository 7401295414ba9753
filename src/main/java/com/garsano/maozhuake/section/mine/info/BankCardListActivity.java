/*
 * Lists the user's bound bank cards in a pull-to-refresh list that loads from MineApi.reCardList a
 * page at a time, ten rows per page from page 0. The bank_list extra sets type, which decides what
 * a tapped card does: open the detail screen, or hand the card back to the caller and close. The
 * add and detail screens are both started with request code 2, and an OK reply from either reloads
 * the first page. The page counter, mBankList and the list's pull mode are shared by the refresh
 * handlers and the response callback.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.CardListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, CustomView.OnLoadStateLinstener {
    private PullToRefreshListView listview_bankcard;
    private MineApi mineApi;
    private CommonAdapter<CardListEntity.CardDetail> adapter;
    /**
     * The adapter is built on this same list object, so it is changed in place and never replaced.
     */
    private List<CardListEntity.CardDetail> mBankList = new ArrayList<>();
    /**
     * Stays -1 when the extra is absent; a tapped card then matches neither branch and nothing
     * happens.
     */
    private int type;
    /**
     * Zero-based index of the page last requested; the response callback reads this field, not its
     * pageIndex argument.
     */
    private int page = 0;
    /**
     * Page size sent with each request, also used by setListdata to spot a short last page.
     */
    private int rows = 10;
    //最大请求页码
    private int maxPage = 1;
    /**
     * This activity is its load-state listener, and onLoadData reloads from page 0.
     */
    CustomView mCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        // initUI must run before initData, because the response handler uses the adapter, list
        // view and state view it creates.
        initUI();
        initData();
    }


    private void initData() {
        reCardList(page, rows);
    }

    private void initUI() {
        initToolbar();
        mineApi = new MineApi();
        type = getIntent().getIntExtra("bank_list", -1);
        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // The view starts in STATE_EMPTY, the same state setListdata uses for an empty list, until the
        // first response arrives.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));
        listview_bankcard = (PullToRefreshListView) findViewById(R.id.listview_bankcard);
        listview_bankcard.setMode(PullToRefreshBase.Mode.BOTH);
        listview_bankcard.setOnRefreshListener(this);
        setAdapter(listview_bankcard);
    }

    private void setAdapter(PullToRefreshListView listView) {
        adapter = new CommonAdapter<CardListEntity.CardDetail>(
                this, mBankList, R.layout.listview_item_bankcard) {
            @Override
            public void convert(ViewHolder helper, CardListEntity.CardDetail item, final int position) {
                CardView cardView = helper.getView(R.id.cardview);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //type:1查看银行卡详情,0选中银行卡后返回
                        if (type == Constant.BANKLIST.BANKLIST) {
                            Intent intent = new Intent(BankCardListActivity.this, BankCardDetailActivity.class);
                            CardListEntity.CardDetail cardDetail = mBankList.get(position);
                            intent.putExtra("cardDetail", cardDetail);
                            // Request code 2 is shared with the add screen, so an unbind reported
                            // back from the detail screen also reloads the list.
                            startActivityForResult(intent, 2);
                        } else if (type == Constant.BANKLIST.WITHDRAW) {//选择点到的银行卡付款
                            CardListEntity.CardDetail cardDetail = mBankList.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("cardDetail", cardDetail);
                            //点击卡支付标识
                            intent.putExtra("pay_return", 1);
                            //回显银行卡信息
                            setResult(RESULT_OK, intent);
                            BankCardListActivity.this.finish();
                        }
                    }
                });
                //银行名称
                helper.setText(R.id.tv_card_title, mBankList.get(position).getBankName());
                //银行卡号
                String cardNum = mBankList.get(position).getCardNum();
                // Keeps the last four characters, so 1234567812345678 becomes 5678; a number
                // shorter than four characters makes substring throw.
                String codeCardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
                helper.setText(R.id.tv_card_subtitle, "**** **** **** " + codeCardNum);
                helper.setImageByUrl(R.id.iv_card_icon, ApiConfig.IMAGE_URL + mBankList.get(position).getBankImgUrl());
            }
        };
        listView.setAdapter(adapter);
    }

    private void initToolbar() {
        ((TextView) findViewById(R.id.title_name)).setText("银行卡");
        ((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_address_add);
        ((ImageView) findViewById(R.id.title_right_iv)).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add and detail screens both return a new Intent with RESULT_OK on success, so those
        // replies pass and back-outs are ignored.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 2:
                    //银行卡添加或解绑后返回刷新
                    onPullDownToRefresh(listview_bankcard);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_iv:
                Intent intent = new Intent(BankCardListActivity.this, BankCardAddActivity.class);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset before the request; the list is cleared when page 0 arrives, so the
        // reload replaces the old rows instead of appending to them and a failed reload keeps them.
        page = 0;
        reCardList(page, rows);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The counter is advanced before the request so the callback sees page above 0 and appends
        // instead of clearing.
        ++page;
        reCardList(page, rows);
    }

    private void setListdata(List<CardListEntity.CardDetail> list) {
        // Appends only; clearing for a reload happens in the callback before this call.
        mBankList.addAll(list);
        // The whole list is checked, so an empty later page still shows the earlier cards.
        if (mBankList.size() > 0) {
            mCustom.showLoadStateView(CustomView.STATE_NONE);
        } else {
            mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        }
        // A page shorter than rows marks the end. With 7 cards, pull-up is turned off; with
        // exactly 10 it stays on until a later page comes back short.
        if (list.size() < rows) {
            listview_bankcard.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listview_bankcard.setMode(PullToRefreshBase.Mode.BOTH);
        }
        adapter.notifySetChange(mBankList);
    }

    /**
     * 获取银行卡列表
     */
    private void reCardList(final int pageIndex, int rows) {
        mineApi.reCardList(this, pageIndex, rows, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The refresh indicator is stopped first, whatever the response contains.
                listview_bankcard.onRefreshComplete();
                CardListEntity.Content entity = ((CardListEntity) object).getContent();
                //获得总页数
                maxPage = entity.getPageNum();
                // When the field is 0, the rows of the previous load are dropped just before the
                // new ones are added.
                if (page == 0) mBankList.clear();
                setListdata(entity.getBankCardList());
            }

            @Override
            public void onNetworkError() {
                // Network errors and server failures both show STATE_ERROR. A failed next page is
                // stepped back, so the next pull-up asks for it again.
                if (page > 0) page--;
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                listview_bankcard.onRefreshComplete();
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                if (page > 0) page--;
                mCustom.showLoadStateView(CustomView.STATE_ERROR);
                listview_bankcard.onRefreshComplete();
            }
        });
    }

    @Override
    public void onLoadData() {
        // The state view's request reloads from the first page, the same path as a pull-down.
        onPullDownToRefresh(listview_bankcard);
    }
}
