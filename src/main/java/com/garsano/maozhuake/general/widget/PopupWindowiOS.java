/*
 * A builder-style action sheet: the setters store options and return this for chaining, and
 * showAtBottom inflates the sheet, adds one TextView per title with dividers between them, styles
 * the cancel item, and shows it in a focusable popup at the bottom of the activity's R.id.parent
 * RelativeLayout. A single onClick handles every tap: a title is matched by a view id equal to its
 * list index, and cancel and the sheet root both dismiss. setTitles must be called before
 * showAtBottom, and dismiss only works after it.
 */
package com.garsano.maozhuake.general.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;

import java.util.List;

public class PopupWindowiOS implements View.OnClickListener{
    private Activity activity;
    private PopupWindow popupWindow;
    private View view;
    /**
     * A color resource id, resolved through getColor, not a color value.
     */
    private int colorRes = android.R.color.black;
    private List<String> list;
    /**
     * Text size in sp for the title items and the cancel item.
     */
    private int sp = 20;
    
    private OnItemClickListener listener;
    private WindowManager.LayoutParams params;
    public PopupWindowiOS(Activity activity){
            this.activity = activity;
    }
    
    public PopupWindowiOS setOnItemClickListener(OnItemClickListener listener){
            this.listener = listener;
            return this;
    }
    
    public PopupWindowiOS setTextColor(int colorRes){
            this.colorRes = colorRes;
            return this;
    }
    public PopupWindowiOS setTextSize(int sp){
        this.sp = sp;
        return this;
}
    
    public PopupWindowiOS setTitles(List<String> list){
            this.list = list;
            return this;
    }
    
    @SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void addTextView(){
            LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
            for(int i=0;i<list.size();i++){
                    TextView tv = new TextView(activity);
                    // The view id is set to the list index so onClick can map a tap back to its
                    // position; titles ["A","B"] get ids 0 and 1.
                    tv.setId(i);
                    tv.setGravity(Gravity.CENTER);
                    // 16dp padding is converted to pixels for the current screen density.
                    int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, 
                                    activity.getResources().getDisplayMetrics());
                    tv.setPadding(padding, padding, padding, padding);
                    tv.setTextColor(activity.getResources().getColor(colorRes));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
                    tv.setText(list.get(i));
                    
                    tv.setBackground(activity.getResources().getDrawable(R.drawable.shape_rec_coner));
                    tv.setOnClickListener(this);
                    // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.weight = 1;
                    tv.setLayoutParams(params);
                    linear.addView(tv);
                    // Dividers go only between items, so three titles get two dividers.
                    if(i<list.size()-1){
                            View line = new View(activity);
                            line.setBackgroundColor(activity.getResources().getColor(R.color.line));
                            // Converting 1 in pixel units returns 1, so each divider is exactly
                            // one pixel tall.
                            int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, 
                                            activity.getResources().getDisplayMetrics());
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, px);
                            param.weight = 0;
                            line.setLayoutParams(param);
                            linear.addView(line);
                    }
            }
    }
    @SuppressWarnings("deprecation")
	public void showAtBottom(){
            RelativeLayout parent = (RelativeLayout) activity.findViewById(R.id.parent);
            // The sheet is inflated on its own (parent only gives its layout params); view and the
            // id 123456 refer to the sheet's root, and the sheet is shown over parent.
            view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_layout, parent, false);
            view.setId(123456);
            // Taps on the sheet root that miss every item reach onClick with id 123456 and dismiss
            // the sheet.
            view.setOnClickListener(this);
            addTextView();
            
            initCancel();
            // Each showAtBottom inflates a fresh sheet and replaces popupWindow, so dismiss acts
            // on the most recently shown popup.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            
            popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.transparent));
            // With a background drawable set, outside touches dismiss the popup.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.AnimFromBottom);        
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    
    private void initCancel(){
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            cancel.setTextSize(sp);
            cancel.setTextColor(activity.getResources().getColor(colorRes));
            cancel.setOnClickListener(this);
    }
    
    public void dismiss(){
            popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
            // Tapping the second title calls onItemClick(1) if a listener is set, then dismisses;
            // without a listener the sheet only closes.
            for(int i=0;i<list.size();i++){
                    if(v.getId()==i){
                            if(listener!=null){
                                    listener.onItemClick(i);
                            }
                            dismiss();
                    }
            }
            
            if(v.getId()==R.id.cancel){
                    dismiss();
            }
            
            if(v.getId()==123456){
                    dismiss();
            }
            
    }
    
    public interface OnItemClickListener{
            
            public void onItemClick(int position);
    }
}
