/*
 * Shows the detail page of one MiFi or car-networking goods item and turns the user's spec choice
 * and quantity into an order. onCreate reads the GoodsModel from the intent, builds the views and
 * adapters, then requests the detail that matches goods.type. The success callback fills the
 * title, price, banner, detail images, spec rows and the list of spec groups. Each tag click fills
 * one slot of specGroup and calls compare, which finds the group whose value equals the joined
 * choice and sets price, stock, groupId and the quantity controls. The confirm button checks
 * login, choices and quantity, copies the chosen group onto the model and opens the order
 * confirmation screen.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.utils.Log;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragmentActivity;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.ScreenUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.NoScrollListView;
import com.garsano.maozhuake.general.widget.adcycle.ADInfo;
import com.garsano.maozhuake.general.widget.adcycle.CycleViewPager;
import com.garsano.maozhuake.general.widget.flowlayout.FlowLayout;
import com.garsano.maozhuake.general.widget.flowlayout.TagAdapter;
import com.garsano.maozhuake.general.widget.flowlayout.TagFlowLayout;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.MarketingDetailEntity;
import com.garsano.maozhuake.section.home.entity.SpecModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品详情
 *
 */
public class GoodsDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * The item passed in under "goods_model". Its type picks the title and the request, and
     * confirm writes the chosen price, num, value and groupId back onto it before passing it on.
     */
    private GoodsModel goods;
    private CycleViewPager mCycleViewPager;

    /**
     * Full banner URLs built in initAD and handed to the image browser when a banner image is
     * clicked.
     */
    private ArrayList<String> imageUrls;
    private List<MarketingDetailEntity.Content.HeadImageList> headImageList = new ArrayList<MarketingDetailEntity.Content.HeadImageList>();
    private List<MarketingDetailEntity.Content.DetailImageList> detailImageList = new ArrayList<MarketingDetailEntity.Content.DetailImageList>();
    private TextView tv_marketing_detail_title;
    private TextView tv_marketing_detail_price;
    private TextView tv_marketing_detail_rep;
    private CommonAdapter<MarketingDetailEntity.Content.DetailImageList> detailImageAdapter;
    private List<MarketingDetailEntity.Content.GroupList> groupList = new ArrayList<MarketingDetailEntity.Content.GroupList>();
    private List<SpecModel> specModels = new ArrayList<SpecModel>();
    private CommonAdapter<SpecModel> specAdapter;
    /**
     * Spec names split from the comma-separated specification list, in the same order as the spec
     * rows and the specGroup slots. Stays null until a detail has loaded.
     */
    private String[] specTitles;
    // No slots until the detail has loaded.
    private String[] specGroup = new String[0];
    private ImageView iv_num_minus;
    private ImageView iv_num_plus;
    private EditText et_num_num;
    /**
     * Last quantity parsed in onClick. When the box is empty it keeps its previous value, which is
     * 0 at first.
     */
    private int num;
    private Button btn_marketing_detail_confirm;
    /**
     * Price of the matched group, set by compare and copied to goods on confirm.
     */
    private double price;
    /**
     * Id of the matched group, set by compare and copied to goods on confirm.
     */
    private int groupId;
    /**
     * Stock of the matched group. compare sets it to 0 before searching, so it is 0 until a group
     * matches, and it bounds the quantity in setNumView, the text watcher and onClick.
     */
    private int repertory;
    /**
     * Chosen spec values joined with "、", for example "红色、64G". compare builds it when a group
     * matches.
     */
    private String value;

    /**
     * cycleviewpager轮播图片点击监听
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // Opens the full-screen browser on imageUrls at an index one less than the pager
            // position this listener reports.
            imageBrowser(position - 1, imageUrls, "");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // getExtra must run first because initToolbar, called from initUI, reads goods.type.
        // initUI must run before initData because the request callbacks write into the views and
        // adapters it creates.
        getExtra();
        initUI();
        initData();
    }

    private void getExtra() {
        // If the extra is missing, goods is null and initToolbar throws a NullPointerException
        // when it reads goods.type.
        goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
    }

    private void initData() {
        // Only the two known types fetch a detail. For any other type the page stays empty and
        // compare never runs, so repertory stays 0.
        if (goods.type == Constant.GOODS.MIFI) {
            getMifiDetail();
        } else if (goods.type == Constant.GOODS.CAR) {
            getCarDetail();
        }

    }

    private void getCarDetail() {
        // The activity id from the model selects the detail. This callback fills the page in the
        // order below and matches the one in getMifiDetail except for the request it answers.
        HomeApi.getInstance().getCarDetail(this, goods.activity.getActivityId(), new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {

                MarketingDetailEntity entity = (MarketingDetailEntity) object;
                tv_marketing_detail_title.setText(entity.getContent().getTitle());
                // The base price is shown first. compare later overwrites this text with the
                // matched group's price.
                tv_marketing_detail_price.setText(getString(R.string.rmb) + StringUtils.save2Money(entity.getContent().getPrice().doubleValue()));
                // The banner is set up only when there is at least one head image.
                if (!entity.getContent().getHeadImageList().isEmpty()) {
                    headImageList.addAll(entity.getContent().getHeadImageList());
                    initAD();
                }
                if (!entity.getContent().getDetailImageList().isEmpty()) {
                    detailImageList.addAll(entity.getContent().getDetailImageList());
                    detailImageAdapter.notifySetChange(detailImageList);
                }
                String str = entity.getContent().getSpecificationList();
                // One title per comma-separated name, e.g. "颜色,容量" gives 2 titles. An empty string
                // gives no titles.
                specTitles = str.isEmpty() ? new String[0] : str.split(",");
                specGroup = new String[specTitles.length];
                List<List<String>> specificationValueList = entity.getContent().getSpecificationValueList();
                AppLog.redLog("233", "specs: " + specTitles.length + " list: " + specificationValueList.size());


                 // Spec rows are built only when every title has its own value list. If the counts
                 // differ, no rows are shown, although specGroup still has one slot per title.
                 if (specTitles.length == specificationValueList.size()) {
                     for (int i = 0; i < specTitles.length; i++) {
                         specModels.add(new SpecModel(specTitles[i], specificationValueList.get(i)));
                     }
                 }


                // These groups are the price and stock entries that compare searches. Each one is
                // keyed by the concatenated spec values.
                if (!entity.getContent().getGroupList().isEmpty()) {
                    groupList.addAll(entity.getContent().getGroupList());

                }
                // Goods without specs have one combination, the empty one, matched at once.
                if (specGroup.length == 0) {
                    compare();
                }
                // Both adapters are refreshed after all lists are filled, so the spec rows appear
                // together with their tags.
                specAdapter.notifySetChange(specModels);
                detailImageAdapter.notifySetChange(detailImageList);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(GoodsDetailActivity.this, getResources().getString(R.string.net_error));
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(GoodsDetailActivity.this, msg);
            }
        });
    }

    private void getMifiDetail() {
        // Same flow as getCarDetail, applied to the MiFi detail request.
        HomeApi.getInstance().getMifiDetail(this, goods.activity.getActivityId(), new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                MarketingDetailEntity entity = (MarketingDetailEntity) object;
                tv_marketing_detail_title.setText(entity.getContent().getTitle());
                tv_marketing_detail_price.setText(getString(R.string.rmb) + StringUtils.save2Money(entity.getContent().getPrice().doubleValue()));
                if (!entity.getContent().getHeadImageList().isEmpty()) {
                    headImageList.addAll(entity.getContent().getHeadImageList());
                    initAD();
                }
                if (!entity.getContent().getDetailImageList().isEmpty()) {
                    detailImageList.addAll(entity.getContent().getDetailImageList());
                    detailImageAdapter.notifySetChange(detailImageList);
                }
                String str = entity.getContent().getSpecificationList();
                // Same split as for cars: an empty list gives no titles and therefore no slots.
                specTitles = str.isEmpty() ? new String[0] : str.split(",");
                specGroup = new String[specTitles.length];
                List<List<String>> specificationValueList = entity.getContent().getSpecificationValueList();
                AppLog.redLog("233", "specs: " + specTitles.length + " list: " + specificationValueList.size());


                // Rows are built only when the number of titles equals the number of value lists.
                if (specTitles.length == specificationValueList.size()) {
                    for (int i = 0; i < specTitles.length; i++) {
                        specModels.add(new SpecModel(specTitles[i], specificationValueList.get(i)));
                    }
                }


                if (!entity.getContent().getGroupList().isEmpty()) {
                    groupList.addAll(entity.getContent().getGroupList());

                }
                // Goods without specs have one combination, the empty one, matched at once.
                if (specGroup.length == 0) {
                    compare();
                }
                specAdapter.notifySetChange(specModels);
                detailImageAdapter.notifySetChange(detailImageList);
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(GoodsDetailActivity.this, getResources().getString(R.string.net_error));
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(GoodsDetailActivity.this, msg);
            }
        });
    }

    /**
     * Joins every slot of specGroup with no separator, so {"红色","64G"} gives "红色64G", and looks
     * for the group whose value is exactly that string. An unchosen slot is null, and string
     * concatenation inserts the text "null" in its place.
     */
    private void compare() {
        String groupValue = "";
        for (int i = 0; i < specGroup.length; i++) {
            groupValue += specGroup[i];
        }
        AppLog.redLog("233", groupValue);
        // No stock until a group matches, so a combination without a group can't be confirmed.
        repertory = 0;
        for (MarketingDetailEntity.Content.GroupList group :
                groupList) {
            String value = group.getGroupValue();
            // Only the first group whose value equals the full combination is applied. When nothing
            // matches, repertory is 0 and price, groupId and value keep their last matched values.
            if (groupValue.equals(value)) {
                tv_marketing_detail_price.setText(StringUtils.getRMB(this) + StringUtils.save2Money(group.getPrice()));
                price = group.getPrice();
                tv_marketing_detail_price.setText(StringUtils.getRMB(this) + StringUtils.save2Money(group.getPrice()));
                // Shows the matched group's remaining stock next to the price.
                tv_marketing_detail_rep.setText("剩余库存" + group.getRepertory() + "件");
                groupId = group.getGroupId();
                repertory = group.getRepertory();
                this.value = "";
                // Builds the display text from the slots, e.g. {"红色","64G"} gives "红色、64G、", and
                // the trailing separator is cut below.
                for (int i = 0; i < specGroup.length; i++) {
                    this.value = this.value + specGroup[i] + "、";
                }
                // Goods without specs have no trailing "、" to drop.
                if (this.value.length() > 0) {
                    this.value = this.value.substring(0, this.value.length() - 1);
                }
                // A group with zero stock greys out the confirm button and makes it not clickable,
                // and any other stock restores it. The button keeps this state when a later
                // combination matches no group.
                if (group.getRepertory() == 0) {
                    btn_marketing_detail_confirm.setClickable(false);
                    btn_marketing_detail_confirm.setBackgroundResource(R.drawable.ic_btn_bg_gary);
                    btn_marketing_detail_confirm.setTextColor(getResources().getColor(R.color.txt_hint));
                } else {
                    btn_marketing_detail_confirm.setClickable(true);
                    btn_marketing_detail_confirm.setBackgroundResource(R.drawable.ic_btn_bg);
                    btn_marketing_detail_confirm.setTextColor(getResources().getColor(R.color.white));
                }
                // Re-clamps the quantity against the new stock, e.g. a box showing "5" with stock
                // 3 becomes "3".
                setNumView();
                break;
            }
        }
    }

    /**
     * 设置数量 显示
     */
    private void setNumView() {
        // Clamps the typed quantity to the range 1 to repertory and sets the minus and plus icons
        // to match. It changes only the text and the icons, not the num field.
        String numStr = et_num_num.getText().toString().trim();
        Log.e("233", numStr);
        if (!TextUtils.isEmpty(numStr)) {
            int num = Integer.parseInt(numStr);
            // Values of 1 or less are shown as 1 with minus disabled. Plus is enabled only when
            // stock exceeds the typed value; otherwise its icon is left as it was.
            if (num <= 1) {
                et_num_num.setText("1");
                et_num_num.setSelection(et_num_num.getText().toString().trim().length());
                iv_num_minus.setImageResource(R.drawable.ic_num_minus_disable);
                if (repertory > num) {
                    iv_num_plus.setImageResource(R.drawable.ic_num_plus_enable);
                }
            } else {
                iv_num_minus.setImageResource(R.drawable.ic_num_minus_enable);
                if (repertory > num) {
                    if (repertory == Integer.parseInt(et_num_num.getText().toString().trim())) {
                        iv_num_plus.setImageResource(R.drawable.ic_num_plus_disable);
                    } else {
                        iv_num_plus.setImageResource(R.drawable.ic_num_plus_enable);
                    }

                } else {
                    // Quantities at or above the stock are replaced by the stock count, e.g. "5"
                    // with stock 3 becomes "3". With stock of 1 or less, minus is disabled too,
                    // and the box can then show "0".
                    et_num_num.setText(repertory + "");
                    et_num_num.setSelection(et_num_num.getText().toString().trim().length());
                    iv_num_plus.setImageResource(R.drawable.ic_num_plus_disable);
                    if (repertory <= 1) {
                        iv_num_minus.setImageResource(R.drawable.ic_num_minus_disable);
                    }
                }
            }
        } else {
            // An empty box becomes 1, with minus disabled and plus enabled, whatever the stock is.
            et_num_num.setText("1");
            et_num_num.setSelection(et_num_num.getText().toString().trim().length());
            iv_num_minus.setImageResource(R.drawable.ic_num_minus_disable);
            iv_num_plus.setImageResource(R.drawable.ic_num_plus_enable);
        }
    }

    private void initUI() {
        // Runs first because it reads goods, which getExtra has already set.
        initToolbar();
        tv_marketing_detail_title = (TextView) findViewById(R.id.tv_marketing_detail_title);
        tv_marketing_detail_price = (TextView) findViewById(R.id.tv_marketing_detail_price);
        tv_marketing_detail_rep = (TextView) findViewById(R.id.tv_marketing_detail_rep);
        // The adapters are created here, bound to the still-empty lists, so the request callbacks
        // only have to fill the lists and notify.
        initSpecList();
        initDetailList();
        iv_num_minus = (ImageView) findViewById(R.id.iv_num_minus);
        iv_num_minus.setOnClickListener(this);
        iv_num_plus = (ImageView) findViewById(R.id.iv_num_plus);
        iv_num_plus.setOnClickListener(this);
        et_num_num = (EditText) findViewById(R.id.et_num_num);
        // This first clamp runs before the watcher is attached, so the watcher does not see its
        // setText. setText from later setNumView calls, such as those from compare, does reach the
        // watcher.
        setNumView();
        et_num_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入后对数量进行判定
                et_num_num.removeTextChangedListener(this);
                if (!s.toString().isEmpty()) {
                    // A value below the stock is kept, raised to 1 if it is lower than 1. Any
                    // other value is replaced by the stock, e.g. typing "8" with stock 5 gives
                    // "5", and typing "1" with stock 0 gives "0".
                    if (Integer.parseInt(s.toString()) < repertory) {
                        iv_num_plus.setImageResource(R.drawable.ic_num_plus_enable);
                        if (Integer.parseInt(s.toString()) <= 1) {
                            et_num_num.setText("1");
                            et_num_num.setSelection(et_num_num.getText().toString().trim().length());
                            iv_num_minus.setImageResource(R.drawable.ic_num_minus_disable);
                        } else {
                            iv_num_minus.setImageResource(R.drawable.ic_num_minus_enable);
                        }
                    } else {
                        et_num_num.setText(repertory + "");
                        et_num_num.setSelection(et_num_num.getText().toString().trim().length());
                        iv_num_plus.setImageResource(R.drawable.ic_num_plus_disable);
                        iv_num_minus.setImageResource(R.drawable.ic_num_minus_enable);
                    }
                } else {
                    // An empty box is allowed while typing. confirm rejects it, and setNumView
                    // turns it back into 1.
                    iv_num_minus.setImageResource(R.drawable.ic_num_minus_disable);
                    iv_num_plus.setImageResource(R.drawable.ic_num_plus_enable);
                }
                et_num_num.addTextChangedListener(this);
            }
        });
        btn_marketing_detail_confirm = (Button) findViewById(R.id.btn_marketing_detail_confirm);
        btn_marketing_detail_confirm.setOnClickListener(this);

    }

    private void initDetailList() {
        NoScrollListView listview_marketing_detail = (NoScrollListView) findViewById(R.id.listview_marketing_detail);
        // Each row loads one detail image from the image base URL plus the item's path.
        detailImageAdapter = new CommonAdapter<MarketingDetailEntity.Content.DetailImageList>(GoodsDetailActivity.this, detailImageList, R.layout.listview_item_marketing_detail) {


            @Override
            public void convert(ViewHolder helper, MarketingDetailEntity.Content.DetailImageList item, int position) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_marketing_detail_item_img);
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // Each detail image fills the display width and keeps its aspect ratio. The height
                // is imageHeight * width / imageWidth in integer arithmetic, so a 750x1000 image
                // on a 1080-wide display gets height 1440. An image width of 0 makes this division
                // throw.
                int width = wm.getDefaultDisplay().getWidth();
                ViewGroup.LayoutParams margin = new ViewGroup.LayoutParams(imageView.getLayoutParams());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
                layoutParams.width = width;
                layoutParams.height = item.getImageHeight() * width / item.getImageWidth();
                imageView.setLayoutParams(layoutParams);
                AsyncImageLoader.setAsynImages(imageView, ApiConfig.IMAGE_URL + detailImageList.get(position).getImageUrl());

            }
        };
        listview_marketing_detail.setAdapter(detailImageAdapter);
    }

    private void initSpecList() {
        NoScrollListView listview_marketing_spec = (NoScrollListView) findViewById(R.id.listview_marketing_spec);
        // One row per SpecModel. specPosition is the row index, which matches the spec's index in
        // specTitles and specGroup because the rows are built in that order.
        specAdapter = new CommonAdapter<SpecModel>(GoodsDetailActivity.this, specModels, R.layout.include_goods_spec_item) {
            @Override
            public void convert(ViewHolder helper, final SpecModel item, final int specPosition) {
                helper.setText(R.id.tv_goods_spec, item.getTitle());

                final TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.flowlayout_spec);

                flowLayout.setAdapter(new TagAdapter<String>(item.getSpec()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String t) {
                        TextView tv = (TextView) getLayoutInflater().inflate(
                                R.layout.flowlayout_textview, flowLayout, false);
                        tv.setText(t);
                        return tv;
                    }
                });
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int itemPosition, FlowLayout parent) {
                        // Clicking a tag records that value as the choice for this spec, replacing
                        // any earlier choice, and re-runs the group lookup. Returning true reports
                        // the click as handled.
                        specGroup[specPosition] = item.getSpec().get(itemPosition);
                        compare();
                        return true;
                    }
                });

            }
        };
        listview_marketing_spec.setAdapter(specAdapter);
    }

    private void initToolbar() {
        // The header title follows the goods type. Other types keep the layout's title, and every
        // type gets the customer service icon.
        if (goods.type == Constant.GOODS.MIFI) {
            TextView title_name = (TextView) findViewById(R.id.title_name);
            title_name.setText("MiFi详情");
        } else if (goods.type == Constant.GOODS.CAR) {
            TextView title_name = (TextView) findViewById(R.id.title_name);
            title_name.setText("车联网详情");
        }
        ((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_home_customer_service);
        ((ImageView) findViewById(R.id.title_right_iv)).setOnClickListener(this);


    }


    /**
     * 初始化广告轮播图显示
     */
    private void initAD() {
        // Called from the detail callbacks only when head images exist, after headImageList has
        // been filled.
        mCycleViewPager = (CycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.cycleViewPager);
        RelativeLayout relat_banner = (RelativeLayout) findViewById(R.id.relat_banner);
        LinearLayout.LayoutParams vpLayout = (LinearLayout.LayoutParams) relat_banner.getLayoutParams();
        // Sets the banner's height to the screen width, which makes it square.
        vpLayout.height = ScreenUtils.getScreenWidth(this);
        imageUrls = new ArrayList<String>();
        for (int i = 0; i < headImageList.size(); i++) {
            imageUrls.add(ApiConfig.IMAGE_URL + headImageList.get(i).getImageUrl());
        }
        // 设置循环
        mCycleViewPager.setCycle(true);
        // 设置轮播
        mCycleViewPager.setData(imageUrls, mAdCycleViewListener);
        // A single image is not auto-scrolled, and two or more are.
        if (imageUrls.size() == 1) {
            //设置不轮播
            mCycleViewPager.setWheel(false);
        } else {
            //设置轮播
            mCycleViewPager.setWheel(true);
        }
        mCycleViewPager.setTime(5000);
        //设置圆点指示图标组居中显示
        mCycleViewPager.setIndicatorCenter();
    }

    /**
     * 图片轮播图片点击
     *
     * @param position
     * @param urls
     * @param des
     */
    private void imageBrowser(int position, ArrayList<String> urls, String des) {
        // Starts the image viewer with the URL list and the starting index. des, type and isCheck
        // are passed through as given.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        intent.putExtra("des", des);
        intent.putExtra("type", 0);
        intent.putExtra("isCheck", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // num is refreshed from the box before any button is handled. An empty box keeps the
        // previous num.
        String numStr = et_num_num.getText().toString().trim();
        if (!numStr.isEmpty()) {
            num = Integer.parseInt(numStr);
        }
        switch (v.getId()) {
            case R.id.iv_num_minus://减少
                // Minus stops at 1 and greys its icon instead of going lower.
                if (num <= 1) {
                    Toast.makeText(this, "数量不能再减少了", Toast.LENGTH_SHORT).show();
                    iv_num_minus.setImageResource(R.drawable.ic_num_minus_disable);
                } else {
                    num--;
                    et_num_num.setText(num + "");
                    et_num_num.setSelection(et_num_num.getText().toString().trim().length());
                }
                break;
            case R.id.iv_num_plus://增加
                // Plus stops at the matched group's stock. With no match the stock is 0, so the
                // quantity never increases.
                if (num >= repertory) {
                    Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show();
                    iv_num_plus.setImageResource(R.drawable.ic_num_plus_disable);
                } else {
                    num++;
                    et_num_num.setText(num + "");
                    et_num_num.setSelection(et_num_num.getText().toString().trim().length());
                }
                break;
            case R.id.btn_marketing_detail_confirm:
                // If the user is not logged in, the login screen opens and nothing else happens,
                // so confirm must be clicked again after login.
                if (!AccountConfig.isLogin()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                // Every spec must have a chosen value, and the message names the first missing one
                // by its title. Before a detail loads, specGroup is empty, so this loop is skipped
                // and specTitles is not read.
                for (int i = 0; i < specGroup.length; i++) {
                    if (specGroup[i] == null) {
                        ToastUtil.toastShow(this, getString(R.string.please_input_spec, specTitles[i]));
                        return;
                    }
                }
                String n = et_num_num.getText().toString().trim();
                if (TextUtils.isEmpty(n)) {
                    ToastUtil.toastShow(this, "请选择数量");
                    break;
                }
                // Zero or negative quantities are rejected with the same message as an empty box.
                if (Integer.parseInt(n) <= 0) {
                    ToastUtil.toastShow(this, "请选择数量");
                    break;
                }
                // num is checked against the stock set by the last compare. When no group matched,
                // that stock is 0, so every quantity is rejected here.
                if (num > repertory) {
                    ToastUtil.toastShow(this, "库存不足");
                    break;
                }
                // The chosen group's price, the quantity, the joined spec text and the group id
                // are carried to the order screen on the model.
                goods.price = price;
                goods.num = num;
                goods.value = value;
                goods.groupId = groupId;
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("goods_model", goods);
                // The order type follows the goods type. For any other type no order type extra is
                // added.
                if (goods.type == Constant.GOODS.MIFI) {
                    intent.putExtra("order_type", Constant.ORDER_TYPE.MIFI);
                } else if (goods.type == Constant.GOODS.CAR) {
                    intent.putExtra("order_type", Constant.ORDER_TYPE.CAR);
                }

                startActivity(intent);
                break;
            case R.id.title_right_iv:
                // The header's right icon opens customer service through the application object.
                MZKApplaciton.getInstance().initCustomerService(this);
                break;
            default:
                break;
        }
    }
}
