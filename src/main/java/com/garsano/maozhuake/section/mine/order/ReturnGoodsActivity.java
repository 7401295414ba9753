/*
 * Collects a return shipment for one order: the user picks a logistics company from a list screen,
 * types a tracking number and an optional remark, and may attach up to nine photos from a
 * multi-image picker. Confirming checks the fields, then uploads each selected photo. The image
 * ids gathered from the upload callbacks are joined with commas and sent with the return request
 * through MineApi. On success it finishes the existing RefundResultActivity and this screen, then
 * opens a new RefundResultActivity for the same order. mSelectPath is shared by the grid adapter,
 * the picker, the long-press delete and the upload loop.
 */
package com.garsano.maozhuake.section.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.GridAdapter;
import com.garsano.maozhuake.general.dialog.GeneralDialog;
import com.garsano.maozhuake.general.dialog.ProgressDialog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.ImageUploadUtils;
import com.garsano.maozhuake.general.util.ImageUtils;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.NoScrollGridView;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.account.entity.PictureEntity;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.mine.MineApi;

import java.util.ArrayList;

/**
 * 退货页面
 * 
 */
public class ReturnGoodsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private LinearLayout linear_return_goods_logistics;
	private TextView tv_return_goods_company;
	private EditText et_logistics_number, et_return_goods_remark;
	private Button btn_return_goods_confirm;
	/**
	 * Order id read from the order_id extra; it is sent with the return request and forwarded to
	 * the result screen.
	 */
	private String orderID;
	/**
	 * logistics_company is set only by the company list result (request 11); the other two are
	 * read from the edit texts when confirm is pressed.
	 */
	private String logistics_company, logistics_number, remark;

	private NoScrollGridView mGv_pic;

	/**
	 * Selected image paths. Positions below its size are pictures, and a position equal to its
	 * size is handled by the click handlers as the add-picture cell.
	 */
	public ArrayList<String> mSelectPath = new ArrayList<String>();

	GridAdapter adapter;
	/**
	 * Comma-joined image ids built by sendPic; it stays empty when no picture is attached.
	 */
	String urls;
	/**
	 * Count of successful uploads in the current sendPic run, compared with mSelectPath.size() to
	 * tell when all ids are in.
	 */
	int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_goods);
		initUI();
	}

	private void initUI() {
		getExtra();
		TextView tv_title = (TextView) findViewById(R.id.title_name);
		tv_title.setText("退货");
		linear_return_goods_logistics = (LinearLayout) findViewById(R.id.linear_return_goods_logistics);
		tv_return_goods_company = (TextView) findViewById(R.id.tv_return_goods_company);
		et_logistics_number = (EditText) findViewById(R.id.et_logistics_number);
		et_return_goods_remark = (EditText) findViewById(R.id.et_return_goods_remark);
		btn_return_goods_confirm = (Button) findViewById(R.id.btn_return_goods_confirm);
		linear_return_goods_logistics.setOnClickListener(this);
		btn_return_goods_confirm.setOnClickListener(this);
		mGv_pic = (NoScrollGridView) findViewById(R.id.gv_pic);
		mGv_pic.setOnItemClickListener(this);
		mGv_pic.setOnItemLongClickListener(this);
		// Built over mSelectPath; it is replaced with a new adapter whenever the picker returns a
		// new list.
		adapter = new GridAdapter(this, mSelectPath);
		mGv_pic.setAdapter(adapter);

	}

	private void getExtra() {
		orderID = getIntent().getStringExtra("order_id");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored, and request 2 from the image pager falls to default and
		// changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:// 选择图片回调
				// Replaces the list with the picker's whole selection, which already holds earlier
				// choices passed as default_list, so the grid adapter is rebuilt around the new
				// list.
				mSelectPath = data
						.getStringArrayListExtra("select_result");
				System.out.println("mSelectPath------------"
						+ mSelectPath.toString() + "----" + mSelectPath.size());

				adapter = new GridAdapter(this, mSelectPath);
				mGv_pic.setAdapter(adapter);
				break;
			case 11:
				tv_return_goods_company.setText(data
						.getStringExtra("logisticsname"));
				// Kept in a field because it is the only source of the company; confirm refuses to
				// submit while it is empty.
				logistics_company = data.getStringExtra("logisticsname");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_return_goods_logistics:
			// Opens the list screen in logistics mode; the pick comes back through
			// onActivityResult with request code 11.
			Intent intent = new Intent(this, ListDisplayActivity.class);
			intent.putExtra("display", Constant.DISPLAY.LOGISTICS);
			startActivityForResult(intent, 11);
			break;
		case R.id.btn_return_goods_confirm:
			logistics_number = et_logistics_number.getText().toString().trim();
			remark = et_return_goods_remark.getText().toString().trim();
			if (TextUtils.isEmpty(logistics_company)) {
				ToastUtil.toastShow(this,
						StringUtils.getString(this, R.string.please_choose_logistics));
				return;
			}
			if (TextUtils.isEmpty(logistics_number)) {
				ToastUtil.toastShow(this,
						StringUtils.getString(this, R.string.please_input_logistics));
				return;
			}
			// Checks the trimmed number, so spaces do not count toward the 10-character minimum.
			if (logistics_number.length() < 10) {
				ToastUtil.toastShow(this,
						StringUtils.getString(this, R.string.please_input_right_logistics));
				return;
			}
			
			// Submission continues asynchronously in sendPic, which calls returnGoods once the
			// images are uploaded.
			sendPic();
			break;
		default:
			break;
		}
	}

	private void returnGoods(String orderId, String logisticsCompany,
			String logisticsNumber, String returnGoodsIllustration,
			String imageIds) {
		MineApi.getInstance().returnGoods(this, orderId, logisticsCompany,
				logisticsNumber, returnGoodsIllustration, imageIds,
				new BaseApi.RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						ToastUtil.toastShow(ReturnGoodsActivity.this,
								R.string.return_goods_success);
						// Finishes the result screen through its static instance and then this
						// screen, then starts a new result screen for orderID.
						RefundResultActivity._instance.finish();
						ReturnGoodsActivity.this.finish();
						Intent intent = new Intent();
						intent.setClass(ReturnGoodsActivity.this,
								RefundResultActivity.class);
						intent.putExtra("order_id", orderID);
						startActivity(intent);
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(ReturnGoodsActivity.this, R.string.net_error);
					}

					@Override
					public void onFailure(int code, String msg, Object object) {
						// Shows the server's message unchanged.
						ToastUtil.toastShow(ReturnGoodsActivity.this, msg);
					}
				});
	}

	/**
	 * Resets the counter and id string so a repeated confirm starts from nothing, shows the
	 * loading dialog, then starts one upload per path, each with its own Handler. Each success
	 * message adds its id and a comma; when the count reaches the list size the trailing comma is
	 * dropped, e.g. ids 12 then 7 give "12,7," and then "12,7", and returnGoods is called once.
	 * Ids are joined in the order the success messages arrive. A failure message shows a toast and
	 * dismisses the dialog, and the count then cannot reach the size, so the return is not
	 * submitted.
	 */
	public void sendPic() {
		flag = 0;
		urls = "";
		if (mSelectPath.size() > 0) {
			ProgressDialog.getInstance().createLoadingDialog(this);
			for (int i = 0; i < mSelectPath.size(); i++) {
				ImageUploadUtils.uploadImg(this,
						ApiConfig.IMAGE_URL_SALE, i,
						mSelectPath.get(i), ImageUtils.File2Bitmap(mSelectPath
								.get(i).replace("sdcard://", "")),
						new Handler() {
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								if (msg.what == 1) {
									flag++;
									PictureEntity picEntity = (PictureEntity) msg.obj;
									urls += picEntity.getContent().getId()
											+ ",";
									// 全部上传完成后提交退货
									if (flag == mSelectPath.size()) {
										urls = urls.substring(0,
												urls.length() - 1);
										returnGoods(orderID, logistics_company,
												logistics_number, remark, urls);
									}
								} else {
									ToastUtil.toastShow(
											ReturnGoodsActivity.this,
											"图片上传失败");
									ProgressDialog.getInstance()
											.dismissDialog();
								}
							}
						});
			}

		} else {
			// With no pictures the loading dialog is still shown and the request is sent at once
			// with an empty id string.
			ProgressDialog.getInstance().createLoadingDialog(this);
			returnGoods(orderID, logistics_company, logistics_number, remark,
					urls);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		// Tapping the cell just past the last picture, or any cell when the list is empty, opens
		// the picker; tapping a picture opens the full-screen pager at that index.
		if (mSelectPath.size() == 0
				|| (mSelectPath.size() > 0 && pos == mSelectPath.size())) {
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			// 是否显示拍摄图片
			intent.putExtra("show_camera", true);
			// 最大可选择图片数量
			intent.putExtra("max_select_count", 9);
			// 选择模式
			intent.putExtra("select_count_mode", 1);
			// 默认选择
			if (mSelectPath != null && mSelectPath.size() > 0) {
				intent.putExtra("default_list", mSelectPath);
			}
			// The picker's result comes back as request code 1 and replaces mSelectPath.
			startActivityForResult(intent, 1);

		} else {
			// 图片列表展示
			Intent intent = new Intent(this, ImagePagerActivity.class);
			intent.putExtra("image_urls", mSelectPath);
			intent.putExtra("image_index", pos);
			intent.putExtra("type", 1);
			intent.putExtra("isCheck", true);
			startActivityForResult(intent, 2);

		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// Long presses on the add-picture cell do nothing, but the event is still consumed by
		// returning true.
		if (mSelectPath.size() == 0
				|| (mSelectPath.size() > 0 && position == mSelectPath.size())) {
		} else {
			final GeneralDialog dialog = new GeneralDialog();
			dialog.showDialog(this, "确定要删除该图片吗？");
			dialog.sure(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Removes by the grid position captured when the press happened, then passes
					// the shortened list to the adapter.
					mSelectPath.remove(position);
					adapter.setData(mSelectPath);
				}
			});
		}

		return true;
	}

}
