package com.garsano.maozhuake.section.mine;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.commonadapter.CommonAdapter;
import com.garsano.maozhuake.general.commonadapter.ViewHolder;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CustomView;
import com.garsano.maozhuake.general.widget.NoScrollListView;
import com.garsano.maozhuake.section.mine.entity.ContactBackupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the server-side contact backup list, uploads the device's phone contacts, and writes the
 * listed entries back into the device contacts.
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_contact_empty_backup;
	private LinearLayout linear_bottom;
	private TextView tv_contact_backup_item;
	private TextView tv_contact_not_backup;
	private LinearLayout include_contact_nodata;
	private TextView tv_contact_recover;
	private Button btn_contact_backup;
	private NoScrollListView listView;
	private List<ContactBackupEntity.Content.CommunicationList> mData = new ArrayList<ContactBackupEntity.Content.CommunicationList>();
	private CommonAdapter<ContactBackupEntity.Content.CommunicationList> adapter;
	/**
	 * The phone rows of the last findContacts read. ReadContactAsync reads them off the UI thread;
	 * mData, which the list shows, takes them on the UI thread.
	 */
	private List<ContactBackupEntity.Content.CommunicationList> localData = new ArrayList<ContactBackupEntity.Content.CommunicationList>();
	/**
	 * Comma-joined names and numbers built by findContacts. Every entry, including the last, ends
	 * with a comma, so backupContact trims one character before sending.
	 */
	private String allName = "";
	private String allMoblie = "";
	/**
	 * DISPLAY_NAME, EMAIL_DATA and PHONE_NUMBER all name the same "data1" column of a Data row;
	 * what it holds depends on the row's mimetype.
	 */
	private static final String DISPLAY_NAME = "data1";
	private static final Uri RAW_CONTACTS_URI = ContactsContract.RawContacts.CONTENT_URI;
	private static final Uri DATA_URI = ContactsContract.Data.CONTENT_URI;

	private static final String RAW_CONTACT_ID = "raw_contact_id";
	private static final String MIMETYPE = "mimetype";
	private static final String ACCOUNT_TYPE = "account_type";
	private static final String ACCOUNT_NAME = "account_name";
	private static final String EMAIL_ITEM_TYPE = "vnd.android.cursor.item/email_v2";
	private static final String EMAIL_DATA = "data1";
	private static final String EMAIL_TYPE = "data2";
	private static final int EMAIL_TYPE_HOME = 1;
	private static final int EMAIL_TYPE_WORK = 2;

	private static final String NAME_ITEM_TYPE = "vnd.android.cursor.item/name";
	private static final String PHONE_ITEM_TYPE = "vnd.android.cursor.item/phone_v2";
	private static final String PHONE_NUMBER = "data1";
	private static final String PHONE_TYPE = "data2";
	private static final int PHONE_TYPE_HOME = 1;
	private static final int PHONE_TYPE_MOBILE = 2;
	private CustomView customview;
	/**
	 * cloudCount is the size of the server list; localCount is the number of phone rows from the
	 * last findContacts read, updated only when at least one row is read.
	 */
	private int cloudCount;
	private int localCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		initUI();
		initData();
	}

	private void initData() {
		requestContact();
	}

	/**
	 * Numbers and names stay index-aligned because every cursor row appends to both, even with an
	 * empty number. Example: "13800,13900," is sent as "13800,13900". On success every local row
	 * counts as backed up, so the pending count shows 0.
	 */
	private void backupContact() {
		// Strip the trailing separator from the joined lists
		MineApi.getInstance().backupContact(this,
				allMoblie.isEmpty() ? "" : allMoblie.substring(0, allMoblie.length() - 1),
				allName.isEmpty() ? "" : allName.substring(0, allName.length() - 1),
				new BaseApi.RequestCallBack() {

					@Override
					public void onSuccess(int code, String msg, Object object) {
						ToastUtil.toastShow(ContactActivity.this, msg);
						include_contact_nodata.setVisibility(View.GONE);
						linear_bottom.setVisibility(View.VISIBLE);

						tv_contact_backup_item.setText(String.valueOf(mData
								.size()));
						tv_contact_not_backup.setText("0");

						if (!mData.isEmpty()) {
							customview.showLoadStateView(CustomView.STATE_NONE);
						}else {
							customview.showLoadStateView(CustomView.STATE_EMPTY);
						}
					}

					@Override
					public void onNetworkError() {
						ToastUtil.toastShow(ContactActivity.this,
								getResources().getString(R.string.net_error));
					}

					@Override
					public void onFailure(int code, String msg, Object object) {
						ToastUtil.toastShow(ContactActivity.this, msg);
					}
				});
	}

	/**
	 * A null or empty server list shows the empty panel, whose button starts a backup; otherwise
	 * local contacts are read to compare counts.
	 */
	private void requestContact() {
		MineApi.getInstance().getContact(this, new BaseApi.RequestCallBack() {

			@Override
			public void onSuccess(int code, String msg, Object object) {
				ContactBackupEntity result = (ContactBackupEntity) object;
				List<ContactBackupEntity.Content.CommunicationList> communicationList = result.getContent()
						.getCommunicationList();
				if (communicationList != null) {
					cloudCount = communicationList.size();//云端数据
					if (communicationList.isEmpty()) {
						((TextView) findViewById(R.id.title_name))
								.setText("通讯录备份");
						include_contact_nodata.setVisibility(View.VISIBLE);
						linear_bottom.setVisibility(View.INVISIBLE);
						tv_contact_empty_backup
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										new ReadContactAsync().execute("");
									}
								});
					} else {
						((TextView) findViewById(R.id.title_name))
								.setText("选择号码");
						// findContacts sets localCount, allName and allMoblie from the local read;
						// mData then takes the server list.
						findContacts();
						mData.clear();
						mData.addAll(communicationList);
					
						tv_contact_backup_item.setText(String.valueOf(mData
								.size()));
						AppLog.redLog("233", "cloudCount:"+cloudCount+" localCount:"+localCount);
						// Pending count is cloud minus local, floored at zero: 12 cloud and 10
						// local shows 2, while 8 cloud and 10 local shows 0.
						if (cloudCount-localCount>0) {
							
							tv_contact_not_backup.setText(String.valueOf(cloudCount-localCount));
						}else {
							tv_contact_not_backup.setText("0");
						}
						adapter.notifySetChange(mData);
					}
				} else {
					((TextView) findViewById(R.id.title_name))
							.setText("通讯录备份");
					include_contact_nodata.setVisibility(View.VISIBLE);
					linear_bottom.setVisibility(View.INVISIBLE);
					tv_contact_empty_backup
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									new ReadContactAsync().execute("");									
								}
							});
				}

			}

			@Override
			public void onNetworkError() {
				ToastUtil.toastShow(ContactActivity.this, getResources()
						.getString(R.string.net_error));
			}

			@Override
			public void onFailure(int code, String msg, Object object) {
				ToastUtil.toastShow(ContactActivity.this, msg);
			}
		});
	}

	/**
	 * Title stays blank until requestContact picks one. The adapter is bound to mData, so
	 * notifySetChange refreshes from that same list.
	 */
	private void initUI() {
		((TextView) findViewById(R.id.title_name)).setText("");
		customview=(CustomView) findViewById(R.id.customview);
		customview.showLoadStateView(CustomView.STATE_NONE);
		include_contact_nodata = (LinearLayout) findViewById(R.id.include_contact_nodata);
		include_contact_nodata.setVisibility(View.GONE);
		tv_contact_empty_backup = (TextView) findViewById(R.id.tv_contact_empty_backup);
		linear_bottom = (LinearLayout) findViewById(R.id.bottom);
		tv_contact_recover = (TextView) findViewById(R.id.tv_contact_recover);
		tv_contact_recover.setOnClickListener(this);
		btn_contact_backup = (Button) findViewById(R.id.btn_contact_backup);
		btn_contact_backup.setOnClickListener(this);
		tv_contact_backup_item = (TextView) findViewById(R.id.tv_contact_backup_item);
		tv_contact_not_backup = (TextView) findViewById(R.id.tv_contact_not_backup);
		listView = (NoScrollListView) findViewById(R.id.listview_contact);
		adapter = new CommonAdapter<ContactBackupEntity.Content.CommunicationList>(this, mData,
				R.layout.listview_item_contact) {

			@Override
			public void convert(ViewHolder helper, ContactBackupEntity.Content.CommunicationList item,
					int position) {
				helper.setText(R.id.tv_contact_name, item.getName());
				helper.setText(R.id.tv_contact_phone, item.getMobile());
			}
		};
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_contact_recover:
			ToastUtil.toastShow(this, "还原中，请稍候！");
			// Restore inserts every entry currently in mData as a new contact without checking for
			// existing ones, so restoring twice creates each contact twice.
			new WriteContactAsync().execute("");
			break;
		case R.id.btn_contact_backup:
			new ReadContactAsync().execute("");
			break;
		default:
			break;
		}
	}

	/**
	 * Produces one entry per phone row, so a contact with two numbers appears twice. Non-digits
	 * are stripped, e.g. "+86 138-0013" becomes "861380013"; a null or empty number becomes "".
	 * A comma in a name is sent as "，", so the joined names stay aligned with the numbers.
	 */
	private void findContacts() {
		allName = "";
		allMoblie = "";
		localData = new ArrayList<ContactBackupEntity.Content.CommunicationList>();
		Cursor cursor = getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				null, null, null);
		while (cursor.moveToNext()) {
			String name = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String number = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
			String phone = "";
			if (!TextUtils.isEmpty(number)) {
				phone = number.replaceAll("\\D", "");
			}
			allName += String.valueOf(name).replace(",", "，") + ",";
			allMoblie += phone + ",";

			ContactBackupEntity contactBackupEntity = new ContactBackupEntity();
			ContactBackupEntity.Content content = contactBackupEntity.new Content();
			ContactBackupEntity.Content.CommunicationList communicationList = content.new CommunicationList();
			communicationList.setName(name);
			communicationList.setMobile(phone);
			localData.add(communicationList);
			localCount=localData.size();
		}
		cursor.close();
	}

	/**
	 * Inserts a raw contact with the given name and a mobile phone number.
	 * 
	 * @param name
	 *            : contact's name
	 * @param phone
	 *            : contact's phone number
	 * @throws Exception
	 */
	public void writeContacts(String name, String phone) throws Exception
	{
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        //------------------------------------------------------ Raw contact
        ContentProviderOperation operation = ContentProviderOperation.newInsert(RAW_CONTACTS_URI)
                .withValue(ACCOUNT_TYPE, null)
                .withValue(ACCOUNT_NAME, null)
                .build();
        // Must stay at index 0: both data rows below take raw_contact_id from this insert's result
        // by back-reference.
        operations.add(operation);

            //------------------------------------------------------ Names
            operation = ContentProviderOperation
                    .newInsert(DATA_URI)
                    .withValueBackReference(
                            RAW_CONTACT_ID,
                            0)
                    .withValue(
                            MIMETYPE,
                            NAME_ITEM_TYPE)
                    .withValue(
                            DISPLAY_NAME,
                            name)
                    .build();
            operations.add(operation);
            //------------------------------------------------------ PHONE
            operation = ContentProviderOperation
                    .newInsert(DATA_URI)
                    .withValueBackReference(
                            RAW_CONTACT_ID,
                            0)
                    .withValue(
                            MIMETYPE,
                            PHONE_ITEM_TYPE)
                    .withValue(
                            PHONE_TYPE,
                            PHONE_TYPE_MOBILE)
                    .withValue(
                            PHONE_NUMBER,
                            phone)
                    .build();
            operations.add(operation);

        // Throws on failure; WriteContactAsync catches per contact, so one failing entry does not
        // stop the rest.
        getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
	}

	/**
	 * Reads contacts off the UI thread, then on the UI thread shows them in the list and uploads the
	 * joined strings.
	 */
	class ReadContactAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = "";
			findContacts();
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			mData.clear();
			mData.addAll(localData);
			adapter.notifySetChange(mData);
			backupContact();
		}

	}

	/**
	 * Writes one batch per entry. Exceptions are printed and skipped, and the completion message
	 * is returned even if some writes failed.
	 */
	class WriteContactAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			if (mData.isEmpty()) {

			}
			for (int i = 0; i < mData.size(); i++) {
				try {
					writeContacts(mData.get(i).getName(),
							mData.get(i).getMobile());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return "还原完成";
		}

		@Override
		protected void onPostExecute(String result) {
			ToastUtil.toastShow(ContactActivity.this, result);
			super.onPostExecute(result);
		}

	}

}
