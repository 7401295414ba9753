/*
 * Lets the user pick one value from a list and returns it to the calling screen through setResult
 * before finishing. The "type" extra sets the mode. It is either a two-row sex list, or a
 * drill-down over areas where a tap on a province or city loads the next level through MineApi and
 * redraws the same list. The fields area, provincePos and cityPos record the level on screen and
 * the rows picked so far. The positions must be stored before a deeper level is requested, because
 * the result is built from them. The header's left action and the back view step up one level,
 * using the lists already held.
 */
package com.garsano.maozhuake.section.mine.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshBase;
import com.garsano.maozhuake.general.widget.pulltorefresh.PullToRefreshListView;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.entity.AreaEntity;

import java.util.ArrayList;
import java.util.List;

public class GeneralListActivity extends BaseActivity{
	private PullToRefreshListView mPlv;
	private MineApi mApi;
	/**
	 * Rows on screen. initArea and initSex rewrite this list, which was handed to the adapter,
	 * then call notifyDataSetChanged.
	 */
	List<String> data=new ArrayList<String>();
	ItemAdapter mAdapter;
	private TextView tv_title,back;
	/**
	 * The last loaded rows of each level, kept so stepping back can redraw a level without a new
	 * request.
	 */
	private List<AreaEntity.Area> province=new ArrayList<AreaEntity.Area>(),city=new ArrayList<AreaEntity.Area>(),
			county=new ArrayList<AreaEntity.Area>();
	/**
	 * area is the level shown: 1 provinces, 2 cities, 3 counties. The two indices are the rows
	 * picked at the upper levels.
	 */
	private int area=1,provincePos=0,cityPos=0;
	int countyPos=0;
	//省 市 县3个等级,过去类型 type
	int type,fatherId,isAddress=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_general_list);
		// Chooses between the two result forms built below, and is 0 when the extra is absent.
		isAddress=getIntent().getIntExtra("isAddress", 0);
		// initView must run first, because initData uses mPlv and the adapter it creates.
		initView();
		initData();
	}
	
	private void initData() {
		type=getIntent().getIntExtra("type", 0);
		((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra("title"));
		// Only types 1, 3 and 5 fill the list; any other value leaves it empty.
		switch (type) {
		case 1:
			initSex();
			break;
		case 3:
			// Area rows come whole from one request, so pull-to-refresh is turned off.
			mPlv.setMode(PullToRefreshBase.Mode.DISABLED);
			requestPlace(0);
			break;
		case 5:
			mPlv.setMode(PullToRefreshBase.Mode.DISABLED);
			requestPlace(0);
			break;
		}
	}

	//获取地区 0表示省份
	private void requestPlace(int fatherId){
		// The level the response fills: provinces for fatherId 0, else the level below the one shown.
		// area moves to it only when the response arrives, so a failed or pending request leaves
		// the shown level and its rows as they are.
		final int level=fatherId==0?1:area+1;
		mApi.getAreaList(this,fatherId, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int responseCode, String msg, Object result) {
				AreaEntity entity=(AreaEntity) result;
				area=level;
				if (area==1) {//省
					back.setVisibility(View.GONE);
					province.clear();
					province.addAll(entity.getContent());
					initArea(province);
				}
				else if (area==2) {//市
					back.setVisibility(View.GONE);
					city.clear();
					city.addAll(entity.getContent());
					initArea(city);
				}
				else {//县
					// A city with no counties ends the pick here, and the chosen city is returned
					// as the result.
					if (entity.getContent().size()>0) {
						back.setVisibility(View.GONE);
						county.clear();
						county.addAll(entity.getContent());
						initArea(county);
					}
					else {
						// 没有下级县区时,以所选的市作为结果返回
						if (isAddress==1) {
							Intent intent2 = new Intent();
							intent2.putExtra("id", city.get(cityPos).getAreaId());
							// Here replace runs on the whole joined text and removes full-width
							// spaces. For example, province "A" and city "B" give name "A B" and
							// realname "A,B,".
							intent2.putExtra("name", (province.get(provincePos).getAreaName()+" "+city.get(cityPos).getAreaName()).replace("　", ""));
							intent2.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+",");
							setResult(RESULT_OK, intent2);
							finish();
						} else {
							Intent intent2 = new Intent();
							intent2.putExtra("id", city.get(cityPos).getAreaId());
							intent2.putExtra("name", (province.get(provincePos).getAreaName()+" "+city.get(cityPos).getAreaName()).replace("　", ""));
							intent2.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+",");
							setResult(RESULT_OK, intent2);
							finish();
						}
					}
					
				}
			}
			
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(GeneralListActivity.this, R.string.net_error);
			}
			
			// A failure only shows a toast. area and the lists keep their old values, so the user
			// can tap again.
			@Override
			public void onFailure(int responseCode, String msg, Object orgFailObj) {
				ToastUtil.toastShow(GeneralListActivity.this, msg);
			}
		});
	}
	//在listview中显示 地区
	private void initArea(List<AreaEntity.Area> area) {
		// Rebuilds the visible rows from the names of the given level, in list order.
		data.clear();
		for (int i=0;i<area.size();i++) {
			data.add(area.get(i).getAreaName());
		}
		mAdapter.notifyDataSetChanged();
	}
	//在listview中显示 性别
	private void initSex() {
		// Row order sets the returned id: the first row gives 0 and the second gives 1.
		data.add("女");
		data.add("男");
		mAdapter.notifyDataSetChanged();
	}
	private void initView() {
		tv_title=(TextView) findViewById(R.id.title_name);
		tv_title.setText(getIntent().getStringExtra("title"));
		back=(TextView) findViewById(R.id.tv_back);
		mApi = new MineApi();
		mPlv = (PullToRefreshListView) findViewById(R.id.plv);
		mAdapter = new ItemAdapter(this, data, R.layout.item_textview);
		mPlv.setAdapter(mAdapter);
		mPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				switch (type) {
				case 1:
					// Taps arrive one higher than the row index, so position 1 reads row 0, here
					// and in every lookup below.
					intent.putExtra("id", position-1);
					setResult(RESULT_OK, intent);
					finish();
					break;
				case 3:
					// area+1 is the level a tap should open. With provinces shown (area 1), case 2
					// loads cities; with cities shown, case 3 loads counties; with counties shown,
					// the pick is complete.
					switch (area+1) {
					case 2:
						// Stored before the request, because the city callback and the final
						// result both read it.
						provincePos=position-1;
						((TextView) findViewById(R.id.title_name)).setText(province.get(provincePos).getAreaName());
						requestPlace(province.get(position-1).getAreaId());//获取 市的信息
						break;
					case 3:
						cityPos=position-1;
						((TextView) findViewById(R.id.title_name)).setText(city.get(cityPos).getAreaName());
						requestPlace(city.get(position-1).getAreaId());//获取 县的信息
						break;
					default:
						if (isAddress==1) {
							// The id is the city's area id, while the name adds the county. For
							// example, "A", "B", "C" give name "A B C" and realname "A,B,C"; by
							// operator precedence, replace applies only to the county name.
							Intent intent2 = new Intent();
							intent2.putExtra("id", city.get(cityPos).getAreaId());
							intent2.putExtra("name", province.get(provincePos).getAreaName()+" "+city.get(cityPos).getAreaName()+" "+county.get(position-1).getAreaName().replace("　", ""));
							intent2.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+","+county.get(position-1).getAreaName());
							setResult(RESULT_OK, intent2);
							finish();
						} else {
							intent.putExtra("id", city.get(cityPos).getAreaId());
							intent.putExtra("name", province.get(provincePos).getAreaName()+" "+city.get(cityPos).getAreaName()+" "+county.get(position-1).getAreaName().replace("　", ""));
							intent.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+","+county.get(position-1).getAreaName());
							setResult(RESULT_OK, intent);
							finish();
						}
						
						break;
					}
					break;
				case 5:
					// Same stepping as type 3, except that picking a city already ends the pick,
					// so no county list is requested.
					switch (area+1) {
					case 2:
						provincePos=position-1;
						((TextView) findViewById(R.id.title_name)).setText(province.get(provincePos).getAreaName());
						requestPlace(province.get(position-1).getAreaId());//获取 市的信息
						break;
					case 3:
						cityPos=position-1;
						((TextView) findViewById(R.id.title_name)).setText(city.get(cityPos).getAreaName());
						if (isAddress==1) {
							Intent intent2 = new Intent();
							intent2.putExtra("id", city.get(cityPos).getAreaId());
							// Only with isAddress 1 does the name get a space between province and
							// city; the else branch joins them directly.
							intent2.putExtra("name", (province.get(provincePos).getAreaName()+" "+city.get(cityPos).getAreaName()));
							intent2.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+",");
							setResult(RESULT_OK, intent2);
							finish();
						} else {
							intent.putExtra("id", city.get(cityPos).getAreaId());
							intent.putExtra("name", (province.get(provincePos).getAreaName()+city.get(cityPos).getAreaName()));
							intent.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+",");
							setResult(RESULT_OK, intent);
							finish();
						}
						
						break;
					default:
						if (isAddress==1) {
							Intent intent2 = new Intent();
							intent2.putExtra("id", city.get(cityPos).getAreaId());
							intent2.putExtra("name", province.get(provincePos).getAreaName()+city.get(cityPos).getAreaName()+county.get(position-1).getAreaName().replace("　", ""));
							intent2.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+","+county.get(position-1).getAreaName());
							setResult(RESULT_OK, intent2);
							finish();
						} else {
							intent.putExtra("id", city.get(cityPos).getAreaId());
							intent.putExtra("name", province.get(provincePos).getAreaName()+city.get(cityPos).getAreaName()+county.get(position-1).getAreaName().replace("　", ""));
							intent.putExtra("realname", province.get(provincePos).getAreaName()+","+city.get(cityPos).getAreaName()+","+county.get(position-1).getAreaName());
							setResult(RESULT_OK, intent);
							finish();
						}
						
						break;
					}
					break;
				}
			}
		});
		// Steps one level up by redrawing the stored list. Unlike onClickLeft, it leaves the title
		// unchanged.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (area==2) {
					back.setVisibility(View.GONE);
					area=1;
					initArea(province);
				}
				else if (area==3) {
					back.setVisibility(View.GONE);
					area=2;
					initArea(city);
				}
			}
		});
	}
	
	/**
	 * At the city or county level, steps up and restores the title: the province string resource,
	 * or the picked province's name. At the province level it passes the click to BaseActivity.
	 */
	@Override
	public void onClickLeft(View view) {
		if (area==2) {
			back.setVisibility(View.GONE);
			area=1;
			((TextView) findViewById(R.id.title_name)).setText(StringUtils.getString(GeneralListActivity.this, R.string.province));
			initArea(province);
		}
		else if (area==3) {
			back.setVisibility(View.GONE);
			area=2;
			((TextView) findViewById(R.id.title_name)).setText(province.get(provincePos).getAreaName());
			initArea(city);
		}else {
			super.onClickLeft(view);
		}
	}
	public class ItemAdapter extends CommonAdapter<String>{

		public ItemAdapter(Context context, List<String> mDatas, int layoutId) {
			super(context, mDatas, layoutId);
		}

		/**
		 * Binds each row's string to the item_tv view of the item_textview layout.
		 */
		@Override
		public void convert(ViewHolder helper, String item,int position) {
			helper.setText(R.id.item_tv, item);
		}
	}
}
