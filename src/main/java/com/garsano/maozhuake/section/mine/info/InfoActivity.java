/*
 * Screen that shows the signed-in user's profile and edits the avatar, sex and birthday. Each
 * onResume first draws the locally stored values through showInfo, then asks the server for the
 * balance and avatar, writes them back to AccountConfig and draws again. Avatar and sex edits go
 * out through startActivityForResult and come back in onActivityResult; the picked image is
 * uploaded first, and the address it returns is then submitted through reHead. Sex and birthday
 * are sent with MineApi and saved to SharedPreferences only after the server accepts them. The
 * other rows just open other screens.
 */
package com.garsano.maozhuake.section.mine.info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.dialog.ProgressDialog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.ImageUploadUtils;
import com.garsano.maozhuake.general.util.ImageUtils;
import com.garsano.maozhuake.general.util.SharedPreferencesUtil;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.CircleImageView;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.entity.PictureEntity;
import com.garsano.maozhuake.section.mine.MineApi;
import com.garsano.maozhuake.section.mine.PhoneChangeActivity;
import com.garsano.maozhuake.section.mine.PswChangeActivity;
import com.garsano.maozhuake.section.mine.RechargeActivity;
import com.garsano.maozhuake.section.mine.entity.PersonInfoEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人信息：头像、用户名、手机号、性别、生日、余额，
 * 并进入改绑手机号、修改登录密码、收货地址、银行卡、我的余额、余额充值。
 */
public class InfoActivity extends BaseActivity implements View.OnClickListener {

    // 改绑手机号成功后由 PhoneChangeActivity 关闭本界面
    public static InfoActivity _instance;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * avatar picker result apart from the sex list result.
     */
    private static final int REQUEST_HEAD = 1;
    private static final int REQUEST_SEX = 2;

    /**
     * Created in initUI, which onCreate calls before any onResume, so the request methods find it
     * set.
     */
    private MineApi mineApi;
    private CircleImageView iv_mine_head;
    /**
     * Bound once in initUI and rewritten by every showInfo call.
     */
    private TextView tv_info_name, tv_mine_phone, tv_info_sex, tv_info_birthday, tv_mine_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Assigned on every create, so a recreated activity replaces the earlier reference.
        _instance = this;
        initUI();
    }

    /**
     * Looks up each view and registers this activity as the click handler for every row; onClick
     * tells the rows apart by view id.
     */
    private void initUI() {
        mineApi = new MineApi();
        ((TextView) findViewById(R.id.title_name)).setText("个人信息");
        iv_mine_head = (CircleImageView) findViewById(R.id.iv_mine_head);
        tv_info_name = (TextView) findViewById(R.id.tv_info_name);
        tv_mine_phone = (TextView) findViewById(R.id.tv_mine_phone);
        tv_info_sex = (TextView) findViewById(R.id.tv_info_sex);
        tv_info_birthday = (TextView) findViewById(R.id.tv_info_birthday);
        tv_mine_balance = (TextView) findViewById(R.id.tv_mine_balance);

        findViewById(R.id.linear_info_head).setOnClickListener(this);
        findViewById(R.id.linear_info_phone).setOnClickListener(this);
        findViewById(R.id.linear_info_sex).setOnClickListener(this);
        findViewById(R.id.linear_info_birthday).setOnClickListener(this);
        findViewById(R.id.linear_info_loginpsw).setOnClickListener(this);
        findViewById(R.id.linear_info_address).setOnClickListener(this);
        findViewById(R.id.linear_info_bankcard).setOnClickListener(this);
        findViewById(R.id.linear_info_balance).setOnClickListener(this);
        findViewById(R.id.tv_mine_recharge).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached values are drawn first so the screen fills at once; the network refresh redraws
        // them only if it succeeds.
        showInfo();
        requestPersonInfo();
    }

    // 按本地保存的登录信息显示
    private void showInfo() {
        // The stored avatar reference goes through ApiConfig.getImageUrl before loading, the same
        // way reHead loads a new one.
        AsyncImageLoader.setAsynAvatarImagesInfo(iv_mine_head, ApiConfig.getImageUrl(AccountConfig.getAccountHead()));
        tv_info_name.setText(AccountConfig.getAccountName());
        tv_mine_phone.setText(AccountConfig.getAccountPhone());
        // 性别 0 女 1 男（与 GeneralListActivity type 1 返回的 id 一致）
        String sex = SharedPreferencesUtil.getString("account_sex", "");
        if ("0".equals(sex)) {
            tv_info_sex.setText("女");
        } else if ("1".equals(sex)) {
            tv_info_sex.setText("男");
        } else {
            // Any other stored value is shown as is, so an empty string leaves the row blank.
            tv_info_sex.setText(sex);
        }
        tv_info_birthday.setText(SharedPreferencesUtil.getString("account_birthday", ""));
        String balance = AccountConfig.getAccountBalance();
        // TextUtils.isEmpty covers both null and an empty string.
        if (!TextUtils.isEmpty(balance)) {
            // The stored text must parse as a number, or parseDouble throws NumberFormatException;
            // for example "12.5" is passed as 12.5 to save2Money and 元 is appended.
            tv_mine_balance.setText(StringUtils.save2Money(Double.parseDouble(balance)) + "元");
        } else {
            tv_mine_balance.setText("0.00元");
        }
    }

    // 刷新头像和余额（每次回到本界面）
    private void requestPersonInfo() {
        // The callback writes the new balance and avatar into AccountConfig before calling
        // showInfo, because showInfo reads only from local storage.
        mineApi.requestPersonInfo(this, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                PersonInfoEntity entity = (PersonInfoEntity) object;
                AccountConfig.setAccountBalance(entity.getContent().getBalance());
                AccountConfig.setAccountHead(entity.getContent().getAvatarUrl());
                showInfo();
            }

            // 刷新失败时保持本地保存的信息（同 MineFragment）
            @Override
            public void onNetworkError() {
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // A view id without a case falls through and does nothing.
        switch (v.getId()) {
            case R.id.linear_info_head:
                intent = new Intent(this, MultiImageSelectorActivity.class);
                // The picker opens with the camera option and a limit of one image, which is why
                // onActivityResult uses only the first returned path.
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 0);
                startActivityForResult(intent, REQUEST_HEAD);
                break;
            case R.id.linear_info_phone:
                intent = new Intent(this, PhoneChangeActivity.class);
                intent.putExtra("bind", Constant.BIND.FIRST);
                startActivity(intent);
                break;
            case R.id.linear_info_sex:
                intent = new Intent(this, GeneralListActivity.class);
                // The result comes back under REQUEST_SEX and is read in onActivityResult as the
                // int extra named id.
                intent.putExtra("type", 1);
                intent.putExtra("title", "性别");
                startActivityForResult(intent, REQUEST_SEX);
                break;
            case R.id.linear_info_birthday:
                showBirthdayDialog();
                break;
            case R.id.linear_info_loginpsw:
                intent = new Intent(this, PswChangeActivity.class);
                intent.putExtra("password_type", Constant.PASSWORD_TYPE.CHANGELOGINPWD);
                intent.putExtra("title", "修改登录密码");
                startActivity(intent);
                break;
            case R.id.linear_info_address:
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.linear_info_bankcard:
                intent = new Intent(this, BankCardListActivity.class);
                intent.putExtra("bank_list", Constant.BANKLIST.BANKLIST);
                startActivity(intent);
                break;
            case R.id.linear_info_balance:
                startActivity(new Intent(this, MyBalanceActivity.class));
                break;
            case R.id.tv_mine_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no intent stops here, so the extras below are read
        // only after a completed selection.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_HEAD:
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                // Only the first path is used, matching the one-image limit set when the picker
                // was opened.
                if (paths != null && paths.size() > 0) {
                    uploadHead(paths.get(0));
                }
                break;
            case REQUEST_SEX:
                // If the id extra is missing, getIntExtra returns 0, which is sent as is and later
                // displayed as 女.
                reSex(data.getIntExtra("id", 0));
                break;
        }
    }

    // 上传头像图片，成功后把返回的地址提交为新头像
    private void uploadHead(String path) {
        // The loading dialog stays open through both the upload and the reHead call; the upload
        // failure branch and every reHead callback dismiss it.
        ProgressDialog.getInstance().createLoadingDialog(this);
        ImageUploadUtils.uploadImg(this, ApiConfig.IMAGE_URL_HEAD, 0, path,
                ImageUtils.File2Bitmap(path.replace("sdcard://", "")), new Handler() {
                    // new Handler() binds to the looper of the calling thread, here the main
                    // thread, so handleMessage can touch the dialog and show toasts.
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // A what of 1 marks success, with a PictureEntity in obj; any other value
                        // is treated as failure.
                        if (msg.what == 1) {
                            PictureEntity entity = (PictureEntity) msg.obj;
                            // The dialog is not dismissed here; reHead dismisses it once the
                            // avatar address has been submitted.
                            reHead(entity.getContent().getAddress());
                        } else {
                            ProgressDialog.getInstance().dismissDialog();
                            ToastUtil.toastShow(InfoActivity.this, "头像上传失败");
                        }
                    }
                });
    }

    private void reHead(final String avatarUrl) {
        mineApi.reHead(this, avatarUrl, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                ProgressDialog.getInstance().dismissDialog();
                // The local cache changes only after the server accepts the new address; the view
                // then reloads the image directly instead of calling showInfo.
                AccountConfig.setAccountHead(avatarUrl);
                AsyncImageLoader.setAsynAvatarImagesInfo(iv_mine_head, ApiConfig.getImageUrl(avatarUrl));
            }

            @Override
            public void onNetworkError() {
                // Each error path dismisses the dialog before the toast, so the screen is not left
                // blocked.
                ProgressDialog.getInstance().dismissDialog();
                ToastUtil.toastShow(InfoActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ProgressDialog.getInstance().dismissDialog();
                ToastUtil.toastShow(InfoActivity.this, msg);
            }
        });
    }

    private void reSex(final int sexType) {
        mineApi.reSex(this, sexType, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Saved as text, so a sexType of 1 becomes "1", which showInfo displays as 男.
                SharedPreferencesUtil.saveString("account_sex", String.valueOf(sexType));
                showInfo();
            }

            @Override
            public void onNetworkError() {
                // On an error nothing is saved, so the row keeps its previous value.
                ToastUtil.toastShow(InfoActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(InfoActivity.this, msg);
            }
        });
    }

    // 选择生日，确定后提交
    private void showBirthdayDialog() {
        // One format instance both parses the stored birthday and formats the picked date, so both
        // stay in the yyyy-MM-dd shape.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final DatePicker datePicker = (DatePicker) LayoutInflater.from(this).inflate(R.layout.dialog_myinfo_changebirth, null);
        // 已有生日时从该日期开始选
        Calendar calendar = Calendar.getInstance();
        String birthday = SharedPreferencesUtil.getString("account_birthday", "");
        if (!TextUtils.isEmpty(birthday)) {
            // If the stored text does not parse, the calendar keeps today's date and the picker
            // starts there.
            try {
                calendar.setTime(format.parse(birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Calendar.MONTH and the DatePicker month are both zero-based, so they pass through
        // unchanged; a stored "1990-03-15" gives month index 2, which the picker shows as March.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(this)
                .setTitle("选择生日")
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // Only year, month and day are set; the time of day from getInstance
                        // remains, but the format drops it, so year 1990, month index 2, day 15
                        // yields "1990-03-15".
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        reBrithday(format.format(picked.getTime()));
                    }
                })
                .show();
    }

    private void reBrithday(final String day) {
        mineApi.reBrithday(this, day, new BaseApi.RequestCallBack() {
            @Override
            public void onSuccess(int code, String msg, Object object) {
                // Stored only after the server accepts the date; showInfo then redraws the row
                // from storage.
                SharedPreferencesUtil.saveString("account_birthday", day);
                showInfo();
            }

            @Override
            public void onNetworkError() {
                ToastUtil.toastShow(InfoActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                ToastUtil.toastShow(InfoActivity.this, msg);
            }
        });
    }
}
