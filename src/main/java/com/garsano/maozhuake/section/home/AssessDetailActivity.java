/*
 * Shows the details of one number evaluation or one recycle request, chosen by the
 * assess_or_recycle extra. In recycle mode it also lets the user confirm a negotiated price or
 * phone customer service. onCreate reads the extras and sets titles and state labels from them,
 * then initData asks HomeApi for the matching details, and the load-state view shows the outcome
 * and retries through onLoadData. In recycle mode the state in the response replaces the state
 * from the extras, and the labels are redrawn. Confirming a recycle starts a fresh instance with
 * the same recycle id and closes this one, so the updated state is loaded from the server.
 */
package com.garsano.maozhuake.section.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.DialogiOS;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.entity.EvaluationDetailEntity;
import com.garsano.maozhuake.section.home.entity.RecycleListEntity;

import java.util.Arrays;
import java.util.List;

/**
 * assess_or_recycle    评估或回收 0 评估   1 回收
 * assess_state 评估状态  0 等待评估   1 评估成功
 * <p/>
 * 回收状态 0 审核中   1 待确认 2 回收申请失败 3 回收失败 4 回收中  5 回收成功
 *
 */
public class AssessDetailActivity extends BaseActivity implements View.OnClickListener ,CustomView.OnLoadStateLinstener{

    /**
     * Bar holding the confirm button; only the to-confirm recycle state makes it visible.
     */
    private LinearLayout bottom;
    private LinearLayout linear_assess_detail_title;

    private TextView tv_assess_detail_detail_title;
    private TextView tv_assess_detail_price_title;
    private TextView tv_assess_detail_phone;
    private TextView tv_assess_detail_state;
    private TextView tv_assess_detail_price;
    private TextView tv_assess_detail_remark;
    private TextView tv_assess_detail_detail;
    private Button btn_assess_detail_buy;

    private HomeApi homeApi;
    /**
     * Mode and evaluation state from the intent; both decide which views, titles and request are
     * used.
     */
    private int assess_or_recycle;
    private int assess_state;
    private String assess_id = "";

    /**
     * 参数
     */
    private String phone;
    /**
     * phone and price are filled only by a successful evaluation response and are forwarded to
     * RecycleApplyActivity; until then they are null.
     */
    private String price;
    private String recycle_id = "";
    /**
     * Starts from the intent extra, then is overwritten by the state in the recycle detail
     * response.
     */
    private int recycle_state;
    /**
     * Built once in initUI with the service phone as its entry, and shown from the
     * customer-service icon.
     */
    private DialogiOS servicePhoneDialog;
    /**
     * Load-state view whose retry calls onLoadData, which repeats initData.
     */
    CustomView mCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_detail);
        initUI();
        initData();
    }

    private void initUI() {
        homeApi = new HomeApi();
        // getExtra must run before initToolbar and the mode checks below, because all of them read
        // the fields it sets.
        getExtra();
        initToolbar();
        mCustom = (CustomView) findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // The state view stays hidden until a response or error arrives.
        mCustom.showLoadStateView(CustomView.STATE_NONE);
        linear_assess_detail_title = (LinearLayout) findViewById(R.id.linear_assess_detail_title);
        tv_assess_detail_detail_title = (TextView) findViewById(R.id.tv_assess_detail_detail_title);
        tv_assess_detail_price_title = (TextView) findViewById(R.id.tv_assess_detail_price_title);
        tv_assess_detail_phone = (TextView) findViewById(R.id.tv_assess_detail_phone);
        tv_assess_detail_state = (TextView) findViewById(R.id.tv_assess_detail_state);
        tv_assess_detail_price = (TextView) findViewById(R.id.tv_assess_detail_price);
        tv_assess_detail_remark = (TextView) findViewById(R.id.tv_assess_detail_remark);
        tv_assess_detail_detail = (TextView) findViewById(R.id.tv_assess_detail_detail);
        btn_assess_detail_buy = (Button) findViewById(R.id.btn_assess_detail_buy);
        btn_assess_detail_buy.setOnClickListener(this);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        LinearLayout linear_assess_detail_price = (LinearLayout) findViewById(R.id.linear_assess_detail_price);

        // initToolbar has already run, so in the waiting state the title set here replaces the
        // detail title initToolbar set.
        if (assess_or_recycle == Constant.ASSESS_OR_RECYCLE.ASSESS) {
            if (assess_state == Constant.ASSESS.WAITING) {
                //等待评估
                linear_assess_detail_price.setVisibility(View.GONE);
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.assess_waiting));
                tv_assess_detail_state.setText("等待评估");
                ((TextView) findViewById(R.id.title_name)).setText("等待评估");
            } else if (assess_state == Constant.ASSESS.SUCCESS) {
                //评估成功
                linear_assess_detail_price.setVisibility(View.VISIBLE);
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.assess_success));
            }
        } else if (assess_or_recycle == Constant.ASSESS_OR_RECYCLE.RECYCLE) {
            //申请回收
            setRecycleState();
        }

        // Arrays.asList of a single string gives a one-item list, so the dialog offers the service
        // phone as its only entry.
        List<String> titles= Arrays.asList(AccountConfig.getServicePhone());
        servicePhoneDialog= new DialogiOS(this).setTitles(titles);
    }

    private void setRecycleState() {
        // Each state sets the detail heading, price heading, state colour and state text. The two
        // failure states use the reason heading, because the detail text later holds the failure
        // reason. An unmatched state changes none of these views.
        switch (recycle_state) {
            case Constant.RECYCLE.APPLYING:
                //申请中
                tv_assess_detail_detail_title.setText("温馨提示");
                tv_assess_detail_price_title.setText("回收价格");
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.recycle_orange));
                tv_assess_detail_state.setText("申请中");
                break;
            case Constant.RECYCLE.TOCONFIRM:
                //待确认
                tv_assess_detail_detail_title.setText("温馨提示");
                tv_assess_detail_price_title.setText("协商价格");
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.recycle_greed));
                tv_assess_detail_state.setText("待确认");
                // This is the only case that makes the bottom bar visible; no case here hides it
                // again.
                bottom.setVisibility(View.VISIBLE);
                break;
            case Constant.RECYCLE.APPLYFAIL:
                //申请失败
                tv_assess_detail_detail_title.setText("原因        ");
                tv_assess_detail_price_title.setText("回收价格");
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.recycle_red));
                tv_assess_detail_state.setText("申请失败");
                break;
            case Constant.RECYCLE.RECYCLEFAIL:
                //回收失败
                tv_assess_detail_detail_title.setText("原因        ");
                tv_assess_detail_price_title.setText("协商价格");
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.recycle_red));
                tv_assess_detail_state.setText("回收失败");
                break;
            case Constant.RECYCLE.RECYCLING:
                //回收中
                tv_assess_detail_detail_title.setText("温馨提示");
                tv_assess_detail_price_title.setText("协商价格");
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.recycle_orange));
                tv_assess_detail_state.setText("回收中");
                break;
            case Constant.RECYCLE.RECYCLESUCCESS:
                //回收成功
                tv_assess_detail_detail_title.setText("温馨提示");
                tv_assess_detail_price_title.setText("协商价格");
                tv_assess_detail_state.setTextColor(getResources().getColor(R.color.recycle_greed));
                tv_assess_detail_state.setText("回收成功");
                break;
        }
    }

    private void getExtra() {
        Intent intent = getIntent();
        // A missing int extra falls back to -1. A missing string extra gives null, which replaces
        // the "" initial values of assess_id and recycle_id.
        assess_or_recycle = intent.getIntExtra("assess_or_recycle", -1);
        assess_state = intent.getIntExtra("assess_state", -1);
        // In each mode only the id for that mode is read later: assess_id for an evaluation and
        // recycle_id for a recycle request.
        assess_id = intent.getStringExtra("assess_id");
        recycle_id = intent.getStringExtra("recycle_id");
        recycle_state = intent.getIntExtra("recycle_state", -1);
    }

    private void initData() {
        // Must run after initUI, because the callbacks write into the views and mCustom that
        // initUI looks up. Any other mode value sends no request.
        if (assess_or_recycle == Constant.ASSESS_OR_RECYCLE.ASSESS) {
            getnumberEvaInfo(assess_id);
        } else if (assess_or_recycle == Constant.ASSESS_OR_RECYCLE.RECYCLE) {
            getNumberRecoveryInfo(recycle_id);
        }
    }

    /**
     * 根据不同的数字评估的状态进行刷新
     */
    private void initToolbar() {
        // Evaluation mode shows the right-hand text only in the success state, where it becomes
        // the apply-recycle entry handled in onClick. The waiting state hides it.
        if (assess_or_recycle == Constant.ASSESS_OR_RECYCLE.ASSESS) {
            ((TextView) findViewById(R.id.title_name)).setText("评估详情");
            if (assess_state == Constant.ASSESS.WAITING) {
                //等待评估
                ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);
            } else if (assess_state == Constant.ASSESS.SUCCESS) {
                //评估成功
                ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.title_right_tv)).setText("申请回收");
                ((TextView) findViewById(R.id.title_right_tv)).setTextColor(getResources().getColor(R.color.txt_balance));
                ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
            }

        } else if (assess_or_recycle == Constant.ASSESS_OR_RECYCLE.RECYCLE) {
            //申请回收
            setRecycleStateTitle();
        }
    }

    private void setRecycleStateTitle() {
        // The title stays empty unless a case below sets it.
        String title = "";
        // An unknown state leaves the title empty. After the switch the right-hand text entry is
        // always hidden in recycle mode.
        switch (recycle_state) {
            case Constant.RECYCLE.APPLYING:
                title = "回收申请中";
                break;
            case Constant.RECYCLE.TOCONFIRM:
                title = "申请成功";
                break;
            case Constant.RECYCLE.APPLYFAIL:
                title = "申请失败";
                break;
            case Constant.RECYCLE.RECYCLEFAIL:
                title = "回收失败";
                break;
            case Constant.RECYCLE.RECYCLING:
                // Only the recycling state shows the customer-service icon and registers it for
                // clicks.
                title = "回收中";
                ((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_home_customer_service);
                ((ImageView) findViewById(R.id.title_right_iv)).setOnClickListener(this);
                break;
            case Constant.RECYCLE.RECYCLESUCCESS:
                title = "回收成功";
                break;
            default:
                break;
        }
        ((TextView) findViewById(R.id.title_name)).setText(title);
        ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv:
                // The right-hand text acts only after a successful evaluation. It forwards phone
                // and price from the last evaluation response, which are still null if that
                // response has not arrived.
                if (assess_state == Constant.ASSESS.SUCCESS) {
                    Intent intent = new Intent(this, RecycleApplyActivity.class);
                    intent.putExtra("id", assess_id);
                    intent.putExtra("phone", phone);
                    intent.putExtra("price", price);
                    startActivity(intent);
                }
                break;
            case R.id.btn_assess_detail_buy:
                // Sends recycle_id as read from the intent; the button is reachable only when the
                // bar is visible in the to-confirm state.
                getnumberRecoveryAffirm(recycle_id);
                break;
            case R.id.title_right_iv:
                // onItemClick ignores the position and text it is given and reads the service
                // phone from AccountConfig again.
                servicePhoneDialog.setTextSize(16).setOnItemClickListener(new DialogiOS.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String str) {
                        //call
                        try {
                            String phoneNumber = AccountConfig.getServicePhone();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                            // setAction replaces ACTION_CALL with ACTION_DIAL, so the dialer opens
                            // with the number filled in and no call starts until the user places
                            // it.
                            intent.setAction(Intent.ACTION_DIAL);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // A device without an app for the dial intent throws
                            // ActivityNotFoundException, which is caught here and shown as a
                            // toast.
                            ToastUtil.toastShow(AssessDetailActivity.this, "没有找到关联程序");
                        }
                    }
                }).show();
                servicePhoneDialog.GoneCancle();
                break;
        }
    }

    /**
     * 号码评估详情接口
     * @param evaluationRecordId
     */
    private void getnumberEvaInfo(String evaluationRecordId) {
       // Success fills the views and may change the right-hand entry's visibility. Either error
       // path shows the error state, whose retry repeats this request.
       homeApi. numberEvaInfo(this, evaluationRecordId, new BaseApi.RequestCallBack() {
           @Override
           public void onSuccess(int code, String msg, Object object) {
               EvaluationDetailEntity entity = (EvaluationDetailEntity) object;
               // A null entity shows STATE_EMPTY and stops. The fields below are read only from a
               // non-null response.
               if (entity!=null){
                   mCustom.showLoadStateView(CustomView.STATE_NONE);
               }else {
                   mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                   return;
               }
                   // Stored so the apply-recycle entry in onClick can forward them.
                   phone = entity.getContent().getTel();
                   price = entity.getContent().getPrice();
                   tv_assess_detail_phone.setText(StringUtils.savePhone(entity.getContent().getTel()));
                   // The price is formatted only when it is non-empty; an empty price leaves the
                   // price text as it was.
                   if (!TextUtils.isEmpty(entity.getContent().getPrice())) {
                       tv_assess_detail_price.setText(StringUtils.getRMB(AssessDetailActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().getPrice())) + "");
                   }
                   if (assess_state == Constant.ASSESS.SUCCESS) {
                       // Only the success state checks isRecovery: a value of 1 hides the
                       // apply-recycle entry and any other value shows it again.
                       if (entity.getContent().getIsRecovery() == 1) {
                           ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);
                       } else {
                           ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
                       }
                   }
                   tv_assess_detail_detail.setText(entity.getContent().getErevaluationInfo());
                   tv_assess_detail_remark.setText(entity.getContent().getDescription());
           }

           @Override
           public void onNetworkError() {
               // Both error paths show STATE_ERROR and hide the apply-recycle entry, so it cannot
               // be used without loaded data.
               mCustom.showLoadStateView(CustomView.STATE_ERROR);
               ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);
           }

           @Override
           public void onFailure(int code, String msg, Object object) {
               mCustom.showLoadStateView(CustomView.STATE_ERROR);
               ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);
           }
       });
    }

    /**
     * 号码回收确认接口
     * @param recoveryId
     */
    private void getnumberRecoveryAffirm(String recoveryId) {
        homeApi.numberRecoveryAffirm(this, recoveryId, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The new instance gets only the mode and recycle_id. Its recycle_state is -1
                // until getNumberRecoveryInfo returns, so its recycle labels are set only from the
                // response.
                Intent intent = new Intent(AssessDetailActivity.this, AssessDetailActivity.class);
                intent.putExtra("assess_or_recycle", assess_or_recycle);
                intent.putExtra("recycle_id", recycle_id);
                startActivity(intent);
                // Closing this instance leaves only the fresh one, with the updated state, on the
                // back stack.
                finish();
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(AssessDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(AssessDetailActivity.this, msg);
            }
        });
    }

    /**
     * 回收详情接口
     * @param recoveryId
     */
    private void getNumberRecoveryInfo(String recoveryId) {
       // The response drives the whole recycle view: phone, price, remark, state, title, labels
       // and detail text are all set from it.
       homeApi. numberRecoveryInfo(this, recoveryId, new BaseApi.RequestCallBack() {
           @Override
           public void onSuccess(int code, String msg, Object object) {
               RecycleListEntity.recoveryListDetail entity = (RecycleListEntity.recoveryListDetail) object;
               if (entity!=null){
                   mCustom.showLoadStateView(CustomView.STATE_NONE);
               }else {
                   mCustom.showLoadStateView(CustomView.STATE_EMPTY);
                   return;
               }

                   // The raw price is shown first; the switch below replaces it in some states.
                   tv_assess_detail_phone.setText(StringUtils.savePhone(entity.getContent().getRecoveryInfo().getTel()));
                   if (!TextUtils.isEmpty(entity.getContent().getRecoveryInfo().getPrice())) {
                       tv_assess_detail_price.setText(StringUtils.getRMB(AssessDetailActivity.this) + StringUtils.save2Money(Double.valueOf(entity.getContent().getRecoveryInfo().getPrice())) + "");
                   }
                   tv_assess_detail_remark.setText(entity.getContent().getRecoveryInfo().getDescription());
                   // The server state replaces the intent value, and the title and labels are
                   // redrawn from it. The screen shows the response's state even when it differs
                   // from the extra passed in.
                   recycle_state = entity.getContent().getRecoveryInfo().getState();
                   setRecycleStateTitle();
                   setRecycleState();
                   // This local variable shadows the price field, which stays untouched in recycle
                   // mode. A non-empty consultPrice takes priority: consultPrice "80" gives "80",
                   // while consultPrice "" with price "100" gives "100".
                   String price = "";
                   if (!TextUtils.isEmpty(entity.getContent().getRecoveryInfo().getConsultPrice())) {
                       price = entity.getContent().getRecoveryInfo().getConsultPrice();
                   } else {
                       price = entity.getContent().getRecoveryInfo().getPrice();
                   }

                   // Detail text comes from the reminder in the applying, to-confirm, recycling
                   // and success states. The apply failure reason is used for an apply failure,
                   // and the recovery failure reason for a recycle failure. The chosen price
                   // replaces the raw one in every state except applying and apply failure. An
                   // unmatched state leaves the detail text unchanged.
                   switch (entity.getContent().getRecoveryInfo().getState()) {
                       case Constant.RECYCLE.APPLYING:
                           //审核中
                           tv_assess_detail_detail.setText(entity.getContent().getRecoveryInfo().getReminder());
                           break;
                       case Constant.RECYCLE.TOCONFIRM:
                           //待确认
                           tv_assess_detail_detail.setText(entity.getContent().getRecoveryInfo().getReminder());
                           tv_assess_detail_price.setText(StringUtils.getRMB(AssessDetailActivity.this) + StringUtils.save2Money(Double.valueOf(price)) + "");
                           break;
                       case Constant.RECYCLE.APPLYFAIL:
                           //申请失败
                           tv_assess_detail_detail.setText(entity.getContent().getRecoveryInfo().getApplyFailReason());
                           break;
                       case Constant.RECYCLE.RECYCLEFAIL:
                           //回收失败
                           tv_assess_detail_price.setText(StringUtils.getRMB(AssessDetailActivity.this) + StringUtils.save2Money(Double.valueOf(price)) + "");
                           tv_assess_detail_detail.setText(entity.getContent().getRecoveryInfo().getRecoveryFailReason());
                           break;
                       case Constant.RECYCLE.RECYCLING:
                           //回收中
                           tv_assess_detail_detail.setText(entity.getContent().getRecoveryInfo().getReminder());
                           tv_assess_detail_price.setText(StringUtils.getRMB(AssessDetailActivity.this) + StringUtils.save2Money(Double.valueOf(price)) + "");
                           break;
                       case Constant.RECYCLE.RECYCLESUCCESS:
                           //回收成功
                           tv_assess_detail_detail.setText(entity.getContent().getRecoveryInfo().getReminder());
                           tv_assess_detail_price.setText(StringUtils.getRMB(AssessDetailActivity.this) + StringUtils.save2Money(Double.valueOf(price)) + "");
                           break;
                   }
           }

           @Override
           public void onNetworkError() {
            // Both failure paths show STATE_ERROR and leave the previous texts in place.
            mCustom.showLoadStateView(CustomView.STATE_ERROR);
           }

           @Override
           public void onFailure(int code, String msg, Object object) {
               mCustom.showLoadStateView(CustomView.STATE_ERROR);
           }
       });
    }

    @Override
    public void onLoadData() {
        // The retry repeats the request for the current mode. In recycle mode it uses the same
        // recycle_id, and the response again sets recycle_state.
        initData();
    }
}
