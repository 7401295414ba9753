/*
 * A list row view that inflates listview_item_list_display into itself and exposes its text, an
 * optional round icon and a radio button. It implements Checkable by passing setChecked, isChecked
 * and toggle on to the radio button, so any code that checks this view drives the button's state.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.widget.CircleImageView;

public class ChoiceView extends LinearLayout implements Checkable {

	private TextView tv_list_display;
	private RadioButton rb_list_display;
	private CircleImageView iv_list_icon;

	public ChoiceView(Context context) {
		super(context);
		View.inflate(getContext(), R.layout.listview_item_list_display, this);
		tv_list_display = (TextView) this.findViewById(R.id.tv_list_display);
		rb_list_display = (RadioButton) this.findViewById(R.id.rb_list_display);
		iv_list_icon = (CircleImageView) this.findViewById(R.id.iv_list_icon);
	}

	public void setImage(String picPath){
		// The picture path is appended to ApiConfig.IMAGE_URL, and AsyncImageLoader loads the
		// result into the round icon.
		AsyncImageLoader.setAsynImages(iv_list_icon, ApiConfig.IMAGE_URL + picPath);
	}

	public void setImageVisibility(int visible){
		iv_list_icon.setVisibility(visible);
	}

	public void setText(String text) {
		tv_list_display.setText(text);
	}

	public String getText(){
		return tv_list_display.getText().toString();
	}
	@Override
	public void setChecked(boolean checked) {
		rb_list_display.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return rb_list_display.isChecked();
	}

	@Override
	public void toggle() {
		rb_list_display.toggle();
	}
}
