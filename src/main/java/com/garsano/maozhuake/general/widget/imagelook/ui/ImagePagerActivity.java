/*
 * Full-screen pager over image paths taken from the intent. Each page inflates an image view,
 * fills it either by decoding a local file downsampled to the screen width or through
 * AsyncImageLoader with a server URL, and finishes the activity when tapped. A page listener plus
 * an explicit first call keep the "current/total" label matched to the shown page. urls and type
 * are read once in initUI and then used by the adapter.
 */
package com.garsano.maozhuake.general.widget.imagelook.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;

import java.util.ArrayList;

/**
 * 全屏查看大图，左右滑动切换。
 * extra: image_urls 图片列表, image_index 起始位置, des 图片说明,
 * type 0 服务器图片（完整地址或相对路径）/ 1 本地选择的图片（文件路径，可带 "sdcard://" 前缀；
 * 查看已上传的证件时传的是服务器路径，本地没有该文件就按服务器图片显示）。
 * 调用方都传 isCheck=true（只查看），也都不读取返回结果，所以点图片或返回键直接关闭。
 */
public class ImagePagerActivity extends Activity {

    private ViewPager viewpager;
    private TextView tv_indicator;
    private ArrayList<String> urls;
    /**
     * With 1, a local file is tried first; any other value always loads from the server.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.garsano_image_detail_pager);
        initUI();
    }

    private void initUI() {
        urls = getIntent().getStringArrayListExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        type = getIntent().getIntExtra("type", 0);
        String des = getIntent().getStringExtra("des");

        TextView tv_des = (TextView) findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(des)) {
            tv_des.setText(des);
            tv_des.setVisibility(View.VISIBLE);
        }
        tv_indicator = (TextView) findViewById(R.id.tv);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new ImageAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewpager.setCurrentItem(index);
        // Called directly because the pager reports no page change when the start index is already
        // its current page (0). getCurrentItem gives the page the pager actually shows.
        showIndicator(viewpager.getCurrentItem());
    }

    // 页码 "当前/总数"
    private void showIndicator(int position) {
        tv_indicator.setText((position + 1) + "/" + urls.size());
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(ImagePagerActivity.this).inflate(R.layout.garsano_image_detail_fragment, container, false);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            String url = urls.get(position);
            String local = url.replace("sdcard://", "");
            // A server path passed with type 1 is not a file on the device, so it falls through to
            // the server branch.
            if (type == 1 && new java.io.File(local).isFile()) {
                // 本地图片
                img.setImageBitmap(decodeFile(local));
            } else {
                // 服务器图片，相对路径补上图片服务器地址
                AsyncImageLoader.setAsynImages(img, ApiConfig.getImageUrl(url));
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added; this works because that view itself is
            // the key object checked by isViewFromObject.
            container.removeView((View) object);
        }
    }

    // 按屏幕宽度缩小解码，避免大图占满内存
    private Bitmap decodeFile(String path) {
        int width = getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the halved width still reaches the screen width. A 1080 screen
        // and a 4000-wide photo give sample 2 (2000 ≥ 1080, then 1000 < 1080), decoded 2000 wide.
        // Only width is checked.
        while (options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
