/*
 * Builds the account tab: it inflates one layout, wires the header labels and menu rows to a
 * single click handler, and refreshes the header each time the fragment resumes. On resume it
 * fires a person-info request and renders the header right away from AccountConfig. When the
 * request answers, success first stores the new balance and avatar in AccountConfig, and all three
 * outcomes render again, so cached values show first and fresh ones follow. AccountConfig is the
 * shared state: its login flag decides what the header shows, and whether a tap opens its screen
 * or the login screen. Only the settings row skips that login check.
 */
package com.garsano.maozhuake.section.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.maozhuake.Constant;
import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseFragment;
import com.garsano.maozhuake.general.marco.ApiConfig;
import com.garsano.maozhuake.general.util.AsyncImageLoader;
import com.garsano.maozhuake.general.util.StringUtils;
import com.garsano.maozhuake.general.widget.CircleImageView;
import com.garsano.maozhuake.section.account.AccountConfig;
import com.garsano.maozhuake.section.account.LoginActivity;
import com.garsano.maozhuake.section.home.AssessListActivity;
import com.garsano.maozhuake.section.home.RecycleListActivity;
import com.garsano.maozhuake.section.mine.activate.ActivateListActivity;
import com.garsano.maozhuake.section.mine.custom.CustomListActivity;
import com.garsano.maozhuake.section.mine.entity.PersonInfoEntity;
import com.garsano.maozhuake.section.mine.info.InfoActivity;
import com.garsano.maozhuake.section.mine.order.OrderActivity;
import com.garsano.maozhuake.section.mine.release.ReleaseListActivity;
import com.garsano.maozhuake.section.mine.setting.SettingActivity;

/**
 * 我的Fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view, non-null after the first onCreateView, which is what keeps the inflate and
     * the findViewById lookups in initUI to a single run per fragment instance.
     */
    private View view;
    private TextView tv_mine_info, tv_mine_phone, tv_mine_balance,
            tv_mine_order, tv_mine_favorite, tv_mine_recharge,
            tv_mine_activate, tv_mine_phone_sub;

    private CircleImageView iv_mine_head;
    private RelativeLayout relat_mine_header;
    private LinearLayout linear_mine_release, linear_mine_retail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_mine, container, false);
            initUI();
        }

        return view;
    }

    /**
     * Must run before isLogin touches these fields; the fragment lifecycle ensures this because
     * onCreateView comes before onResume. The five rows held only in locals are never shown or
     * hidden later, so they need only a click listener.
     */
    private void initUI() {
        relat_mine_header = (RelativeLayout) view.findViewById(R.id.relat_mine_header);
        tv_mine_info = (TextView) view.findViewById(R.id.tv_mine_info);
        tv_mine_info.setOnClickListener(this);
        iv_mine_head = (CircleImageView) view.findViewById(R.id.iv_mine_head);
        iv_mine_head.setOnClickListener(this);
        tv_mine_phone = (TextView) view.findViewById(R.id.tv_mine_phone);
        tv_mine_phone_sub = (TextView) view.findViewById(R.id.tv_mine_phone_sub);
        tv_mine_phone_sub.setOnClickListener(this);
        tv_mine_phone.setOnClickListener(this);
        tv_mine_balance = (TextView) view.findViewById(R.id.tv_mine_balance);
        tv_mine_balance.setOnClickListener(this);

        tv_mine_order = (TextView) view.findViewById(R.id.tv_mine_order);
        tv_mine_favorite = (TextView) view.findViewById(R.id.tv_mine_favorite);
        tv_mine_recharge = (TextView) view.findViewById(R.id.tv_mine_recharge);
        tv_mine_activate = (TextView) view.findViewById(R.id.tv_mine_activate);

        tv_mine_order.setOnClickListener(this);
        tv_mine_favorite.setOnClickListener(this);
        tv_mine_recharge.setOnClickListener(this);
        tv_mine_activate.setOnClickListener(this);

        linear_mine_release = (LinearLayout) view.findViewById(R.id.linear_mine_release);
        linear_mine_release.setOnClickListener(this);
        linear_mine_retail = (LinearLayout) view.findViewById(R.id.linear_mine_retail);
        linear_mine_retail.setOnClickListener(this);

        LinearLayout linear_mine_recycle = (LinearLayout) view.findViewById(R.id.linear_mine_recycle);
        linear_mine_recycle.setOnClickListener(this);
        LinearLayout linear_mine_assess = (LinearLayout) view.findViewById(R.id.linear_mine_assess);
        linear_mine_assess.setOnClickListener(this);
        LinearLayout linear_mine_custom = (LinearLayout) view.findViewById(R.id.linear_mine_custom);
        linear_mine_custom.setOnClickListener(this);
        LinearLayout linear_mine_setting = (LinearLayout) view.findViewById(R.id.linear_mine_setting);
        linear_mine_setting.setOnClickListener(this);
        LinearLayout linear_mine_contact = (LinearLayout) view.findViewById(R.id.linear_mine_contact);
        linear_mine_contact.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous, so the isLogin call below draws the cached AccountConfig
        // values at once, and the request callbacks draw the header again once the server answers.
        requestData();
        isLogin();
    }

    /**
     * Renders the header from AccountConfig alone. Because onResume and every requestData callback
     * call it, it only sets texts, images and visibilities and can be repeated freely.
     */
    public void isLogin() {
        if (AccountConfig.isLogin()) {
            tv_mine_phone.setText(AccountConfig.getAccountName());
            // An empty stored balance is shown as 0.00. A non-empty one must parse as a double,
            // because Double.parseDouble throws on any other text.
            if (!TextUtils.isEmpty(AccountConfig.getAccountBalance())) {
                tv_mine_balance.setText("余额：" + StringUtils.save2Money(Double.parseDouble(AccountConfig.getAccountBalance())) + "元");
            }else{
                tv_mine_balance.setText("余额：0.00元");
            }
            tv_mine_phone_sub.setVisibility(View.INVISIBLE);
            tv_mine_info.setVisibility(View.VISIBLE);
            tv_mine_balance.setVisibility(View.VISIBLE);
            AsyncImageLoader.setAsynAvatarImagesInfo(iv_mine_head, ApiConfig.getImageUrl(AccountConfig.getAccountHead()));
            // Only agent values 1 and 2 show the release and retail rows. Any other value, like
            // the logged-out branch, uses GONE so the rows take no space.
            if (AccountConfig.getIsAgent() == 1 || AccountConfig.getIsAgent() == 2) {
                linear_mine_release.setVisibility(View.VISIBLE);
                linear_mine_retail.setVisibility(View.VISIBLE);
            } else {
                linear_mine_release.setVisibility(View.GONE);
                linear_mine_retail.setVisibility(View.GONE);
            }

        } else {
            // Logged out: every login-dependent view is reset explicitly, because the reused
            // cached view may still show the previous account's name, balance and avatar.
            tv_mine_phone.setText("未登录");
            linear_mine_release.setVisibility(View.GONE);
            linear_mine_retail.setVisibility(View.GONE);
            tv_mine_phone_sub.setVisibility(View.VISIBLE);
            tv_mine_info.setVisibility(View.GONE);
            tv_mine_balance.setVisibility(View.INVISIBLE);
            iv_mine_head.setImageResource(R.drawable.ic_head);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = null;


        // Settings is handled before the switch so it opens whether or not a user is logged in;
        // every other id goes through the login gate below.
        if (v.getId() == R.id.linear_mine_setting) {
            intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        } else {

            // Each case only picks the target screen; nothing starts until the login check. The
            // phone, avatar, info and balance views all lead to InfoActivity.
            switch (v.getId()) {

                case R.id.tv_mine_phone:
                    intent = new Intent(getContext(),
                            InfoActivity.class);
                    break;
                case R.id.tv_mine_order:
                    intent = new Intent(getContext(),
                            OrderActivity.class);
                    break;
                case R.id.tv_mine_favorite:
                    intent = new Intent(getContext(),
                            FavoriteActivity.class);
                    break;
                case R.id.tv_mine_recharge:
                    intent = new Intent(getContext(),
                            RechargeListActivity.class);
                    break;
                case R.id.tv_mine_activate:
                    intent = new Intent(getContext(),
                            ActivateListActivity.class);
                    break;
                case R.id.iv_mine_head:
                    intent = new Intent(getContext(),
                            InfoActivity.class);
                    break;
                case R.id.tv_mine_info:
                    intent = new Intent(getContext(),
                            InfoActivity.class);
                    break;
                case R.id.tv_mine_balance:
                    intent = new Intent(getContext(),
                            InfoActivity.class);
                    break;
                case R.id.linear_mine_release:
                    intent = new Intent(getContext(), ReleaseListActivity.class);
                    break;
                case R.id.linear_mine_retail:
                    intent = new Intent(getContext(), MyRetailActivity.class);
                    break;

                case R.id.linear_mine_recycle:
                    intent = new Intent(getContext(), RecycleListActivity.class);
                    break;
                case R.id.linear_mine_assess:
                    intent = new Intent(getContext(), AssessListActivity.class);
                    break;
                case R.id.linear_mine_contact:
                    intent = new Intent(getContext(), ContactActivity.class);
                    break;
                case R.id.linear_mine_custom:
                    intent = new Intent(getContext(), CustomListActivity.class);
                    // Passes 1 under EXTRA_CUSTOM for CustomListActivity to read when it opens.
                    intent.putExtra(Constant.EXTRA.EXTRA_CUSTOM, 1);
                    break;
                default:
                    break;
            }

            // A logged-out user gets LoginActivity instead of the chosen screen. The chosen intent
            // is dropped, so after logging in the user has to tap again.
            if (AccountConfig.isLogin()) {
                startActivity(intent);
            } else {
                Intent intent1 = new Intent(getContext(),
                        LoginActivity.class);
                startActivity(intent1);
            }
        }

    }

    /**
     * Opens LoginActivity only when nobody is logged in; a tap while logged in does nothing.
     */
    public void tv_login(View v) {
        if (!AccountConfig.isLogin()) {
            Intent intent = new Intent(getContext(),
                    LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * On success the balance and avatar URL go into AccountConfig before isLogin renders them. A
     * network error or failure renders from whatever AccountConfig already holds.
     */
    private void requestData() {
        MineApi api = new MineApi();
        api.requestPersonInfoQuietly(getActivity(), new BaseApi.RequestCallBack() {

            @Override
            public void onSuccess(int code, String msg, Object object) {
                // The callback's Object is cast to PersonInfoEntity, so requestPersonInfoQuietly
                // must deliver that type on success.
                PersonInfoEntity entity = (PersonInfoEntity) object;
                AccountConfig.setAccountBalance(entity.getContent().getBalance());
                AccountConfig.setAccountHead(entity.getContent().getAvatarUrl());
                isLogin();
            }

            @Override
            public void onNetworkError() {
                isLogin();
            }

            @Override
            public void onFailure(int code, String msg, Object object) {
                isLogin();
            }
        });
    }

}
