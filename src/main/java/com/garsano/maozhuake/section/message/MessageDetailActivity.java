/*
 * Shows the detail of one message. onCreate inflates the layout, then initUI reads the message
 * type from the intent and sets the title. For a system or order message it fetches the detail
 * through HomeApi using the "id" extra, and the callback fills in the title, the formatted time
 * and the body. A declaration only sets the title and loads nothing, so its text views keep
 * whatever the layout gives them.
 */
package com.garsano.maozhuake.section.message;

import android.os.Bundle;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseActivity;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.util.DateFormatUtils;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.home.HomeApi;
import com.garsano.maozhuake.section.message.entity.MessageEntity;

public class MessageDetailActivity extends BaseActivity {

    /**
     * Created in initUI before any call to getMessage, which depends on it.
     */
    private HomeApi homeApi;
    // 类型 0系统消息 1订单消息 99声明
    private int type;

    // 以下为标题栏
    private TextView title_name;

    // 以下为详情列表数据
    private TextView tv_message_title, tv_message_time, tv_message_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        initUI();
    }

    private void initUI() {
        homeApi = new HomeApi();
        // If the extra is missing, the type falls back to MESSAGE, so a bare launch is treated as
        // a system message.
        type = getIntent().getIntExtra(Constant.EXTRA.EXTRA_MASSAGE, Constant.MESSAGE_TYPE.MESSAGE);
        title_name = (TextView) findViewById(R.id.title_name);
        tv_message_title = (TextView) findViewById(R.id.tv_message_title);
        tv_message_time = (TextView) findViewById(R.id.tv_message_time);
        tv_message_detail = (TextView) findViewById(R.id.tv_message_detail);
        // There is no default branch: any other type leaves the title unset and requests nothing.
        switch (type) {
            case Constant.MESSAGE_TYPE.MESSAGE:
                title_name.setText("系统消息");
                // "id" is the key MessageFragment fills with the message id when it opens a system
                // message.
                String id = getIntent().getStringExtra("id");
                getMessage(id);
                break;
            case Constant.MESSAGE_TYPE.ORDER:
                title_name.setText("订单消息");
                String messageId = getIntent().getStringExtra("id");
                getMessage(messageId);
                break;
            case Constant.MESSAGE_TYPE.DECLARE:
                title_name.setText("声明");
                break;
        }

    }


    /**
     * Requests the detail asynchronously and updates the views only from the callbacks. On success
     * the result object is cast to MessageEntity, so the API must deliver that type.
     */
    private void getMessage(String id) {
        homeApi.messageDetail(this, id, new BaseApi.RequestCallBack() {

            @Override
            public void onSuccess(int code, String msg, Object object) {
                MessageEntity.Content entity = ((MessageEntity) object).getContent();
                tv_message_title.setText(entity.getTitle());
                tv_message_time.setText(DateFormatUtils.formatWithYMDHm(entity.getTime()));
                tv_message_detail.setText(entity.getContent());
            }

            @Override
            public void onNetworkError() {
                // On a network error only a toast appears, and the views keep their current text.
                ToastUtil.toastShow(MessageDetailActivity.this, R.string.net_error);
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                // Shows the failure message from the server as a toast.
                ToastUtil.toastShow(MessageDetailActivity.this, msg);
            }
        });
    }
}
