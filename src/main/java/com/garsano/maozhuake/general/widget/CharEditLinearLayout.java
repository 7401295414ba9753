/*
 * A chat-style input bar: the two-argument constructor inflates the bottom layout, routes clicks
 * from the emoji, send and picture buttons and the edit text to this class's one onClick, and then
 * finds the emoji panel linFace. Clicks toggle or hide that panel, open a one-image picker for a
 * result, or pass non-empty text to the registered GetContentInterface once the user is logged in.
 * The host activity keeps the bar in step through setSelectPath, clearEt, hide and onBack. The
 * other two constructors only store the context and build no child views.
 */
package com.garsano.maozhuake.general.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.util.CommonUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.emoji.EmojiconEditText;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;

import java.util.ArrayList;

public class CharEditLinearLayout extends LinearLayout implements View.OnClickListener{
	Button btnFace,btnSend;
	public EmojiconEditText etContent;
	private Context mContext;
	/**
	 * Paths of the previously picked images; they are sent back to the picker so it can pre-select
	 * them, and setSelectPath replaces the whole list.
	 */
	public ArrayList<String> mSelectPath=new ArrayList<String>();
	Button btnPic;
	private View view;
	private LinearLayout linFace;
	private GetContentInterface getContentInterface;
	
	public CharEditLinearLayout(Context context) {
		super(context);
		mContext=context;
	}
	@SuppressLint("InflateParams")
	public CharEditLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		// Inflated with no root, so the layout root's own layout attributes are not applied when
		// it is added to this bar.
		view=LayoutInflater.from(mContext).inflate(R.layout.view_chat_bottom, null);
		this.addView(view);
		etContent=(EmojiconEditText)view.findViewById(R.id.et_char_content);
		btnFace=(Button)view.findViewById(R.id.btn_emoji);
		btnSend=(Button)view.findViewById(R.id.btn_send);
		btnPic=(Button)view.findViewById(R.id.btn_pic);
		btnFace.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		btnPic.setOnClickListener(this);
		etContent.setOnClickListener(this);
		// Gaining focus closes the emoji panel, so the panel and the keyboard are not shown
		// together.
		etContent.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus&&linFace.getVisibility()==View.VISIBLE){
					linFace.setVisibility(View.GONE);
				}
			}
		});
		etContent.setUseSystemDefault(false);
		// Must run after addView, because linFace is found by searching the added child tree; the
		// listeners above only read linFace when an event fires.
		initViews();
	}
	public CharEditLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext=context;
		
		
	}
	public void setGetContentInterface(GetContentInterface getContentInterface){
		this.getContentInterface=getContentInterface;
		
	}
	public void setHintContent(String content){
		etContent.setHint(content);
	}
	public void setContent(String content){
		etContent.setText(content);
	}
	public interface GetContentInterface{
		void getDatas(String content);
		
		
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_pic:
			Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
			// 是否显示调用相机拍照  
			intent.putExtra("show_camera", true);  
			// 最大图片选择数量  
			intent.putExtra("max_select_count", 1);  
			// 设置模式  
			intent.putExtra("select_count_mode", 0);  
			// 默认选择图片,回填选项  
			if (mSelectPath != null && mSelectPath.size()>0){  
			    intent.putExtra("default_list", mSelectPath);
			}
			((Activity)mContext).startActivityForResult(intent, 1); 
			break;
		case R.id.btn_emoji:
			// The keyboard is hidden before the panel is toggled, so the panel appears in the
			// keyboard's place.
			CommonUtils.hideSoftInputView(mContext);
			if(linFace.getVisibility()==View.VISIBLE){
				linFace.setVisibility(View.GONE);
			}else{
				linFace.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_send:
			// A user who is not logged in is sent to the login screen and nothing is sent.
			if(!AccountConfig.isLogin()){
				Intent loginIntent=new Intent(mContext,LoginActivity.class);
				mContext.startActivity(loginIntent);
				return;
			}
			if(!StringUtils.isEmpty(etContent.getText().toString())){
				// A listener must have been registered with setGetContentInterface before any
				// send.
				getContentInterface.getDatas(etContent.getText().toString());
			}else{
				ToastUtil.toastShow(mContext, "发送内容不能为空！");
			}
			break;
		case R.id.et_char_content:
			if(linFace.getVisibility()==View.VISIBLE){
				linFace.setVisibility(View.GONE);
			}
			break;
		}
	}
	
	public void setSelectPath(ArrayList<String> mSelectPath) {
		this.mSelectPath = mSelectPath;
	}
	private void initViews(){
		linFace=(LinearLayout)findViewById(R.id.linFace);
		
	}
	/**
	 * Back closes an open emoji panel first; only when the panel is already hidden does it finish
	 * the host activity.
	 */
	public void onBack() {
		if (linFace.getVisibility() == View.VISIBLE) {
			linFace.setVisibility(View.GONE);
		} else{
			((Activity)mContext).finish();
		}
	}
	public void hide(){
		if(linFace.getVisibility()==View.VISIBLE){
			linFace.setVisibility(View.GONE);
		}
	}
	/**
	 * Empties the input and closes the panel, leaving the bar ready for the next message.
	 */
	public void clearEt(){
		etContent.setText("");
		linFace.setVisibility(View.GONE);
	}
}
