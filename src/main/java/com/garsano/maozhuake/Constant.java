/*
 * Holds the app's shared constants as public static final fields: three top-level strings, a set
 * of string keys in EXTRA, and many nested classes that each name a small family of int codes.
 * Nothing here runs code or holds state. Every field is a compile-time constant, so the Java
 * compiler copies its value into each class that reads it, and a changed value only takes effect
 * in classes compiled again afterwards. A code only means something within its own nested class.
 * The same number means different things in different sets, and the same name can carry different
 * numbers, as MARKETING does in GOODS and ORDER_TYPE.
 */
package com.garsano.maozhuake;

/**
 * 全局常量
 */
public class Constant {

    // ---SDK-AppKey---
    public static final String APP_KEY = "YOUR_APP_KEY";
    // ---个人密码
    public static final String CUSTOMER_ACCOUT = "示例商户";
    public static final String PASSWORD = "YOUR_PASSWORD";

    /**
     * String keys, one per field. A lookup matches the literal text, never the field name, so the
     * text must be kept exactly as written if any key is changed or added.
     */
    public static final class EXTRA {
        public static final String EXTRA_PURCHASE = "purchase";
        public static final String EXTRA_ITEM = "item";
        public static final String EXTRA_DISPLAY = "display";
        public static final String EXTRA_NUMBER_PACKAGE = "number_package";
        public static final String EXTRA_CARDNAME = "card_name";
        public static final String EXTRA_BELONG = "belong";
        public static final String EXTRA_RECYCLE_STATE = "recycle_state";
        public static final String EXTRA_ORDER_STATE = "order_state";
        public static final String EXTRA_WITHDRAWID = "withdraw_id";
        public static final String EXTRA_WITHDRAWABLE = "withdrawable";
        public static final String EXTRA_STANDARD = "standard";
        public static final String EXTRA_SETTING = "about_or_feedback";
        public static final String EXTRA_ACTIVITY_ID = "activity_id";
        public static final String EXTRA_BANK_LIST = "bank_list";
        public static final String EXTRA_QUANTITY = "quantity";
        public static final String EXTRA_ADDRESSID = "address_id";
        public static final String EXTRA_RECHARGE_TYPE = "recharge_type";
        public static final String EXTRA_FROM = "from";
        /**
         * The stored text is the literal shown, spelling included. Anything that reads or writes
         * this key by its text rather than through the constant must use the same characters.
         */
        public static final String EXTRA_RECHARORDER = "rechargr_order";
        public static final String EXTRA_COMBO = "combo";
        public static final String EXTRA_MOBILE = "mobile";
        public static final String EXTRA_ORDERID = "order_id";
        public static final String EXTRA_PAYRETURN = "pay_return";//借由此字段值赋值
        public static final String EXTRA_TITLE = "title";
        public static final String EXTRA_TIME = "time";
        public static final String EXTRA_PAYPRICE = "pay_price";
        public static final String EXTRA_BIND = "bind";
        /**
         * The value differs from the field name: EXTRA_ADDRESS holds "address_type". A search for
         * the text "address" alone will not match this key's full value.
         */
        public static final String EXTRA_ADDRESS = "address_type";//订单地址状态
        public static final String EXTRA_GOODS_MODEL = "goods_model";//商品实体格式
        public static final String EXTRA_LOGIN = "login_or_register";//登入，注册
        public static final String EXTRA_TARGETID = "target_id";
        public static final String EXTRA_ORDER_TYPE = "order_type";//订单类型
        public static final String EXTRA_PLAN = "plan";//方案
        public static final String EXTRA_CUSTOM = "custom_type";//业务编号
        public static final String EXTRA_IOTCARD_PACKAGE = "iotcard_packge";//物联网套餐
        public static final String EXTRA_CHOOSE_NUMBER = "choose_number";//选号
        public static final String EXTRA_PWDTYPE = "password_type";
        public static final String EXTRA_GROUP_ID = "group_id";//商品分组ID
        public static final String EXTRA_RETURN_TYPE = "return_type";//退款类型
        /**
         * This one also differs from its name: EXTRA_RELEASE_LIST holds "release_type", not
         * "release_list".
         */
        public static final String EXTRA_RELEASE_LIST = "release_type";
        public static final String EXTRA_OPERATOR_OR_VIRTUAL = "operator_or_virtual";
        public static final String EXTRA_REALNAME_OPTION = "realname_option";
        public static final String EXTRA_MARKETING_ITEM = "marketing_item";
        public static final String EXTRA_MARKETING_PRICE = "marketing_price";
        public static final String EXTRA_MARKETING_PHONE = "marketing_phone";
        public static final String EXTRA_MARKETING_PHONENUM = "marketing_phone_num";
        public static final String EXTRA_VIRTUALID = "virtualid";
        public static final String EXTRA_ISDEPOSIT = "isDeposit";
        public static final String EXTRA_IOTCARD_ID = "iotcard_id";
        public static final String EXTRA_MASSAGE = "massage_ytpe";//物流信息详情类型
        public static final String EXTRA_RELEASE_RESULT = "release_result";
        public static final String EXTRA_FROMHOME = "from_homepage";//是否从首页跳转
        public static final String EXTRA_ASSESS_OR_RECYCLE = "assess_or_recycle";
        public static final String EXTRA_CARDTYPE = "card_type";
        public static final String EXTRA_PLAN_OPERATOR = "plan_operator";//提交方案
        public static final String EXTRA_PLAN_CITY = "plan_city";
        public static final String EXTRA_PLAN_REMARK = "plan_remark";
    }

    /**
     * 注册登入
     */
    public static final class LOGIN_OR_REGISTER {
        /**
         * Two-valued switch: 0 selects login and 1 selects register.
         */
        public static final int LOGIN = 0;
        public static final int REGISTER = 1;
    }

    /**
     * 评价，回收
     */
    public static final class ASSESS_OR_RECYCLE {
        public static final int ASSESS = 0;
        public static final int RECYCLE = 1;
    }

    /**
     * passwordType
     */
    public static final class PASSWORD_TYPE {
        /**
         * Only 2, 5 and 6 are defined here, so a bounds check from 2 to 6 would also let through 3
         * and 4, which have no name in this set.
         */
        public static final int CHANGELOGINPWD = 2;
        public static final int SETPAYPWD = 5;
        public static final int CHANGEPAYPWD = 6;
    }

    /**
     * 运营商
     */
    public static final class OPERATOR {
        /**
         * Codes 0 and 1. The field names are used as they stand when referenced from other
         * classes.
         */
        public static final int REAL = 0;//实卡
        public static final int VIRTRUAL = 1;//虚卡
    }

    /**
     * operatorOrVirtual
     */
    public static final class ALL_OR_SALE {
        /**
         * Three codes, 0 to 2, with HOME added after ALL and SALE.
         */
        public static final int ALL = 0;
        public static final int SALE = 1;
        public static final int HOME = 2;
    }

    /**
     * expanded
     */
    public static final class DISPLAY {
        /**
         * ALL is -1, below every other DISPLAY code, which all run from 0 upward. A check for "any
         * code of 0 or more" therefore excludes ALL.
         */
        public static final int ALL = -1;
        public static final int VIRTUAL = 0;
        public static final int OPERATOR = 1;
        public static final int SORT = 2;
        public static final int RULE = 3;
        public static final int PACKAGE = 4;
        public static final int CITY = 5;
        public static final int PACK = 6;
        public static final int RELEASE = 7;
        public static final int BANKLIST = 8;
        public static final int MARKETING = 9;
        public static final int REFUNDREASON = 10;
        public static final int LOGISTICS = 11;
        /**
         * Codes are not declared in numeric order: 14 appears before 12 and 13. The set fills -1
         * to 14 with no gaps, so a new code must use 15 or higher, or a value below -1.
         */
        public static final int CHOOSE = 14;//退款状态
        public static final int GOODSSTATUS = 12;//商品状态，过期
        public static final int LOCATIONCITY = 13;//定位城市
    }

    /**
     * payReturn
     */
    public static final class PAYRETURN {
        /**
         * Three-state result: a negative value for failure, zero while the request is still
         * pending, and a positive value for success.
         */
        public static final int FAILURE = -1;
        public static final int REQUEST = 0;//请求
        public static final int SUCCESS = 1;
    }

    /**
     * aboutOrFeedback
     */
    public static final class ABOUT_OR_FEEDBACK {
        public static final int ABOUT = 0;
        public static final int FEEDBACK = 1;
    }

    /**
     * Six codes, 0 to 5, in declaration order. Names are used as they stand.
     */
    public static final class CHARGE {

        public static final int ORDER = 0;
        public static final int BILL = 1;
        public static final int FLOW = 2;
        public static final int HOT = 3;
        public static final int MONRY = 4;
        public static final int ITEM = 5;

    }

    /**
     * 开通
     */
    public static final class ACTIVATE {

        /**
         * Four activation states, 0 to 3. NOT is 0, so an int field left at Java's default of 0
         * reads as not activated.
         */
        public static final int NOT = 0;
        public static final int ACTIVATING = 1;
        public static final int SUCCESS = 2;
        public static final int FAIL = 3;
    }

    /**
     * 回收
     */
    public static final class RECYCLE {

        /**
         * Six codes, 0 to 5. The two failure codes, APPLYFAIL at 2 and RECYCLEFAIL at 3, sit
         * between the pending codes and RECYCLING, so "higher means further along" does not hold.
         */
        public static final int APPLYING = 0;
        public static final int TOCONFIRM = 1;
        public static final int APPLYFAIL = 2;
        public static final int RECYCLEFAIL = 3;
        public static final int RECYCLING = 4;
        public static final int RECYCLESUCCESS = 5;
    }


    /**
     * 提现
     */
    public static final class BANKLIST {

        /**
         * The field BANKLIST shares its enclosing class's name, so it is written as
         * Constant.BANKLIST.BANKLIST and evaluates to 1.
         */
        public static final int WITHDRAW = 0;
        public static final int BANKLIST = 1;
        public static final int REFRESH = 2;
    }


    /**
     * 充值
     */
    public static final class RECHARGE {

        /**
         * Same names and numbers, 0 to 3, as RECHARGE_TYPE. A value read with one class decodes to
         * the same name with the other.
         */
        public static final int BILL = 0;
        public static final int FLOW = 1;
        public static final int HOT = 2;
        public static final int BALANCE = 3;
    }

    /**
     * 提交订单
     */
    public static final class PURCHASE {

        /**
         * Two steps numbered 0 and 1, so STEP1 is the zero value.
         */
        public static final int STEP1 = 0;
        public static final int STEP2 = 1;

    }

    /**
     * rechargeType
     */
    public static final class RECHARGE_TYPE {

        /**
         * Mirrors RECHARGE field for field. A change to one set leaves the other unchanged unless
         * both are edited.
         */
        public static final int BILL = 0;
        public static final int FLOW = 1;
        public static final int HOT = 2;
        public static final int BALANCE = 3;

    }

    /**
     * 绑定
     */
    public static final class BIND {
        /**
         * Three codes, 0 to 2. FIRST is 0, so an unset int field matches FIRST.
         */
        public static final int FIRST = 0;
        public static final int SECOND = 1;
        public static final int FORGET = 2;
    }

    /**
     * payType
     */
    public static final class PAY_TYPE {

        /**
         * Four payment channels, 0 to 3. BANLANCE is 0, so an int that was never assigned reads as
         * that channel.
         */
        public static final int BANLANCE = 0;
        public static final int ALIPAY = 1;
        public static final int WXPAY = 2;
        public static final int UNIONPAY = 3;
    }


    /**
     * balanceType
     */
    public static final class BALANCE_TYPE {

        /**
         * Nine codes, 0 to 8, with no gaps. A new type would take 9.
         */
        public static final int RECHARGE = 0;
        public static final int RECYCLE = 1;
        public static final int ORDER = 2;
        public static final int COMMISSION = 3;
        public static final int WITHDRAW = 4;
        public static final int BALANCE = 5;
        public static final int SALE = 6;
        public static final int REFUND = 7;
        public static final int RECHAGEREFUND = 8;
    }

    /**
     * orderType
     */
    public static final class ORDER_TYPE {

        /**
         * Numbering starts at 1 and ALL is 7, not 0. An int left at Java's default of 0 therefore
         * matches no order type.
         */
        public static final int NUMBER = 1;//号码
        public static final int IOT = 2;//物联网
        public static final int MARKETING = 3;//流量营销
        public static final int MIFI = 4;//4G手机卡
        public static final int CAR = 5;//车务代办
        public static final int HOME = 6;//家居营销
        public static final int ALL = 7;//全部
        public static final int SALE = 8;//打折营销
    }

    /**
     * 订单详情类型
     */
    public static final class ORDER_DETAIL_TYPE {

        /**
         * Same names and numbers, 1 to 8, as ORDER_TYPE. A code from one class decodes to the same
         * name in the other.
         */
        public static final int NUMBER = 1;//号码
        public static final int IOT = 2;//物联网
        public static final int MARKETING = 3;//流量营销
        public static final int MIFI = 4;//4G手机卡
        public static final int CAR = 5;//车务代办
        public static final int HOME = 6;//家居营销
        public static final int ALL = 7;//全部
        public static final int SALE = 8;//打折营销
    }


    /**
     * orderState
     */
    public static final class ORDER_STATE {

        /**
         * Nine states, 0 to 8, following each state's comment. TOPAY is 0, so a default int reads
         * as awaiting payment.
         */
        public static final int TOPAY = 0;//待支付
        public static final int TODELIVER = 1;//待发货
        public static final int TORECEIVE = 2;//待收货
        public static final int MARGAIN = 3;//待评论
        public static final int SUCCESS = 4;//已完成
        public static final int COLSED = 5;//已关闭
        public static final int CHECK = 6;//已审核
        public static final int REFUNDSUCCESS = 7;//已退款/申请售后
        public static final int REFRESH = 8;//未支付，刷新数据
    }

    /**
     * release
     */
    public static final class RELEASE {

        /**
         * Shares the names SUCCESS at 1 and FAIL at 2 with RELEASELIST. Code 0 is ING here but
         * EXAMINE there, and only this set defines 3 as SALE.
         */
        public static final int ING = 0;
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
        public static final int SALE = 3;
    }

    /**
     * releaseList
     */
    public static final class RELEASELIST {

        /**
         * Three codes, 0 to 2. Reading a RELEASE value of 3 with this class finds no match.
         */
        public static final int EXAMINE = 0;
        public static final int SUCCESS = 1;
        public static final int FAIL = 2;
    }

    /**
     * address
     */
    public static final class ADDRESS {

        /**
         * Three modes, 0 to 2. ADD is the zero value.
         */
        public static final int ADD = 0;
        public static final int EDIT = 1;
        public static final int LIST = 2;
    }

    /**
     * updatePic
     */
    public static final class UPDATEPIC {

        /**
         * A single code, 0, is the only member of this set.
         */
        public static final int UPDATECARDPIC = 0;
    }

    /**
     * messageType
     */
    public static final class MESSAGE_TYPE {

        /**
         * Two consecutive codes, 0 and 1, plus DECLARE at 99. A range check of 0 to 1 excludes
         * DECLARE.
         */
        public static final int MESSAGE = 0;
        public static final int ORDER = 1;
        public static final int DECLARE = 99;
    }

    /**
     * cardType
     */
    public static final class CARDTYPE {

        /**
         * Four card formats, 0 to 3. NORMAL is the zero value.
         */
        public static final int NORMAL = 0;//普通卡
        public static final int MICRO = 1;//Micro
        public static final int NANO = 2;//Nano
        public static final int RETURN = 3;//回退卡
    }

    /**
     * goodsListType
     */
    public static final class GOODS {

        /**
         * Starts at 1. MARKETING is 1 here but 3 in ORDER_TYPE and ORDER_DETAIL_TYPE, so
         * goods-list codes and order-type codes cannot be swapped for one another.
         */
        public static final int MARKETING = 1;//流量营销
        public static final int MIFI = 2;//mifi
        public static final int CAR = 3;//车务
    }

    /**
     * uriType
     */
    public static final class UPDATE {

        /**
         * Codes 1 and 2. No member is 0, so an int left at its default matches neither.
         */
        public static final int HOME = 1;
        public static final int SETTING = 2;
    }

    /**
     * assess
     */
    public static final class ASSESS {

        /**
         * Codes 0 and 1. The default int value 0 matches WAITING.
         */
        public static final int WAITING = 0;//未评论
        public static final int SUCCESS = 1;//已评论
    }

    /**
     * returnType
     */
    public static final class RETURN_TYPE {

        /**
         * Codes 0 and 1. The default int value 0 matches RETURN_GOODS.
         */
        public static final int RETURN_GOODS = 0;//退货
        public static final int REFUND = 1;//退款
    }

    /**
     * orderAftersalesType
     */
    public static final class ORDER_AFTERSALES_TYPE {

        /**
         * Ten after-sales states, 0 to 9. NONE is 0, so a default int means no after-sales
         * request. The two failure states, 7 and 8, are kept apart from the closing states 3, 4
         * and 9.
         */
        public static final int NONE = 0;//未售后
        public static final int ING = 1;//申请售后中
        public static final int SUCCESS = 2;//已成功
        public static final int CANCLE = 3;//取消售后
        public static final int CLOSE = 4;//售后关闭
        public static final int RETURNPASS = 5;//退件审核通过
        public static final int RETURNSEND = 6;//退件已寄出
        public static final int FAIL = 7;//售后审核失败
        public static final int RETURNFAIL = 8;//退件审核失败
        public static final int OVERTIME = 9;//售后超时关闭
    }

    /**
     * orderCloseType
     */
    public static final class ORDER_CLOSE_TYPE {

        /**
         * Three close reasons, 0 to 2. OVERTIME is 0, so a default int is read as a timeout close.
         */
        public static final int OVERTIME = 0;//超时关闭
        public static final int SELLERCLOSE = 1;//卖家关闭
        public static final int USERCLOSE = 2;//用户取消
    }

}
