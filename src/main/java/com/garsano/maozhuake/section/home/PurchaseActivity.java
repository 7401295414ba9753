/*
 * Lets the user pick a contract plan and a home city for a zero-cost phone offer, then passes the
 * goods model, with those choices added, to the number-confirmation screen. onCreate reads the
 * goods model, builds the views and the plan adapter over the shared plans list, and only then
 * requests the marketing plans. That request's callback fills the list, selects the first tag and
 * records it as the current plan. Tag taps replace the current plan, and the city comes back from
 * CityActivity through onActivityResult. Confirm checks both choices before copying city, plan,
 * remark and business into the goods model and moving on.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.flowlayout.FlowLayout;
import com.garsano.maozhuake.general.widget.flowlayout.TagAdapter;
import com.garsano.maozhuake.general.widget.flowlayout.TagFlowLayout;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.MarketingMealEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 零元购机
 *	
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Request code matched in onActivityResult to accept the city chosen in CityActivity.
	 */
	private static final int BELONGING = 233;
	private LinearLayout linear_purchase_belong;
	private TextView tv_purchase_belong_subtitle;
	private GoodsModel goods;
	private TextView tv_purchase_activity_type;
	private List<MarketingMealEntity.Content.PlanList> plans = new ArrayList<MarketingMealEntity.Content.PlanList>();
	private TagAdapter<MarketingMealEntity.Content.PlanList> planAdapter;
	private TextView tv_purchase_package;
	private TextView tv_purchase_cost;
	private Button btn_purchase_confirm;
	private MarketingMealEntity mealEntity;
	private String cityName;
	/**
	 * Current plan choice; null until plans arrive or a tag is tapped, and confirm refuses to
	 * continue while it is null.
	 */
	private MarketingMealEntity.Content.PlanList plan;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);
		// Order matters: initData reads goods.activity and goods.operator, so getExtra comes
		// first, and initUI must create planAdapter before the response can arrive.
		getExtra();
		initUI();
		initData();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		requestMeal();
	}
	
	/**
	 * 请求营销套餐
	 */
	private void requestMeal(){
		HomeApi.getInstance().getMarketingMeal(this, goods.activity.getActivityId(), goods.operator, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				mealEntity = (MarketingMealEntity) object;
				List<MarketingMealEntity.Content.PlanList> planList = mealEntity.getContent().getPlanList();
				tv_purchase_activity_type.setText(mealEntity.getContent().getBusiness()+" | "+mealEntity.getContent().getActivityTypeName());
				// plans is the list handed to planAdapter in initFlowLayoutPlan, so it is filled
				// in place and the adapter is then told to redraw.
				plans.addAll(planList);
				planAdapter.notifyDataChanged();
				// Selecting tag 0 is mirrored by taking plans.get(0) as the current plan; the
				// emptiness guard leaves plan null on an empty response, so confirm is refused.
				planAdapter.setSelectedList(0);
				if(!plans.isEmpty()){
					plan = plans.get(0);
				}
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(PurchaseActivity.this, getResources().getString(R.string.net_error));
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(PurchaseActivity.this, msg);
			}
		});
	}
	
	private void getExtra() {
		goods = (GoodsModel) getIntent().getSerializableExtra("goods_model");
		
	}
	
	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("零元购机");
		linear_purchase_belong = (LinearLayout) findViewById(R.id.linear_purchase_belong);
		linear_purchase_belong.setOnClickListener(this);
		tv_purchase_belong_subtitle = (TextView) findViewById(R.id.tv_purchase_belong_subtitle);
		tv_purchase_activity_type = (TextView) findViewById(R.id.tv_purchase_activity_type);
		initFlowLayoutPlan();
		tv_purchase_package = (TextView) findViewById(R.id.tv_purchase_package);
		tv_purchase_cost = (TextView) findViewById(R.id.tv_purchase_cost);
		btn_purchase_confirm = (Button) findViewById(R.id.btn_purchase_confirm);
		btn_purchase_confirm.setOnClickListener(this);
	}
	
	private void initFlowLayoutPlan() {
		TagFlowLayout flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout_plan);
		
		planAdapter  = new TagAdapter<MarketingMealEntity.Content.PlanList>(plans){

			@Override
			public View getView(FlowLayout parent, int position, MarketingMealEntity.Content.PlanList item) {
				// Each tag is a freshly inflated TextView whose label puts the plan name between
				// 在网 and 个月.
				TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_textview, flowlayout, false);
				tv.setBackgroundResource(R.drawable.selector_flowlayout_item_plan);
				tv.setText("在网"+item.getPlanName()+"个月");
				// Building the tag at position 0 also fills the package and cost fields, so the
				// default selection shows its details without a tap.
				if(position==0){
					tv_purchase_package.setText(item.getComboType());
					tv_purchase_cost.setText(item.getPlanIntro());
				}
				return tv;
			}
		};
		flowlayout.setAdapter(planAdapter);
		
		flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// A tap shows that plan's combo type and intro and makes it the current plan;
				// returning true reports the tap as handled.
				tv_purchase_package.setText(plans.get(position).getComboType());
				tv_purchase_cost.setText(plans.get(position).getPlanIntro());
				plan = plans.get(position);
				return true;
			}
		});
		// At this point plans is still empty; requestMeal selects index 0 again once the data is
		// in.
		planAdapter.setSelectedList(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_purchase_belong:
			Intent intent = new Intent(this, CityActivity.class);
			// CityActivity gets display 9 and sends the chosen city back under the cityname key.
			intent.putExtra("display", 9);
			startActivityForResult(intent, BELONGING);
			break;
			
		case R.id.btn_purchase_confirm:
			
			// City is checked before plan, so with neither chosen only the city prompt appears.
			if(TextUtils.isEmpty(cityName)){
				ToastUtil.toastShow(this, "请选择归属地");
				return;
			}
			if(plan == null){
				ToastUtil.toastShow(this, "请选择合约计划");
				return;
			}
			
			
			// mealEntity is non-null here, because plan can only be set after onSuccess has stored
			// the response.
			goods.city = cityName;
			goods.plan = plan;
			goods.remark = mealEntity.getContent().getRemark();
			goods.business = mealEntity.getContent().getBusiness();
			
			intent = new Intent(this,PurchaseNextActivity.class);
			intent.putExtra("goods_model", goods);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return with data for BELONGING updates the city, and the subtitle is
		// made visible to show it.
		if(resultCode == RESULT_OK && requestCode == BELONGING && data != null){
			cityName = data.getStringExtra("cityname");
			tv_purchase_belong_subtitle.setVisibility(View.VISIBLE);
			tv_purchase_belong_subtitle.setText(cityName);
		}
	}
}
