/*
 * A bottom popup that shows a pay password as six dot slots, with a close link and a
 * forgot-password link. Typing is not handled here: the caller passes the current entry to
 * setText, which redraws the slots. The forgot link opens PswChangeActivity in change or set mode,
 * depending on the stored pay password, and then closes the popup. A touch released above the
 * pop_layout area also closes it.
 */
package com.garsano.maozhuake.general.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.mine.PswChangeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入支付密码弹窗
 */
public class InputPayPwdPopupWindow extends PopupWindow{
	/**
	 * The six slot view ids in display order; setText maps character index i to tvList.get(i).
	 */
	List<Integer> tvList=new ArrayList<Integer>();
	private View mMenuView;
	private Context mContext;
	public InputPayPwdPopupWindow(Context context){
		super(context);
		mContext=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.paypwd_dialog, null);
        tvList.add(R.id.tv_pay_pwd_1);
        tvList.add(R.id.tv_pay_pwd_2);
        tvList.add(R.id.tv_pay_pwd_3);
        tvList.add(R.id.tv_pay_pwd_4);
        tvList.add(R.id.tv_pay_pwd_5);
        tvList.add(R.id.tv_pay_pwd_6);
        TextView tv_pay_pwd_close=(TextView)mMenuView.findViewById(R.id.tv_pay_pwd_close);
        tv_pay_pwd_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
        //忘记密码
        TextView tv_paypwd_forget=(TextView)mMenuView.findViewById(R.id.tv_paypwd_forget);
        tv_paypwd_forget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,PswChangeActivity.class);
				String psw= AccountConfig.getAccountPayPWD();
				// The stored value must not be null; when it is empty or equals this fixed
				// constant, the screen opens in set mode, and any other value opens it in change
				// mode.
				if(psw.length()>0&&!psw.equals("d41d8cd98f00b204e9800998ecf8427e")){
					//修改交易密码
					intent.putExtra(Constant.EXTRA.EXTRA_TITLE, "修改交易密码");
					intent.putExtra(Constant.EXTRA.EXTRA_PWDTYPE, Constant.PASSWORD_TYPE.CHANGEPAYPWD);
					
				}else{
					//设置交易密码
					intent.putExtra(Constant.EXTRA.EXTRA_TITLE, "设置交易密码");
					intent.putExtra(Constant.EXTRA.EXTRA_PWDTYPE, Constant.PASSWORD_TYPE.SETPAYPWD);
				}
				mContext.startActivity(intent);
				dismiss();
			}
		});
        
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes focus and key input while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // A semi-transparent black background drawn behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top, in mMenuView coordinates, marks where the dialog body starts;
                // for example, with top 300, a release at y=120 dismisses and one at y=400 does
                // not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                    	dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including touches that do not
                // dismiss.
                return true;
			}
		});
    }
    public void setText(String password){
    	// Every slot is cleared first, so a shorter password after a longer one leaves no stale
    	// dots; "123" gives dots in slots 1 to 3 and blanks in 4 to 6.
    	for(int i=0;i<6;i++){
    		TextView tv=(TextView)mMenuView.findViewById(tvList.get(i));
    		tv.setText("");
    	}
    	// The password must be at most six characters, since a seventh index makes tvList.get
    	// throw.
    	for(int j=0;j<password.length();j++){
    		TextView tv=(TextView)mMenuView.findViewById(tvList.get(j));
    		tv.setText("●");
    	}
    }
    
}
