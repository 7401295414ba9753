/*
 * Lets the user pick a card type from a list fetched by getCardType and returns the choice to the
 * calling screen. Each entry in the reply becomes a coloured card, built in code by
 * addCardTypeLayout and appended to linear_card_type_body in reply order. Tapping a card sets
 * RESULT_OK with the "card_type" id and "card_name" extras and finishes the screen.
 */
package com.garsano.maozhuake.section.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.home.entity.CardTypeEntity;

import java.util.List;

public class CardTypeActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout linear_card_type_body;
	/**
	 * Nine background colours, used in turn for successive cards.
	 */
	private int[] colorArray = { R.color.card_1, R.color.card_2,
			R.color.card_3, R.color.card_4, R.color.card_6, R.color.card_7,
			R.color.card_8, R.color.card_9, R.color.card_10 };
	/**
	 * Index of the colour for the next card; it wraps to 0 once it reaches colorArray.length.
	 */
	private int colorpos = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_type);
		initUI();
		getCardType();
	}
	private void initUI() {

		((TextView) findViewById(R.id.title_name)).setText("选择卡类型");
		linear_card_type_body = (LinearLayout) findViewById(R.id.linear_card_type_body);

	}

	public void addCardTypeLayout(final int cardid,final String cardname,
			String description) {

		// cycle through the background colors
		if(colorpos==colorArray.length){
			colorpos=0;
		}
		final int dimensionPixelSize = getResources().getDimensionPixelSize(
				R.dimen.linear_padding);
		LinearLayout cardTypeLayout = new LinearLayout(this);
		cardTypeLayout.setOrientation(LinearLayout.VERTICAL);
		cardTypeLayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		cardTypeLayout.setBackgroundColor(getResources().getColor(colorArray[colorpos]));
		// Each card gets side and top margins but no bottom margin, so the gap between two cards
		// comes from the top margin of the lower one.
		titleLayoutParams.setMargins(dimensionPixelSize, dimensionPixelSize,
				dimensionPixelSize, 0);

		TextView cardName = new TextView(this);
		cardName.setText(cardname);
		cardName.setPadding(dimensionPixelSize, dimensionPixelSize,
				dimensionPixelSize, dimensionPixelSize);
		cardName.setTextColor(getResources().getColor(R.color.white));
		cardName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		LinearLayout.LayoutParams cardNameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cardTypeLayout.addView(cardName, cardNameParams);

		TextView cardInfo = new TextView(this);
		cardInfo.setText(description);
		// No top padding, so the description sits directly under the name, whose padding covers
		// all four sides.
		cardInfo.setPadding(dimensionPixelSize, 0, dimensionPixelSize,
				dimensionPixelSize);
		cardInfo.setTextColor(getResources().getColor(R.color.white));
		cardInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		LinearLayout.LayoutParams cardInfoParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cardTypeLayout.addView(cardInfo, cardInfoParams);
		linear_card_type_body.addView(cardTypeLayout, titleLayoutParams);

		cardTypeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentCardType= new Intent();
				// The calling screen receives these two extras together with RESULT_OK.
				intentCardType.putExtra("card_type",cardid);
				intentCardType.putExtra("card_name",cardname);
				setResult(RESULT_OK, intentCardType);
				finish();
			}
		});
		// Advanced after the card is added, so the next call uses the following colour.
		colorpos++;
	}

	@Override
	public void onClick(View v) {
	}
	/**
	 * 获取卡类型
	 */
	private void getCardType() {
		HomeApi.getInstance().getCardType(this, new BaseApi.RequestCallBack() {
			
			@Override
			public void onSuccess(int code, String msg, Object object) {
				CardTypeEntity cardTypeEntity = (CardTypeEntity) object;
				CardTypeEntity.Content content = cardTypeEntity.getContent();
				List<CardTypeEntity.CardTypeDetail> cartTypeList=content.getCartTypeList();
				// Cards are added in list order; on a network error or failure nothing is added
				// and only a toast is shown.
				for(int i=0;i<cartTypeList.size();i++){
					addCardTypeLayout(cartTypeList.get(i).cartTypeId,cartTypeList.get(i).cartTypeName, cartTypeList.get(i).description);
				}
			}
			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(CardTypeActivity.this, R.string.net_error);
			}
			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(CardTypeActivity.this, msg);
			}
		});
		
	}
}
