package com.garsano.maozhuake.general.marco;

import android.content.Context;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.helper.log.AppLog;

/***********
 * API接口
 *
 */
public class ApiConfig {

    /**
     * Log tag passed to AppLog.redLog in getImageUrlCut, so each cropped image address built there
     * is logged under this name.
     */
    private static final String TAG = "ApiConfig";

    /**
     * 是否打印日志
     */
    public static Boolean IS_LOG;
    /**
     * 基础地址，接口的根路径
     */
    public static String BASE_URL;
    /**
     * 图片地址
     */
    public static String IMAGE_URL;
    /**
     * 头像上传
     */
    public static String IMAGE_URL_HEAD;
    /**
     * 二手商品上传
     */
    public static String IMAGE_URL_SALE;

    /**
     * 支付路径
     */
    public static String PAY_URL;
    /**
     * 微信支付路径
     */
    public static String WX_PAY_URL;
    /**
     * 微信支付路径
     */
    public static final String WXPAYMONEY = "/wx/after/wxpay/app-pay-execute";
    /**
     * 微信支付路径
     */
    public static final String WXPAYMENT = "/after/wxpay/app-pay-execute";
    /**
     * 银联支付路径
     */
    public static final String UNIONPAYMENT = "/after/wxpay/unionpay-pay-execute";
    /**
     * 支付路径
     */
    public static final String PAYMONEY = "/view/pay/order/payment";
    /**
     * 订单缴费
     */
    public static final String PAYMENT = "/mobile/view/pay/order/payment";
    /**
     * 首页
     */
    public static final String HOME = "/mobile/main";

    /**
     * 登录
     */
    public static final String LOGIN = "/mobile/account/login";

    /**
     * 注册
     */
    public static final String REGISTER = "/mobile/account/resign";

    /**
     * 验证码
     */
    public static final String VERFICATION = "/mobile/account/code";

    /**
     * 缴费
     */
    public static final String PAYMALL = "/mobile/after/order/choosePayType";

    /**
     * 手机充值记录
     */
    public static final String CHARGELIST = "/mobile/account/charge-list";
    /**
     * 话费充值记录
     */
    public static final String BILLCHARGELIST = "/mobile/after/telfeecharge/list";
    /**
     * 流量充值记录
     */
    public static final String FLOWCHARGELIST = "/mobile/after/flowcharge/list";
    /**
     * 热点充值记录
     */
    public static final String HOTSPOTCHARGELIST = "/mobile/after/hotspotcharge/list";
    /**
     * 存款记录
     */
    public static final String CHARGEINFO = "/mobile/account/charge-info";
    /**
     * 提款记录
     */
    public static final String WIDTHINFO = "/mobile/account/width-info";

    /**
     * 精准识别答案结果
     */
    public static final String ANSWERRESULT = "/mobile/after/question/postnatalCheckLog";

    /**
     * 绑定
     */
    public static final String BIND_ACCOUNT = "/mobile/view/account/bindThirdlogin";

    /**
     *
     * 绑定并注册
     */
    public static final String BIND_AND_REGISTERACCOUNT = "/mobile/view/account/registerAndBindThirdlogin";

    /**
     *
     * 判断登录后用户是否绑定
     */
    public static final String CHECKISBIND = "/mobile/view/account/checkIsBind";
    /**
     * 个人信息
     */
    public static final String PERSONINFO = "/mobile/account/account";

    /**
     * 我的余额
     */
    public static final String MYMONEY = "/mobile/account/money";

    /**
     * 修改头像
     */
    public static final String HEAD = "/mobile/account/updateUrl";

    /**
     * 找回密码
     */
    public static final String FINDPWD = "/mobile/account/resetPassword";
    /**
     * 验证手机是否已绑定
     */
    public static final String CHECKMOBILE = "/mobile/account/to-update-mobile";

    /**
     * 修改手机绑定
     */
    public static final String UPDATAMOBILE = "/mobile/account/update-mobile";

    /**
     * 修改密码
     */
    public static final String CHANGEPWD = "/mobile/account/updatePassword";


    /**
     * 修改昵称
     */
    public static final String RENAME = "/mobile/after/account/setNickName";

    /**
     * 设置Email
     */
    public static final String REEMAIL = "/mobile/after/account/setEmail";

    /**
     * 修改生日
     */
    public static final String UPDATABRITHDAY = "/mobile/account/updateBirthday";

    /**
     * 修改性别
     */
    public static final String UPDATASEX = "/mobile/account/updateSex";

    /**
     * 修改添加地址
     */
    public static final String ADDRESSEDITORADD = "/mobile/after/receiveAddress/saveAndModify";
    /**
     * Differs from ADDRESSEDITORADD only in letter case; as Java strings the two are not equal, so
     * each names its own path.
     */
    public static final String SAVEANDMODIFI = "/mobile/after/receiveaddress/saveandmodify";
    /**
     * 设置默认地址
     */
    public static final String ADDRESSDEFAULT = "/mobile/after/receiveAddress/setDefault";
    /**
     * 删除地址
     */
    public static final String ADDRESSDETELE = "/mobile/after/receiveAddress/delete";
    /**
     * 地址列表
     */
    public static final String ADDRESSLIST = "/mobile/after/receiveaddress/getlistpage";
    /**
     * 获取默认地址
     */
    public static final String GETDEFAULT = "/mobile/after/receiveaddress/getdefaultaddress";

    /**
     * 设置默认地址
     */
    public static final String SETDEFAULT = "/mobile/after/receiveaddress/setdefault";
    /**
     * 删除地址
     */
    public static final String DELETEADDRESS = "/mobile/after/receiveaddress/delete";

    /**
     * 意见反馈地址
     */
    public static final String FEEDBACK = "/mobile/view/suggestion/suggestion-content";

    /**
     * 号码回收
     */
    public static final String NUMBERRECOVERY = "/mobile/after/recovery/number-apply-recovery";
    /**
     * Shares the /mobile/after/recovery/ prefix with NUMBERRECOVERY above and RECOVERYLIST at the
     * end of the class.
     */
    public static final String NUMBERRECOVERYINFO = "/mobile/after/recovery/number-recovery-info";
    /**
     * Same recovery prefix as NUMBERRECOVERYINFO; only the last path segment differs.
     */
    public static final String NUMBERRECOVERYINFOAFFIRM = "/mobile/after/recovery/number-recovery-affirm";


    /**
     * 健康计划评估
     */
    public static final String APPRAISAL = "/mobile/after/question/healthPlanAssess";

    /**
     * 首页消息
     */
    public static final String INDEX = "/mobile/after/account/index";

    /**
     * 查积分
     */
    public static final String INTEGRAL="/mobile/after/account/getIntegral";

    /**
     * 充话费
     */
    public static final String PHONECARDTYPE="/mobile/after/cardtype/list";

    /**
     * 常见问题
     */
    public static final String NUMBERLAWLIST="/mobile/after/numberlaw/list";
    /**
     * Holds exactly the same string as NUMBERLAWLIST, so either name yields the same path.
     */
    public static final String NUMBERLAW="/mobile/after/numberlaw/list";

    /**
     * 运营商列表
     */
    public static final String OPERATORLIST="/mobile/after/operator/list";

    /**
     * 号码归属地查询
     */
    public static final String BELONGSEARCH = "/mobile/view/numberattribution/list";


    /**
     * 收货
     */
    public static final String RECEIPT="/mobile/after/order/receipt";

    /**
     * 话题评论列表
     */
    public static final String TOPIC_COMMENT_LIST="/mobile/after/talkComment/talkCommentList";

    /************************************** 社区 ***************************************************/
    /**
     * 社区话题列表
     */
    public static final String TOPICLIST = "/mobile/after/topic/talks-list";

    /**
     * 案例列表
     */
    public static final String CASElIST = "/mobile/after/cases/cases-list";

    /**
     * 我的话题列表
     */
    public static final String MYTOPIC = "/mobile/after/topic/talk-list";

    /**
     * 我收藏的话题列表
     */
    public static final String COLLECTTOPIC = "/mobile/after/topic/talk-collect";

    /**
     * 发表话题
     */
    public static final String PUBLISHTOPIC = "/mobile/after/topic/publishTalk";

    /**
     * 话题点赞//取消点赞
     */
    public static final String PRAISETOPIC = "/mobile/after/topic/talkPraiseNum";

    /**
     * 删除话题
     */
    public static final String DELETETOPIC = "/mobile/after/topic/talk-isDelete";

    /**
     * 话题详情
     */
    public static final String TOPICINFO = "/mobile/after/topic/talkComment-info";

    /**
     * 话题评论列表
     */
    public static final String TOPICCOMMENT = "/mobile/after/talkComment/talkComment";
    /**
     * 删除收藏
     */
    public static final String DELETECOLLECT = "/mobile/after/collect/myNumber-collect-list";
    /**
     * 我的收藏
     */
    public static final String MYCOLLECT = "/mobile/after/collect/myNumberCollect-list";

    /**
     * 测评答案提交
     */
    public static final String ANSWER = "/mobile/after/question/checkQuestion-answerLog";

    /**
     * 社区
     */
    public static final String COMMUNITY = "/mobile/after/topic/topic-list";
    /**
     * 案例详情
     */
    public static final String CASEDETAIL = "/mobile/after/cases/cases-info";
    /**
     * 案例点赞
     */
    public static final String PRAISECASE = "/mobile/after/cases/casesCommentPraiseNum";
    /**
     * 发表案例
     */
    public static final String PUBLISHCASE = "/mobile/after/cases/publishCases";
    /**
     * 案例评论列表
     */
    public static final String CASECOMMENTLIST = "/mobile/after/cases/casesComment-list";
    /**
     * 案例回复列表
     */
    public static final String CASECOMMENT = "/mobile/after/cases/replyCasesComment-list";


    /************************************** 商城*************************************************************** /
     /**
     * 商城主页
     */
    public static final String MALLLIST = "/mobile/after/goods/index";
    /**
     * 商品详情
     */
    public static final String MALLDETAIL = "/mobile/after/goods/getDetail";
    /**
     * 评价列表
     */
    public static final String MALLEVALUATE = "/mobile/after/goods/getEvaluateList";
    /**
     * 全国自选
     */
    public static final String NATIONWIDEOPTIONAL = "/mobile/view/optional/nationwide-optional";
    /**
     * 更新软件
     */
    public static final String UPDATASOFT = "/mobile/view/update/checkupdate";
    /**
     * 检查更新
     */
    public static final String CHECKUPDATE = "/mobile/view/update/checkupdate";
    /**
     * 更新应用
     */
    public static final String UPDATE_APP = "/mobile/view/updata";
    /**
     * 加入购物车
     */
    public static final String ADDCART = "/mobile/after/goods/putShopCar";
    /**
     * 购物车列表
     */
    public static final String CARTLIST = "/mobile/after/goods/getShopCarList";
    /**
     * 下架商品
     */
    public static final String DELETEUNSELL = "/mobile/after/goods/deleteUnSell";
    /**
     * 更新商品数量
     */
    public static final String UPDATECART = "/mobile/after/goods/updateShopCar";
    /**
     * 删除商品
     */
    public static final String DELETECART = "/mobile/after/goods/deleteShopCar";
    /**
     * 添加收藏
     */
    public static final String ISCOLLECT = "/mobile/after/goods/setCollect";
    /**
     * 收藏列表
     */
    public static final String COLLECTLIST = "/mobile/after/goods/getCollectList";
    /**
     * 取消收藏
     */
    public static final String COLLECTDELETE = "/mobile/after/goods/cancleCollect";
    /**
     * 提交订单信息
     */
    public static final String ORDERSURE = "/mobile/after/goods/toSubmitPage";

    /************************************** 个人中心*************************************************************** /
     /**
     * 绑定银行卡
     */
    public static final String ADDBANKCARD = "/mobile/account/addBankCard";
    /**
     * 银行列表
     */
    public static final String BANKLIST = "/mobile/view/bank/list";
    /**
     * 卡列表
     */
    public static final String CARDLIST = "/mobile/account/cardList";
    /**
     * 验证码
     */
    public static final String CONFIRMATION = "/mobile/account/confirmation";
    /**
     * 删除银行卡
     */
    public static final String DELECTCARD = "/mobile/account/delectCard";

    /************************************** 支付*************************************************************** /
     /**
     * 支付选择页信息
     */
    public static final String GETPAYINFO="/mobile/after/order/getpaychoosepageinfo";
    /**
     * 提交号码订单
     */
    public static final String SUBMITORDER="/mobile/after/order/submit/numberorder";
    /**
     * 物流详情
     */
    public static final String GETLOGISTICS="/mobile/after/order/getlogistics";

    /**
     * 卡类型列表
     */
    public static final String CARDTYPE="/mobile/after/cardtype/list";

    /**
     * 物流公司列表
     */
    public static final String LOGISTICSLIST="/mobile/after/logisticscompany/list";
    /**
     * 地区列表
     */
    public static final String AREALIST="/mobile/after/area/list";
    /**
     * Same string as AREALIST; PLACELIST further down is a different path under /mobile/account.
     */
    public static final String PLACE="/mobile/after/area/list";
    /**
     * 最新资讯
     */
    public static final String MESSAGELIST="/mobile/after/message/list";
    /**
     * 最新资讯详情
     */
    public static final String MESSAGEDETAIL="/mobile/after/message/detail";
    /**
     * 消息详情
     */
    public static final String MESSAGEINFO="/mobile/after/message/messageLogInfo-info";

    /************************************** 备份中心*************************************************************** /
     /**
     * 备份
     */
    public static final String CONTACTBACKUP="/mobile/after/communication/backups";
    /**
     * 获得联系人
     */
    public static final String GETCONTACT="/mobile/after/communication/list";


    /************************************** 号码激活*************************************************************** /
     /**
     * 上网流量卡选择
     */
    public static final String IOTCARDCHOOSELIST="/mobile/after/internetcardchoose/list";
    /**
     * 上网流量列表
     */
    public static final String INTERNETCARDLIST="/mobile/after/internetcardlist/list";
    /**
     * 实物上网流量物流信息
     */
    public static final String IOTCARDINFO="/mobile/after/internetcardinfo/setinfo";
    /**
     * 实物上网流量提交
     */
    public static final String IOTORDER="/mobile/after/order/submit/phynetcardorder";
    /**
     * 收货地址列表
     */
    public static final String ADDRESS="/mobile/after/receiveAddress/getListPage";
    /**
     * 发货提醒
     */
    public static final String SENDREMIND="/mobile/after/order/sendgoodsremind";
    /**
     * 提醒发货
     */
    public static final String REMIND="/mobile/after/order/remainDeliver";

    /**
     * Sits with SENDREMIND and REMIND under the same /mobile/after/order/ prefix used by the order
     * paths that follow.
     */
    public static final String  DELAYRECEIVE="/mobile/after/order/delayreceivegoodstime";
    /**
     * Another order path under /mobile/after/order/, next to DELAYRECEIVE.
     */
    public static final String    CONFIRMGOODS="/mobile/after/order/confirmreceivegoods";



    /************************************** 订单****************************************************************** /
     /**
     * 订单详情
     */
    public static final String ORDERDETAIL="/mobile/after/order/detail";
    /**
     * 退货退款
     */
    public static final String   RETURNREFUNDDETAIL="/mobile/after/order/returngoods-refund-detail";
    /**
     * Shares the returngoods-refund prefix with RETURNREFUNDDETAIL; only the final word differs.
     */
    public static final String   RETURNREASON="/mobile/after/order/returngoods-refund-reason";
    /**
     * Under /mobile/after/order/ like the rest of the return and refund group; CANCELRETURNREFUND
     * further down is its cancel counterpart.
     */
    public static final String   SUMBITRETUNRN="/mobile/after/order/returngoodsorrefund";
    /**
     * A shorter path in the same group; it is not equal to SUMBITRETUNRN.
     */
    public static final String   RETURNGOODS="/mobile/after/order/returngoods";
    /**
     * The order list path shares /mobile/after/order/ with the detail and return paths around it.
     */
    public static final String   ORDERLIST="/mobile/after/order/list";

    /**
     * DELETEORDER and ORDERCANCEL are distinct from ORDERDELETE and CANCELORDER further down,
     * which end in deleteOrder and cancelorder. All four strings differ.
     */
    public static final String DELETEORDER="/mobile/after/order/delete";
    /**
     * Ends in cancleOrder, not the cancelorder used by CANCELORDER, so the two constants are
     * different paths.
     */
    public static final String ORDERCANCEL="/mobile/after/order/cancleOrder";

    /**
     * 便民服务
     */
    public static final String FACILITATEPEOPLE="/mobile/after/facilitatepeople/list";
    /**
     * Holds the same string as FACILITATEPEOPLE, so both names give the same path.
     */
    public static final String CONVENIENCE="/mobile/after/facilitatepeople/list";
    /**
     * 订单物流
     */
    public static final String ORDERWULIU="/mobile/after/order/getWuliu";
    /**
     * 车载商品下单
     */
    public static final String CARORDER="/mobile/after/carGoods/addOrder";

    /**
     * 车载商品列表
     */
    public static final String CARLIST="/mobile/after/carGoods/list";
    /**
     * 机构列表
     */
    public static final String FUNDLIST="/mobile/after/organ/list";
    /**
     * 营销商品参数
     */
    public static final String MARKETINGPARAM="/mobile/after/marketingGoods/parameter";
    /**
     * 营销商品套餐
     */
    public static final String MARKETINGMEAL="/mobile/after/marketingGoods/setMeal";

    /**
     * 营销商品号码
     */
    public static final String MARKETINGNUMBER="/mobile/after/marketingGoods/telphone";
    /**
     * 营销商品详情
     */
    public static final String MARKETINGDETAIL="/mobile/after/marketingGoods/info";
    /**
     * 营销商品列表
     */
    public static final String MARKETINGLIST="/mobile/after/marketingGoods/list";
    /**
     * 营销商品下单
     */
    public static final String MARKETINGORDER="/mobile/after/marketingGoods/addOrder";
    /**
     * 车载商品详情
     */
    public static final String CARDETAIL="/mobile/after/carGoods/info";
    /**
     * 地区列表
     */
    public static final String PLACELIST="/mobile/account/place-list";
    /**
     * 我激活的号码详情
     */
    public static final String MYNUMBERISSUE="/mobile/after/myNumber/myNumberIssue-number";

    /**
     * 我激活的号码列表
     */
    public static final String MYNUMBER="/mobile/after/myNumber/myNumber-list";

    /**
     * 检测问题
     */
    public static final String DETECTION = "/mobile/after/question/checkQuestion";

    /**
     * 体检报告列表
     */
    public static final String DETECTIONLIST = "/mobile/after/report/list";

    /**
     * 健康计划
     */
    public static final String HEALTH = "/mobile/after/question/healthPlanTotal";

    /**
     * 慢性病列表
     */
    public static final String DISEASE = "/mobile/after/chronicdisease/list";

    /**
     * 加入健康计划
     */
    public static final String   JOINPLAN= "/mobile/after/healthplan/addHealthplanInfo";

    /**
     * 排行榜
     */
    public static final String RANKLIST = "/mobile/after/healthplan/healthPlanAccountRanking";

    /**
     * 我的健康计划
     */
    public static final String MYHEALTHPLAN = "/mobile/after/healthplan/myPersonalHealthPlan-list";
    /**
     * 健康计划列表
     */
    public static final String PLANLIST = "/mobile/after/healthplan/healthplan-list";
    /**
     * 虚拟运营商列表
     */
    public static final String VIRTUALLIST = "/mobile/after/virtualoperator/list";
    /**
     * 健康计划详情
     */
    public static final String PLANDETAIL  ="/mobile/after/healthplan/healthplan-info";

    /**
     * 健康计划提醒时间
     */
    public static final String UPDATAREMINDTIME  ="/mobile/after/healthplan/healthPlan-time";

    /**
     * 结束视频
     */
    public static final String FINISHVIDEO  ="/mobile/after/healthplan/personalHealthPlanLog-status";

    /**
     * 家庭成员
     */
    public static final String ADDFRAMILY = "/mobile/after/family/add";
    /**
     * Shares the /mobile/after/family/ prefix with ADDFRAMILY; the two differ only in the last
     * segment.
     */
    public static final String FRAMILAYLIST = "/mobile/after/family/list";

    /**
     * 发送邮件
     */
    public static final String SENDEMAIL  ="/mobile/after/report/send/email";

    /**
     * Part of the report-password group under /mobile/after/report/, with CHANGEIGENEPWD and
     * FINDIGENEPWD below.
     */
    public static final String ISOPENGENEPWD  ="/mobile/after/report/set/isopen/reportpwd";

    /**
     * SETPAYPWD and SETPAYPASSWORD hold the same string, so either constant yields this path.
     */
    public static final String SETPAYPWD  ="/mobile/after/order/setpaypassword";

    /**
     * Equal to SETPAYPWD above.
     */
    public static final String SETPAYPASSWORD  ="/mobile/after/order/setpaypassword";

    /**
     * Under /mobile/after/report/set/ like ISOPENGENEPWD, differing only in the last segment.
     */
    public static final String CHANGEIGENEPWD  ="/mobile/after/report/set/reportpwd";

    /**
     * Uses /report/forget/ rather than /report/set/, unlike the two report-password paths above.
     */
    public static final String FINDIGENEPWD  ="/mobile/after/report/forget/reportpwd";
    /**
     * 热词
     */
    public static final String HOTWORD = "/mobile/after/hotword/list";
    /**
     * 号码定制列表
     */
    public static final String FORMULATELIST = "/mobile/view/formulate/number-formulate-list";
    /**
     * 号码定制发布
     */
    public static final String FORMULATEISSUE = "/mobile/after/formulate/number-formulate-issue";
    /**
     * 添加流量记录
     */
    public static final String FLOWRECORD = "/mobile/after/flowRecord/addRecord";
    /**
     * 便携wifi详情
     */
    public static final String MIFIDETAIL = "/mobile/after/MfiGoods/info";
    /**
     * 便携wifi列表
     */
    public static final String MIFILIST = "/mobile/after/MfiGoods/list";
    /**
     * 发起订单
     */
    public static final String MIFIORDER = "/mobile/after/MfiGoods/addOrder";
    /**
     * 添加话费记录
     */
    public static final String ADDRECORD = "/mobile/after/tariffeRecord/addRecord";
    /**
     * 取消退货退款
     */
    public static final String CANCELRETURNREFUND = "/mobile/after/order/cancelreturngoodsorrefund";
    /**
     * 添加热点记录
     */
    public static final String HOTSPOTRECORD = "/mobile/after/wifiRecord/addRecord";
    /**
     * 取消订单
     */
    public static final String CANCELORDER = "/mobile/after/order/cancelorder";
    /**
     * 待评价订单
     */
    public static final String EVALUATELIST = "/mobile/after/order/toEvaluateOrder";
    /**
     * 评价
     */
    public static final String EVALUATE = "/mobile/after/order/evaluate";
    /**
     * 删除
     */
    public static final String ORDERDELETE = "/mobile/after/order/deleteOrder";

    /***********************吉祥号码详情************************/
    public static final String NUMBERINFO = "/mobile/view/number/numberManager-info";

    /*******************************号码收藏/取消收藏*******************/
    public static final String DELADDCOLLECT="/mobile/view/number/collect-number-del-add";

    /**
     * EVALUATIONLIST and EVALUATIONINFO share the /numberevaluation/ prefix and end in the list
     * and info forms of the same record name.
     */
    public static final String EVALUATIONLIST = "/mobile/after/numberevaluation/evaluation-record-list";
    public static final String EVALUATIONINFO = "/mobile/after/numberevaluation/evaluation-record-info";
    /**
     * Also under /numberevaluation/, whereas NUMBEREVALUATE below uses the separate /evaluate/
     * prefix; the two strings are not equal.
     */
    public static final String NUMBEREVALUATION = "/mobile/after/numberevaluation/number-evaluation";
    public static final String NUMBEREVALUATE = "/mobile/after/evaluate/number-activation-evaluate";
    /**
     * ACTIVATIONINFO, ACTIVATIONLIST and NUMBERACTIVATION share the /numberActivation/ prefix,
     * written in mixed case.
     */
    public static final String ACTIVATIONINFO = "/mobile/after/numberActivation/activation-info";
    public static final String ACTIVATIONLIST = "/mobile/after/numberActivation/activation-list";
    public static final String NUMBERACTIVATION = "/mobile/after/numberActivation/number-activation";
    /**
     * Completes the recovery group begun with NUMBERRECOVERY and its info and affirm paths.
     */
    public static final String RECOVERYLIST = "/mobile/after/recovery/number-recovery-list";

    /**
     * 从资源中读取地址配置
     */
    public static void init(Context context) {
        // Every call overwrites all seven fields from resources, so calling init again re-reads
        // them; the final path constants are never touched.
        BASE_URL = context.getString(R.string.base_url);
        IMAGE_URL = context.getString(R.string.image_url);
        // Boolean.parseBoolean returns true only for "true" in any letter case; any other text
        // gives false.
        IS_LOG = Boolean.parseBoolean(context.getString(R.string.log));
        IMAGE_URL_HEAD = context.getString(R.string.image_url_head_and_certificates);
        IMAGE_URL_SALE = context.getString(R.string.image_url_sale);
        PAY_URL = context.getString(R.string.pay_url);
        WX_PAY_URL = context.getString(R.string.wx_pay_url);
    }

    /**
     * 相对路径补全为图片完整地址，空地址返回null
     */
    public static String getImageUrl(String url) {
        // Null and empty input both return null before IMAGE_URL is read, so callers must handle a
        // null result.
        if (url == null || url.length() == 0) {
            return null;
        }
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            // With IMAGE_URL as P, "a/b.png" becomes "P/a/b.png" and "/a/b.png" also becomes
            // "P/a/b.png"; the slash is added only when missing. If init has not run, IMAGE_URL is
            // null and Java concatenation yields text starting with "null".
            if (!url.startsWith("/")) {
                url = IMAGE_URL + "/" + url;
            } else {
                url = IMAGE_URL + url;
            }
        }
        return url;
    }

    /**
     * 图片完整地址后拼接裁剪尺寸参数
     */
    public static String getImageUrlCut(String url, int width, int height) {
        // Null or empty input returns null, so nothing is logged for it.
        if (url == null || url.length() == 0) {
            return null;
        }
        String fullUrl;
        if (url.indexOf("http://") >= 0 || url.indexOf("https://") >= 0) {
            fullUrl = url;
        } else {
            // Puts a leading slash on relative paths so exactly one slash joins IMAGE_URL and the
            // path, as in getImageUrl.
            String path = !url.startsWith("/") ? "/" + url : url;
            fullUrl = IMAGE_URL + path;
        }
        // With IMAGE_URL as P, input "a.jpg", width 200 and height 100 give "P/a.jpg@_200w_100h".
        // Width and height are not checked, so 0 or negatives are appended as they are, for
        // example "@_-1w_0h".
        String imageUrl = fullUrl + "@_" + width + "w_" + height + "h";
        // Each built address is logged, so this method writes one log entry per call with
        // non-empty input.
        AppLog.redLog(TAG, imageUrl);
        return imageUrl;
    }

    /**
     * 相对路径补全为下载地址，空地址返回null
     */
    public static String getDownUrl(String url) {
        // Same empty-input rule as getImageUrl: null or empty text returns null without reading
        // IMAGE_URL.
        if (url == null || url.length() == 0) {
            return null;
        }
        if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0) {
            // new StringBuilder(String) throws NullPointerException when IMAGE_URL is still null,
            // whereas getImageUrl would instead produce text beginning with "null".
            StringBuilder downUrl = new StringBuilder(IMAGE_URL);
            // Adds the separator only when the path lacks a leading slash, so "x.apk" and "/x.apk"
            // both become IMAGE_URL + "/x.apk".
            if (!url.startsWith("/")) {
                downUrl.append("/");
            }
            downUrl.append(url);
            url = downUrl.toString();
        }
        return url;
    }
}
