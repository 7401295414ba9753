package com.garsano.maozhuake.general.widget.imageselect;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择图片（可拍照）。
 * extra: show_camera 是否显示拍照格, max_select_count 最多张数, select_count_mode 0 单选 / 1 多选,
 * default_list 已选列表（多选时回显）。
 * 返回 select_result：所选图片路径列表，每项带 "sdcard://" 前缀（调用方去掉前缀后当文件路径用）。
 */
public class MultiImageSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Every result entry carries this prefix; the membership tests in onItemClick and getView rely
     * on it being added the same way each time.
     */
    private static final String PREFIX = "sdcard://";
    private static final int REQUEST_CAMERA = 100;

    private boolean showCamera;
    private int maxCount;
    /**
     * 0 is single select, 1 is multi; only 1 shows the done button and keeps default_list.
     */
    private int mode;
    // 已选图片（带前缀）
    private ArrayList<String> resultList = new ArrayList<String>();
    // 相册中的图片路径，新的在前
    private List<String> images = new ArrayList<String>();
    private ImageAdapter adapter;
    private TextView title_right_tv;
    private File mTmpFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_multi_image);
        initUI();
    }

    private void initUI() {
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        mode = getIntent().getIntExtra("select_count_mode", 1);
        // 单选时选中即返回，不回显已选
        if (mode == 1) {
            ArrayList<String> defaultList = getIntent().getStringArrayListExtra("default_list");
            if (defaultList != null) {
                for (String path : defaultList) {
                    if (path != null) {
                        // Adds the prefix only where it is missing, so preselected paths match the
                        // prefixed paths built on tap and no entry gets it twice.
                        resultList.add(path.startsWith(PREFIX) ? path : PREFIX + path);
                    }
                }
            }
        }

        ((TextView) findViewById(R.id.title_name)).setText("选择图片");
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        if (mode == 1) {
            title_right_tv.setVisibility(View.VISIBLE);
            title_right_tv.setOnClickListener(this);
            showCount();
        }

        loadImages();
        GridView gv_pic = (GridView) findViewById(R.id.gv_pic);
        adapter = new ImageAdapter();
        gv_pic.setAdapter(adapter);
        gv_pic.setOnItemClickListener(this);
    }

    // 查询相册图片，按加入时间倒序
    private void loadImages() {
        // Only the file-path column is read. A null cursor leaves the list empty, so the grid
        // shows only the camera cell, if any.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    private void showCount() {
        // Shows, for example, "完成(2/9)" when two of nine are picked.
        title_right_tv.setText("完成(" + resultList.size() + "/" + maxCount + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv:
                finishWithResult();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (showCamera && position == 0) {
            // The cap is checked before launching the camera because a taken photo is always
            // appended to resultList.
            if (mode == 1 && resultList.size() >= maxCount) {
                ToastUtil.toastShow(this, "最多只能选择" + maxCount + "张图片");
            } else {
                openCamera();
            }
            return;
        }
        // Undoes the camera shift: with the camera cell shown, grid position 3 maps to images[2].
        String path = PREFIX + images.get(showCamera ? position - 1 : position);
        if (mode == 0) {
            resultList.clear();
            resultList.add(path);
            finishWithResult();
            return;
        }
        // Multi-mode toggle: a picked image is removed; a new one is added only while below
        // maxCount (9 when not given).
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else if (resultList.size() >= maxCount) {
            ToastUtil.toastShow(this, "最多只能选择" + maxCount + "张图片");
            return;
        } else {
            resultList.add(path);
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    // 拍照存到 /MZK/ 目录，拍完即返回
    private void openCamera() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.toastShow(this, "请插入SD卡");
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/MZK/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds, so each shot gets its own file under the MZK
        // directory.
        mTmpFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the selection untouched and keeps the picker open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mTmpFile != null) {
            if (mode == 0) {
                resultList.clear();
            }
            // In multi mode the photo joins the earlier picks and everything is returned at once.
            resultList.add(PREFIX + mTmpFile.getAbsolutePath());
            finishWithResult();
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // Returned with RESULT_OK even when the list is empty, for example after pressing done
        // with nothing picked.
        data.putStringArrayListExtra("select_result", resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return showCamera ? images.size() + 1 : images.size();
        }

        @Override
        public Object getItem(int position) {
            if (showCamera) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep the camera cell's view from being recycled as an image cell, and
            // the reverse.
            return 2;
        }

        // 0 拍照格，1 图片
        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(MultiImageSelectorActivity.this).inflate(R.layout.list_item_camera, parent, false);
                }
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(MultiImageSelectorActivity.this).inflate(R.layout.list_item_image, parent, false);
            }
            String path = (String) getItem(position);
            ((ImageView) convertView.findViewById(R.id.img)).setImageBitmap(decodeThumb(path));
            // 选中标记
            convertView.findViewById(R.id.tv).setVisibility(resultList.contains(PREFIX + path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    // 缩略图：按格子大小缩小解码
    private Bitmap decodeThumb(String path) {
        // Target cell edge is a third of the screen width.
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves only while both halved sides still reach the cell size. A 1080 screen gives 360;
        // a 3000x2000 photo passes at 2 (1500, 1000) and 4 (750, 500) but stops at 8 (375, 250),
        // so sample is 4.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
