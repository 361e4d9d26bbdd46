/*
 * Sends one request per method to the app's server and hands the parsed reply to the caller's
 * callback. It is a singleton reached through getInstance(). Each endpoint method takes ready-made
 * OkHttpRequestParams, such as those CommonParamsSet builds, and fixes only the path, the HTTP
 * verb and the result type. Most calls go through the inherited httpRequestLoader as a GET or POST
 * form request. refreshToken, businessAutoLogin and getCountryCode build their requests directly
 * instead. A few URLs start from a base that NewAddressUtils.getNewServerUrl picks by a numeric
 * key.
 */
package com.teldatro.api.commonapi;

import com.oblaria.okhttplib.okhttp.OkHttpMethod;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OkHttpApiManager;
import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.lib_utils.video.WaterMarkBean;
import com.teldatro.model.RecordTimeSettingBean;
import com.teldatro.model.ungroup.AppInfoBean;
import com.teldatro.model.ungroup.Country;
import com.teldatro.model.ungroup.CrmHrAppInfo;
import com.teldatro.model.ungroup.MyInfoData;
import com.teldatro.model.ungroup.ServerUrlModel;
import com.teldatro.model.ungroup.UnFinishedData;
import com.teldatro.model.ungroup.Version;
import com.teldatro.result.CruiseConfigResult;
import com.teldatro.result.EnterpriseConfigResult;
import com.teldatro.result.ManagerItem;
import com.teldatro.result.SignDeviceSence;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.NewAddressUtils;
import com.socks.library.KLog;

import java.util.List;

public class CommonApi extends BaseApi {

    /**
     * Log tag; only refreshToken writes with it.
     */
    private static final String TAG = "CommonApi";

    /**
     * 私有构造函数
     */
    private CommonApi() {

    }

    /**
     * Holder idiom: the JVM initialises CommonApiHolder on the first call, so INSTANCE is built
     * once, lazily and without locking.
     */
    public static final CommonApi getInstance() {
        return CommonApiHolder.INSTANCE;
    }

    /**
     * Builds its own params rather than taking the caller's, and goes through OkHttpRequest.get
     * instead of httpRequestLoader. The callback receives the raw string reply.
     */
    public void refreshToken(final StringHttpRequestCallback requestCallback) {
        KLog.i(TAG,"refreshToken()");
        OkHttpRequestParams requestParams = new OkHttpRequestParams();
        // The token is read at call time, so the request carries whatever token is cached at that
        // moment.
        requestParams.addBodyParameter("token", LoginUtils.getCachedUserToken());
        // The header value is 30 * 1000 = 30000.
        requestParams.addHeader("X-Request-Timeout", 30 * 1000);
        OkHttpRequest.get("teldatro-privilege/user/reFreshToken", requestParams, requestCallback);
    }


    public void getEnterpriseConfig(OkHttpRequestParams requestParams, OnResponseCallback<EnterpriseConfigResult> callback){
        // POST form request. The reply is parsed into the EnterpriseConfigResult type that the
        // callback declares.
        httpRequestLoader.postFormParseRequest("teldatro-organize/enterprise/getEnterpriseConfigg", requestParams, callback);
    }


    public void getWatermarkConfig(OkHttpRequestParams requestParams, OnResponseCallback<List<WaterMarkBean>> callback){
        httpRequestLoader.getFormParseRequest("teldatro-organize/enterpriseConfigureWatermark/getMergeWatermarkByGroupId", requestParams, callback);
    }

    public void getAppType(OkHttpRequestParams requestParams, OnResponseCallback<AppInfoBean> callback){
        httpRequestLoader.getFormParseRequest("teldatro-device/app/getAppProduct", requestParams, callback);
    }


    public void checkUpdate(OkHttpRequestParams requestParams, OnResponseCallback<Version> callback){
        httpRequestLoader.getFormParseRequest("/teldatro-device/app/getLastVersion", requestParams, callback);
    }


    public void getUnFinishedNum(OkHttpRequestParams requestParams, OnResponseCallback<UnFinishedData> callback){
        httpRequestLoader.getFormParseRequest("teldatro-organize/mobile/getUnfinishNum", requestParams, callback);
    }


    public void getCrmHrControlAppInfo(OkHttpRequestParams requestParams, OnResponseCallback<List<CrmHrAppInfo>> callback){
        // The base for key 12 is joined to a path with no separator, so the URL is well formed
        // only if that base ends in '/'.
        String crmNewUrl = NewAddressUtils.getNewServerUrl(12);
        // Generic types are erased at runtime, so List<CrmHrAppInfo> cannot tell the loader the
        // element type. CrmHrAppInfo.class is passed so each list item can be parsed.
        httpRequestLoader.getFormParseRequest(crmNewUrl + "api/dynamic/form/application/v1/queryIsOpen", requestParams, CrmHrAppInfo.class, callback);
    }


    public void getCheckinConfig(OkHttpRequestParams requestParams, int depId, OnResponseCallback<SignDeviceSence> callback){
        httpRequestLoader.getFormParseRequest("teldatro-organize/departments/getCheckinConfig", requestParams, callback);
    }


    public void getServerUrl(OkHttpRequestParams requestParams, OnResponseCallback<ServerUrlModel> callback){
        httpRequestLoader.getFormParseRequest("/teldatro-privilege/common/getServerMap", requestParams, callback);
    }



    public void registerPushInfo(OkHttpRequestParams requestParams, StringHttpRequestCallback callback){
        // The callback is a StringHttpRequestCallback, so it gets the unparsed reply text.
        httpRequestLoader.postFormParseRequest("teldatro-organize/push/registerPushInfo", requestParams, callback);
    }


    public void getRecordTimeSettings(OkHttpRequestParams requestParams, OnResponseCallback<List<RecordTimeSettingBean>> callback ){
        // POST that parses a list, so RecordTimeSettingBean.class is passed as the element type
        // for the same erasure reason.
        httpRequestLoader.postFormParseRequest("/shopweb-core/enterprise/getRecordTimeSettings", requestParams, RecordTimeSettingBean.class, callback);
    }


    /**
     * 获取报表登录url
     * @param requestParams requestParams请求参数
     * @param callback 数据回调函数
     */
    public void businessAutoLogin(OkHttpRequestParams requestParams, OnResponseCallback<String> callback){
        // Bypasses httpRequestLoader. It builds a GET on the key-8 base plus a path that starts
        // with '/', and start() sends it.
        new OkHttpApiManager.Builder()
                .setUrl(NewAddressUtils.getNewServerUrl(8) + "/live/businessUser/businessAutoLogin")
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(requestParams)
                .setCallback(callback)
                .build()
                .start();
    }


    public void setUserStaff(OkHttpRequestParams requestParams, OnResponseCallback<String> callback){
        httpRequestLoader.postFormParseRequest("/teldatro-organize/userManagement/setUserStaffImage", requestParams, callback);
    }

    public void getCountryCode(OkHttpRequestParams requestParams, OnResponseCallback<List<Country>> callback){
        // The relative path is set as given, and setDataClass(Country.class) tells the manager how
        // to parse each element of the returned list.
        new OkHttpApiManager.Builder()
                .setUrl("/teldatro-organize/national/getNationalCode")
                .setOkHttpMethod(OkHttpMethod.GET)
                .setParams(requestParams)
                .setDataClass(Country.class)
                .setCallback(callback)
                .build()
                .start();

    }

    /**
     * 获取账号信息 信息中包括账号到期时间,在用口数（账号）,可用口数（账号），是否有线下门店
     */
    public void getMyInfo(OkHttpRequestParams requestParams, OnResponseCallback<MyInfoData> callback){
        httpRequestLoader.getFormParseRequest("teldatro-organize/enterprise/getMyInfo", requestParams, callback);
    }

    /**
     * Compares the uploaded face photo with the user's face on record.
     */
    public void compareFace(OkHttpRequestParams requestParams, OnResponseCallback<String> callback){
        httpRequestLoader.getFormParseRequest("teldatro-organize/user/compareFace", requestParams, callback);
    }



    /**
     * 获取巡店配置
     */
    public void getCruiseConfig(OkHttpRequestParams requestParams, OnResponseCallback<List<CruiseConfigResult>> callback){
        httpRequestLoader.getFormParseRequest("shopweb-check/common-config/getEnterpriseConfig", requestParams, callback);
    }



    /**
     * 检查手机号
     */
    public  void checkMobilePhone(OkHttpRequestParams requestParams, StringHttpRequestCallback callback){
        // Returns the reply as a plain string, with no model parsing.
        httpRequestLoader.getFormParseRequest("teldatro-privilege/common/checkMobilePhone", requestParams, callback);
    }



    public void getUserHomeModules(OkHttpRequestParams requestParams, OnResponseCallback<List<ManagerItem>> callback){
        // Passes ManagerItem.class so the module list can be parsed element by element.
        httpRequestLoader.getFormParseRequest("teldatro-privilege/app-home-module/getUserModules", requestParams, ManagerItem.class, callback);
    }



    public void saveUserHomeModules(OkHttpRequestParams requestParams, OnResponseCallback<String> callback){
        // CommonParamsSet.saveUserHomeModules builds a JSON body, while saveModules there sends
        // moduleIds as a form field.
        httpRequestLoader.postFormParseRequest("teldatro-privilege/privilege/saveUserHomeModules", requestParams, callback);
    }


    public void getInvitationCode(OkHttpRequestParams requestParams, OnResponseCallback<String> callback){
        // This and getFlushInvitationCode share the callback type and verb; only the server path
        // differs.
        httpRequestLoader.postFormParseRequest("teldatro-privilege/user/getInvitationCode", requestParams, callback);
    }

    public void getFlushInvitationCode(OkHttpRequestParams requestParams, OnResponseCallback<String> callback){
        httpRequestLoader.postFormParseRequest("teldatro-privilege/user/flushInvitationCode", requestParams, callback);
    }

    public void getSystemTime(OkHttpRequestParams requestParams, StringHttpRequestCallback callback){
        // Server time arrives as raw text, which the caller must parse itself.
        httpRequestLoader.getFormParseRequest("teldatro-organize/common/getSystemTime", requestParams, callback);
    }



    /**
     * Its static field is created only when getInstance first reads it.
     */
    private static class CommonApiHolder {
        private static final CommonApi INSTANCE = new CommonApi();
    }

}
