/*
 * A list row that inflates a layout holding phone and price labels plus a radio button. It
 * implements Checkable by passing every checked-state call to that radio button, so any caller
 * using the Checkable interface drives the button directly. The getters read the label text back,
 * so the row itself is where the phone and price are stored.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsano.maozhuake.R;

public class NumberChoiceView extends LinearLayout implements Checkable {

	private TextView tv_purchase_choose_phone;
	private TextView tv_purchase_choose_price;
	private RadioButton rb_purchase_choose;

	public NumberChoiceView(Context context) {
		super(context);
		
		// Passing this as the root attaches the layout's children to the row, so the findViewById
		// calls below must come after it or they would find nothing.
		View.inflate(getContext(), R.layout.listview_item_purchase_choose, this);
		
		tv_purchase_choose_phone = (TextView) findViewById(R.id.tv_purchase_choose_phone);
		tv_purchase_choose_price = (TextView) findViewById(R.id.tv_purchase_choose_price);
		
		rb_purchase_choose  = (RadioButton) findViewById(R.id.rb_purchase_choose);
	}

	public void setPhone(String phone) {
		tv_purchase_choose_phone.setText(phone);
	}
	
	public String getPhone() {
		return tv_purchase_choose_phone.getText().toString();
	}
	
	public void setPrice(String price) {
		tv_purchase_choose_price.setText(price);
	}
	
	public String getPrice() {
		return tv_purchase_choose_price.getText().toString();
	}

	@Override
	public void setChecked(boolean checked) {
		rb_purchase_choose.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return rb_purchase_choose.isChecked();
	}

	@Override
	public void toggle() {
		rb_purchase_choose.toggle();
	}

}
