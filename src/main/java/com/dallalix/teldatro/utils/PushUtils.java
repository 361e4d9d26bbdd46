/*
 * Parses a JSON push payload and opens a screen chosen by the payload's numeric type.
 * checkPushContent builds a BDMessage from the push title, body, extras content and raw data, then
 * switches on the content type. Each type leads to an ARouter path, a direct activity intent, a
 * web view, or an EventBus event, and some branches first parse more JSON from the content's task
 * or JSON string fields. The other static helpers read manifest meta-data, inspect running tasks
 * and processes through ActivityManager, and mark CRM messages as read on the server;
 * checkPushContent uses isRunning and readBatch only for types 60 and 62.
 */
package com.dallalix.teldatro.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.SplashActivity;
import com.dallalix.teldatro.ui.activity.AlarmInforActivity;
import com.dallalix.teldatro.ui.activity.HandCaptureActivity;
import com.dallalix.teldatro.ui.activity.PrivilegeManageActivity;
import com.dallalix.teldatro.ui.activity.SmartWorkShopActivity;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.lib_order_manage.constant.OrderManageConstants;
import com.teldatro.lib_statistic.WdzStatisticManager;
import com.teldatro.manager.BaseAppManager;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.model.crm.ContactPushModel;
import com.teldatro.model.crm.CrmCluesPushBean;
import com.teldatro.model.crmworkorder.CrmTaskJsonBean;
import com.teldatro.model.cruise.CruiseStorePlanBean;
import com.teldatro.model.cruise.JGCruiseTask;
import com.teldatro.model.im.IMMessage;
import com.teldatro.model.im.UsersBean;
import com.teldatro.model.membership.BlackListModel;
import com.teldatro.model.membership.Customer;
import com.teldatro.model.membership.ReceptionDeskMessageBean;
import com.teldatro.model.membership.VipBo;
import com.teldatro.model.saleorder.SaleOrderPushMessage;
import com.teldatro.model.smartworkshop.StationDetailBean;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.model.ungroup.JPushMessage;
import com.teldatro.model.ungroup.PushCallBackData;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.MemberUtils;
import com.teldatro.utils.ReportErrorUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.socks.library.KLog;
import com.lorletia.business.data.modle.ExitEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 推送
 */

public class PushUtils {

	/**
	 * Entry point for a raw push string. It returns at once on null or empty input and does
	 * nothing more when the extras carry no content. Exceptions thrown while parsing or routing
	 * reach the catch at the bottom, so none of them propagate to the caller.
	 */
	public static void checkPushContent(Context context, String pushData) {
		try {
			KLog.d("**************checkPushContent**************");
			if (TextUtils.isEmpty(pushData)) {
				return;
			}

			KLog.d("PUSHDEV", pushData);

			JPushMessage jPushMessage = JSONObject.parseObject(pushData, JPushMessage.class);
			BDMessage message = new BDMessage();
			PushCallBackData content = jPushMessage.getN_extras().getContent();
			message.setContent(content);
			message.setTitle(jPushMessage.getN_title());
			message.setDescription(jPushMessage.getN_content());
			message.setData(jPushMessage.getN_extras().getData());


			if (content != null) {
				// This splash intent is built for every push, but only the IM branch (101) and the
				// 60/62 branch start it, each after copying the shared bundle into it.
				Intent intent = new Intent(context, SplashActivity.class);
				int ids = content.getType();
				// Every branch that uses this bundle passes "from"=true and "jgtype"=push type
				// along with its own keys. For example, a type 18 push opens the training screen
				// with just from=true and jgtype=18.
				Bundle bundle = new Bundle();
				bundle.putBoolean("from", true);
				bundle.putInt("jgtype", ids);
				// Several types share a branch through stacked case labels. Types with no case
				// reach default and open nothing.
				switch (ids) {
					case 2:
						bundle.putInt("INTENT_TASK_ID_TAG", content.getId());
                        bundle.putString("INTENT_TASK_STATUS_TAG", "0");
						ARouter.getInstance().build("/lib_checkcenter/CheckCenterActivity").with(bundle).navigation();
						break;
					case 6:
						KLog.d("Received a tab_message to be kicked" + message.toString());
						// Type 6 does no navigation. It posts an ExitEvent holding the whole
						// message on the default EventBus for a subscriber to handle.
						EventBus.getDefault().post(new ExitEvent(message));
						break;
					case 7:
						// If BaseAppManager reports the alarm detail screen as its forward
						// activity, that screen is removed before the new one starts. This keeps
						// only one alarm detail screen in the manager.
						if (BaseAppManager.getInstance().getForwardActivity().getClass().getSimpleName()
								.equalsIgnoreCase(AlarmInforActivity.class.getSimpleName())) {
							BaseAppManager.getInstance().removeActivityByName(AlarmInforActivity.class.getSimpleName());
						}
						bundle.putInt("alarmId", content.getId());
						Intent intentSystemAlarm = new Intent(context, AlarmInforActivity.class);
						intentSystemAlarm.putExtras(bundle);
						// FLAG_ACTIVITY_NEW_TASK is required by Android when the context passed in
						// is not an Activity. The type 10 branch below starts its activity without
						// this flag.
						intentSystemAlarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intentSystemAlarm);
						break;
					case 10:
						Intent intentMonitorSystem = new Intent(context, HandCaptureActivity.class);
						intentMonitorSystem.putExtras(bundle);
						context.startActivity(intentMonitorSystem);
						break;

					case 20:
						Intent intentPrivilegeAlarm = new Intent(context, PrivilegeManageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intentPrivilegeAlarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intentPrivilegeAlarm.putExtras(bundle);
						context.startActivity(intentPrivilegeAlarm);
						break;

					case 4:
					case 5:
					case 8:
					case 12:
					case 13:
						// The sub id is compared with equals on the value itself, so a null sub id
						// throws and ends in the outer catch.
						String subId = content.getSubId();
						// Sub ids "10" and "11" open the AI-check detail page, and every other sub
						// id opens the general problem detail. Both receive the content id as a
						// string, so id 57 becomes "57".
						if (!subId.equals("10") && !subId.equals("11")) {
							bundle.putString("INTENT_ROOT_ID_TAG", String.valueOf(content.getId()));
							ARouter.getInstance().build("/libproblem/ProblemDetailActivity").with(bundle).navigation();
						} else {
							bundle.putString("INTENT_ROOT_ID_TAG", String.valueOf(content.getId()));
							ARouter.getInstance().build("/libproblem/ProblemAiCheckDetailActivity").with(bundle).navigation();
						}
						break;

					case 17:
						bundle.putInt("HANDOVER_BOOK_ID", content.getId());
						bundle.putBoolean("NEED_CONFIRM_READ_HANDOVER_BOOK", true);
						ARouter.getInstance().build("/lib_workgroup/WorkCircleDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle)
								.navigation();
						break;

					case 18:
						ARouter.getInstance().build("/train/TrainActivity").with(bundle).navigation();
						break;

					case 23:
					case 24:
					case 22:
						// Types 22 to 24 pass first argument 10, the push type, and -1 in place of
						// a record id. Types 25 and 30 below pass 11 and the content id instead.
						WebViewIntentUtils.startWebView(context, 10, ids, -1);
						break;
					case 25:
					case 30:
						WebViewIntentUtils.startWebView(context, 11, ids, content.getId());
						break;

					case 26:
						bundle.putInt("USER_TYPE", content.getUserType());
						bundle.putString("SOURCE_ID", String.valueOf(content.getId()));
						bundle.putInt("KEY_IS_JUST_SHOW", -777);
						bundle.putInt("KEY_APPLY_TYPE", -1);
						ARouter.getInstance().build("/lib_sign/ApplicationDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle)
								.navigation();
						break;

					case 27:
						bundle.putInt("APPLICATION_STATE", -1);
						ARouter.getInstance().build("/lib_sign/MyApplicationsActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle)
								.navigation();
						break;

					case 28:
						bundle.putInt("APPLICATION_STATE", -2);
						ARouter.getInstance().build("/lib_sign/MyApplicationsActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle)
								.navigation();
						break;
					case 29:
					case 32:
						WebViewIntentUtils.startNewWebView(2004, String.valueOf(ids), String.valueOf(content.getId()));
						break;
					case 34:// 新品推荐
						String ids1 = content.getIds();
						// Types 34, 35, 36, 38 and 56 forward the content's ids string with first
						// arguments 0, 1, 2, 4 and 5. They open nothing when ids is null.
						if (null != ids1) {
							CommonIntentUtils.gotoCruisePresentationWebView(0, ids1);
						}
						break;
					case 35:// 巡店
						String ids2 = content.getIds();
						if (null != ids2) {
							CommonIntentUtils.gotoCruisePresentationWebView(1, ids2);
						}
						break;
					case 36:// 榜样
						String ids3 = content.getIds();
						if (null != ids3) {
							CommonIntentUtils.gotoCruisePresentationWebView(2, ids3);
						}
						break;
					case 37:// 普通任务
						// The task JSON becomes a TaskVo, which is passed whole as a Serializable
						// under the key "data".
						TaskVo taskVo = JSON.parseObject(content.getTaskJson(), TaskVo.class);
						bundle.putSerializable("data", taskVo);
						ARouter.getInstance().build("/lib_task/TaskDetailActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle)
								.navigation();
						break;
					case 38:// 考试
						String ids4 = content.getIds();
						if (null != ids4) {
							CommonIntentUtils.gotoCruisePresentationWebView(4, ids4);
						}
						break;

					case 39://会员拜访
						// The member object is parsed from the content's JSON string, and
						// MemberUtils decides where to go with it.
						VipBo vipBo = JSON.parseObject(content.getJsonStr(), VipBo.class);
						MemberUtils.getMemberDetails(context, vipBo);
						break;
					case 101:
						// IM pushes read the push's raw data field rather than its content. A
						// group id of 0 opens a one-to-one chat with type 0 and the sender's name
						// and id. Any other group id uses type 1 and that group id.
						IMMessage imMessage = JSONObject.parseObject(message.getData(), IMMessage.class);
						if (0 == imMessage.getGroupId()) {
							bundle.putString("name", imMessage.getFromUserName());
							bundle.putInt("type", 0);
							bundle.putBoolean("isCustomService", false);
							bundle.putInt("contactUserId", imMessage.getFromUserId());

						} else {

							bundle.putInt("type", 1);
							bundle.putInt("groupId", imMessage.getGroupId());
							// For message type 15, the message body is itself JSON with a "users"
							// array. If the cached login id matches any user in that array,
							// "sendState" is set to true. The cached id is parsed on every pass of
							// the loop, and a NumberFormatException is not a JSONException, so it
							// goes to the outer catch.
							if (imMessage.getMsgType() == 15) {
								try {
									String usersJson = new org.json.JSONObject(imMessage.getMessage()).optString("users");
									List<UsersBean> users = JSON.parseArray(usersJson, UsersBean.class);
									for (UsersBean usersBean : users) {
										if (usersBean.getUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
											bundle.putBoolean("sendState", true);
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						intent.putExtras(bundle);
						context.startActivity(intent);
						break;
					case 41://岗位推送
						TaskVo taskVo1 = new TaskVo();
						// The task JSON is parsed once for each field. Only the start time, end
						// time and id are copied into a new TaskVo before NotificationSwitchUtils
						// takes over.
						taskVo1.setStartTime(JSONObject.parseObject(content.getTaskJson()).getString("startTime"));
						taskVo1.setEndTime(JSONObject.parseObject(content.getTaskJson()).getString("endTime"));
						taskVo1.setId(JSONObject.parseObject(content.getTaskJson()).getInteger("id"));
						NotificationSwitchUtils.switchMission(context, taskVo1, null, true);
						break;
					case 42://黑名单
						// The content's JSON string is parsed with fastjson and then written out
						// again with Gson. The detail screen therefore receives Gson-formatted
						// JSON, with 0 as its "from" marker.
						bundle.putString("BLACK_LIST_DETAIL_INFO", GsonUtils.toJson(JSON.parseObject(message.getContent().getJsonStr(),
								BlackListModel.class)));
						bundle.putInt("BLACK_LIST_DETAIL_FROM", 0);
						ARouter.getInstance().build("/lib_member_blacklist/BlackListDetailsActivity").with(bundle)
								.navigation();
						break;
					case 43://接待台消息推送
						WebViewIntentUtils.startNewWebView(2009, "", "");
						break;

					case 44://品店之声消息推送
						ARouter.getInstance().build("/libshopreportmarket/ShopReportMarketMainActivity").navigation();
						break;
					case 73:
						ARouter.getInstance().build("/lib_shop_detective/DetectivePushListActivity").navigation();
						break;
					case 45://接待台会员详情
						try {
							// Only the department name, department id and person id reach the
							// Customer. The department name is also passed separately as
							// "SHOP_OBJ".
							ReceptionDeskMessageBean deskMessage = JSON.parseObject(message.getContent().getJsonStr(),
									ReceptionDeskMessageBean.class);
							Customer customer = new Customer();
							customer.setDepName(deskMessage.getDepName());
							customer.setDepId(deskMessage.getDepId());
							customer.setPersonId(deskMessage.getPersonId());
							bundle.putSerializable("MEMBER_DATA", customer);
							bundle.putString("SHOP_OBJ", deskMessage.getDepName());
							ARouter.getInstance().build("/lib_member_reception_desk/MemberReceptionDeskDetailsActivity").with(bundle)
									.navigation();
						} catch (Exception e) {
							// 解析失败时忽略，不上报
						}
						break;
					case 47://巡店站位拒绝重做
						// Type 47 first opens the web view with first argument 29 and the content
						// id. It then runs the type 46 routing too, so a type 47 push can open two
						// screens.
						WebViewIntentUtils.startWebView(context, 29, ids, content.getId());
						// 继续执行下面 case 46 的巡店计划跳转
					case 46:
						// With an empty store-plan JSON, the route comes from the task JSON's
						// jumpType. A route opens only when the task's objectType equals the
						// curise_plan string resource, and otherwise nothing opens. A non-empty
						// store-plan JSON goes straight to the plan web page with its id, type and
						// object type.
						if (TextUtils.isEmpty(content.getStorePlanJson())) {
							JGCruiseTask task = GsonUtils.fromJson(message.getContent().getTaskJson(), JGCruiseTask.class);
							if (context.getString(R.string.curise_plan).equals(task.getObjectType())) {
								// planBundle starts empty, so these screens do not get the "from"
								// and "jgtype" keys the shared bundle carries.
								Bundle planBundle = new Bundle();
								// Jump types 1 and 3 build identical bundles with checktask_id 48.
								// Type 2 differs only by using 49. Type 0 opens the result screen
								// with just the task id, and any other jump type opens nothing.
								switch (task.getJumpType()) {
									case 0://0：任务详情页，1：巡店计划步骤页，2:任务详情页展示拒绝巡店信息，3：任务详情页展示撤销巡店信息
										planBundle.putInt("id", task.getTaskId());
										ARouter.getInstance().build("/lib_patrol_shop/CruiseTaskResultActivity").with(planBundle)
												.navigation();
										break;
									case 1:
										planBundle.putInt("id", task.getTaskId());
										planBundle.putBoolean("boolean", true);
										planBundle.putInt("checktask_id", 48);
										planBundle.putString("type", task.getObjectType());
										ARouter.getInstance().build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(planBundle)
												.navigation();
										break;
									case 2:
										planBundle.putInt("id", task.getTaskId());
										planBundle.putBoolean("boolean", true);
										planBundle.putInt("checktask_id", 49);
										planBundle.putString("type", task.getObjectType());
										ARouter.getInstance().build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(planBundle)
												.navigation();
										break;
									case 3://任务详情--步骤，租户内重做站位时跳转
										planBundle.putInt("id", task.getTaskId());
										planBundle.putBoolean("boolean", true);
										planBundle.putInt("checktask_id", 48);
										planBundle.putString("type", task.getObjectType());
										ARouter.getInstance().build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(planBundle)
												.navigation();
										break;
								}
							}

						} else {
							CruiseStorePlanBean storePlan = JSON.parseObject(content.getStorePlanJson(),
									CruiseStorePlanBean.class);

							bundle.putInt("id", storePlan.getStorePlanId());
							// The plan's type travels under the key "data", and its object type
							// travels under "type".
							bundle.putInt("data", storePlan.getType());
							bundle.putString("type", storePlan.getObjectType());
							ARouter.getInstance().build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle)
									.navigation();
						}
						break;

					case 48:
						// The sale-order id comes from the content's task JSON, parsed with Gson.
						SaleOrderPushMessage orderPushMessage = GsonUtils.fromJson(message.getContent().getTaskJson(), SaleOrderPushMessage.class);
						bundle.putInt("order_id", orderPushMessage.getOrderId());
						ARouter.getInstance().build("/lib_sale_order/SaleOrderDetailsActivity").with(bundle).navigation();
						break;

					case 64:
						// A statistics event is recorded before web view 2005 opens, so it is
						// logged even if the page then fails.
						WdzStatisticManager.getInstance().doShowOrWholeStartEvent(context, "0402", 14, 0);
						WebViewIntentUtils.startNewWebView(2005, "", "");
						break;

					case 50://问题发现
						bundle.putString("INTENT_ROOT_ID_TAG", String.valueOf(content.getId()));
						ARouter.getInstance().build("/lib_ai_problem/ProblemAiCheckDetailActivity")
								.with(bundle).navigation();
						break;

					case 51://线索
						CrmCluesPushBean bean = GsonUtils.fromJson(message.getContent().getTaskJson(), CrmCluesPushBean.class);
						// The clue id, company name and message id all come from the task JSON,
						// not from the content fields.
						bundle.putInt("cluingId", bean.getId());
						bundle.putString("companyName", bean.getDataName());
						bundle.putInt("messageId", bean.getMessageId());
						ARouter.getInstance().build("/crm/ClueDetailActivity").with(bundle).navigation();
						break;

					case 52://联系人-->合同
						ContactPushModel contactPushModel = GsonUtils.fromJson(message.getContent().getTaskJson(),
								ContactPushModel.class);
						// The contact's id is sent as a string, and the contract type is always
						// "1". The list type comes from the push's choose_type.
						bundle.putString("contract_id", String.valueOf(contactPushModel.getId()));
						bundle.putString("contract_type", "1");
						bundle.putInt("listType", contactPushModel.getChoose_type());
						bundle.putInt("messageId", contactPushModel.getMessageId());
						ARouter.getInstance().build("/crm/CrmContractDetailActivity").with(bundle).navigation();
						break;

					case 54://巡店异常
						ARouter.getInstance().build("/lib_abnormal/AbnormalPushActivity").navigation();
						break;

					case 55://跳转首套销售列表
						WebViewIntentUtils.startWebView(context, 41, -1, -1);
						break;

					case 56://被驳回的巡店计划
						String ids5 = content.getIds();
						if (null != ids5) {
							CommonIntentUtils.gotoCruisePresentationWebView(5, ids5);
						}
						break;

					case 66:
					case 70://巡店记录
						Bundle bundle1 = new Bundle();
						bundle1.putInt("type", 2);
						ARouter.getInstance().build("/lib_patrol_shop/CruiseRecordActivity").with(bundle1).navigation();
						break;

                    case 63://直播消息推送
                        Bundle liveBundle = new Bundle();
                        liveBundle.putString("typemore", "NEW");
                        ARouter.getInstance().build("/train/MoreLiveActivity").with(liveBundle).navigation();
                        break;

					case 71:
						Bundle workOrderBundle;
						CrmTaskJsonBean jsonBean = JSON.parseObject(content.getTaskJson(), CrmTaskJsonBean.class);
						workOrderBundle = new Bundle();
						workOrderBundle.putInt("id", jsonBean.getId());
						workOrderBundle.putInt("type", 1);
						// The work-order type is compared as the strings "1" and "2". Any other
						// value opens nothing, and a null type throws into the outer catch.
						if (jsonBean.getType().equals(String.valueOf(1))) {
							ARouter.getInstance().build("/lib_crm_work_order/OrderDetailsActivity").with(workOrderBundle).navigation();
						} else if (jsonBean.getType().equals(String.valueOf(2))) {
							ARouter.getInstance().build("/lib_crm_work_order/OrderQualityTestingDetailsActivity")
									.with(workOrderBundle).navigation();
						}
						break;

					case 58://补录订单
						Bundle bundles = new Bundle();
						// The order id is stored under the key that OrderManageConstants supplies,
						// as a string.
						bundles.putString(OrderManageConstants.getORDERID(), String.valueOf(content.getId()));
						ARouter.getInstance().build("/lib_order_manage/SaleOrderDetailActivity").with(bundles).navigation();
						break;

					case 60://新警情消息
					case 62://新审计接盘消息
						ContactPushModel model = GsonUtils.fromJson(message.getContent().getTaskJson(),
								ContactPushModel.class);
						bundle.putInt("messageId", model.getMessageId());
						// The message is marked read before the running check. When isRunning
						// reports true, the method returns without opening the splash screen, so
						// the read request goes out in both cases.
						readBatch(String.valueOf(model.getMessageId()));
						if (isRunning(context)) {
							return;
						}
						intent.putExtras(bundle);
						context.startActivity(intent);
						break;

					case 61:
						ARouter.getInstance().build("/lib_short_video/VideoMsgListActivity").with(bundle).navigation();
						break;
					case 65:// 巡店拒绝重做
						CruiseStorePlanBean storePlan = JSON.parseObject(content.getTaskJson(),
								CruiseStorePlanBean.class);
						// This task id comes from the task JSON parsed as a store plan, unlike
						// type 46, which reads the separate store-plan JSON.
						WebViewIntentUtils.startWebView(context, 47, -1, storePlan.getTaskId());
						break;

					case 59:// 电调，进入站位详情
						// A blank JSON string falls back to the smart workshop screen, started
						// without FLAG_ACTIVITY_NEW_TASK. Otherwise the location, department id
						// and name from the parsed station open the station detail.
						if (!StringUtils.isBlank(content.getJsonStr())) {
							StationDetailBean stationDetailBean = GsonUtils.fromJson(message.getContent().getJsonStr(), StationDetailBean.class);
							Bundle stationDetailBundle = new Bundle();
							stationDetailBundle.putInt("ELECTRONIC_SERVICE_ID", stationDetailBean.getLocationId());
							stationDetailBundle.putInt("SMART_WORK_DEP_ID", stationDetailBean.getDepId());
							stationDetailBundle.putString("SHOP_NAME", stationDetailBean.getDepName());
							ARouter.getInstance().build("/lib_electronic_control_engineer/StationDetailActivity").with(stationDetailBundle)
									.navigation();
						} else {
							context.startActivity(new Intent(context, SmartWorkShopActivity.class));
						}
						break;

					default:
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every routing failure is reported under tag "JPUSH" with code 2333 and the exception
			// message. That message can be null, for example for a NullPointerException.
			ReportErrorUtils.postCustomErrorMsg("JPUSH", 2333, e.getMessage());
		}

	}

	/**
	 * Reads a string from this application's manifest meta-data. It returns null when the context
	 * or key is null, the package lookup fails, there is no meta-data, or the key is missing.
	 * Bundle.getString also gives null when the stored value is not a String, such as a numeric
	 * meta-data entry.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		Bundle metaData = null;
		String value = null;
		if (context == null || metaKey == null) {
			return value;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				value = metaData.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {

		}
		return value;
	}

	/**
	 * 运行在前台
	 */
	public static boolean isAppRunning(Context context) {
		// Scans up to 100 running tasks and returns true as soon as one has both its top and base
		// activity in this package. On newer Android releases getRunningTasks lists only the
		// caller's own tasks.
		if (context == null) {
			return false;
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);
		if (taskList.size() > 0) {
			for (ActivityManager.RunningTaskInfo runningTaskInfo : taskList) {
				if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())
						&& runningTaskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 运行在后台
	 */
	public static boolean isRunning(Context context) {
		// Returns true only when some running process is named after this package and the process
		// list holds more than two entries. For example, a list of exactly two processes that
		// includes this package gives false.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		boolean isAppRunning = false;
		for (ActivityManager.RunningAppProcessInfo appProcess : list) {
			if (appProcess.processName.equals(context.getPackageName()) && list.size() > 2) {
				isAppRunning = true;
			}
		}
		return isAppRunning;
	}

	/**
	 * 当前处于后台
	 */
	public static boolean isRunningBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first running task is examined. An empty task list makes get(0) throw to the
		// caller.
		ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);
		//栈顶应用名称
		String topActivityPkg = foregroundTaskInfo.topActivity.getPackageName();

		// Reports background when the top package name is empty or belongs to another package.
		return TextUtils.isEmpty(topActivityPkg) || !topActivityPkg.equals(context.getPackageName());
	}

	public static String getTopActivity(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);
		// Returns the fully qualified class name of the first task's top activity.
		return foregroundTaskInfo.topActivity.getClassName();
	}

	/**
	 * Posts the given id string as "messageIds" to the CRM readBatch endpoint. checkPushContent
	 * passes a single id. Every callback only defers to the superclass, so this method does not
	 * act on the result.
	 */
	public static void readBatch(String messageIds) {
		OkHttpRequestParams okHttpRequestParams = new OkHttpRequestParams();
		okHttpRequestParams.addBodyParameter("messageIds", messageIds);
		OkHttpRequest.post("api/crm/message/v1/readBatch", okHttpRequestParams, new StringHttpRequestCallback() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
			}

			@Override
			public void onSuccessError(String errorCode, String resultString) {
				super.onSuccessError(errorCode, resultString);
			}

			@Override
			public void onFailure(int statusCode, String responseString) {
				super.onFailure(statusCode, responseString);
			}
		});
	}
}
