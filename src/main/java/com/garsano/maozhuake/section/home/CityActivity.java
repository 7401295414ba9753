/*
 * Lets the user pick a city and hands the choice back to the calling screen through setResult,
 * reading the "display" extra to decide which extras to return. On start it fetches the area list
 * through HomeApi and merges the 26 per-letter groups, A to Z, into one list. The list adapter
 * builds alphaIndexer (letter to first index), which the side letter bar uses to jump. A header
 * row holds fixed hot cities, an optional "no limit" entry and a button that the Baidu location
 * callback fills with the current city and province. A search box re-runs the same request with
 * the typed name.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.MyGridView;
import com.garsano.maozhuake.general.widget.MyLetterListView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.home.entity.CityEntiy;
import com.garsano.maozhuake.section.home.entity.ListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市
 */
public class CityActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener,
        CustomView.OnLoadStateLinstener {
    private HomeApi homeApi;
    private EditText et_search;
    private ListView mCityList;
    private MyLetterListView letterListView;// 右侧首字母listview
    private ArrayList<CityEntiy> mCityNames;// 城市列表
    private BaseAdapter adapter;
    private String[] sections;
    private HashMap<String, Integer> alphaIndexer;
    /**
     * Holds the "display" extra, or -1 when it is absent. It decides whether the "no limit" entry
     * is shown and which extras a picked list row returns.
     */
    private int type;
    private MyGridView mGridView;
    private CommonAdapter<String> headadapter;
    private TextView cityButton = null;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    private CustomView customview;
    private TextView tv_city_catalog;
    private TextView nolimit;// 不限城市

    /**
     * Default province used for "fathercityname" when the located-city button is tapped. A
     * location callback overwrites it with the reported province.
     */
    private String province = "福建";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // initUI must run first because the request callback in initData writes to mCityList and
        // customview, and the location listener writes to cityButton, which getHeadView creates.
        initUI();
        initData();
        initBaidu();
    }

    private void initBaidu() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // Options are applied before start() so the first location request already uses them.
        initLocation();
        mLocationClient.start();
    }

    private void initUI() {
        homeApi = new HomeApi();
        type = getIntent().getIntExtra("display", -1);
        ((TextView) findViewById(R.id.title_name)).setText("选择城市");
        customview = (CustomView) findViewById(R.id.customview);
        customview.setLoadStateLinstener(this);
        // STATE_NONE is shown at first; the request callbacks later switch to EMPTY or ERROR when
        // needed.
        customview.showLoadStateView(CustomView.STATE_NONE);
        tv_city_catalog = (TextView) findViewById(R.id.tv_city_catalog);
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(this);
        mCityList = (ListView) findViewById(R.id.listview_city);
        letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Starts empty so that touching a letter before data arrives finds no entry and does
        // nothing. ListAdapter replaces this map when the list loads.
        alphaIndexer = new HashMap<String, Integer>();
        initOverlay();
        // The header is added before any adapter is set, and it takes list position 0. Every city
        // row is therefore one position later than its index in mCityNames.
        mCityList.addHeaderView(getHeadView());
    }

    private void initData() {
        // Loads the list with provinceid -1 and an empty name, the same call the search box makes
        // with typed text. onLoadData calls this again as the retry path.
        requestPlace(-1, "");
    }

    private View getHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.city_headview, null);
        mGridView = (MyGridView) view.findViewById(R.id.gv_headview_city);
        final List<String> datas = Arrays.asList("上海", "北京", "广州", "深圳");
        headadapter = new CommonAdapter<String>(this, datas, R.layout.city_headview_item) {
            @Override
            public void convert(final com.garsano.maozhuake.general.commonadapter.ViewHolder helper, String item,
                    int position) {
                helper.setText(R.id.tv, datas.get(position));
            }
        };
        mGridView.setAdapter(headadapter);
        cityButton = (TextView) view.findViewById(R.id.cityButton);
        nolimit = (TextView) view.findViewById(R.id.nolimit);
        // The "no limit" entry is shown and clickable only for display type 11; otherwise it keeps
        // its layout visibility and has no listener.
        if (type == 11) {
            nolimit.setVisibility(View.VISIBLE);
            nolimit.setOnClickListener(this);
        }
        cityButton.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        return view;
    }

    private void initOverlay() {
        LayoutInflater inflater = LayoutInflater.from(this);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    /**
     * 查询地点范围
     */
    private void requestPlace(int provinceid, String areaname) {
        // Each call replaces the whole list, adapter and letter index, so a search result fully
        // replaces the previous list.
        homeApi.getAreaList(this, provinceid, areaname, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int statusCode, String msg, Object obj) {
                ListEntity.Content entity = ((ListEntity) obj).getContent();
                List<CityEntiy> a = entity.getA();
                List<CityEntiy> b = entity.getB();
                List<CityEntiy> c = entity.getC();
                List<CityEntiy> d = entity.getD();
                List<CityEntiy> e = entity.getE();
                List<CityEntiy> f = entity.getF();
                List<CityEntiy> g = entity.getG();
                List<CityEntiy> h = entity.getH();
                List<CityEntiy> i = entity.getI();
                List<CityEntiy> j = entity.getJ();
                List<CityEntiy> k = entity.getK();
                List<CityEntiy> l = entity.getL();
                List<CityEntiy> m = entity.getM();
                List<CityEntiy> n = entity.getN();
                List<CityEntiy> o = entity.getO();
                List<CityEntiy> p = entity.getP();
                List<CityEntiy> q = entity.getQ();
                List<CityEntiy> r = entity.getR();
                List<CityEntiy> s = entity.getS();
                List<CityEntiy> t = entity.getT();
                List<CityEntiy> u = entity.getU();
                List<CityEntiy> v = entity.getV();
                List<CityEntiy> w = entity.getW();
                List<CityEntiy> x = entity.getX();
                List<CityEntiy> y = entity.getY();
                List<CityEntiy> z = entity.getZ();
                // The groups are added in order A to Z. The merged list is therefore grouped by
                // letter in alphabetical order, and within each group it keeps the server's order.
                List<List<CityEntiy>> lists = new ArrayList<List<CityEntiy>>();
                lists.add(a);
                lists.add(b);
                lists.add(c);
                lists.add(d);
                lists.add(e);
                lists.add(f);
                lists.add(g);
                lists.add(h);
                lists.add(i);
                lists.add(j);
                lists.add(k);
                lists.add(l);
                lists.add(m);
                lists.add(n);
                lists.add(o);
                lists.add(p);
                lists.add(q);
                lists.add(r);
                lists.add(s);
                lists.add(t);
                lists.add(u);
                lists.add(v);
                lists.add(w);
                lists.add(x);
                lists.add(y);
                lists.add(z);
                ArrayList<CityEntiy> names = new ArrayList<CityEntiy>();
                for (int ii = 0; ii < lists.size(); ii++) {
                    List<CityEntiy> list = lists.get(ii);
                    // A letter with no group (null) is skipped, so its letter never appears in the
                    // index or as a section title.
                    if (list != null) {
                        for (int jj = 0; jj < list.size(); jj++) {
                            CityEntiy cityEntiy = list.get(jj);
                            names.add(cityEntiy);
                        }
                    }
                }
                mCityNames = names;
                // Building a new ListAdapter also rebuilds alphaIndexer and sections from this
                // list, so the letter bar matches what is shown.
                adapter = new ListAdapter(CityActivity.this, mCityNames);
                mCityList.setAdapter(adapter);
                mCityList.setOnItemClickListener(new CityListOnItemClick());
                // An empty merged list, for example a search with no match, shows the empty state
                // over the list.
                if (mCityNames.size() == 0) {
                    customview.showLoadStateView(CustomView.STATE_EMPTY);
                } else {
                    customview.showLoadStateView(CustomView.STATE_NONE);
                }
                mCityList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // firstVisibleItem 0 is the header, so the floating letter is hidden.
                        // Because of the one header row, list item k maps to mCityNames.get(k -
                        // 1); for example, firstVisibleItem 3 shows the letter of the city at
                        // index 2.
                        if (firstVisibleItem > 0) {
                            tv_city_catalog.setVisibility(View.VISIBLE);
                            if (mCityNames != null && (!mCityNames.isEmpty())) {
                                CityEntiy cityEntiy = mCityNames.get(firstVisibleItem - 1);
                                tv_city_catalog.setText(cityEntiy.getLetter());
                            }

                        } else {
                            tv_city_catalog.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onNetworkError() {
                // Network errors show the error state; customview's reload callback then reaches
                // onLoadData.
                customview.showLoadStateView(CustomView.STATE_ERROR);
            }

            @Override
            public void onFailure(int errorCode, String msg, Object obj) {
                // A server-side failure shows the empty state, the same as a successful reply with
                // no cities.
                customview.showLoadStateView(CustomView.STATE_EMPTY);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action, not only a search key, triggers the query with the trimmed text.
        // Returning true consumes the action.
        String name = v.getText().toString().trim();
        requestPlace(-1, name);
        return true;
    }

    /**
     * 百度定位设置
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        // A 1000 ms span asks for repeated fixes, but onReceiveLocation stops the client after the
        // first callback, so in practice one result is used.
        int span = 1000;

        option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);// 可选，默认false，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死

        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤CPS仿真结果，默认需要

        mLocationClient.setLocOption(option);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns only the label text of the "no limit" entry as "cityname", with no city id
            // or parent name.
            case R.id.nolimit:// 不限城市
            {
                Intent data = new Intent();
                data.putExtra("cityname", nolimit.getText());
                setResult(RESULT_OK, data);
                finish();
            }
            break;
            case R.id.cityButton:
                // cityButton stays empty until a location result sets its text, so tapping it
                // before then does nothing.
                if (!TextUtils.isEmpty(cityButton.getText())) {
                    Intent data = new Intent();
                    data.putExtra("cityname", cityButton.getText());
                    if (!TextUtils.isEmpty(province)) {
                        // Strips the province suffix; for example "福建省" becomes "福建". The default
                        // "福建" passes through unchanged.
                        data.putExtra("fathercityname", province.replace("省", ""));
                    }
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Handles taps on list rows and returns the chosen city according to the display type.
     */
    class CityListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // Position 0 is the header row. For other rows, mCityList.getAdapter() is the
            // header-aware wrapper, so getItem(pos) already skips the header; pos 1 gives
            // mCityNames.get(0).
            if (pos != 0) {
                CityEntiy cityModel = (CityEntiy) mCityList.getAdapter().getItem(pos);
                // Types 5 and 11 return name, parent name and id. Type 9 returns name and id. Type
                // 13 returns name and id and also saves the name through AccountConfig. Any other
                // type sets no result, and the screen stays open.
                if (type == 5 || type == 11) {
                    Intent data = new Intent();
                    data.putExtra("cityname", cityModel.getAreaName());
                    data.putExtra("fathercityname", cityModel.getFatherName());
                    data.putExtra("cityid", cityModel.getAreaId());
                    setResult(RESULT_OK, data);
                    finish();
                } else if (type == 9) {
                    Intent data = new Intent();
                    data.putExtra("cityname", cityModel.getAreaName());
                    data.putExtra("cityid", cityModel.getAreaId());
                    setResult(RESULT_OK, data);
                    finish();
                } else if (type == 13) {
                    Intent data = new Intent();
                    data.putExtra("cityname", cityModel.getAreaName());
                    data.putExtra("cityid", cityModel.getAreaId());
                    AccountConfig.setLocationCity(cityModel.getAreaName());
                    setResult(RESULT_OK, data);
                    finish();
                }

            }
        }
    }

    /**
     * 右侧首字母列表
     */
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            // Letters without cities have no entry in the map, so touching them leaves the list
            // where it is.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    // The header count is added because alphaIndexer stores indexes into the city
                    // list, not list positions; for example, index 0 becomes position 1 with one
                    // header.
                    mCityList.setSelection(mCityList.getHeaderViewsCount() + position);
                } else if (android.os.Build.VERSION.SDK_INT >= 8) {
                    int firstVisiblePosition = mCityList.getFirstVisiblePosition();
                    int lastVisiblePosition = mCityList.getLastVisiblePosition();
                    if (position < firstVisiblePosition) {
                        mCityList.setSelection(mCityList.getHeaderViewsCount() + position);
                    } else {
                        mCityList.setSelection(mCityList.getHeaderViewsCount() + position);
                    }
                } else {
                    mCityList.setSelection(mCityList.getHeaderViewsCount() + position);
                }

            }
        }

    }

    /**
     * Adapter over the merged city list. It shows a letter title above the first city of each
     * letter group.
     */
    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<CityEntiy> list;

        public ListAdapter(Context context, List<CityEntiy> list) {
            inflater = LayoutInflater.from(context);
            this.list = list;

            // Writes the activity's shared alphaIndexer and sections fields, so creating an
            // adapter resets the jump index. For letters [A, A, B], alphaIndexer becomes {A=0,
            // B=2}, sections[0]="A" and sections[2]="B", and sections[1] stays null.
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).getLetter();
                // 上一个汉语拼音首字母，如果不存在为" "
                String previousStr = (i - 1) >= 0 ? list.get(i - 1).getLetter() : " ";
                // Item 0 is compared with " ", so it starts a group unless its letter is itself "
                // ". Later items start a group only when their letter differs from the one before.
                if (!previousStr.equals(currentStr)) {
                    String name = list.get(i).getLetter();
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
            System.out.println("alphaIndexer  =" + alphaIndexer.toString());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder, so every field must be set again below to
            // avoid showing a previous row's title.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.citylist_item, null);
                holder = new ViewHolder();
                holder.line = convertView.findViewById(R.id.line);
                holder.alpha = (TextView) convertView.findViewById(R.id.contactitem_catalog);
                holder.name = (TextView) convertView.findViewById(R.id.contactitem_nick);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(list.get(position).getAreaName());
            // 当前汉语拼音首字母
            String currentStr = list.get(position).getLetter();
            // 上一个汉语拼音首字母，如果不存在为" "
            String previousStr = (position - 1) >= 0 ? list.get(position - 1).getLetter() : " ";
            // Uses the same group-start rule as the constructor. For letters [A, A, B], rows 0 and
            // 2 show titles "A" and "B", and row 1 hides its title.
            if (!previousStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
            } else {
                holder.alpha.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;// 首字母标题
            TextView name;
            View line;// 列表的下面分割线图片，紧靠在标题的下面

        }
    }

    @Override
    public void onLoadData() {
        // Retry reloads the full list with an empty name, not the last search text.
        initData();
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            AppLog.redLog("百度定位", location.getLocType() + "");

            // Only network and offline results update the button and province. Any other location
            // type shows the "定位失败" toast and leaves the button unchanged.
            if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果,网络定位定位成功
                String city = location.getCity();
                province = location.getProvince();
                AppLog.redLog("百度定位", "网络正常 " + city);
                // Drops the city suffix for display; for example "厦门市" becomes "厦门". The trimmed
                // text is what the cityButton click returns.
                cityButton.setText(city.replace("市", ""));
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                String city = location.getCity();
                province = location.getProvince();
                AppLog.redLog("百度定位", "离线" + city);
                cityButton.setText(city.replace("市", ""));
            } else {
                Toast.makeText(CityActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            }

            // Stops the client after the first callback, whether it succeeded or not, so one
            // result is used; there is no later retry.
            mLocationClient.stop();
        }
    }
}
