/*
 * Builds the home screen from three parts: a banner area fed by a home request, a four-item
 * product grid and an eight-item service grid built from fixed title and icon lists, and a city
 * label filled from a single Baidu location result. onCreateView inflates the layout and
 * initializes it only once, then keeps the root view. initUI must run before initData, because
 * initData notifies the adapters that initUI creates, and the location and home-request callbacks
 * write to views that initUI looks up. Grid and header taps start other activities, with extras
 * chosen by position or view id. The city picker returns its choice through onActivityResult under
 * request code 13.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragment;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.ScreenUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.util.Version;
import com.garsano.maozhuake.general.widget.NoScrollGridView;
import com.garsano.maozhuake.general.widget.adcycle.ADInfo;
import com.garsano.maozhuake.general.widget.adcycle.CycleViewPager;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.game.GameActivity;
import com.garsano.maozhuake.section.home.entity.HomeEntity;
import com.garsano.maozhuake.section.mine.custom.CustomListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页界面
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Cached root view; when it is already set, onCreateView returns it without inflating or
	 * initializing again.
	 */
	private View view;
	private LinearLayout linear_home_city;
	private TextView tv_home_city, tv_home_search;
	private ImageView iv_home_cumstomer, iv_home_banner;
	private NoScrollGridView mGridViewProduct, mGridViewService;
	private CycleViewPager mCycleViewPager;

	/**
	 * Paired by index with productResIds; initProductData reads the icon at the same index, and
	 * the color and click switches assume this order for positions 0 to 3.
	 */
	List<String> productTitles = Arrays.asList("全国自选", "今日特价", "话费充值", "流量充值");
	List<Integer> productResIds = Arrays.asList(R.drawable.ic_home_choose,
			R.drawable.ic_home_special, R.drawable.ic_home_bill,
			R.drawable.ic_home_flow);

	/**
	 * Paired by index with cardBgs; initServiceData loops over cardBgs, so cardTitles needs at
	 * least as many entries, and the service click switch maps positions 0 to 7 in this order.
	 */
	List<String> cardTitles = Arrays.asList("热点服务", "号码定制", "号码评估", "物联网卡",
			"营销活动", "游戏", "MiFi", "车联网");
	List<Integer> cardBgs = Arrays.asList(R.drawable.ic_home_hot,
			R.drawable.ic_home_number, R.drawable.ic_home_assess,
			R.drawable.ic_home_card, R.drawable.ic_home_marketing,
			R.drawable.ic_home_game, R.drawable.ic_home_mifi,
			R.drawable.ic_home_car);

	private CommonAdapter<HomeEntity> mAdapterProduct;
	private CommonAdapter<HomeEntity> mAdapterService;
	/**
	 * Backing lists handed to the two adapters in initUI and filled once in initData.
	 */
	private List<HomeEntity> mProducts = new ArrayList<HomeEntity>();
	private List<HomeEntity> mServices = new ArrayList<HomeEntity>();
	/**
	 * Filled only by the home response; initAD turns these entries into carousel image URLs.
	 */
	private List<HomeEntity.BannerList> banners = new ArrayList<>();

	// 定位
	public LocationClient mLocationClient = null;
	/**
	 * Registered on the client in initBaidu; it receives each location result.
	 */
	public BDLocationListener myListener = new MyLocationListener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_home, container, false);
			// Order matters: initUI creates the views and adapters that initData and the location
			// listener use.
			initUI();
			initData();
			initBaidu();
		}
		return view;
	}

	private void initBaidu() {
		mLocationClient = new LocationClient(getContext().getApplicationContext()); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		initLocation();
		mLocationClient.start();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式为高精度
		option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		// The listener stops the client after its first result, so each start yields one lookup.
		int span = 0;
		option.setScanSpan(span);// 设置发起定位请求的间隔
		option.setIsNeedAddress(true);// 需要地址信息
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);// 设置是否当gps有效时输出GPS结果
		option.setIsNeedLocationDescribe(true);// 需要位置语义化结果
		option.setIsNeedLocationPoiList(true);// 需要POI结果
		option.setIgnoreKillProcess(false);// 设置是否在stop的时候杀死定位进程
		option.SetIgnoreCacheException(false);// 设置是否收集CRASH信息
		option.setEnableSimulateGps(false);// 设置是否需要过滤gps仿真结果
		mLocationClient.setLocOption(option);

	}

	/**
	 * Accepts only network or offline results that carry a city. It saves the full city name to
	 * AccountConfig and shows a shortened name. It stops the client after any outcome.
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			AppLog.redLog("百度定位", location.getLocType() + "");
			// A GPS result goes to the else branch even when it has a city, because only the
			// network and offline types are checked.
			if (location.getLocType() == BDLocation.TypeNetWorkLocation && !TextUtils.isEmpty(location.getCity())) {
				String address = location.getCity();
				AppLog.redLog("百度定位", "网络正常 " + address);
				AccountConfig.setLocationCity(address);
				// Drops the last character of the city name, e.g. "厦门市" shows as "厦门". The name
				// is non-empty here.
				tv_home_city.setText(address.substring(0, address.length() - 1));
			} else if (location.getLocType() == BDLocation.TypeOffLineLocation && !TextUtils.isEmpty(location.getCity())) {
				String address = location.getCity();
				AppLog.redLog("百度定位", "离线" + address);
				AccountConfig.setLocationCity(address);
				// Same trimming as the network branch, e.g. "厦门市" becomes "厦门".
				tv_home_city.setText(address.substring(0, address.length() - 1));
			} else {
				Toast.makeText(getContext(),
						"定位失败 " + location.getLocType(), Toast.LENGTH_SHORT)
						.show();
				// On any other result type, or a fix without a city, the stored city is cleared and
				// the label falls back to the fixed default.
				AccountConfig.setLocationCity("");
				tv_home_city.setText("厦门");
			}
			// Stopping here after every outcome keeps the lookup to one result per start.
			mLocationClient.stop();
		}
	}

	/**
	 * Builds the two grids synchronously from the fixed lists; the banner result is applied later
	 * in the request callback.
	 */
	private void initData() {

		initBannerData();
		initProductData();
		initServiceData();
		checkUpdate();
		// Notified only after both lists are filled, so each grid is refreshed once with its full
		// contents.
		mAdapterProduct.notifySetChange(mProducts);
		mAdapterService.notifySetChange(mServices);

	}

	/**
	 * 版本检测
	 */
	private void checkUpdate() {
		new Version(getContext()).run(Constant.UPDATE.HOME);
	}

	/**
	 * 获取首页数据
	 */
	private void initBannerData() {
		HomeApi.getInstance().getHome(getContext(),
				new BaseApi.RequestCallBack() {

					@Override
					public void onSuccess(int reqCode, String msg, Object obj) {
						HomeEntity homeEntity = (HomeEntity) obj;
						// Appended, not replaced; banners is filled only here.
						banners.addAll(homeEntity.getContent().getBannerList());
						// With no banners, the static banner image stays and the carousel is never
						// set up. Otherwise the static image is hidden and initAD builds the
						// carousel from banners.
						if (banners.isEmpty())
							iv_home_banner.setVisibility(View.VISIBLE);
						else {
							iv_home_banner.setVisibility(View.GONE);
							initAD();
						}
						// The service phone is stored only when it is non-empty, so an empty value
						// keeps the previously stored phone.
						String phone = homeEntity.getContent().getPhone();
						if (!TextUtils.isEmpty(phone))
							AccountConfig.setServicePhone(phone);
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(getContext(), getResources()
								.getString(R.string.net_error));
						// On any failure, the static banner image is shown in place of the
						// carousel.
						iv_home_banner.setVisibility(View.VISIBLE);
					}

					@Override
					public void onFailure(int reqCode, String msg, Object obj) {
						ToastUtil.toastShow(getContext(), msg);
						iv_home_banner.setVisibility(View.VISIBLE);
					}
				});
	}

	/**
	 * 服务
	 */
	private void initServiceData() {
		// Runs over all eight entries, each with a null second argument.
		for (int i = 0; i < cardBgs.size(); i++)
			mServices
					.add(new HomeEntity(cardTitles.get(i), null, cardBgs.get(i)));
	}

	/**
	 * 产品
	 */
	private void initProductData() {
		for (int i = 0; i < productTitles.size(); i++)
			mProducts.add(new HomeEntity(productTitles.get(i), null,
					productResIds.get(i)));
	}

	private void initUI() {
		iv_home_banner = (ImageView) view.findViewById(R.id.iv_home_banner);
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		wm.getDefaultDisplay().getHeight();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(iv_home_banner.getLayoutParams());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params);
		layoutParams.width = width;
		// Height is width divided by 3.75, e.g. a 1080 px wide screen gives 288 px; initAD uses
		// the same ratio for the carousel container.
		layoutParams.height = (int) (width / 3.75);
		iv_home_banner.setLayoutParams(layoutParams);

		linear_home_city = (LinearLayout) view
				.findViewById(R.id.linear_home_city);
		linear_home_city.setOnClickListener(this);
		tv_home_city = (TextView) view.findViewById(R.id.tv_home_city);
		tv_home_search = (TextView) view.findViewById(R.id.tv_home_search);
		tv_home_search.setOnClickListener(this);
		iv_home_cumstomer = (ImageView) view
				.findViewById(R.id.iv_home_cumstomer);
		iv_home_cumstomer.setOnClickListener(this);
		mGridViewProduct = (NoScrollGridView) view
				.findViewById(R.id.gridview_home_product);
		mGridViewService = (NoScrollGridView) view
				.findViewById(R.id.gridview_home_service);
		mAdapterProduct = new CommonAdapter<HomeEntity>(getContext(),
				mProducts, R.layout.gridview_item_home_product) {

			@Override
			public void convert(ViewHolder helper,
					HomeEntity item, int position) {
				helper.setText(R.id.tv_home_product, item.getTitle());
				helper.setImageResource(R.id.iv_home_product, item.getResId());
				// Positions past 3 keep 0, a fully transparent color.
				int color = 0;
				switch (position) {
				case 0:
					color = getResources().getColor(R.color.light_green);
					break;
				case 1:
					color = getResources().getColor(R.color.light_orange);
					break;
				case 2:
					color = getResources().getColor(R.color.light_blue);
					break;
				case 3:
					color = getResources().getColor(R.color.light_purple);
					break;
				}
				helper.setBackgroundColor(R.id.linear, color);

			}
		};
		mGridViewProduct.setAdapter(mAdapterProduct);
		mGridViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Positions 0 and 1 open number selection with ALL or SALE, and 2 and 3 open
				// recharge with BILL or FLOW, following productTitles.
				switch (position) {
				case 0:
					Intent intent = new Intent(getContext(),
							ChooseNumberActivity.class);
					intent.putExtra("choose_number", Constant.ALL_OR_SALE.ALL);
					startActivity(intent);
					break;
				case 1:
					intent = new Intent(getContext(),
							ChooseNumberActivity.class);
					intent.putExtra("choose_number", Constant.ALL_OR_SALE.SALE);
					startActivity(intent);
					break;
				case 2:
					intent = new Intent(getContext(),
							BillActivity.class);
					intent.putExtra("recharge_type", Constant.CHARGE.BILL);
					startActivity(intent);
					break;
				case 3:
					intent = new Intent(getContext(),
							BillActivity.class);
					intent.putExtra("recharge_type", Constant.CHARGE.FLOW);
					startActivity(intent);
					break;
				}

			}
		});
		mAdapterService = new CommonAdapter<HomeEntity>(getContext(),
				mServices, R.layout.gridview_item_home_service) {

			@Override
			public void convert(ViewHolder helper,
					HomeEntity item, final int position) {
				helper.setText(R.id.tv_card_title, item.getTitle());
				helper.setImageResource(R.id.iv_card_img, item.getResId());
				CardView cardview = (CardView) helper.getView(R.id.cardview);
				// Set on the card each time a row is bound, capturing that row's position, so a
				// reused card gets the listener for its new position.
				cardview.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Cases follow cardTitles: 0 is hot recharge, 1 is the custom list with
						// type 0, 2 is assessment, 3 is IoT cards, 4, 6 and 7 are goods lists for
						// marketing, MiFi and car, and 5 is the game screen.
						switch (position) {
						case 0:
							Intent intent = new Intent(getContext(),
									BillActivity.class);
							intent.putExtra("recharge_type", Constant.CHARGE.HOT);
							startActivity(intent);
							break;
						case 1:
							intent = new Intent(getContext(),
									CustomListActivity.class);
							intent.putExtra("custom_type", 0);
							startActivity(intent);
							break;
						case 2:
							intent = new Intent(getContext(),
									AssessActivity.class);
							startActivity(intent);
							break;
						case 3:
							intent = new Intent(getContext(),
									IOTCardActivity.class);
							startActivity(intent);
							break;
						case 4:
							intent = new Intent(getContext(),
									GoodsListActivity.class);
							intent.putExtra("goods", Constant.GOODS.MARKETING);
							startActivity(intent);
							break;
						case 5:
							intent = new Intent(getContext(),
									GameActivity.class);
							intent.putExtra("title", "游戏");
							startActivity(intent);
							break;
						case 6:
							intent = new Intent(getContext(),
									GoodsListActivity.class);
							intent.putExtra("goods", Constant.GOODS.MIFI);
							startActivity(intent);
							break;
						case 7:
							intent = new Intent(getContext(),
									GoodsListActivity.class);
							intent.putExtra("goods", Constant.GOODS.CAR);
							startActivity(intent);
							break;
						}

					}
				});

			}
		};
		mGridViewService.setAdapter(mAdapterService);

	}

	/**
	 * Called only when banners is non-empty; sets up the carousel child fragment from the banner
	 * entries.
	 */
	private void initAD() {
		mCycleViewPager = (CycleViewPager) getChildFragmentManager()
				.findFragmentById(R.id.cycleViewPager);
		RelativeLayout relat_banner = (RelativeLayout) view
				.findViewById(R.id.relat_banner);
		// The cast requires relat_banner to sit in a LinearLayout, or it throws
		// ClassCastException.
		android.widget.LinearLayout.LayoutParams vpLayout = (android.widget.LinearLayout.LayoutParams) relat_banner
				.getLayoutParams();
		vpLayout.height = (int) (ScreenUtils.getScreenWidth(getActivity()) / 3.75);
		ArrayList<String> imageUrls = new ArrayList<String>();
		for (int i = 0; i < banners.size(); i++) {
			// Each relative slide path is prefixed with ApiConfig.IMAGE_URL to form the full image
			// address.
			imageUrls.add(ApiConfig.IMAGE_URL + banners.get(i).getSlideImageUrl());
		}
		mCycleViewPager.setCycle(true);
		mCycleViewPager.setData(imageUrls, mAdCycleViewListener);
		// With a single image the carousel does not auto-advance; with two or more it advances
		// with 5000 passed to setTime.
		if (imageUrls.size() == 1)
			mCycleViewPager.setWheel(false);
		else
			mCycleViewPager.setWheel(true);
		mCycleViewPager.setTime(5000);
		mCycleViewPager.setIndicatorCenter();
	}

	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {
			mCycleViewPager.isCycle();
		}

	};

	/**
	 * Matches request code 13 used for the city picker. resultCode is not checked: any non-null
	 * data with that code updates the label. Only the label changes, and AccountConfig keeps the
	 * located city.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null) {
			switch (requestCode) {
			case 13:
				tv_home_city.setText(data.getStringExtra("cityname"));
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		// Dispatches the three header views that initUI registers with this listener.
		switch (v.getId()) {
		case R.id.linear_home_city:
			Intent intent = new Intent(getContext(), CityActivity.class);
			intent.putExtra("display", 13);
			startActivityForResult(intent, 13);
			break;
		case R.id.tv_home_search:
			intent = new Intent(getContext(), SearchActivity.class);
			intent.putExtra("choose_number", Constant.ALL_OR_SALE.HOME);
			startActivity(intent);
			break;

		case R.id.iv_home_cumstomer:
			// The customer icon hands off to the application object.
			MZKApplaciton.getInstance().initCustomerService(getContext());

			break;
		}

	}

}
