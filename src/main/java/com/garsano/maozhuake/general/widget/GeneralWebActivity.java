/*
 * Shows a title taken from the "name" extra and loads the "url" extra into a WebView; a missing
 * name leaves the title blank.
 */
package com.garsano.maozhuake.general.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;

/**
 * 通用网页界面：标题取 extra "name"，加载 extra "url" 的页面（协议、声明等）。
 */
public class GeneralWebActivity extends BaseActivity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_web);
        initUI();
    }

    private void initUI() {
        // Both extras are read only once, during onCreate.
        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.title_name)).setText(name);
        webview = (WebView) findViewById(R.id.webview);
        // 页面内的链接仍在本界面打开
        webview.setWebViewClient(new WebViewClient());
        // BillActivity 的未知类型不传 url，此时只显示空白页
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }
}
