/*
 * Shows the detail screen for a marketing item. It reads a GoodsModel from the launching intent
 * and fetches the item's detail through HomeApi, then fills a header image carousel, three tag
 * flow layouts (operator, color, capacity), a list of detail images, and the title and price
 * labels. Each tag tap stores the chosen value in a field and calls compare(). compare() joins the
 * selections in the spec order the server sent and looks up the matching group to set the price,
 * stock, groupId and confirm button state. The confirm button requires all three selections and
 * nonzero stock, copies them into the GoodsModel and opens PurchaseActivity. initUI must run
 * before initData because the network callback writes to views and notifies adapters that initUI
 * creates.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragmentActivity;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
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
import com.garsano.maozhuake.section.home.entity.CapacityList;
import com.garsano.maozhuake.section.home.entity.ColorList;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.MarketingDetailEntity;
import com.garsano.maozhuake.section.home.entity.OpeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for both the confirm button and the toolbar's right icon;
 * onClick tells them apart by view id.
 */
public class MarketingDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
	
	/**
	 * Backing lists for the adapters built in initUI. The adapters keep these same list objects,
	 * so onSuccess fills them in place and then only has to notify.
	 */
	private List<OpeList> operators = new ArrayList<OpeList>();
	/**
	 * Only the value strings are kept from the server's ColorList and CapacityList entries, so a
	 * tapped tag maps straight to the string stored in color or capacity.
	 */
	private List<String> phoneColors = new ArrayList<String>();
	private List<String> phoneCapacities = new ArrayList<String>();
	private List<MarketingDetailEntity.Content.HeadImageList> headImageList = new ArrayList<MarketingDetailEntity.Content.HeadImageList>();
	private List<MarketingDetailEntity.Content.DetailImageList> detailImageList = new ArrayList<MarketingDetailEntity.Content.DetailImageList>();
	private List<MarketingDetailEntity.Content.GroupList> groupList = new ArrayList<MarketingDetailEntity.Content.GroupList>();
	
	private TextView tv_marketing_detail_title;
	private TextView tv_marketing_detail_rep;
	private TextView tv_marketing_detail_price;
	private Button btn_marketing_detail_confirm;

	/**
	 * Comma-joined selection rebuilt by each compare() call and matched against each group's
	 * groupValue.
	 */
	private String groupValue = "";

	private TagAdapter<OpeList> operatorAdapter;
	private TagAdapter<String> colorAdapter;
	private TagAdapter<String> capacityAdapter;
	/**
	 * price, repertory and groupId are written only by a match in compare() and read by onClick
	 * when confirming.
	 */
	private double price;
	private int repertory;
	private int groupId;
	private CommonAdapter<MarketingDetailEntity.Content.DetailImageList> adapter;
	/**
	 * Spec names from the content value split on commas; stays null until a detail response
	 * arrives. Tags exist only after that, so compare() is never reached with it null.
	 */
	private String[] orders;

	/**
	 * Stay null until the user taps a tag of that kind; onClick uses null to detect a missing
	 * selection.
	 */
	private String operator;
	private String color;
	private String capacity;
	
	private CycleViewPager mCycleViewPager; // 循环显示广告
	/**
	 * Full header image URLs (IMAGE_URL prefix plus path), shared by the carousel and the
	 * full-screen image browser.
	 */
	private ArrayList<String> imageUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marketing_detail);
		// goods must be read before initData, which takes the activity id from it.
		getExtra();
		initUI();
		initData();
	}

	/**
	 * Received as the "goods_model" extra; onClick fills in the selection and forwards this same
	 * object to PurchaseActivity.
	 */
	private GoodsModel goods;
	
	private void getExtra(){
		goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
	}
	
	/**
	 * 获取数据
	 */
	private void initData() {
		// The callback methods run once per request; only onSuccess changes state, while both
		// error paths just show a toast.
		HomeApi.getInstance().getMarketingDetail(this, goods.activity.getActivityId(),new BaseApi.RequestCallBack() {
			@Override
			public void onSuccess(int requestCode, String requestMsg, Object data) {
				MarketingDetailEntity marketingDetailEntity = (MarketingDetailEntity) data;
				tv_marketing_detail_title.setText(marketingDetailEntity.getContent().getTitle());
				tv_marketing_detail_price.setText(StringUtils.getRMB(MarketingDetailActivity.this) + StringUtils.save2Money(marketingDetailEntity.getContent().getPrice()));
				// The carousel is set up only when head images arrive; otherwise the banner is
				// left untouched.
				if(marketingDetailEntity.getContent().getHeadImageList() != null){
					headImageList.addAll(marketingDetailEntity.getContent().getHeadImageList());
					initAD();
				}
				if(marketingDetailEntity.getContent().getOpeList() != null){
					operators.addAll(marketingDetailEntity.getContent().getOpeList());
				}
				if(marketingDetailEntity.getContent().getColorList() != null){
					for (ColorList colorList:marketingDetailEntity.getContent().getColorList()) {
						phoneColors.add(colorList.getValue());
					}
				}
				if(marketingDetailEntity.getContent().getCapacityList() != null){
					for (CapacityList capacityList:marketingDetailEntity.getContent().getCapacityList()) {
						phoneCapacities.add(capacityList.getValue());
					}
				}
				if(marketingDetailEntity.getContent().getDetailImageList() != null){
					detailImageList.addAll(marketingDetailEntity.getContent().getDetailImageList());
				}
				if(marketingDetailEntity.getContent().getGroupList() != null){
					groupList.addAll(marketingDetailEntity.getContent().getGroupList());
				}
				// Example: a value of "颜色,容量,运营商" gives three entries, and compare() uses that
				// order to join the selections.
				String specOrder = marketingDetailEntity.getContent().getValue();
				orders = specOrder.split(",");
				// Lists were filled in place above, so these notifications are enough to make the
				// tags and detail images appear.
				operatorAdapter.notifyDataChanged();
				colorAdapter.notifyDataChanged();
				capacityAdapter.notifyDataChanged();
				adapter.notifySetChange(detailImageList);
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(MarketingDetailActivity.this, getResources().getString(R.string.net_error));
			}
			
			@Override
			public void onFailure(int requestCode, String requestMsg, Object data) {
				ToastUtil.toastShow(MarketingDetailActivity.this, requestMsg);
			}
		});
	}
	
	/**
	 * 进行价格和库存的匹配
	 */
	private void compare() {
		// Reset each time so a previous selection never carries over into the new key.
		groupValue = "";
		/**按照服务端返回的规格顺序拼接已选择的规格*/
		if (orders.length >= 3) {
			// Example: with orders ["颜色","容量","运营商"] and black, 64G and a carrier chosen, the key
			// becomes "black,64G,carrier,". An unselected spec is simply skipped, so a partial
			// selection yields a shorter key. Fewer than three orders leaves the key empty.
			for (int i = 0; i < orders.length; i++) {
				if ("容量".equals(orders[i])) {
					if (capacity != null) {
						groupValue = groupValue + capacity + ",";
					}
				} else if ("颜色".equals(orders[i])) {
					if(color != null){
						groupValue = groupValue + color + ",";
					}
				} else if ("运营商".equals(orders[i])) {
					if(operator != null){
						groupValue = groupValue + operator + ",";
					}
				}
			}
		}
		// Drops the trailing comma, e.g. "black,64G,carrier," becomes "black,64G,carrier". An
		// empty key is left as it is.
		if (groupValue.length() > 0) {
			groupValue = groupValue.substring(0, groupValue.length() -1);
		}
		// The first group whose value equals the joined string wins. If none matches, stock is 0
		// (confirm refuses); price, groupId and the button keep whatever the last match set.
		repertory = 0;
		// Groups with an empty value are skipped, so an empty key can never match one.
		for (MarketingDetailEntity.Content.GroupList group : groupList) {
			String value = group.getGroupValue();
			if(TextUtils.isEmpty(value)){
				continue;
			}
			if (value.equals(groupValue)) {
				tv_marketing_detail_price.setText(StringUtils.getRMB(this) + StringUtils.save2Money(group.getPrice()));
				price=group.getPrice();
				tv_marketing_detail_price.setText(StringUtils.getRMB(this) + StringUtils.save2Money(group.getPrice()));
				// Stock text is built from the Chinese label plus the group's count, e.g. 5 gives
				// "剩余库存5件".
				tv_marketing_detail_rep.setText("剩余库存" + group.getRepertory() + "件");
				groupId=group.getGroupId();
				repertory = group.getRepertory();
				// A sold-out group disables and greys the button. onClick still checks repertory,
				// because the button is not clickable only after this branch has run.
				if (group.getRepertory() == 0) {
						btn_marketing_detail_confirm.setClickable(false);
						btn_marketing_detail_confirm.setBackgroundResource(R.drawable.ic_btn_bg_gary);
						btn_marketing_detail_confirm.setTextColor(getResources().getColor(R.color.txt_hint));
					} else {
						btn_marketing_detail_confirm.setClickable(true);
						btn_marketing_detail_confirm.setBackgroundResource(R.drawable.ic_btn_bg);
						btn_marketing_detail_confirm.setTextColor(getResources().getColor(R.color.white));
					}
					// Stops at the first match, so the rest of groupList does not affect price or
					// stock.
					return;
				}
			}
	}

	/**
	 * Flow layouts are wired before the labels are looked up; the detail image list uses a
	 * NoScrollListView.
	 */
	private void initUI() {
		initToolbar();
		initFlowLayoutOperator();
		initFlowLayoutColor();
		initFlowLayoutStorage();
		tv_marketing_detail_title = (TextView) findViewById(R.id.tv_marketing_detail_title);
		tv_marketing_detail_rep = (TextView) findViewById(R.id.tv_marketing_detail_rep);
		tv_marketing_detail_price = (TextView) findViewById(R.id.tv_marketing_detail_price);
		btn_marketing_detail_confirm = (Button) findViewById(R.id.btn_marketing_detail_confirm);
		btn_marketing_detail_confirm.setOnClickListener(this);
		
		NoScrollListView listview_marketing_detail = (NoScrollListView) findViewById(R.id.listview_marketing_detail);
		// Bound to detailImageList itself, which onSuccess fills before calling notifySetChange.
		adapter = new CommonAdapter<MarketingDetailEntity.Content.DetailImageList>(this, detailImageList, R.layout.listview_item_marketing_detail) {
			@Override
			public void convert(ViewHolder helper, MarketingDetailEntity.Content.DetailImageList item, int position) {
					ImageView imageView = (ImageView) helper.getView(R.id.iv_marketing_detail_item_img);
					WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
					// Each image fills the screen width, and its height keeps the server-given
					// aspect ratio. Example: a 750x1000 image on a 1080-wide screen gets
					// 1080*1000/750 = 1440. Integer division truncates, and an image width of 0
					// throws ArithmeticException.
					int width = wm.getDefaultDisplay().getWidth();
					wm.getDefaultDisplay().getHeight();
					ViewGroup.LayoutParams margin = new ViewGroup.LayoutParams(imageView.getLayoutParams());
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
					layoutParams.width = width;
					layoutParams.height = width * item.getImageHeight() / item.getImageWidth();
					imageView.setLayoutParams(layoutParams);
					AsyncImageLoader.setAsynImages(imageView, ApiConfig.IMAGE_URL +detailImageList.get(position).getImageUrl());
			}
		};
		listview_marketing_detail.setAdapter(adapter);
	}

	/**
	 * Sets the screen title and shows the customer service icon, whose taps reach onClick.
	 */
	private void initToolbar() {
		((TextView) findViewById(R.id.title_name)).setText("营销详情");
		((ImageView) findViewById(R.id.title_right_iv)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.title_right_iv)).setImageResource(R.drawable.ic_home_customer_service);
		((ImageView)findViewById(R.id.title_right_iv)).setOnClickListener(this);
	}
	
	/**
	 * 初始化运营商流式布局
	 */
	private void initFlowLayoutOperator() {
		final TagFlowLayout flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout_operator);
		// Tag text is each operator's value. The adapter reads operators at notify time, so the
		// list starts empty.
		operatorAdapter = new TagAdapter<OpeList>(operators) {
			@Override
			public View getView(FlowLayout parent, int position, OpeList t) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setText(t.getValue());
				return tv;
			}
		};
		flowlayout.setAdapter(operatorAdapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// The position indexes the same operators list the adapter shows, so the stored
				// value matches the tapped tag.
				operator = operators.get(position).getValue();
				compare();
				return true;
			}
		});
	}
	
	/**
	 * 初始化颜色流式布局
	 */
	private void initFlowLayoutColor() {
		final TagFlowLayout flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout_color);
		colorAdapter = new TagAdapter<String>(phoneColors) {
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(colorAdapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Same pattern as the operator layout: store the tapped color, then recompute
				// price and stock.
				color = phoneColors.get(position);
				compare();
				return true;
			}
		});
	}

	/**
	 * 初始化容量流式布局
	 */
	private void initFlowLayoutStorage() {
		final TagFlowLayout flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout_storage);
		capacityAdapter = new TagAdapter<String>(phoneCapacities) {
			@Override
			public View getView(FlowLayout parent, int position, String t) {
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setText(t);
				return tv;
			}
		};
		flowlayout.setAdapter(capacityAdapter);
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Stores the tapped capacity and recomputes.
				capacity = phoneCapacities.get(position);
				compare();
				return true;
			}
		});
	}

	private void initAD() {
		// The carousel is a fragment declared in the layout, found by id rather than created here.
		mCycleViewPager = (CycleViewPager) getSupportFragmentManager().findFragmentById(R.id.cycleViewPager);
		RelativeLayout relat_banner = (RelativeLayout) findViewById(R.id.relat_banner);
		LinearLayout.LayoutParams vpLayout = (LinearLayout.LayoutParams) relat_banner.getLayoutParams();
		int screenWidth = ScreenUtils.getScreenWidth(this);// 获取屏幕宽度
		// Banner height is set to the screen width, which makes it square.
		vpLayout.height = screenWidth;
		imageUrls = new ArrayList<String>();
		for (int i = 0; i < headImageList.size(); i++) {
			imageUrls.add(ApiConfig.IMAGE_URL + headImageList.get(i).getImageUrl());
		}
		// 设置循环
		mCycleViewPager.setCycle(true);
		// 设置轮播
		mCycleViewPager.setData(imageUrls, mAdCycleViewListener);
		// A single image does not auto-rotate; two or more rotate every 5000 ms.
		if (imageUrls.size() == 1) {
			mCycleViewPager.setWheel(false);
		} else {
			mCycleViewPager.setWheel(true);
		}
		mCycleViewPager.setTime(5000);
		mCycleViewPager.setIndicatorCenter();
	}
	
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			// Subtracts one from the carousel position to get the index into imageUrls, e.g.
			// position 1 opens index 0.
			imageBrowser(position - 1, imageUrls, "");
		}
	};
	
	/**
	 * 查看大图
	 * 
	 * @param position
	 * @param urls
	 */
	private void imageBrowser(int position, ArrayList<String> urls, String des) {
		// Opens the full-screen viewer on the given index with the whole URL list and type 0.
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
		switch (v.getId()) {
			case R.id.btn_marketing_detail_confirm:
				// Selections are checked in the order color, capacity, operator, and only the
				// first missing one is reported.
				if(color == null){
					ToastUtil.toastShow(MarketingDetailActivity.this, "请选择颜色");
					break;
				}
				if(capacity == null){
					ToastUtil.toastShow(MarketingDetailActivity.this, "请选择容量");
					break;
				}
				if(operator == null){
					ToastUtil.toastShow(MarketingDetailActivity.this, "请选择运营商");
					break;
				}
				// repertory is 0 unless compare() found a group for the current combination, so this
				// also refuses confirmation when the chosen combination has no group.
				if(repertory == 0){
					ToastUtil.toastShow(MarketingDetailActivity.this, "没有库存了");
					break;
				}
				//配置商品元素
				
				goods.type = 3;
				// Copies the confirmed selection and the matched group's price and id into goods
				// before handing it to the purchase screen.
				goods.price = price;
				goods.operator = operator;
				goods.color = color;
				goods.capacity = capacity;
				goods.groupId = groupId;
				
				Intent intent = new Intent(this, PurchaseActivity.class);
				intent.putExtra("goods_model", goods);
				startActivity(intent);
				break;
			case R.id.title_right_iv:
				// The customer service flow is started by the application singleton.
				MZKApplaciton.getInstance().initCustomerService(this);
				break;
			default:
				break;
			}
	}
}
