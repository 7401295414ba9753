/*
 * Builds the form fields for the user section's server requests and hands them to the inherited
 * post call. These requests cover the profile, balance, bank cards, addresses, orders, number
 * cards, refunds, withdrawals, feedback, updates and contact backup. Every request method follows
 * one shape: it creates a fresh RequestParams, fills it from its arguments where there are any,
 * and calls post exactly once. That call passes a server path, an integer flag, the caller's
 * RequestCallBack and the entity class the reply is parsed into. Results reach the caller only
 * through that callback. No request data is kept between calls; the only mutable state is the
 * single instance held for getInstance.
 */
package com.garsano.maozhuake.section.mine;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseEntity;
import com.garsano.maozhuake.general.util.AppHelper;
import com.garsano.maozhuake.section.home.ListDisplayActivity;
import com.garsano.maozhuake.section.home.OrderConfirmActivity;
import com.garsano.maozhuake.section.home.RecycleListActivity;
import com.garsano.maozhuake.section.home.entity.ActivateListEntity;
import com.garsano.maozhuake.section.home.entity.GoodsModel;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.home.entity.RecycleListEntity;
import com.garsano.maozhuake.section.mine.activate.ActivateActivity;
import com.garsano.maozhuake.section.mine.activate.ActivateListActivity;
import com.garsano.maozhuake.section.mine.activate.ActivateResultActivity;
import com.garsano.maozhuake.section.mine.activate.RatingActivity;
import com.garsano.maozhuake.section.mine.activate.entity.ActivateDetailEntity;
import com.garsano.maozhuake.section.mine.entity.AddressEntity;
import com.garsano.maozhuake.section.mine.entity.AreaEntity;
import com.garsano.maozhuake.section.mine.entity.BalanceEntity;
import com.garsano.maozhuake.section.mine.entity.CardListEntity;
import com.garsano.maozhuake.section.mine.entity.ChargeInfoEntity;
import com.garsano.maozhuake.section.mine.entity.CollectEntity;
import com.garsano.maozhuake.section.mine.entity.ContactBackupEntity;
import com.garsano.maozhuake.section.mine.entity.DefaultAddressEntity;
import com.garsano.maozhuake.section.mine.entity.FavListEntity;
import com.garsano.maozhuake.section.mine.entity.LogisticsListEntity;
import com.garsano.maozhuake.section.mine.entity.MyRetailEntity;
import com.garsano.maozhuake.section.mine.entity.NumberDetail;
import com.garsano.maozhuake.section.mine.entity.OrderDetailEntity;
import com.garsano.maozhuake.section.mine.entity.OrderListEntity;
import com.garsano.maozhuake.section.mine.entity.PersonInfoEntity;
import com.garsano.maozhuake.section.mine.entity.ReChargeEntity;
import com.garsano.maozhuake.section.mine.entity.RefundResultEntity;
import com.garsano.maozhuake.section.mine.entity.ReleaseListEntity;
import com.garsano.maozhuake.section.mine.entity.UpdataSoftEntity;
import com.garsano.maozhuake.section.mine.entity.WithdrawResultEntity;
import com.garsano.maozhuake.section.mine.info.AddressEditActivity;
import com.garsano.maozhuake.section.mine.info.AddressListActivity;
import com.garsano.maozhuake.section.mine.info.BankCardAddActivity;
import com.garsano.maozhuake.section.mine.info.BankCardDetailActivity;
import com.garsano.maozhuake.section.mine.info.BankCardListActivity;
import com.garsano.maozhuake.section.mine.info.GeneralListActivity;
import com.garsano.maozhuake.section.mine.info.InfoActivity;
import com.garsano.maozhuake.section.mine.info.MyBalanceActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawCheckActivity;
import com.garsano.maozhuake.section.mine.info.WithdrawInfoActivity;
import com.garsano.maozhuake.section.mine.order.OrderActivity;
import com.garsano.maozhuake.section.mine.order.OrderDetailActivity;
import com.garsano.maozhuake.section.mine.order.RefundApplyActivity;
import com.garsano.maozhuake.section.mine.order.RefundResultActivity;
import com.garsano.maozhuake.section.mine.order.ReturnGoodsActivity;
import com.garsano.maozhuake.section.mine.release.ReleaseActivity;

public class MineApi extends BaseApi {

	protected static final String TAG = "BaseApi";
	/**
	 * Package-visible rather than private, so code in this package can read or replace the object
	 * that getInstance returns.
	 */
	static MineApi mInstance = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call,
	 * since the field stays non-null once set.
	 */
	public static MineApi getInstance() {
		if (mInstance == null)
			mInstance = new MineApi();
		return mInstance;
	}

	// 个人信息
	public void requestPersonInfo(Context mContext,
			RequestCallBack aCallBack) {
		// Same path, empty params and result class as requestPersonInfoQuietly; only the fourth post
		// argument differs.
		RequestParams params = new RequestParams();
		// The parameter set is created empty but still passed, because post takes a RequestParams
		// even when no field is sent.
		post(mContext, "/mobile/account/account", params,
				1, aCallBack, PersonInfoEntity.class);
	}
	// 个人信息
	public void requestPersonInfoQuietly(Context mContext,
			RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/account/account", params,
				0, aCallBack, PersonInfoEntity.class);
	}
	// 头像修改
	public void reHead(InfoActivity mContext,String avatarUrl,RequestCallBack requestCallBack) {
		RequestParams params=new RequestParams();
		// Only the URL string is sent under avatarUrl; this method uploads no image itself, so the
		// picture must already be reachable at that address.
		params.put("avatarUrl", avatarUrl);
		post(mContext, "/mobile/account/updateUrl", params, 1, requestCallBack, BaseEntity.class);
	}
	// 性别修改
	public void reSex(InfoActivity mContext,int sexTpye,RequestCallBack requestCallBack) {
		RequestParams params=new RequestParams();
		// The int goes out as its decimal text, so a sexTpye of 2 is sent as sexType=2; the key is
		// spelled sexType even though the parameter is not.
		params.put("sexType", sexTpye);
		post(mContext, "/mobile/account/updateSex", params, 1, requestCallBack, BaseEntity.class);
	}
	// 生日修改
	public void reBrithday(InfoActivity mContext,String day,RequestCallBack requestCallBack) {
		RequestParams params=new RequestParams();
		// The day string is sent exactly as given under birthday; no date format is checked or
		// converted here.
		params.put("birthday", day);
		post(mContext, "/mobile/account/updateBirthday", params, 1, requestCallBack, BaseEntity.class);
	}
	
	// 检测手机号
	public void CheckMoblie(PhoneChangeActivity mContext, String oldMobile, String pwd, RequestCallBack requestCallBack) {
		// Sends the current number together with the password; the new number travels in the
		// separate upDataMoblie request with a verification code, so the two calls share no field.
		RequestParams params = new RequestParams();
		params.put("oldMobile", oldMobile);
		params.put("password", pwd);
		post(mContext, "/mobile/account/to-update-mobile", params, 1, requestCallBack, BaseEntity.class);
	}
	// 修改手机号
	public void upDataMoblie(PhoneChangeActivity mContext,String mobile,String code,RequestCallBack requestCallBack) {
		RequestParams params = new RequestParams();
		// The new number goes under newMobile, unlike CheckMoblie, which uses oldMobile; the code
		// uses the verificationCode key, as addBankCard and withdrawConfirmation also do.
		params.put("newMobile", mobile);
		params.put("verificationCode", code);
		post(mContext, "/mobile/account/update-mobile", params, 1, requestCallBack, BaseEntity.class);
	}
	//我的余额
	public void reMoney(MyBalanceActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Paging values are passed through unchecked, so page=2 and rows=10 reach the server as
		// page=2&rows=10; any range rule is left to the server.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/account/money", params, 1, requestCallBack, BalanceEntity.class);
	}
	//银行卡列表
	public void reCardList(BankCardListActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Uses the same page and rows pair as the balance list, and its reply is parsed into
		// CardListEntity, which the add and delete card calls also use.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/account/cardList", params, 1, requestCallBack, CardListEntity.class);
	}
	//添加银行卡
	public void addBankCard(BankCardAddActivity mContext, String bankId, String cardNum, String owner,
							String idCardNum, String mobile, String code, RequestCallBack requestCallBack) {
		// All six card fields are strings sent as plain form fields; the verification code goes
		// under verificationCode.
		RequestParams params = new RequestParams();
		params.put("bankId", bankId);
		params.put("cardNum", cardNum);
		params.put("owner", owner);
		params.put("idCardNum", idCardNum);
		params.put("mobile", mobile);
		params.put("verificationCode", code);
		post(mContext, "/mobile/account/addBankCard", params, 1, requestCallBack, CardListEntity.class);
	}
	//银行卡删除
	public void delectCard(BankCardDetailActivity mContext,String bankCardId,RequestCallBack requestCallBack) {
		RequestParams params = new RequestParams();
		params.put("bankCardId", bankCardId);
		// Only the card id is sent; the reply uses the same CardListEntity class as the list
		// request, so one callback type can handle list, add and delete.
		post(mContext, "/mobile/account/delectCard", params, 1, requestCallBack, CardListEntity.class);
	}
	//我的投放
	public void placeList(MyRetailActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Paged like the other list requests; the reply is parsed into MyRetailEntity.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/account/place-list", params, 1, requestCallBack, MyRetailEntity.class);
	}
	//充值列表
	public void chargeList(RechargeListActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Returns recharge records page by page; a single record is then fetched by id through
		// chargeInfo.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/account/charge-list", params, 1, requestCallBack, ReChargeEntity.class);
	}
	//充值详情
	public void chargeInfo(RechargeDetailActivity mContext,String rechargeRecordId,RequestCallBack requestCallBack) {
		RequestParams params = new RequestParams();
		// The record id is sent as a string under rechargeRecordId, and the reply is parsed into
		// ChargeInfoEntity.
		params.put("rechargeRecordId", rechargeRecordId);
		post(mContext, "/mobile/account/charge-info", params, 1, requestCallBack, ChargeInfoEntity.class);
	}
	//收获地址列表
	public void addressList(AddressListActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// The address list is paged with page and rows like the account lists, but it lives under
		// the after/receiveaddress path.
		RequestParams params= new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/receiveaddress/getlistpage", params, 1, requestCallBack, AddressEntity.class);
	}
	//添加地址
	public void addAddress(AddressEditActivity mContext,String name,String mobile,String location,String address,int isDefault,RequestCallBack requestCallBack) {
		// Adding shares the saveandmodify path with editAddress; the only difference in what is
		// sent is that this call has no addressId field.
		RequestParams params= new RequestParams();
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("location", location);
		params.put("address", address);
		// isDefault is an int and is sent as its decimal text, so 1 goes out as isDefault=1.
		params.put("isDefault", isDefault);
		post(mContext, "/mobile/after/receiveaddress/saveandmodify", params, 1, requestCallBack, BaseEntity.class);
	}
	//设置默认地址
	public void setDefault(AddressListActivity mContext,String addressId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Sends just the chosen address id; the reply carries no address data and is parsed only
		// as a BaseEntity.
		params.put("addressId", addressId);
		post(mContext, "/mobile/after/receiveaddress/setdefault", params, 1, requestCallBack, BaseEntity.class);
	}
	//修改地址
	public void editAddress(AddressEditActivity mContext,String addressId,String name,String mobile,String location,String address,int isDefault,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// addressId is the one field that editAddress adds to the fields addAddress sends, and it
		// goes to the same saveandmodify path.
		params.put("addressId", addressId);
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("location", location);
		params.put("address", address);
		params.put("isDefault", isDefault);
		post(mContext, "/mobile/after/receiveaddress/saveandmodify", params, 1, requestCallBack, BaseEntity.class);
	}
	//删除地址
	public void delAddress(AddressListActivity mContext,String addressId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Only the address id is sent; the reply is parsed into ChargeInfoEntity.
		params.put("addressId", addressId);
		post(mContext, "/mobile/after/receiveaddress/delete", params, 1, requestCallBack, ChargeInfoEntity.class);
	}
	//默认地址
	public void getDefautAddress(Context mContext,RequestCallBack requestCallBack) {
		// Takes any Context and sends no fields, so pages other than the address screens can ask
		// for the default address.
		RequestParams params= new RequestParams();
		post(mContext, "/mobile/after/receiveaddress/getdefaultaddress", params, 1, requestCallBack, DefaultAddressEntity.class);
	}
	//区域列表
	public void getAreaList(GeneralListActivity mContext,int fatherId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Sends only the parent id, so each request asks for the areas under a single fatherId.
		params.put("fatherId", fatherId);
		post(mContext, "/mobile/after/area/list", params, 1, requestCallBack, AreaEntity.class);
	}
	//号卡回收
	public void getReciveryList(RecycleListActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Paged with page and rows; the reply is parsed into RecycleListEntity.
		RequestParams params= new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/recovery/number-recovery-list", params, 1, requestCallBack, RecycleListEntity.class);
	}
	//号卡激活列表
	public void getActivationList(ActivateListActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Paged with page and rows; the reply is parsed into ActivateListEntity.
		RequestParams params= new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/numberActivation/activation-list", params, 1, requestCallBack, ActivateListEntity.class);
	}
	//号卡激活
	public void numberActivation(ActivateActivity mContext,String activitionNumId,String realName,String idCardNum,
			String mobile,String idCardFront,String idCardReverseSide,String idCardInHand,String cardAndIdCard,
			String businessLicence,String remark,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// The activitionNumId argument is sent under the key numberActivationId, the same key
		// getActivationInfo uses.
		params.put("numberActivationId", activitionNumId);
		params.put("realName", realName);
		params.put("idCardNum", idCardNum);
		params.put("mobile", mobile);
		// The four image fields and the licence are sent as plain text form fields, not as file
		// parts, so the caller must pass their string form.
		params.put("idCardFront", idCardFront);
		params.put("idCardReverseSide", idCardReverseSide);
		params.put("idCardInHand", idCardInHand);
		params.put("cardAndIdCard", cardAndIdCard);
		params.put("businessLicence", businessLicence);
		params.put("remark", remark);
		post(mContext, "/mobile/after/numberActivation/number-activation", params, 1, requestCallBack, RecycleListEntity.class);
	}
	//激活详情
	public void getActivationInfo(ActivateResultActivity mContext,String activitionNumId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Looks up one activation by the same numberActivationId key that numberActivation
		// submits, and the reply is parsed into ActivateDetailEntity.
		params.put("numberActivationId", activitionNumId);
		post(mContext, "/mobile/after/numberActivation/activation-info", params, 1, requestCallBack, ActivateDetailEntity.class);
	}
	//订单列表
	public void getOrderList(OrderActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Paged with page and rows; the reply is parsed into OrderListEntity.
		RequestParams params= new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/order/list", params, 1, requestCallBack, OrderListEntity.class);
	}
	//订单详情
	public void getOrderDetail(Context mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Takes any Context, so screens other than the order pages can load a single order by its
		// id.
		params.put("orderId", orderId);
		post(mContext, "/mobile/after/order/detail", params, 1, requestCallBack, OrderDetailEntity.class);
	}
	//取消订单
	public void cancelOrder(OrderDetailActivity mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Cancelling sends only the order id; the reply is checked only as a BaseEntity.
		params.put("orderId", orderId);
		post(mContext, "/mobile/after/order/cancelorder", params, 1, requestCallBack, BaseEntity.class);
	}
	//创建营销品订单
	public void submitMarketingOrder(Context context, GoodsModel goods, String message, String addressId, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// goods.activity and, two lines down, goods.plan are dereferenced, so both must be
		// non-null or a NullPointerException is thrown before any request is sent.
		params.put("activityId",goods.activity.getActivityId());
		// The operator goes under the short key ope, and the phone number under phone rather than
		// phoneNum.
		params.put("ope",goods.operator);
		params.put("color",goods.color);
		params.put("capacity",goods.capacity);
		params.put("phone",goods.phoneNum);
		params.put("planId",goods.plan.getPlanId());
		params.put("groupId",goods.groupId);
		params.put("message",message);
		params.put("addressId",addressId);
		post(context,"/mobile/after/marketingGoods/addOrder",params, 1,callBack, RechargeRecordEntity.class);
	}
	//创建物联网订单
	public void submitIotOrder(Context context, String addressId, int cardTypeId, String leaveWord, String operatorName,
							   int operatorId, int quantity,int comboId,String standard, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The note argument leaveWord is sent under message here, while submitOrder sends its note
		// under leaveWord.
		params.put("addressId",addressId);
		params.put("cardTypeId",cardTypeId);
		params.put("message",leaveWord);
		params.put("operatorName",operatorName);
		params.put("operatorId",operatorId);
		// The int fields cardTypeId, operatorId, quantity and comboId all go out as decimal text.
		params.put("quantity",quantity);
		params.put("comboId",comboId);
		params.put("standard",standard);
		post(context,"/mobile/after/order/submit/phynetcardorder",params, 1,callBack, RechargeRecordEntity.class);
	}
	//创建订单
	public void submitOrder(OrderConfirmActivity mContext,String addressId,int cardTypeId,String leaveWord,
			String numberId,String numberSetMealId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// The number order is identified by numberId plus numberSetMealId; its reply uses
		// RechargeRecordEntity, like the other order submissions in this class.
		params.put("addressId", addressId);
		params.put("cardTypeId", cardTypeId);
		params.put("leaveWord", leaveWord);
		params.put("numberId", numberId);
		params.put("numberSetMealId", numberSetMealId);
		post(mContext, "/mobile/after/order/submit/numberorder", params, 1, requestCallBack, RechargeRecordEntity.class);
	}
	
	//我的收藏
	public void getCollect(FavoriteActivity mContext,int page,int rows,RequestCallBack requestCallBack) {
		// Paged with page and rows; the reply is parsed into FavListEntity.
		RequestParams params= new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/collect/myNumberCollect-list", params, 1, requestCallBack, FavListEntity.class);
	}
	//号码列表
	public void getMyNumber(Context mContext,int page,int rows,int type,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		// type is sent beside the paging fields to pick which numbers the list holds; its allowed
		// values are not set here.
		params.put("type", type);
		post(mContext, "/mobile/after/myNumber/myNumber-list", params, 1, requestCallBack, ReleaseListEntity.class);
	}
	//创建号码发布
	public void numberIssue(ReleaseActivity mContext,String number,String money,String earnestMoney,String operatorId,
			String areaName,String minimumConsume,String prestoreMoney,int cardReverseAndIdCard,String distribution,
			String numberLawId,String numberSetMeal,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// The money, deposit, minimum consume and prestore amounts are strings passed through
		// unchanged, so their format is the caller's choice.
		params.put("number", number);
		params.put("money", money);
		params.put("earnestMoney", earnestMoney);
		params.put("operatorId", operatorId);
		params.put("areaName", areaName);
		params.put("minimumConsume", minimumConsume);
		params.put("prestoreMoney", prestoreMoney);
		// cardReverseAndIdCard is the only int field in this request and is sent as its decimal
		// text.
		params.put("cardReverseAndIdCard", cardReverseAndIdCard);
		params.put("distribution", distribution);
		params.put("numberLawId", numberLawId);
		params.put("numberSetMeal", numberSetMeal);
		post(mContext, "/mobile/after/myNumber/myNumberIssue-number", params, 1, requestCallBack, BaseEntity.class);
	}
	//号码信息
	public void getNumberInfo(Context mContext,String numberId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// The numberId argument is sent under numberManagerId, the same key delAddCollect uses, so
		// one id value serves both calls.
		params.put("numberManagerId", numberId);
		post(mContext, "/mobile/view/number/numberManager-info", params, 1, requestCallBack, NumberDetail.class);
	}
	//提醒发货
	public void sendRemind(Context mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Sends only the order id, like the delete, extend and confirm calls that follow, and each
		// of these checks its reply only as a BaseEntity.
		params.put("orderId", orderId);
		post(mContext, "/mobile/after/order/sendgoodsremind", params, 1, requestCallBack, BaseEntity.class);
	}
	//删除订单
	public void delOrder(Context mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		params.put("orderId", orderId);
		// Deletion is by order id alone, with no confirmation step in this method.
		post(mContext, "/mobile/after/order/delete", params, 1, requestCallBack, BaseEntity.class);
	}
	//延长收货
	public void delayReceived(Context mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		params.put("orderId", orderId);
		// Sends only the order id under the delayreceivegoodstime path.
		post(mContext, "/mobile/after/order/delayreceivegoodstime", params, 1, requestCallBack, BaseEntity.class);
	}
	//确认收货
	public void confirmGoods(Context mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		params.put("orderId", orderId);
		// Confirming receipt sends only the order id.
		post(mContext, "/mobile/after/order/confirmreceivegoods", params, 1, requestCallBack, BaseEntity.class);
	}
	//取消/添加收藏
	public void delAddCollect(Context mContext,String numberId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// One path both adds and removes a favourite, and the request carries no flag choosing
		// between them; the reply is parsed into CollectEntity.
		params.put("numberManagerId", numberId);
		post(mContext, "/mobile/view/number/collect-number-del-add", params, 1, requestCallBack, CollectEntity.class);
	}
	//号卡评论
	public void numberEvaluate(RatingActivity mContext,String numberActivationId,String phoneNum,
			int starNum,String content,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// The star count is an int sent as its decimal text; the comment text goes under content.
		params.put("numberActivationId", numberActivationId);
		params.put("phoneNum", phoneNum);
		params.put("starNum", starNum);
		params.put("content", content);
		post(mContext, "/mobile/after/evaluate/number-activation-evaluate", params, 1, requestCallBack, BaseEntity.class);
	}
	//反馈
	public void feedback(Context context, String content, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The feedback text is sent unchanged as the single content field.
		params.put("content",content);
		post(context,"/mobile/view/suggestion/suggestion-content",params, 1,callBack, BaseEntity.class);
	}
	//申请退款
	public void sumbitReturn(RefundApplyActivity mContext,int type,String orderId,int reasonId,String remark,String imageIds,String goodsStatus,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// type and reasonId are ints sent as decimal text, while goodsStatus and the image id list
		// are strings.
		params.put("type", type);
		params.put("orderId", orderId);
		params.put("reasonId", reasonId);
		params.put("remark", remark);
		params.put("imageIds", imageIds);
		params.put("goodsStatus", goodsStatus);
		post(mContext, "/mobile/after/order/returngoodsorrefund", params, 1, requestCallBack, BaseEntity.class);
	}
	//退款详情
	public void refundDetail(RefundResultActivity mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Refund detail and cancelReturnRefund both key on the order id rather than on a separate
		// refund id.
		params.put("orderId", orderId);
		post(mContext, "/mobile/after/order/returngoods-refund-detail", params, 1, requestCallBack, RefundResultEntity.class);
	}
	//取消退款
	public void cancelReturnRefund(RefundResultActivity mContext,String orderId,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Withdraws a pending return or refund for the order; the reply is checked only as a
		// BaseEntity.
		params.put("orderId", orderId);
		post(mContext, "/mobile/after/order/cancelreturngoodsorrefund", params, 1, requestCallBack, BaseEntity.class);
	}
	//检查更新
	public void checkUpdate(Context context, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The version field is filled from AppHelper using the given context rather than from a
		// caller argument, and it is the only field sent.
		params.put("version",AppHelper.getVersionCode(context));
		post(context,"/mobile/view/update/checkupdate",params, 1,callBack, UpdataSoftEntity.class);
	}
	//退货申请提交
	public void returnGoods(ReturnGoodsActivity mContext,String orderId,String logisticsCompany,String logisticsNumber,
			String returnGoodsIllustration,String imageIds,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// The put order differs from the argument order; this matters only when reading the two
		// side by side, because each value is stored under its own key.
		params.put("logisticsCompany", logisticsCompany);
		params.put("logisticsNumber", logisticsNumber);
		params.put("orderId", orderId);
		params.put("returnGoodsIllustration", returnGoodsIllustration);
		// imageIds is a single string, as in sumbitReturn, so several ids must already be joined
		// by the caller.
		params.put("imageIds", imageIds);
		post(mContext, "/mobile/after/order/returngoods", params, 1, requestCallBack, BaseEntity.class);
	}
	//查询物流列表
	public void logisticsList(ListDisplayActivity mContext,RequestCallBack requestCallBack) {
		RequestParams params= new RequestParams();
		// Sends no fields; the reply lists the logistics companies and is parsed into
		// LogisticsListEntity.
		post(mContext, "/mobile/after/logisticscompany/list", params, 1, requestCallBack, LogisticsListEntity.class);
	}
	//获取联系人
	public void getContact(Context context,RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// Fetches the saved contacts with no fields; the reply is parsed into ContactBackupEntity.
		post(context,"/mobile/after/communication/list",params, 1,callBack, ContactBackupEntity.class);
	}
	//备份联系人
	public void backupContact(Context context,String allMobile,String allName,RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The whole contact list travels as two strings, allMobile and allName, which the caller
		// builds before this call.
		params.put("allMobile",allMobile);
		params.put("allName",allName);
		post(context,"/mobile/after/communication/backups",params, 1,callBack, BaseEntity.class);
	}

	//获取物流详情
	public void getLogistics(Context context,String orderId, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// Tracking is looked up by order id, and the reply is parsed into OrderDetailEntity, the
		// same class getOrderDetail uses.
		params.put("orderId",orderId);
		post(context,"/mobile/after/order/getlogistics",params, 1,callBack, OrderDetailEntity.class);
	}
	//确认提现
	public void withdrawConfirmation(WithdrawCheckActivity context, String money, String payPassword,
									 String cardNumber, String verificationCode, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The amount and the pay password go out as plain form fields alongside the card number
		// and verification code.
		params.put("money",money);
		params.put("payPassword",payPassword);
		params.put("cardNumber",cardNumber);
		params.put("verificationCode",verificationCode);
		post(context,"/mobile/account/confirmation",params, 1,callBack, WithdrawResultEntity.class);
	}
	//提现结果
	public void widthInfo(WithdrawInfoActivity context, String withdrawId, RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The reply shares WithdrawResultEntity with withdrawConfirmation, so the confirmation
		// reply and the later lookup by withdrawId parse into one type.
		params.put("withdrawId",withdrawId);
		post(context,"/mobile/account/width-info",params, 1,callBack, WithdrawResultEntity.class);
	}
	//创建MiFi订单
	public void submitMifiOrder(Context context, GoodsModel goods, String leaveWord,
								String addressId,RequestCallBack callBack){
		RequestParams params=new RequestParams();
		// The activity id is sent under goodsId here, and goods.activity must be non-null or the
		// call throws before posting.
		params.put("goodsId",goods.activity.getActivityId());
		params.put("groupId",goods.groupId);
		params.put("value",goods.value);
		params.put("number",goods.num);
		params.put("message",leaveWord);
		params.put("addressId",addressId);
		post(context,"/mobile/after/MfiGoods/addOrder",params, 1,callBack, RechargeRecordEntity.class);
	}
	//创建车卡订单
	public void submitCarOrder(Context context, GoodsModel goods, String leaveWord,
							   String addressId,RequestCallBack callBack){
		// Builds exactly the same six fields as submitMifiOrder; only the carGoods path differs,
		// so a change to either field set must be made in both methods.
		RequestParams params=new RequestParams();
		params.put("goodsId",goods.activity.getActivityId());
		params.put("groupId",goods.groupId);
		params.put("value",goods.value);
		params.put("number",goods.num);
		params.put("message",leaveWord);
		params.put("addressId",addressId);
		post(context,"/mobile/after/carGoods/addOrder",params, 1,callBack, RechargeRecordEntity.class);
	}
}
