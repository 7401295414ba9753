/*
 * Wraps the app's server endpoints for the home section and for the message, marketing, IoT,
 * recharge and payment screens, one method per request. Most methods build a RequestParams from
 * their arguments, pick a fixed path and a response entity class, and hand these to the inherited
 * post (payment uses postThree) so the caller's RequestCallBack gets the result. WXpayment and
 * UnionPayment instead call HttpUtils.postWXPayUrl themselves, read the JSON code field and report
 * through a wxPayCallback. getInstance hands out one lazily created shared instance, though the
 * public constructor also allows separate ones. None of the methods here stores anything between
 * calls, so they can be called in any order.
 */
package com.garsano.maozhuake.section.home;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.garsano.maozhuake.general.base.BaseApi;
import com.garsano.maozhuake.general.base.BaseEntity;
import com.garsano.maozhuake.general.helper.log.AppLog;
import com.garsano.maozhuake.general.util.HttpCallback;
import com.garsano.maozhuake.general.util.HttpUtils;
import com.garsano.maozhuake.section.belong.entity.BelongEntity;
import com.garsano.maozhuake.section.convenience.entity.ConvEntity;
import com.garsano.maozhuake.section.home.entity.BankListEntity;
import com.garsano.maozhuake.section.home.entity.CardTypeEntity;
import com.garsano.maozhuake.section.home.entity.CustomEntity;
import com.garsano.maozhuake.section.home.entity.EvaluationDetailEntity;
import com.garsano.maozhuake.section.home.entity.EvaluationEntity;
import com.garsano.maozhuake.section.home.entity.HomeEntity;
import com.garsano.maozhuake.section.home.entity.IOTDetailEntity;
import com.garsano.maozhuake.section.home.entity.IOTListEntity;
import com.garsano.maozhuake.section.home.entity.IOTPackageEntity;
import com.garsano.maozhuake.section.home.entity.ListEntity;
import com.garsano.maozhuake.section.home.entity.MarketingDetailEntity;
import com.garsano.maozhuake.section.home.entity.MarketingListEntity;
import com.garsano.maozhuake.section.home.entity.MarketingMealEntity;
import com.garsano.maozhuake.section.home.entity.MarketingNumberEntity;
import com.garsano.maozhuake.section.home.entity.MarketingParamEntity;
import com.garsano.maozhuake.section.home.entity.NationNumberEntity;
import com.garsano.maozhuake.section.home.entity.NumberLawEntity;
import com.garsano.maozhuake.section.home.entity.OperatorEntity;
import com.garsano.maozhuake.section.home.entity.ReasonListEntity;
import com.garsano.maozhuake.section.home.entity.RechargeEntity;
import com.garsano.maozhuake.section.home.entity.RechargeRecordEntity;
import com.garsano.maozhuake.section.home.entity.RecycleListEntity;
import com.garsano.maozhuake.section.home.entity.VirtualEntity;
import com.garsano.maozhuake.section.message.MessageDetailActivity;
import com.garsano.maozhuake.section.message.entity.MessageEntity;
import com.garsano.maozhuake.section.message.entity.MessageListEntity;
import com.garsano.maozhuake.section.mine.custom.CustomListActivity;
import com.garsano.maozhuake.section.mine.custom.CustomReleaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sending itself lives in BaseApi's post and postThree. Changing an endpoint or a parameter
 * key therefore only touches the matching method here.
 */
public class HomeApi extends BaseApi {

	/**
	 * Log tag passed to AppLog.redLog when the two direct payment methods log raw response bodies.
	 */
	protected static final String TAG = "BaseApi";

	/**
	 * Stays null until the first getInstance call creates the shared instance.
	 */
	static HomeApi mInstance = null;

	/**
	 * Creates the instance on the first call and returns that same object on later calls, as long
	 * as nothing else reassigns mInstance.
	 */
	public static HomeApi getInstance() {
		if (mInstance == null) {
			mInstance = new HomeApi();
		}
		return mInstance;
	}

	/**
	 * Public, so code can also build instances apart from the shared one.
	 */
	public HomeApi() {
	}

	/**
	 * Sends an empty parameter set to /mobile/main and names HomeEntity as the response type.
	 */
	public void getHome(Context context, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		post(context, "/mobile/main", params, 1, callBack, HomeEntity.class);
	}

	public void getAreaList(Context mContext, int fatherId, String areaName, RequestCallBack requestCallBack) {
		RequestParams params = new RequestParams();
		// fatherId is only sent when positive. For example, fatherId 0 leaves the key out so only
		// areaName goes out, while 12 sends both fatherId=12 and areaName.
		if (fatherId > 0)
			params.put("fatherId", fatherId);
		params.put("areaName", areaName);
		post(mContext, "/mobile/after/area/list", params, 1, requestCallBack, ListEntity.class);

	}

	public void getOperatorList(Context mContext, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/after/operator/list", params, 1, aCallBack, OperatorEntity.class);
	}

	/**
	 * page and rows are passed through unchanged as page index and page size. The other paged list
	 * methods below use the same pair of keys.
	 */
	public void reVirtualList(Context mContext, int page, int rows, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/virtualoperator/list", params, 1, aCallBack, VirtualEntity.class);
	}

	public void numberLawList(Context mContext, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/after/numberlaw/list", params, 1, aCallBack, NumberLawEntity.class);
	}

	/**
	 * Every filter key is sent even when the caller has nothing for it, so the server always gets
	 * the full key set.
	 */
	public void getAllNumber(Context mContext, String operatorId, String areaName, String orderId, String numberLawId,
			String number, String isMantissa, String excludeNum, String cityName, String cityType, int searchType,
			int page, int rows, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("operatorId", operatorId);
		params.put("areaName", areaName);
		params.put("orderId", orderId);
		// The numberLawId argument goes out under the key "numberLaw", not under its own name.
		params.put("numberLaw", numberLawId);
		params.put("number", number);
		params.put("isMantissa", isMantissa);
		params.put("excludeNum", excludeNum);
		params.put("searchType", searchType);
		params.put("cityName", cityName);
		params.put("cityType", cityType);
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/view/optional/nationwide-optional", params, 1, aCallBack, NationNumberEntity.class);
	}

	/**
	 * The bill, flow and hotspot list methods differ only in endpoint. All three name
	 * RechargeEntity as the response type, so one entity serves all three lists.
	 */
	public void getBillchargeList(Context mContext, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/after/telfeecharge/list", params, 1, aCallBack, RechargeEntity.class);
	}

	public void getFlowchargeList(Context mContext, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/after/flowcharge/list", params, 1, aCallBack, RechargeEntity.class);
	}

	public void getHotspotchargeList(Context mContext, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/after/hotspotcharge/list", params, 1, aCallBack, RechargeEntity.class);
	}

	public void addRecord(Context mContext, String mobile, String moneyId, int type, String operator,
			RequestCallBack aCallBack) {
		// The reply is typed RechargeRecordEntity, the same type used by flowRecord,
		// hotspotrRecord and getPayInfo.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("moneyId", moneyId);
		params.put("type", type);
		params.put("operator", operator);
		post(mContext, "/mobile/after/tariffeRecord/addRecord", params, 1, aCallBack, RechargeRecordEntity.class);
	}

	// ///mobile/after/flowRecord/addRecord
	public void flowRecord(Context mContext, String mobile, String flowId, int type, String operator,
			RequestCallBack aCallBack) {
		// Same shape as addRecord, but with flowId in place of moneyId and its own endpoint.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("flowId", flowId);
		params.put("type", type);
		params.put("operator", operator);
		post(mContext, "/mobile/after/flowRecord/addRecord", params, 1, aCallBack, RechargeRecordEntity.class);
	}

	public void hotspotrRecord(Context mContext, String mobile, String hotspotId, RequestCallBack aCallBack) {
		// Unlike addRecord and flowRecord, only mobile and hotspotId are sent, with no type or
		// operator key.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("hotspotId", hotspotId);
		post(mContext, "/mobile/after/wifiRecord/addRecord", params, 1, aCallBack, RechargeRecordEntity.class);
	}

	public void payment(Context mContext, String targetId, int payType, int type, String money, String payPassword,
			RequestCallBack aCallBack) {
		// Goes through postThree instead of post, with an extra false argument, and types the
		// reply as PayActivity.result.
		RequestParams params = new RequestParams();
		params.put("targetId", targetId);
		params.put("payType", payType);
		params.put("type", type);
		params.put("money", money);
		params.put("payPassword", payPassword);
		postThree(mContext, "/mobile/view/pay/order/payment", params, 1, false, aCallBack, PayActivity.result.class);
	}

	/**
	 * 微信支付
	 * */
	public void WXpayment(Context mContext, String targetId, int payType, int type, String money,
			final wxPayCallback aCallBack) {
		// Bypasses post: it calls HttpUtils.postWXPayUrl and parses the reply here, so the caller
		// supplies a wxPayCallback instead of a RequestCallBack. Unlike payment, no payPassword
		// key is sent.
		RequestParams params = new RequestParams();
		params.put("targetId", targetId);
		params.put("payType", payType);
		params.put("type", type);
		params.put("money", money);
		HttpUtils.postWXPayUrl(mContext, "/after/wxpay/app-pay-execute", params, 1, false, new HttpCallback() {

			@Override
			public void onSuccess(String content) {
				AppLog.redLog(TAG, content);
				JSONObject responsejson;
				try {
					// The body must parse as a JSON object. If it does not, the JSONException
					// leads to onNetworkError, so to the caller a malformed reply looks the same
					// as a failed connection.
					responsejson = new JSONObject(content);
					int code = HttpUtils.getJSONInt(responsejson, "code");
					String msg = HttpUtils.getJSONString(responsejson, "msg");
					// Only code 1 counts as success, and the caller then gets the raw body, not a
					// parsed entity, so it must read any payment fields itself. Any other code,
					// such as 0 or -1, goes to onFailure together with the server's msg text.
					if (code == 1) {
						aCallBack.onSuccess(code, content);
					} else {
						// 失败
						aCallBack.onFailure(code, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					aCallBack.onNetworkError();
				}
			}

			@Override
			public void onNetworkError() {
				// Transport failures are passed straight on to the caller.
				aCallBack.onNetworkError();
			}

			// Progress reports are ignored; the caller gets no progress updates.
			@Override
			public void onProgress(int bytesWritten, int totalSize) {

			}
		});
	}

	/**
	 * 银联支付
	 * */
	public void UnionPayment(Context mContext, String targetId, int payType, int type, String money,
			final wxPayCallback aCallBack) {
		// Same parameters and reply handling as WXpayment, differing only in the endpoint path. A
		// change to the parsing in one method needs the same change in the other.
		RequestParams params = new RequestParams();
		params.put("targetId", targetId);
		params.put("payType", payType);
		params.put("type", type);
		params.put("money", money);
		HttpUtils.postWXPayUrl(mContext, "/after/wxpay/unionpay-pay-execute", params, 1, false, new HttpCallback() {

			@Override
			public void onSuccess(String content) {
				AppLog.redLog(TAG, content);
				JSONObject responsejson;
				try {
					responsejson = new JSONObject(content);
					int code = HttpUtils.getJSONInt(responsejson, "code");
					String msg = HttpUtils.getJSONString(responsejson, "msg");
					if (code == 1) {
						aCallBack.onSuccess(code, content);
					} else {
						// 失败
						aCallBack.onFailure(code, msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					aCallBack.onNetworkError();
				}
			}

			@Override
			public void onNetworkError() {
				aCallBack.onNetworkError();
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
			}
		});
	}

	/**
	 * Result contract for the two direct payment methods. Each reply reaches exactly one method:
	 * onSuccess with code 1 and the raw JSON, onFailure with the non-1 code and msg, or
	 * onNetworkError on transport or parse failure.
	 */
	public interface wxPayCallback {

		public void onSuccess(int code, String jsonData);

		public void onFailure(int code, String error_Msg);

		public void onNetworkError();

	}

	public void getPayInfo(Context mContext, String targetId, int type, RequestCallBack aCallBack) {
		// Sends the same targetId and type keys that payment sends, and reads the reply as
		// RechargeRecordEntity.
		RequestParams params = new RequestParams();
		params.put("targetId", targetId);
		params.put("type", type);
		post(mContext, "/mobile/after/order/getpaychoosepageinfo", params, 1, aCallBack, RechargeRecordEntity.class);
	}

	public void numberEva(Context mContext, String mobile, String remark, RequestCallBack aCallBack) {
		// The reply is typed as plain BaseEntity, so only its common fields are read.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("remark", remark);
		post(mContext, "/mobile/after/numberevaluation/number-evaluation", params, 1, aCallBack, BaseEntity.class);
	}

	public void numberEvaList(Context mContext, int page, int rows, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/numberevaluation/evaluation-record-list", params, 1, aCallBack,
				EvaluationEntity.class);
	}

	public void numberEvaInfo(AssessDetailActivity mContext, String evaluationRecordId, RequestCallBack aCallBack) {
		// The evaluationRecordId argument is sent under the key numberEvaluationId. The first
		// parameter's type limits callers to an AssessDetailActivity.
		RequestParams params = new RequestParams();
		params.put("numberEvaluationId", evaluationRecordId);
		post(mContext, "/mobile/after/numberevaluation/evaluation-record-info", params, 1, aCallBack,
				EvaluationDetailEntity.class);
	}

	public void numberRecovery(RecycleApplyActivity mContext, String id, String remark, RequestCallBack aCallBack) {
		// The recovery request refers to an evaluation through numberEvaluationId. The reply is
		// typed EvaluationEntity, not a recovery type.
		RequestParams params = new RequestParams();
		params.put("numberEvaluationId", id);
		params.put("remark", remark);
		post(mContext, "/mobile/after/recovery/number-apply-recovery", params, 1, aCallBack, EvaluationEntity.class);
	}

	public void numberRecoveryInfo(AssessDetailActivity mContext, String id, RequestCallBack aCallBack) {
		// numberRecoveryInfo and numberRecoveryAffirm both send recoveryId and expect
		// RecycleListEntity.recoveryListDetail; they differ only in endpoint.
		RequestParams params = new RequestParams();
		params.put("recoveryId", id);
		post(mContext, "/mobile/after/recovery/number-recovery-info", params, 1, aCallBack,
				RecycleListEntity.recoveryListDetail.class);
	}

	public void numberRecoveryAffirm(AssessDetailActivity mContext, String id, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("recoveryId", id);
		post(mContext, "/mobile/after/recovery/number-recovery-affirm", params, 1, aCallBack,
				RecycleListEntity.recoveryListDetail.class);
	}

	public void getFormulateList(CustomListActivity mContext, String merchant, String callerloc, String title, int type,
			int page, int rows, RequestCallBack aCallBack) {
		// The caller must be a CustomListActivity. The merchant, callerloc, title and type filters
		// are sent exactly as given, with paging on top.
		RequestParams params = new RequestParams();
		params.put("merchant", merchant);
		params.put("callerloc", callerloc);
		params.put("title", title);
		params.put("type", type);
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/view/formulate/number-formulate-list", params, 1, aCallBack, CustomEntity.class);
	}

	public void formulateIssue(CustomReleaseActivity mContext, String title, String merchant, String callerloc,
			String remark, RequestCallBack aCallBack) {
		// Uses the same title, merchant and callerloc keys as getFormulateList, plus remark. The
		// reply is plain BaseEntity.
		RequestParams params = new RequestParams();
		params.put("title", title);
		params.put("merchant", merchant);
		params.put("callerloc", callerloc);
		params.put("remark", remark);
		post(mContext, "/mobile/after/formulate/number-formulate-issue", params, 1, aCallBack, BaseEntity.class);
	}

	public void messageList(Context mContext, int page, int rows, RequestCallBack aCallBack) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(mContext, "/mobile/after/message/list", params, 1, aCallBack, MessageListEntity.class);
	}

	public void messageDetail(MessageDetailActivity mContext, String messageId, RequestCallBack aCallBack) {
		// Fetches one message by messageId. The first parameter's type limits callers to a
		// MessageDetailActivity.
		RequestParams params = new RequestParams();
		params.put("messageId", messageId);
		post(mContext, "/mobile/after/message/detail", params, 1, aCallBack, MessageEntity.class);
	}

	public void iotList(Context context, RequestCallBack callBack) {
		// Takes no parameters and reads the reply as IOTListEntity.
		RequestParams params = new RequestParams();
		post(context, "/mobile/after/internetcardlist/list", params, 1, callBack, IOTListEntity.class);
	}

	public void iotDetail(Context context, int operatorId, RequestCallBack callBack) {
		// iotDetail and iotDetailPackage both key on an int operatorId. They differ only in
		// endpoint and in the entity they expect.
		RequestParams params = new RequestParams();
		params.put("operatorId", operatorId);
		post(context, "/mobile/after/internetcardinfo/setinfo", params, 1, callBack, IOTDetailEntity.class);

	}

	public void iotDetailPackage(Context context, int operatorId, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		params.put("operatorId", operatorId);
		post(context, "/mobile/after/internetcardchoose/list", params, 1, callBack, IOTPackageEntity.class);

	}

	public void searchBelong(Context context, String phone, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// The phone argument is sent under the key phoneNumber.
		params.put("phoneNumber", phone);
		post(context, "/mobile/view/numberattribution/list", params, 1, callBack, BelongEntity.class);

	}

	public void getConvenience(Context context, int page, int rows, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(context, "/mobile/after/facilitatepeople/list", params, 1, callBack, ConvEntity.class);

	}

	public void getBankList(Context context, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// Sends no parameters and reads the reply as BankListEntity.
		post(context, "/mobile/view/bank/list", params, 1, callBack, BankListEntity.class);

	}

	// 获取筛选条件
	public void getMarketingParam(Context context, RequestCallBack callBack) {
		// Sends no parameters and reads the reply as MarketingParamEntity.
		RequestParams params = new RequestParams();
		post(context, "/mobile/after/marketingGoods/parameter", params, 1, callBack, MarketingParamEntity.class);

	}

	// 营销活动列表
	public void getMarketingList(Context context, int page, int rows, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// type 0 with every filter sent as an empty string asks the same endpoint as
		// getMarketingSift for the unfiltered list. This keeps the key set the same in both calls.
		params.put("type", 0);
		params.put("lowestPrice", "");
		params.put("heightestPrice", "");
		params.put("operator", "");
		params.put("phoneColor", "");
		params.put("phoneCapacity", "");
		params.put("page", page);
		params.put("rows", rows);
		post(context, "/mobile/after/marketingGoods/list", params, 1, callBack, MarketingListEntity.class);

	}

	// 营销活动部分筛选
	public void getMarketingSift(Context context, String lowestPrice, String heightestPrice, String operator,
			String phoneColor, String phoneCapacity, int page, int rows, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// type 1 marks the request as filtered. The filter strings are sent as given, so an empty
		// one is sent empty rather than left out.
		params.put("type", 1);
		params.put("lowestPrice", lowestPrice);
		params.put("heightestPrice", heightestPrice);
		params.put("operator", operator);
		params.put("phoneColor", phoneColor);
		params.put("phoneCapacity", phoneCapacity);
		params.put("page", page);
		params.put("rows", rows);
		post(context, "/mobile/after/marketingGoods/list", params, 1, callBack, MarketingListEntity.class);

	}

	// 营销活动详情
	public void getMarketingDetail(Context context, int activityId, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		params.put("activityId", activityId);
		post(context, "/mobile/after/marketingGoods/info", params, 1, callBack, MarketingDetailEntity.class);

	}

	// 营销活动套餐
	public void getMarketingMeal(Context context, int activityId, String operator, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		params.put("activityId", activityId);
		// The operator argument goes out under the key "business".
		params.put("business", operator);
		post(context, "/mobile/after/marketingGoods/setMeal", params, 1, callBack, MarketingMealEntity.class);

	}

	// 营销活动号码
	public void getMarketingNumber(Context context, int activityId, String opeName, String areaName, int page,
			int rows, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// Narrows the activity's numbers by opeName and areaName, with paging.
		params.put("activityId", activityId);
		params.put("opeName", opeName);
		params.put("areaName", areaName);
		params.put("page", page);
		params.put("rows", rows);
		post(context, "/mobile/after/marketingGoods/telphone", params, 1, callBack, MarketingNumberEntity.class);

	}

	public void getReturnReason(ListDisplayActivity mContext, int type, RequestCallBack requestCallBack) {
		// type selects which reason list the server returns. The first parameter's type limits
		// callers to a ListDisplayActivity.
		RequestParams params = new RequestParams();
		params.put("type", type);
		post(mContext, "/mobile/after/order/returngoods-refund-reason", params, 1, requestCallBack,
				ReasonListEntity.class);
	}

	public void getCardType(Context context, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// This overload and the CardTypeActivity overload below send the same empty request. Java
		// picks the CardTypeActivity version whenever the argument's static type is
		// CardTypeActivity.
		post(context, "/mobile/after/cardtype/list", params, 1, callBack, CardTypeEntity.class);

	}

	public void getCardType(CardTypeActivity mContext, RequestCallBack requestCallBack) {
		RequestParams params = new RequestParams();
		post(mContext, "/mobile/after/cardtype/list", params, 1, requestCallBack, CardTypeEntity.class);
	}

	// //////////////////////////// mifi ///////////////////////
	/** mifi首页 */
	public void getMifiList(Context context, int page, int rows, RequestCallBack callBack) {
		// Unlike getMarketingList, no type or filter keys are sent. The mifi and car lists reuse
		// MarketingListEntity, and their detail calls reuse MarketingDetailEntity.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(context, "/mobile/after/MfiGoods/list", params, 1, callBack, MarketingListEntity.class);
	}

	/** mifi详情 */
	public void getMifiDetail(Context context, int activityId, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// Detail is looked up by activityId, the same key getMarketingDetail uses, but on the
		// MfiGoods path.
		params.put("activityId", activityId);
		post(context, "/mobile/after/MfiGoods/info", params, 1, callBack, MarketingDetailEntity.class);
	}

	// //////////////////////////// CAR ///////////////////////
	/** CAR首页 */
	public void getCarList(Context context, int page, int rows, RequestCallBack callBack) {
		// Same as getMifiList except for the carGoods path.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("rows", rows);
		post(context, "/mobile/after/carGoods/list", params, 1, callBack, MarketingListEntity.class);
	}

	/** CAR详情 */
	public void getCarDetail(Context context, int activityId, RequestCallBack callBack) {
		RequestParams params = new RequestParams();
		// Same as getMifiDetail except for the carGoods path.
		params.put("activityId", activityId);
		post(context, "/mobile/after/carGoods/info", params, 1, callBack, MarketingDetailEntity.class);
	}
}
