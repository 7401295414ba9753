/*
 * Holds app-wide constants: string keys, a preferences name, a code-request interval in
 * milliseconds and absolute page addresses. All are final except GET_CODE_TIME, which any class
 * can change at runtime.
 */
package com.garsano.maozhuake.general.marco;

/***********
 * 系统常量
 *
 */
public class SystemConstant {
    /**
     * Each key's value is its own name in lowercase, so KEY_FIRST_RUN, KEY_SHARE_MEDIA and KENENG
     * cannot share a string unless their names do.
     */
    public static final String KEY_FIRST_RUN = "key_first_run";
    public static final String KEY_SHARE_MEDIA = "key_share_media";
    /**
     * 共享参数名字
     */
    public static final String SP_NAME = "mzk";
    /**
     * Its value is the lowercase form of its name, following the same pattern as the keys above.
     */
    public static final String KENENG = "keneng";
    /**
     * 获取验证码时间间隔
     */
    public static long GET_CODE_TIME = 59000;

    /************************************** 钱款大管家 ***************************************************/
    /**
     * 业务说明
     */
    public static final String SERVICE_URL="http://www.company.example/wx/view/statement/statementforaccount";
    /**
     * 话费充值记录页面
     */
    public static final String BILL_URL = "http://www.company.example/wx/view/statement/statementfortariffe";

    /**
     * 流量记录页面
     */
    public static final String FLOW_URL = "http://www.company.example/wx/view/statement/statementforflow";

    /**
     * wifi记录页面
     */
    public static final String HOT_URL = "http://www.company.example/wx/view/statement/statementforwifi";

    /**
     * 卡记录页面
     */
    public static final String BANKCARD_URL = "http://www.company.example/wx/view/statement/statementforbankcard";

    /**
     * 提现记录页面
     */
    public static final String WITHDRAW_URL = "http://www.company.example/wx/view/statement/statementforwithdrawdeposit";
}
