/*
 * Shows one recharge form: a phone field, a grid of packages of a single kind (money, data or
 * minutes, chosen by the constructor's type) and a buy button. The constructor stores the package
 * list, onCreateView builds the UI once, and the grid adapter keeps one item selected, writing its
 * index to listPosition and its price to the total field. Tapping buy runs sumbit, which validates
 * the input and saves the number to per-type SharedPreferences history. It then either checks the
 * operator label filled by search (page 0) or asks HomeApi for the number's operator (page 1)
 * before creating an order and opening PayActivity. The virtual operator picked in
 * ListDisplayActivity comes back through onActivityResult.
 */
package com.garsano.maozhuake.section.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragment;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.SharedPreferencesUtil;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.NoScrollGridView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.belong.entity.BelongEntity;
import com.garsano.maozhuake.section.home.entity.RechargeEntity;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.mine.order.DialogConfirm;

import java.util.ArrayList;
import java.util.List;

/**
 * 话费充值的fragment
 */
@SuppressLint("ValidFragment")
public class BillFragment<T> extends BaseFragment implements OnClickListener, CustomView.OnLoadStateLinstener {

    /**
     * Root view kept after the first inflate, so onCreateView returns the same tree and initUI
     * runs only once per fragment instance.
     */
    private View view;

    CustomView mCustom;
    private View line;
    private EditText et_bill_phone;
    private TextView tv_bill_operator, tv_bill_virtual_name;
    private LinearLayout linear_bill_buy, linear_bill_virtual;
    private View line_bill;
    TextView tv_bill_money;
    private NoScrollGridView gridview_bill;
    private TextView tv_bill_buy;
    /**
     * Built in setAdapter over whichever list matches rechargeType; elements are only cast, so T
     * must match the list handed to the constructor.
     */
    private CommonAdapter<T> adapter;
    List<RechargeEntity.moneyDetail> moneyList = new ArrayList<RechargeEntity.moneyDetail>();
    List<RechargeEntity.flowDetail> flowList = new ArrayList<RechargeEntity.flowDetail>();
    List<RechargeEntity.hotspotDetail> hotspotList = new ArrayList<RechargeEntity.hotspotDetail>();
    /**
     * Index of the selected package in the active list, -1 until one is selected. The grid's
     * render pass sets it for the preselected first item, so sumbit sees a value without any tap.
     */
    int listPosition = -1;
    //虚商id，名字
    private String virtualId = "";
    /**
     * Both are filled from the ListDisplayActivity result; an empty virtualId blocks submission on
     * page 1.
     */
    private String virtualName = "";
    //判断是哪个充值方式: 1话费; 2流量; 3时长
    int rechargeType;
    /**
     * 0 for direct charge and 1 for virtual charge. Page 1 adds the operator picker row, and only
     * page 0 runs the operator lookup on an 11-character number.
     */
    private int page;
    private PopupWindow popupWindow;

    /**
     * list: 充值套餐列表
     * page: 判断是哪个标题; 0表示直充,1表示虚充
     * type: 判断是哪个充值方式: 1话费; 2流量; 3时长
     */
    public BillFragment(int page, int type, List<T> list) {
        this.rechargeType = type;
        this.page = page;

        // Only the list for the given type replaces its empty default, and the other two stay
        // empty ArrayLists. For a type matching none of the three constants all lists stay empty
        // and initUI sets no adapter.
        if (type == Constant.CHARGE.BILL) {
            this.moneyList = (List<RechargeEntity.moneyDetail>) list;
        } else if (type == Constant.CHARGE.FLOW) {
            this.flowList = (List<RechargeEntity.flowDetail>) list;
        } else if (type == Constant.CHARGE.HOT) {
            this.hotspotList = (List<RechargeEntity.hotspotDetail>) list;
        }
    }

    /**
     * Hands the hotspot list back to the adapter so the grid redraws; adapter is created in
     * initUI, so this depends on onCreateView having run.
     */
    public void notifi() {
        adapter.notifySetChange((List<T>) hotspotList);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when view is null reuses the existing tree on later calls, keeping the
        // listeners and selection set up by initUI.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bill, container, false);
            initUI();
        }
        return view;
    }

    private void initUI() {
        mCustom = (CustomView) view.findViewById(R.id.data_error);
        mCustom.setLoadStateLinstener(this);
        // The view starts in STATE_EMPTY, the same state used below for an empty list, until the
        // package list has been checked.
        mCustom.showLoadStateView(CustomView.STATE_EMPTY);
        mCustom.setEmptyText(getResources().getString(R.string.no_data));

        // The divider takes focus on creation so the phone field does not start focused. It is
        // also the anchor the history popup drops below.
        line = view.findViewById(R.id.line);
        line.setFocusable(true);
        line.setFocusableInTouchMode(true);
        line.requestFocus();


        et_bill_phone = (EditText) view.findViewById(R.id.et_bill_phone);

        et_bill_phone.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.performClick(); // 调用这个防止警告
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The flag key carries rechargeType as a suffix, so each recharge kind
                        // keeps its own history. Returning false lets the EditText still handle
                        // the touch and place the cursor.
                        boolean has = SharedPreferencesUtil.getBoolean("hasHistory" + rechargeType, false);
                        if (has) {
                            showHistory();
                        }
                        break;
                }
                return false;
            }
        });

        et_bill_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while it runs and reattaches at the end, so no text
                // change made in between re-enters this callback.
                et_bill_phone.removeTextChangedListener(this);

                // Only a trimmed length of exactly 11 triggers the operator lookup, and only on
                // the direct-charge page; any other length, or page 1, hides the operator label.
                if (et_bill_phone.getText().toString().trim().length() == 11) {
                    if (page == 0) {
                        tv_bill_operator.setVisibility(View.VISIBLE);
                        search();
                    } else {
                        tv_bill_operator.setVisibility(View.GONE);
                    }

                } else {
                    tv_bill_operator.setVisibility(View.GONE);
                }
                et_bill_phone.addTextChangedListener(this);
            }
        });


        tv_bill_operator = (TextView) view.findViewById(R.id.tv_bill_operator);
        tv_bill_money = (TextView) view.findViewById(R.id.tv_bill_money);
        tv_bill_virtual_name = (TextView) view.findViewById(R.id.tv_bill_virtual_name);
        tv_bill_buy = (TextView) view.findViewById(R.id.tv_bill_buy);
        tv_bill_buy.setOnClickListener(this);

        initGridView();

        linear_bill_buy = (LinearLayout) view.findViewById(R.id.linear_bill_buy);
        linear_bill_virtual = (LinearLayout) view.findViewById(R.id.linear_bill_virtual);
        line_bill = view.findViewById(R.id.line_bill);

        // The virtual operator picker and its divider appear only on page 1, and its click
        // listener is registered only there, so the matching onClick branch is reachable only on
        // that page.
        if (page == 1) {
            line_bill.setVisibility(View.VISIBLE);
            linear_bill_virtual.setVisibility(View.VISIBLE);
            linear_bill_virtual.setOnClickListener(this);
        } else {
            line_bill.setVisibility(View.GONE);
            linear_bill_virtual.setVisibility(View.GONE);
        }

        // For the active list, a non-empty list preselects its first item, shows the buy row and
        // hides the state view. An empty list hides the buy row and shows the empty state. The
        // adapter is set in both cases.
        if (rechargeType == Constant.CHARGE.BILL) {
            if (moneyList.size() > 0) {
                moneyList.get(0).setSelected(true);
                linear_bill_buy.setVisibility(View.VISIBLE);
                mCustom.showLoadStateView(CustomView.STATE_NONE);
            } else {
                linear_bill_buy.setVisibility(View.GONE);
                mCustom.showLoadStateView(CustomView.STATE_EMPTY);
            }
            setAdapter((List<T>) moneyList);
        } else if (rechargeType == Constant.CHARGE.FLOW) {
            if (flowList.size() > 0) {
                flowList.get(0).setSelected(true);
                linear_bill_buy.setVisibility(View.VISIBLE);
                mCustom.showLoadStateView(CustomView.STATE_NONE);
            } else {
                linear_bill_buy.setVisibility(View.GONE);
                mCustom.showLoadStateView(CustomView.STATE_EMPTY);
            }
            setAdapter((List<T>) flowList);
        } else if (rechargeType == Constant.CHARGE.HOT) {
            if (hotspotList.size() > 0) {
                hotspotList.get(0).setSelected(true);
                linear_bill_buy.setVisibility(View.VISIBLE);
                mCustom.showLoadStateView(CustomView.STATE_NONE);
            } else {
                linear_bill_buy.setVisibility(View.GONE);
                mCustom.showLoadStateView(CustomView.STATE_EMPTY);
            }
            setAdapter((List<T>) hotspotList);
        }
    }

    public void setAdapter(final List<T> mDatas) {
        // convert picks the setItem overload from the static element type of the list for
        // rechargeType. position indexes that list, which lines up because initUI passes the same
        // list as mDatas.
        adapter = new CommonAdapter<T>(getActivity(), mDatas, R.layout.gridview_item_bill) {
            @Override
            public void convert(ViewHolder helper, Object item, int position) {
                if (rechargeType == Constant.CHARGE.BILL) {
                    setItem(helper, item, moneyList.get(position), position);
                } else if (rechargeType == Constant.CHARGE.FLOW) {
                    setItem(helper, item, flowList.get(position), position);
                } else if (rechargeType == Constant.CHARGE.HOT) {
                    setItem(helper, item, hotspotList.get(position), position);
                }
            }

            private void setItem(final ViewHolder helper, final Object item, final RechargeEntity.moneyDetail moneyDetail, final int position) {
                final TextView money = (TextView) helper.getView(R.id.tv_bill_item_money);
                // An empty money value shows as zero in the row label, with a fixed suffix
                // appended in both cases.
                if (!TextUtils.isEmpty(moneyDetail.getMoney())) {
                    money.setText(moneyDetail.getMoney() + "\u5143");
                } else {
                    money.setText("0\u5143");
                }
                if (((RechargeEntity.moneyDetail) item).isSelected()) {
                    money.setTextColor(getResources().getColor(R.color.bg_btn));
                    money.setBackgroundResource(R.drawable.shape_bill_bg_selected);
                    // Rendering a selected row records its index and writes its price into
                    // tv_bill_money. This is how the preselected first item sets listPosition and
                    // the total before any tap.
                    listPosition = position;
                    if (!TextUtils.isEmpty(moneyDetail.getMoney())) {
                        tv_bill_money.setText(StringUtils.getRMB(getContext()) + moneyDetail.getPrice());
                    }
                } else {
                    money.setTextColor(getResources().getColor(R.color.txt_subtitle));
                    money.setBackgroundColor(Color.WHITE);
                }
                money.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap clears selected on every item in mDatas, marks this one and calls
                        // notifyDataSetChanged, and the redraw repaints the colours through the
                        // branches above. Example: tapping position 2 sets listPosition to 2 and
                        // leaves only item 2 selected.
                        for (Object billModel : mDatas) {
                            ((RechargeEntity.moneyDetail) billModel).setSelected(false);
                        }
                        ((RechargeEntity.moneyDetail) item).setSelected(true);
                        listPosition = position;
                        if (!TextUtils.isEmpty(moneyDetail.getMoney())) {
                            // Double.parseDouble throws on non-numeric text, so price must hold a
                            // number whenever money is non-empty.
                            tv_bill_money.setText(StringUtils.getRMB(getContext()) + StringUtils.save2Money(Double.parseDouble(moneyDetail.getPrice())));
                        } else {
                            tv_bill_money.setText(StringUtils.getRMB(getContext()) + "0.00");
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            private void setItem(ViewHolder helper, final Object item, final RechargeEntity.flowDetail flowDetail, final int position) {
                final TextView money = (TextView) helper.getView(R.id.tv_bill_item_money);
                // The label joins the flow amount and unit with nothing between them, e.g. 500 and
                // M give 500M.
                money.setText(flowDetail.getFlow() + flowDetail.getUnit());
                if (((RechargeEntity.flowDetail) item).isSelected()) {
                    money.setTextColor(getResources().getColor(R.color.bg_btn));
                    money.setBackgroundResource(R.drawable.shape_bill_bg_selected);
                    listPosition = position;
                    // Here the total comes from the package's money field through Double.valueOf
                    // and save2Money, so a null or non-numeric money throws while the grid draws.
                    tv_bill_money.setText(StringUtils.getRMB(getContext()) + StringUtils.save2Money(Double.valueOf(flowDetail.getMoney())));
                } else {
                    money.setTextColor(getResources().getColor(R.color.txt_subtitle));
                    money.setBackgroundColor(Color.WHITE);
                }
                money.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (Object billModel : mDatas) {
                            ((RechargeEntity.flowDetail) billModel).setSelected(false);
                        }
                        ((RechargeEntity.flowDetail) item).setSelected(true);
                        listPosition = position;
                        tv_bill_money.setText(StringUtils.getRMB(getContext()) + StringUtils.save2Money(Double.valueOf(flowDetail.getMoney())));
                        notifyDataSetChanged();
                    }
                });
            }

            // Minutes packages label the row with the hotspot value plus a fixed suffix. Selection
            // and the total work as in the data overload, using the package's money field.
            private void setItem(ViewHolder helper, final Object item, final RechargeEntity.hotspotDetail hotspotDetail, final int position) {
                final TextView money = (TextView) helper.getView(R.id.tv_bill_item_money);
                money.setText(hotspotDetail.getHotspot() + "\u5206\u949f");
                if (((RechargeEntity.hotspotDetail) item).isSelected()) {
                    money.setTextColor(getResources().getColor(R.color.bg_btn));
                    money.setBackgroundResource(R.drawable.shape_bill_bg_selected);
                    listPosition = position;
                    tv_bill_money.setText(StringUtils.getRMB(getContext()) + StringUtils.save2Money(Double.valueOf(hotspotDetail.getMoney())));
                } else {
                    money.setTextColor(getResources().getColor(R.color.txt_subtitle));
                    money.setBackgroundColor(Color.WHITE);
                }
                money.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (Object billModel : mDatas) {
                            ((RechargeEntity.hotspotDetail) billModel).setSelected(false);
                        }
                        ((RechargeEntity.hotspotDetail) item).setSelected(true);
                        listPosition = position;
                        tv_bill_money.setText(StringUtils.getRMB(getContext()) + StringUtils.save2Money(Double.valueOf(hotspotDetail.getMoney())));
                        notifyDataSetChanged();
                    }
                });
            }
        };
        gridview_bill.setAdapter(adapter);
    }

    /**
     * 初始化gridview
     */
    private void initGridView() {
        gridview_bill = (NoScrollGridView) view.findViewById(R.id.gridview_bill);
        // Grid item clicks do nothing; selection is handled by the click listener each row sets on
        // its own TextView in setItem.
        gridview_bill.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one onClick uses to open ListDisplayActivity. Only an OK result
        // with data updates the chosen virtual operator and its label; otherwise the previous
        // choice stays.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 0:
                        virtualId = data.getStringExtra("virtualid");
                        virtualName = data.getStringExtra("virtualname");
                        tv_bill_virtual_name.setText(virtualName);
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadData() {

    }

    public void sumbit() {
        // Checks run in a fixed order and each returns after a toast: empty number, phone format,
        // no package selected (listPosition -1), and on page 1 no virtual operator. The number is
        // saved to history before the login check, so it is recorded even when the user is then
        // sent to LoginActivity.
        String mobile = et_bill_phone.getText().toString().trim();

        //判断电话号码是否为空，格式是否正确
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.toastShow(getActivity(), "\u8bf7\u8f93\u5165\u5145\u503c\u53f7\u7801");
            return;
        } else if (!StringUtils.isPhone(mobile)) {
            ToastUtil.toastShow(getActivity(), StringUtils.getString(getContext(), R.string.please_input_right_phone));
            return;
        }

        //判断是否选中套餐
        if (listPosition == -1) {
            ToastUtil.toastShow(getActivity(), StringUtils.getString(getActivity(), R.string.please_set_package));
            return;
        }

        //判断是否选中虚商
        if (page == 1 && virtualId.length() == 0) {
            ToastUtil.toastShow(getActivity(), StringUtils.getString(getActivity(), R.string.please_set_virtual));
            return;
        }

        //保存历史记录
        saveHistory(mobile);

        //判断是否登录
        if (AccountConfig.isLogin()) {

            //判断是虚充还是直充
            if (page == 1) {
                //虚充
                if (virtualId.length() == 0) {
                    //没有选择虚商
                    ToastUtil.toastShow(getActivity(), "\u8bf7\u9009\u62e9\u865a\u5546");
                } else {
                    //已选择虚商
                    int type = 0;
                    // Type 0 marks a virtual recharge. No order is placed here; it is placed only
                    // after getBelonging checks the number's operator.
                    getBelonging(mobile, type);

                }
            } else {
                //直充
                int type = 1;

                // Direct recharge uses the label text written by search. Unless that text equals
                // one of the three fixed names, no order is placed and a one-button warning dialog
                // opens instead.
                String operator = (String) tv_bill_operator.getText();

                //判断运营商是否为虚商
                if ("\u4e2d\u56fd\u79fb\u52a8".equals(operator) || "\u4e2d\u56fd\u8054\u901a".equals(operator) || "\u4e2d\u56fd\u7535\u4fe1".equals(operator)) {
                    //非虚商
                    if (rechargeType == Constant.CHARGE.BILL) {
                        // listPosition indexes the list for the current rechargeType, the same
                        // list the grid shows; hotspot orders take no type or operator.
                        addRecord(mobile, moneyList.get(listPosition), type, virtualId);
                    } else if (rechargeType == Constant.CHARGE.FLOW) {
                        flowRecord(mobile, flowList.get(listPosition), type, virtualId);
                    } else if (rechargeType == Constant.CHARGE.HOT) {
                        hotspotrRecord(mobile, hotspotList.get(listPosition));
                    }
                } else {
                    //虚商号码
                    String warning = "\u60a8\u5145\u503c\u7684\u53f7\u7801\u4e3a\u865a\u5546\u53f7\u7801\uff0c\u8bf7\u9009\u62e9\u865a\u5546\u5145\u503c\u3002";
                    DialogConfirm dialogConfirm = new DialogConfirm(getContext(), warning);
                    dialogConfirm.GoneCancle();
                    dialogConfirm.show();
                }

            }
        } else {
            // When not logged in, LoginActivity opens and nothing is submitted, so the user has to
            // tap buy again after logging in.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 获取号码信息
     * @param mobile
     * @param type
     */
    private void getBelonging(final String mobile, final int type) {
        // The lookup result drives two flows: type 0 compares the returned operator with
        // virtualName from the picker, and type 1 checks it against the three fixed names. Network
        // errors and failures are ignored here, so neither an order nor a message follows.
        HomeApi.getInstance().searchBelong(getContext(), mobile, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                BelongEntity belongEntity = (BelongEntity) object;
                String operator = belongEntity.getContent().getCardType();
                switch (type) {
                    case 0:
                        // An exact string match with the picked operator's name asks for
                        // confirmation, and the order is placed only from the positive button. A
                        // mismatch shows a one-button warning that includes the looked-up
                        // operator.
                        if (operator.equals(virtualName)) {
                            //手机号和所选虚商运营商相同
                            DialogConfirm dialog = new DialogConfirm(getActivity(), "\u60a8\u5145\u503c\u7684\u53f7\u7801\u4e3a" + operator + "\u865a\u62df\u8fd0\u8425\u5546\u53f7\u7801\uff0c\u662f\u5426\u786e\u8ba4\u5145\u503c\uff1f");
                            dialog.setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
                                @Override
                                public void onClick() {
                                    if (rechargeType == Constant.CHARGE.BILL) {
                                        addRecord(mobile, moneyList.get(listPosition), type, virtualId);
                                    } else if (rechargeType == Constant.CHARGE.FLOW) {
                                        flowRecord(mobile, flowList.get(listPosition), type, virtualId);
                                    } else if (rechargeType == Constant.CHARGE.HOT) {
                                        hotspotrRecord(mobile, hotspotList.get(listPosition));
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            // 号码不同
                            String warning = "\u60a8\u5145\u503c\u7684\u53f7\u7801\u4e3a" + operator + "\uff0c\u4e0e\u6240\u9009\u62e9\u865a\u5546\u4e0d\u4e00\u81f4\uff01";
                            DialogConfirm dialogConfirm = new DialogConfirm(getContext(), warning);
                            dialogConfirm.GoneCancle();
                            dialogConfirm.show();

                        }
                        break;
                    // Type 1 applies the same three-name test as the direct branch of sumbit, but
                    // with the operator returned by this lookup instead of the label text.
                    case 1:
                        //判断运营商是否为虚商
                        if ("\u4e2d\u56fd\u79fb\u52a8".equals(operator) || "\u4e2d\u56fd\u8054\u901a".equals(operator) || "\u4e2d\u56fd\u7535\u4fe1".equals(operator)) {
                            //非虚商
                            if (rechargeType == Constant.CHARGE.BILL) {
                                addRecord(mobile, moneyList.get(listPosition), type, virtualId);
                            } else if (rechargeType == Constant.CHARGE.FLOW) {
                                flowRecord(mobile, flowList.get(listPosition), type, virtualId);
                            } else if (rechargeType == Constant.CHARGE.HOT) {
                                hotspotrRecord(mobile, hotspotList.get(listPosition));
                            }
                        } else {
                            //虚商号码
                            String warning = "\u60a8\u5145\u503c\u7684\u53f7\u7801\u4e3a\u865a\u5546\u53f7\u7801\uff0c\u8bf7\u9009\u62e9\u865a\u5546\u5145\u503c\u3002";
                            DialogConfirm dialogConfirm = new DialogConfirm(getContext(), warning);
                            dialogConfirm.GoneCancle();
                            dialogConfirm.show();
                        }
                        break;
                }
            }

            @Override
            public void onNetworkError() {

            }

            @Override
            public void onFailure(int code, String msg, Object object) {

            }
        });
    }

    /**
     * 保存历史记录
     * @param mobile
     */
    private void saveHistory(String mobile) {
        // History is one comma-terminated string per recharge type, newest first. A number is
        // skipped when its text followed by a comma already appears. Example: stored B,A, plus a
        // new C becomes C,B,A,, while saving B again leaves the string unchanged and does not move
        // B to the front.
        SharedPreferencesUtil.saveBoolean("hasHistory" + rechargeType, true);
        String history = SharedPreferencesUtil.getString("history" + rechargeType, "");
        if (!history.contains(mobile + ",")) {
            StringBuilder sb = new StringBuilder(history);
            sb.insert(0, mobile + ",");
            SharedPreferencesUtil.saveString("history" + rechargeType, sb.toString());
        }
    }

    /**
     * 话费提交
     * @param mobile
     * @param moneyDetail
     * @param type
     * @param operator
     */
    private void addRecord(String mobile, final RechargeEntity.moneyDetail moneyDetail, int type, String operator) {
        // The order is created on the server first, and only a successful reply opens PayActivity
        // with the recharge type, the package price and the returned record. Errors show a toast
        // and leave the form as it is.
        HomeApi.getInstance().addRecord(getActivity(), mobile, moneyDetail.getMoneyId(), type, operator, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("recharge_type", rechargeType);
                intent.putExtra("pay_price", moneyDetail.getPrice());
                intent.putExtra("rechargr_order", rechargeRecordEntity);
                startActivity(intent);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(getActivity(), R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(getActivity(), msg);
            }
        });
    }

    /**
     * 流量提交
     * @param mobile
     * @param flowDetail
     * @param type
     * @param operator
     */
    private void flowRecord(String mobile, final RechargeEntity.flowDetail flowDetail, int type, String operator) {
        // Same flow as addRecord, except the data package's id goes to flowRecord and its money
        // field is sent as the pay price.
        HomeApi.getInstance().flowRecord(getActivity(), mobile, flowDetail.getFlowId(), type, operator, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("recharge_type", rechargeType);
                intent.putExtra("pay_price", flowDetail.getMoney());
                intent.putExtra("rechargr_order", rechargeRecordEntity);
                startActivity(intent);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(getActivity(), R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(getActivity(), msg);
            }
        });
    }

    /**
     * 时长提交
     * @param mobile
     * @param hotspotDetail
     */
    private void hotspotrRecord(String mobile, final RechargeEntity.hotspotDetail hotspotDetail) {
        // Minutes orders send only the number and package id, with no recharge type or operator.
        // Payment opens as in addRecord, using the package's money field as the price.
        HomeApi.getInstance().hotspotrRecord(getActivity(), mobile, hotspotDetail.getHotspotId(), new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                RechargeRecordEntity rechargeRecordEntity = (RechargeRecordEntity) object;
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("recharge_type", rechargeType);
                intent.putExtra("pay_price", hotspotDetail.getMoney());
                intent.putExtra("rechargr_order", rechargeRecordEntity);
                startActivity(intent);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(getActivity(), R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(getActivity(), msg);
            }
        });
    }

    /**
     * 查询手机号码信息
     */
    private void search() {
        // Writes the returned operator into tv_bill_operator, where sumbit later reads it for the
        // direct-charge check. Errors show a toast and leave the label unchanged.
        String mobile = et_bill_phone.getText().toString().trim();
        HomeApi.getInstance().searchBelong(getActivity(), mobile, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                BelongEntity belongEntity = (BelongEntity) object;
                String cardType = belongEntity.getContent().getCardType();
                tv_bill_operator.setText(cardType);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(getActivity(), getResources().getString(R.string.net_error));
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(getActivity(), msg);
            }
        });
    }

    /**
     * 去选择虚商或提交充值
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_bill_virtual:
                // Request code 0 ties the picker's result to the case handled in onActivityResult.
                Intent intent = new Intent(getContext(), ListDisplayActivity.class);
                intent.putExtra("display", Constant.DISPLAY.VIRTUAL);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_bill_buy:
                sumbit();
                break;
        }
    }

    /**
     * 显示历史记录
     */
    private void showHistory() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bill_history, null);
        LinearLayout linear_bill_history = (LinearLayout) contentView.findViewById(R.id.linear_bill_history);
        // A stored A,B, splits into [A, B], because split drops trailing empty strings. With five
        // or more entries only the first five are shown and written back, so older numbers are
        // dropped. Example: A,B,C,D,E,F, becomes A,B,C,D,E,.
        String[] phones = SharedPreferencesUtil.getString("history" + rechargeType, "").split(",");
        int len = 0;
        if (phones.length >= 5) {
            String str = "";
            for (int i = 0; i < 5; i++) {
                str += (phones[i] + ",");
            }
            SharedPreferencesUtil.saveString("history" + rechargeType, str);
            len = 5;
        } else {
            len = phones.length;
        }
        for (int i = 0; i < len; i++) {
            TextView textView = new TextView(getContext());
            final String text = phones[i];
            textView.setText(text);
            textView.setTextColor(getResources().getColor(R.color.txt_subtitle));
            // 8 dp vertical and 16 dp horizontal padding are converted to pixels with the screen
            // density, e.g. 16 dp is 32 px at density 2.
            int padding_v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics());
            int padding_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());
            textView.setPadding(padding_h, padding_v, padding_h, padding_v);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a number puts it into the field, which fires the text watcher and,
                    // for an 11-character number on page 0, a new operator lookup.
                    et_bill_phone.setText(text);
                    popupWindow.dismiss();
                }
            });
            linear_bill_history.addView(textView);
        }

        TextView tv_clear = (TextView) contentView.findViewById(R.id.tv_bill_clear);
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the string and the flag for this recharge type only, so
                // touching the field no longer opens the popup until saveHistory runs again.
                SharedPreferencesUtil.saveString("history" + rechargeType, "");

                SharedPreferencesUtil.saveBoolean("hasHistory" + rechargeType, false);
                popupWindow.dismiss();
            }
        });

        // The popup is not focusable, so the phone field keeps input. With a background drawable
        // set and outside touches enabled, a touch outside dismisses it, and it opens below the
        // divider line from initUI.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(line);
    }
}
