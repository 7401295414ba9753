/*
 * A status overlay placed over content: showLoadStateView picks the hidden state or one of three
 * messages (no data, request failed, search found nothing). Tapping the no-data text, the
 * search-empty text or the refresh button hides the whole overlay and then calls the
 * OnLoadStateLinstener so the caller can load again. Child views are looked up only outside the
 * layout editor, so in editor preview the fields stay null.
 */
package com.garsano.maozhuake.general.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;

public class CustomView extends RelativeLayout {
	/**
	 * The state codes used by showLoadStateView; 1 is not defined, and any code not listed here
	 * leaves the view unchanged.
	 */
	public static final int STATE_NONE=0;//正常
	public static final int STATE_EMPTY=2;//空查询
	public static final int STATE_ERROR=3;//请求失败
	public static final int STATE_SEARCH_EMPTY=4;//搜索空查询
	private TextView mLodingEmpty;
	private Button mBtnRefresh;
	private LinearLayout mLodingFailed;
	private View mLoadView;
	private OnLoadStateLinstener loadStateLinstener;
	private TextView mSearchEmpty;
	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public CustomView(Context context) {
		super(context);
		init(context);
	}
	@SuppressLint("InflateParams")
	private void init(Context context){
		mLoadView=LayoutInflater.from(context).inflate(R.layout.customview_loadstatus, null);
		addView(mLoadView);
		// In layout preview the children are not looked up or wired, so the setters and
		// showLoadStateView need a running app.
		if(!isInEditMode()){
			initView();
		}
		
	}
	private void initView(){
		mLodingEmpty=(TextView)findViewById(R.id.tv_loding_empty);
		mLodingEmpty.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The overlay hides itself before asking for a reload, and the listener is
				// optional, so a tap with no listener only hides it.
				CustomView.this.setVisibility(View.GONE);
				if(loadStateLinstener!=null){
					loadStateLinstener.onLoadData();
				}
			}
		});
		//搜索空查询
		mSearchEmpty=(TextView)findViewById(R.id.tv_loding_search_empty);
		mSearchEmpty.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomView.this.setVisibility(View.GONE);
				if(loadStateLinstener!=null){
					loadStateLinstener.onLoadData();
				}
				
			}
		});
		mLodingFailed=(LinearLayout) findViewById(R.id.rl_loding_failed);
		mBtnRefresh=(Button) findViewById(R.id.btn_loding_failed);
		mBtnRefresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomView.this.setVisibility(View.GONE);
				if(loadStateLinstener!=null){
					loadStateLinstener.onLoadData();
				}
				
			}
		});
	}
	/**
	 * 
	 * @param loadState 0正常，2空数据，3请求失败，4搜索空数据
	 */
	public void showLoadStateView(int loadState) {
		// Each state sets all three message parts, so switching states never leaves two showing;
		// for example showLoadStateView(3) shows the overlay with only the failed layout visible.
		switch (loadState) {
		case STATE_NONE:
		    this.setVisibility(View.GONE);
		    mLodingEmpty.setVisibility(View.GONE);
			mLodingFailed.setVisibility(View.GONE);
			mSearchEmpty.setVisibility(View.GONE);
			break;
		case STATE_EMPTY:
			this.setVisibility(View.VISIBLE);
			mLodingEmpty.setVisibility(View.VISIBLE);
			mLodingFailed.setVisibility(View.GONE);
			mSearchEmpty.setVisibility(View.GONE);
			break;
		case STATE_ERROR:
			this.setVisibility(View.VISIBLE);
			mLodingEmpty.setVisibility(View.GONE);
			mLodingFailed.setVisibility(View.VISIBLE);
			mSearchEmpty.setVisibility(View.GONE);
			break;
		case STATE_SEARCH_EMPTY:
			this.setVisibility(View.VISIBLE);
			mLodingEmpty.setVisibility(View.GONE);
			mLodingFailed.setVisibility(View.GONE);
			mSearchEmpty.setVisibility(View.VISIBLE);
			break;
		default:
			break;
			
		}
	}
	public void setFailText(String content){
		// This text view is looked up on every call rather than kept in a field.
		TextView tvFailText=(TextView)findViewById(R.id.tv_loding_failed);
		tvFailText.setText(content);
	}
	
	public void setEmptyText(String content){
		mLodingEmpty.setText(content);
	}
	public void setLoadStateLinstener(OnLoadStateLinstener loadStateLinstener) {
		this.loadStateLinstener = loadStateLinstener;
	}
	public interface OnLoadStateLinstener{
		public void onLoadData();
	}
	
}
