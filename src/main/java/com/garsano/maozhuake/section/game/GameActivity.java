/*
 * Placeholder screen whose title comes from the EXTRA_TITLE string extra; it loads no data.
 */
package com.garsano.maozhuake.section.game;

import android.os.Bundle;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;

/**
 * 游戏 / 便民服务界面：标题取 extra "title"（首页"游戏"，便民页的三个入口）。
 * 没有对应的接口和数据，页面只显示"暂无内容"。
 */
public class GameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById call below, which would otherwise find no
        // title view.
        setContentView(R.layout.activity_game);
        ((TextView) findViewById(R.id.title_name)).setText(getIntent().getStringExtra(Constant.EXTRA.EXTRA_TITLE));
    }
}
