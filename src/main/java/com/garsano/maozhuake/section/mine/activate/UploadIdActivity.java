/*
 * Collects document photos in up to four slots, each taken with the camera or picked from the
 * gallery, and uploads them before returning the server addresses to the caller. The slot
 * constants FRONT, BACK, PERSON and OPTION index mSelectPath, the four path fields, the image
 * views and the upload replies alike. Tapping a slot records it in position before launching the
 * camera or picker, and onActivityResult uses position to update that slot. The confirm button
 * checks the required slots, then sendPic uploads them all. When fromurl is 1, earlier addresses
 * are only displayed.
 */
package com.garsano.maozhuake.section.mine.activate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.dialog.ProgressDialog;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.ImageUploadUtils;
import com.garsano.maozhuake.general.util.ImageUtils;
import com.garsano.maozhuake.general.util.MediaScannerUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.general.widget.DialogiOS;
import com.garsano.maozhuake.general.widget.imagelook.ui.ImagePagerActivity;
import com.garsano.maozhuake.general.widget.imageselect.MultiImageSelectorActivity;
import com.garsano.maozhuake.section.account.entity.PictureEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 上传证件界面
 */
public class UploadIdActivity extends BaseActivity implements View.OnClickListener {

    public ArrayList<String> mSelectPath = new ArrayList<String>();
    private File dir;
    /**
     * Null in any of these four fields means the slot has no picture yet; the confirm check relies
     * on that.
     */
    private String idCardFront; // 正面照
    private String idCardReverseSide;// 反面照
    private String idCardInHand;// 手持身份证照
    private String cardAndIdCard; // 卡信息页面（分享）
    /**
     * These four views are listed in slot order when earlier selections are shown again in initUI.
     */
    private ImageView iv_upload_front, iv_upload_back, iv_upload_person, iv_upload_option; // 图片
    /**
     * From the "cardtype" extra: 0 uses all four slots, any other value hides OPTION and relabels
     * PERSON as a business licence.
     */
    private int type;
    private DialogiOS picDialog;
    private File mTmpFile;
    /**
     * Request codes: IMAGE for the gallery picker, REQUEST_CODE_CAPTURE_CAMERA for the camera.
     * IMAGE_CUT is used only by cut, and onActivityResult has no branch for it.
     */
    private final static int IMAGE = 200;
    private final static int IMAGE_CUT = 600;
    /**
     * Slot indices; they double as list positions in mSelectPath and as the index passed to each
     * upload, which comes back as msg.arg1.
     */
    private final static int FRONT = 0;
    private final static int PERSON = 2;
    private final static int BACK = 1;
    private final static int OPTION = 3;
    private final static int REQUEST_CODE_CAPTURE_CAMERA = 800;// 相机处理
    /**
     * Set by capture before the camera starts and read when its result arrives, since the camera
     * writes to this file rather than returning the image in the intent.
     */
    private String imgPath; // 拍照路径
    /**
     * uploadedCount counts successful uploads in the current sendPic run.
     */
    int uploadedCount = 0;
    /**
     * 1 means the entries are server addresses: images load from ApiConfig.IMAGE_URL, the confirm
     * button is hidden, and a tap opens the viewer instead of the choice dialog.
     */
    int fromurl = -1;
    String urls, cameraUrl = null;
    /**
     * Full-size decodes kept for each slot.
     */
    private Bitmap frontPic;
    private Bitmap backPic;
    private Bitmap personPic;
    private Bitmap optionPic;
    /**
     * Slot the pending camera or gallery result belongs to; set only by the dialog's first two
     * items.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id);
        initUI();
    }

    private void initUI() {

        initToolbar();

        type = getIntent().getIntExtra("cardtype", 0);
        LinearLayout linear_upload_front = (LinearLayout) findViewById(R.id.linear_upload_front);
        linear_upload_front.setOnClickListener(this);
        LinearLayout linear_upload_back = (LinearLayout) findViewById(R.id.linear_upload_back);
        linear_upload_back.setOnClickListener(this);
        LinearLayout linear_upload_person = (LinearLayout) findViewById(R.id.linear_upload_person);
        linear_upload_person.setOnClickListener(this);
        LinearLayout linear_upload_option = (LinearLayout) findViewById(R.id.linear_upload_option);
        linear_upload_option.setOnClickListener(this);

        TextView tv_idCardInHand_title = (TextView) findViewById(R.id.tv_idCardInHand_title);
        TextView tv_idCardInHand_introduction = (TextView) findViewById(R.id.tv_idCardInHand_introduction);

        iv_upload_front = (ImageView) findViewById(R.id.iv_upload_front);
        iv_upload_back = (ImageView) findViewById(R.id.iv_upload_back);
        iv_upload_person = (ImageView) findViewById(R.id.iv_upload_person);
        iv_upload_option = (ImageView) findViewById(R.id.iv_upload_option);

        List<String> titles = Arrays.asList("拍照", "从相册选择", "预览");
        picDialog = new DialogiOS(this).setTitles(titles);
        // 回显传入的已选列表

        mSelectPath = getIntent().getStringArrayListExtra("select_result");
        fromurl = getIntent().getIntExtra("fromurl", -1);
        // With no previous selection, the list is filled with the still-null fields so every slot
        // index already exists; the remove and add calls in the result handlers need that.
        // Example: cardtype 0 gives [null, null, null, null].
        if (mSelectPath == null) {
            mSelectPath = new ArrayList<>();
            mSelectPath.add(idCardFront);
            mSelectPath.add(idCardReverseSide);
            mSelectPath.add(idCardInHand);
            if (type == 0) {
                mSelectPath.add(cardAndIdCard);
            }
        } else {
            // Only the views for the slots in use are collected, in slot order, so index i here
            // matches index i in mSelectPath.
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(iv_upload_front);
            imageViews.add(iv_upload_back);
            imageViews.add(iv_upload_person);
            idCardFront = mSelectPath.get(FRONT);
            idCardReverseSide = mSelectPath.get(BACK);
            idCardInHand = mSelectPath.get(PERSON);
            if (type == 0) {
                imageViews.add(iv_upload_option);
                cardAndIdCard = mSelectPath.get(OPTION);
            }
            if (fromurl == 1) {
                for (int i = 0; i < mSelectPath.size(); i++) {
                    // Entries are relative addresses, prefixed with ApiConfig.IMAGE_URL for
                    // loading.
                    AsyncImageLoader.setAsynImages(imageViews.get(i), ApiConfig.IMAGE_URL + mSelectPath.get(i));
                }
                ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.GONE);

            } else {
                for (int i = 0; i < mSelectPath.size(); i++) {
                    File file = new File(mSelectPath.get(i).replace("sdcard://", ""));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // BitmapFactory rounds inSampleSize down to a power of two, so 10 decodes at
                    // one eighth of each side: a 4000x3000 photo becomes a 500x375 preview.
                    options.inSampleSize = 10;
                    Bitmap ivbitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    imageViews.get(i).setImageBitmap(ivbitmap);
                }
            }
        }

        if (type == 1) {
            linear_upload_option.setVisibility(View.GONE);
            tv_idCardInHand_title.setText("公司营业执照");
            tv_idCardInHand_introduction.setText("上传公司营业执照，要求证\n件字迹清晰");
        }
    }

    private void initToolbar() {
        ((TextView) findViewById(R.id.title_name)).setText("上传证件");
        ((TextView) findViewById(R.id.title_right_tv)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_right_tv)).setText("确定");
        ((TextView) findViewById(R.id.title_right_tv)).setTextColor(this.getResources().getColor(R.color.txt_balance));
        ((TextView) findViewById(R.id.title_right_tv)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_upload_front:
                // The slot's current value is passed for the preview item; it is read at tap time,
                // so the dialog shows what was chosen before.
                showPicDialog(FRONT, idCardFront);
                break;
            case R.id.linear_upload_back:
                showPicDialog(BACK, idCardReverseSide);
                break;
            case R.id.linear_upload_person:
                showPicDialog(PERSON, idCardInHand);
                break;
            case R.id.linear_upload_option:
                showPicDialog(OPTION, cardAndIdCard);
                break;
            case R.id.title_right_tv:
                // Checked in slot order, and each toast names only the first empty slot. Example:
                // with front and back set but no third photo, cardtype 0 reports the hand-held ID
                // photo and other types report the business licence.
                if (idCardFront == null) {
                    ToastUtil.toastShow(this, "请选择身份证正面照");
                } else if (idCardReverseSide == null) {
                    ToastUtil.toastShow(this, "请选择身份证反面照");
                } else {
                    // cardtype为0时还需手持身份证照和卡信息照
                    if (type == 0) {
                        if (idCardInHand == null) {
                            ToastUtil.toastShow(this, "请选择手持身份证照");
                        } else if (cardAndIdCard == null) {
                            ToastUtil.toastShow(this, "请选择卡信息照");
                        } else {
                            sendPic();
                        }

                    } else {
                        if (idCardInHand == null) {
                            ToastUtil.toastShow(this, "请选择营业执照");
                        } else {
                            sendPic();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its earlier picture. Results
        // for request code 2 (preview) have no branch and fall through.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE:
                    switch (position) {
                        case FRONT:
                            // The field passed in is not read by choosePicResult; it writes the
                            // field chosen by position itself.
                            choosePicResult(data, idCardFront, iv_upload_front);
                            break;
                        case BACK:
                            choosePicResult(data, idCardReverseSide, iv_upload_back);
                            break;
                        case PERSON:
                            choosePicResult(data, idCardInHand, iv_upload_person);
                            break;
                        case OPTION:
                            choosePicResult(data, cardAndIdCard, iv_upload_option);
                            break;
                    }
                    break;
                case REQUEST_CODE_CAPTURE_CAMERA:
                    // 通知图库更新,否则拍的照片在相册中看不到
                    MediaScannerUtils.mediaScan(this, imgPath);// 更新媒体库
                    switch (position) {
                        case FRONT:
                            capturePicResult(iv_upload_front);
                            break;
                        case BACK:
                            capturePicResult(iv_upload_back);
                            break;
                        case PERSON:
                            capturePicResult(iv_upload_person);
                            break;
                        case OPTION:
                            capturePicResult(iv_upload_option);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * In display mode (fromurl 1) the viewer opens straight on the given address. Otherwise the
     * dialog's items follow the titles set in initUI: 0 camera, 1 gallery, 2 preview.
     */
    public void showPicDialog(final int picType, final String picPath) {
        if (fromurl == 1) {
            Intent intent = new Intent(this, ImagePagerActivity.class);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(picPath);
            intent.putExtra("image_urls", paths);
            intent.putExtra("image_index", 0);
            intent.putExtra("type", 1);
            intent.putExtra("isCheck", true);
            startActivityForResult(intent, 2);
        } else {
            picDialog.setTextSize(16).setOnItemClickListener(new DialogiOS.OnItemClickListener() {
                @Override
                public void onItemClick(int dialogposition, String item) {
                    switch (dialogposition) {
                        case 0:
                            position = picType;
                            capture();
                            break;
                        case 1:
                            position = picType;
                            chooseImage();
                            break;
                        case 2:
                            // Preview does not change position, so it never redirects a later
                            // result to another slot; it opens only when the slot has a path.
                            Log.e("picPath", mSelectPath.toString());
                            if (!TextUtils.isEmpty(picPath)) {
                                Intent intent = new Intent(UploadIdActivity.this, ImagePagerActivity.class);
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(picPath);
                                intent.putExtra("image_urls", paths);
                                intent.putExtra("image_index", 0);
                                intent.putExtra("type", 1);
                                intent.putExtra("isCheck", true);
                                startActivityForResult(intent, 2);
                            }
                            break;
                    }
                }
            }).show();
        }
    }

    /**
     * Every slot is uploaded at once. uploadedCount counts successful replies, and each address is
     * stored in the field of the slot the reply names (msg.arg1). When the count reaches the list
     * size, the addresses and the list go back to the caller.
     */
    public void sendPic() {
        // Resetting uploadedCount here lets a retry after a failed upload start counting from zero
        // again.
        uploadedCount = 0;
        // urls is reset but not otherwise used in this method.
        urls = "";
        if (mSelectPath.size() > 0) {
            ProgressDialog.getInstance().createLoadingDialog(this);
            // Every upload starts at once, with no wait between them, so replies can arrive in any
            // order; the slot index i travels with each request.
            for (int i = 0; i < mSelectPath.size(); i++) {
                System.out.println("mSelectPath------------" + mSelectPath.toString() + "----" + mSelectPath.size());
                ImageUploadUtils.uploadImg(UploadIdActivity.this, ApiConfig.IMAGE_URL_SALE, i, mSelectPath.get(i),
                        ImageUtils.File2Bitmap(mSelectPath.get(i).replace("sdcard://", "")), new Handler() {

                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                // what 1 is success, and its obj is read as a PictureEntity.
                                switch (msg.what) {
                                    case 1:
                                        PictureEntity e = (PictureEntity) msg.obj;
                                        switch (msg.arg1) {
                                            case FRONT:
                                                // The local path in this field is replaced by the
                                                // server address, so a later retry or the result
                                                // intent carries the address.
                                                idCardFront = e.getContent().getAddress();
                                                break;
                                            case BACK:
                                                idCardReverseSide = e.getContent().getAddress();
                                                break;
                                            case PERSON:
                                                idCardInHand = e.getContent().getAddress();
                                                break;
                                            case OPTION:
                                                cardAndIdCard = e.getContent().getAddress();
                                                break;

                                            default:
                                                break;
                                        }
                                        uploadedCount++;
                                        // Finishes only when the count equals the list size.
                                        // Example: cardtype 0 has four slots, so the screen closes
                                        // after the fourth success, whatever the order.
                                        if (uploadedCount == mSelectPath.size()) {
                                            Intent data = new Intent();
                                            data.putExtra("idCardFront", idCardFront);
                                            data.putExtra("idCardReverseSide", idCardReverseSide);
                                            data.putExtra("idCardInHand", idCardInHand);
                                            data.putExtra("cardAndIdCard", cardAndIdCard);
                                            // The caller gets the addresses in the four named
                                            // extras, plus the local list under "mSelectPath",
                                            // which still holds the chosen paths.
                                            data.putStringArrayListExtra("mSelectPath", mSelectPath);
                                            setResult(RESULT_OK, data);
                                            finish();
                                        }
                                        break;

                                    // Any message other than 1 counts as a failure. The toast
                                    // names the slot the reply names (msg.arg1). The loading dialog is closed and the
                                    // screen stays open so the user can retry.
                                    default:
                                        // Only the labels depend on type; for types other than 0
                                        // the PERSON slot is named as the business licence and
                                        // OPTION has no case.
                                        if (type == 0) {
                                            switch (msg.arg1) {
                                                case FRONT:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "正面照上传失败");
                                                    break;
                                                case BACK:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "反面照上传失败");
                                                    break;
                                                case PERSON:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "手持身份证照上传失败");
                                                    break;
                                                case OPTION:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "卡信息照上传失败");
                                                    break;
                                            }
                                        } else {
                                            switch (msg.arg1) {
                                                case FRONT:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "正面照上传失败");
                                                    break;
                                                case BACK:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "反面照上传失败");
                                                    break;
                                                case PERSON:
                                                    ToastUtil.toastShow(UploadIdActivity.this, "营业执照上传失败");
                                                    break;
                                            }
                                        }
                                        ProgressDialog.getInstance().dismissDialog();
                                        break;
                                }
                            }
                        });
            }
        } else {
            ProgressDialog.getInstance().createLoadingDialog(this);
        }
    }

    private void capture() {
        // Without mounted external storage no photo is taken, and only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            initImgSavePath();
            // The file name is the current time in milliseconds, so each capture gets a new file
            // in the MZK folder.
            imgPath = dir + "/" + String.valueOf(System.currentTimeMillis()) + ".JPEG";
            Log.e("imgPath", imgPath);
            Uri uri = Uri.fromFile(new File(imgPath));// 指定存储路径，这样就可以保存原图了
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full-size image to this file, which
            // capturePicResult then reads through imgPath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "请插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    private void initImgSavePath() {
        String stringPath = Environment.getExternalStorageDirectory() + "/MZK/";
        dir = new File(stringPath);
        // mkdirs also creates missing parent folders, and its result is not checked.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String formatTimeMillis(long timeMillis) {
        String result = "";
        // A zero input returns an empty string instead of formatting the epoch.
        if (timeMillis == 0) {
            result = "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
            result = sdf.format(new Date(timeMillis));
        }
        return result;
    }

    private void chooseImage() {
        // 启动选图界面
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", false); // 是否显示拍摄图片
        intent.putExtra("select_count_mode", 0); // 选择模式
        // The current slot list is offered as the picker's defaults; only the first entry of its
        // result is used later.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, IMAGE);
    }

    /**
     * Asks the system crop activity for a 200x200 crop returned as data in the result intent; the
     * aspect values depend on whether Build.MODEL contains "HUAWEI".
     */
    public void cut(Uri mUri, int pos) {
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(mUri, "image/*");
        intent.putExtra("crop", "true");
        if (Build.MODEL.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, IMAGE_CUT);
    }

    /**
     * 从相册选择的结果
     * @param iv 显示的imageView
     */
    public void choosePicResult(Intent data, String picPath, ImageView iv) {
        // 相册传回的路径带有sdcard://前缀
        if (data != null) {
            // The slot's list entry is removed and a new one inserted at the same index, so the
            // list size stays fixed and sendPic's count target does not change.
            String pickedPath = data.getStringArrayListExtra("select_result").get(0);
            mSelectPath.remove(position);
            mSelectPath.add(position, pickedPath);
            switch (position) {
                case FRONT:
                    idCardFront = data.getStringArrayListExtra("select_result").get(0);
                    // The view gets a subsampled preview, while the field keeps the full-size
                    // decode returned by loadPickedPic.
                    frontPic = loadPickedPic(data, iv);
                    break;
                case BACK:
                    idCardReverseSide = data.getStringArrayListExtra("select_result").get(0);
                    backPic = loadPickedPic(data, iv);
                    break;
                case PERSON:
                    idCardInHand = data.getStringArrayListExtra("select_result").get(0);
                    personPic = loadPickedPic(data, iv);
                    break;
                case OPTION:
                    cardAndIdCard = data.getStringArrayListExtra("select_result").get(0);
                    optionPic = loadPickedPic(data, iv);
                    break;
            }
        }
    }

    private Bitmap loadPickedPic(Intent data, ImageView v) {
        ArrayList<String> stringArrayListExtra =
                data.getStringArrayListExtra("select_result");
        File file = new File(stringArrayListExtra.get(0).replace("sdcard://", ""));
        // The file is decoded twice: once at full size for the return value and once subsampled
        // for the view.
        Bitmap fullPic = BitmapFactory.decodeFile(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 10; // width，hight设为原来的十分一
        Bitmap ivbitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        v.setImageBitmap(ivbitmap);
        return fullPic;
    }

    /**
     * 拍照的结果
     * @param iv 显示的imageView
     */
    public void capturePicResult(ImageView iv) {
        // Same remove-then-insert at position as the gallery path, so the list length stays the
        // same.
        mSelectPath.remove(position);
        mSelectPath.add(position, imgPath);
        // 压缩
        File file = new File(imgPath);
        Bitmap fullPic = BitmapFactory.decodeFile(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 10; // width，hight设为原来的十分一
        Bitmap ivbitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        iv.setImageBitmap(ivbitmap);
        // Made visible explicitly, since this path shows the view on its own.
        iv.setVisibility(View.VISIBLE);
        switch (position) {
            case FRONT:
                idCardFront = imgPath;
                frontPic = fullPic;
                break;
            case BACK:
                idCardReverseSide = imgPath;
                backPic = fullPic;
                break;
            case PERSON:
                idCardInHand = imgPath;
                personPic = fullPic;
                break;
            case OPTION:
                cardAndIdCard = imgPath;
                optionPic = fullPic;
                break;
        }

    }
}
