/*
 * Registers or clears the JPush alias for the current account by posting a message to a Handler,
 * which calls JPushInterface.setAliasAndTags on its thread. The callback logs each result; for
 * code 6002 it reposts the same alias after 60 seconds, so an attempt repeats every minute until a
 * different code comes back.
 */
package com.garsano.maozhuake.section.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garsano.maozhuake.general.helper.log.AppLog;

import java.util.Set;

/**
 * 极光推送设置/取消别名
 * 
 */
public class SetAliasActivity {
	protected final String TAG = "SetAliasActivity";

	private static final int MSG_SET_ALIAS = 1001;
	private Context mContext;

	public SetAliasActivity(Context context) {
		mContext = context;
	}

	/**
	 * The alias is "maozhuake_" plus the stored account id, e.g. id 42 gives "maozhuake_42", and
	 * "maozhuake_-1" when no id is saved.
	 */
	public void setAlias() {
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS,
				"maozhuake_" + AccountConfig.getAccountId()));
	}

	/**
	 * Posts an empty alias through the same handler path as setAlias.
	 */
	public void loginOutAlias() {
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));
	}

	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				AppLog.redLog(TAG, logs);
				break;
			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				AppLog.redLog(TAG, logs);
				// Retries with the alias reported back to the callback; there is no retry limit.
				mHandler.sendMessageDelayed(
						mHandler.obtainMessage(MSG_SET_ALIAS, alias),
						1000 * 60);
				break;
			default:
				logs = "Failed with errorCode = " + code;
				AppLog.redLog(TAG, logs);
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SET_ALIAS:
				// Tags are passed as null and only the alias from the message is sent.
				JPushInterface.setAliasAndTags(mContext, (String) msg.obj, null,
						mAliasCallback);
				break;
			}
		}
	};
}
