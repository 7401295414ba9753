package com.garsano.maozhuake.section.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.section.home.NumberDetailActivity;
import com.garsano.maozhuake.section.mine.entity.FavListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏页面
 */
public class FavoriteActivity extends BaseActivity implements
		AdapterView.OnItemClickListener,CustomView.OnLoadStateLinstener {
	private ListView mListView;
	private List<FavListEntity.CollectionDetail> collectList=new ArrayList<FavListEntity.CollectionDetail>();
	private BaseSwipeAdapter adapter;
	private MineApi mineApi;
	/**
	 * Each successful load replaces collectList, so only the requested page is shown; onLoadData
	 * resets to page 1.
	 */
	private int page = 1;
	private int rows = 10;
	CustomView mCustom;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		initUI();
		initData();
	}

	private void initData() {
		getCollectList(page, rows);
	}

	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("我的收藏");
		mineApi = new MineApi();
		mCustom = (CustomView) findViewById(R.id.data_error);
		mCustom.setLoadStateLinstener(this);
		mCustom.showLoadStateView(CustomView.STATE_EMPTY);
		mCustom.setEmptyText(getResources().getString(R.string.no_data));
		mListView = (ListView) findViewById(R.id.listview_favorite);
		// Reads collectList by position on every call. getItem returns the position itself and
		// every item id is 0.
		adapter = new BaseSwipeAdapter() {
			
			@Override
			public long getItemId(int position) {
				return 0;
			}
			
			@Override
			public Object getItem(int position) {
				return position;
			}
			
			@Override
			public int getCount() {
				return collectList.size();
			}
			
			@Override
			public int getSwipeLayoutResourceId(int position) {
				return R.id.swipe;
			}
			
			@Override
			public View generateView(final int position, ViewGroup parent) {
				View itemView=getLayoutInflater().inflate(R.layout.listview_item_favorite, parent, false);
				final SwipeLayout swipeLayout=((SwipeLayout)itemView.findViewById(getSwipeLayoutResourceId(position)));
				swipeLayout.addSwipeListener(new SimpleSwipeListener() {
					@Override
					public void onOpen(SwipeLayout layout) {
						super.onOpen(layout);
					}
				});
				// Removes the favorite of the row this reused view shows now (fillValues tags the
				// button with it), then closes the swipe row.
				itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int row = (Integer) v.getTag();
						delAddCollect(collectList.get(row).getNumberManagerId(), row);
						swipeLayout.close();
					}
				});
				return itemView;
			}
			
			@Override
			public void fillValues(int position, View convertView) {
				TextView tv_favorite_date = (TextView) convertView.findViewById(R.id.tv_favorite_date);
				TextView tv_favorite_phone = (TextView) convertView.findViewById(R.id.tv_favorite_phone);//号码
				TextView tv_favorite_price = (TextView) convertView.findViewById(R.id.tv_favorite_price);//价格
				TextView tv_favorite_operotor = (TextView) convertView.findViewById(R.id.tv_favorite_operotor);//运营商
				TextView tv_favorite_belong = (TextView) convertView.findViewById(R.id.tv_favorite_belong);//归属地
				TextView tv_favorite_under = (TextView) convertView.findViewById(R.id.tv_favorite_under);
				convertView.findViewById(R.id.delete).setTag(position);
				// Shows price when isPrice is 1 and price is non-empty, otherwise salePrice,
				// otherwise blank. The chosen text is parsed with Double.valueOf, which throws on
				// non-numeric text.
				if (collectList.get(position).getNumberInfo()
						.getIsPrice() == 1&&!TextUtils.isEmpty(collectList.get(position).getNumberInfo().getPrice())) {
					tv_favorite_price.setText(StringUtils.getRMB(FavoriteActivity.this)+ StringUtils.save2Money(Double.valueOf(collectList.get(position).getNumberInfo().getPrice())));
				} else {
					if (!TextUtils.isEmpty(collectList.get(position).getNumberInfo().getSalePrice())) {
						tv_favorite_price.setText(StringUtils.getRMB(FavoriteActivity.this)+ StringUtils.save2Money(Double.valueOf(collectList.get(position).getNumberInfo().getSalePrice())));
					}else {
						tv_favorite_price.setText("");
					}
				}
				tv_favorite_date.setText(collectList.get(position).getCreatedTime());
				tv_favorite_phone.setText(collectList.get(position).getNumberInfo().getNumber());
				// Status 1 hides the under label; every other status shows it.
				if (collectList.get(position).getNumberInfo().getStatus() == 1) {
					tv_favorite_under.setVisibility(View.GONE);
				} else {
					tv_favorite_under.setVisibility(View.VISIBLE);
				}
				tv_favorite_operotor.setText(collectList.get(position).getNumberInfo().getOperator());
				tv_favorite_belong.setText(collectList.get(position).getNumberInfo().getArea());
			}
		};
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(FavoriteActivity.this,NumberDetailActivity.class);
		// NumberDetailActivity gets choose_number 1 when isPrice is 1, else 0, and the number
		// manager id as numID.
		if (collectList.get(position).getNumberInfo().getIsPrice() == 1) {
			intent.putExtra(Constant.EXTRA.EXTRA_CHOOSE_NUMBER,1);
		}else {
			intent.putExtra(Constant.EXTRA.EXTRA_CHOOSE_NUMBER,0);
		}
		intent.putExtra("numID", collectList.get(position).getNumberManagerId());
		startActivity(intent);
	}

	private void getCollectList(int page, int rows) {
		mineApi.getCollect(this, page, rows, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				FavListEntity.Content entity = ((FavListEntity) object)
						.getContent();
				// Replaces the list reference; the adapter reads the field on each call, so it
				// picks up the new list.
				collectList = entity.getMyCollectionList();
				if (collectList.size() > 0) {
					mCustom.setVisibility(View.GONE);
				}else {
				mCustom.showLoadStateView(CustomView.STATE_EMPTY);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onNetworkError() {
				// Network error and failure both show state 3 and leave the current list
				// unchanged.
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				mCustom.showLoadStateView(CustomView.STATE_ERROR);
			}
		});


	}

	private void delAddCollect(String id,final int position){
		MineApi.getInstance().delAddCollect(this, id, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				// The local row is removed only after the server confirms the delete.
				collectList.remove(position);
				if (collectList.isEmpty()) mCustom.showLoadStateView(CustomView.STATE_EMPTY); // as a load with none
				adapter.notifyDataSetChanged();
				ToastUtil.toastShow(FavoriteActivity.this, "刪除收藏成功");
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(FavoriteActivity.this, R.string.net_error);
			}
			
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(FavoriteActivity.this, msg);
			}
		});
	}

	/**
	 * Retry from the state view reloads the first page.
	 */
	@Override
	public void onLoadData() {
		page =1;
		getCollectList(page, rows);
	}
}
