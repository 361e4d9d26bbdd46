/*
 * Builds the OkHttpRequestParams each CommonApi endpoint needs, one static method per request.
 * Most builders start from getBaseParams(cycleContext) and add endpoint fields. They store the
 * result in the inherited static field params and return it, so each call replaces what that field
 * held. Callers should keep and use the returned object. getRegisterPushInfo starts from empty
 * params with no cycle context. getCountryCode builds a local object and leaves the shared field
 * untouched. saveUserHomeModules sends its data as a JSON body rather than form fields.
 */
package com.teldatro.api.commonapi;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.helper.NetHeaderHelper;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.VersionUtil;

public class CommonParamsSet extends BaseHttpParamsSet {

    /**
     *  获取企业配置请求参数
     * @param cycleContext cycleContext
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams getEnterpriseConfig(HttpCycleContext cycleContext) {
        // Adds no fields, so the request carries only what getBaseParams supplies.
        params = getBaseParams(cycleContext);
        return params;
    }


    /**
     *  获取水印配置请求参数
     */
    public static OkHttpRequestParams getWatermarkConfig(HttpCycleContext cycleContext, String groupId){
        params = getBaseParams(cycleContext);
        // groupId is sent as given; the builder does not check for null or empty.
        params.addBodyParameter("groupId", groupId);
        return  params;
    }

    /**
     * Face comparison: the uploaded face photo's address and where the face input was opened from.
     */
    public static OkHttpRequestParams compareFace(HttpCycleContext cycleContext, String faceUrl, int fromType){
        params = getBaseParams(cycleContext);
        params.addBodyParameter("faceUrl", faceUrl);
        // The int is sent as text, e.g. fromType 2 becomes "2".
        params.addBodyParameter("fromType", String.valueOf(fromType));
        return  params;
    }



    /**
     * 更新检查请求参数
     * @param context  context
     * @param cycleContext cycleContext
     * @param type type
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams checkUpdate(Context context, HttpCycleContext cycleContext, String type) {
        params = getBaseParams(cycleContext);
        // Fixed platform value; type is passed through from the caller unchanged.
        params.addBodyParameter("platform", "android");
        params.addBodyParameter("type", type);
        // The client field is sent only when VersionUtil reports isTeldaTro. Its value is brand and
        // model joined by one space, e.g. brand "X" and model "Y10" give "X Y10".
        if (VersionUtil.getInstance(context).isTeldaTro()){
            String pkg = DeviceUtils.getPhoneBrand() + " " + DeviceUtils.getPhoneModel();
            params.addBodyParameter("client", pkg);
        }
        return params;
    }


    /**
     * 获取签到配置的信息
     * @param cycleContext cycleContext
     * @param depId 部门id
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams getCheckinConfig(HttpCycleContext cycleContext, int depId){
        params = getBaseParams(cycleContext);
        // depId is added as an int with no string conversion, unlike fromType in compareFace.
        params.addBodyParameter("depId",depId);
        return params;
    }

    /**
     * 获取预置域名的地址信息
     * @param cycleContext cycleContext
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams getServerUrl(HttpCycleContext cycleContext){
        params = getBaseParams(cycleContext);
        return params;
    }



    /**
     * 注册推送信息的请求参数，pushToken 不会提交
     */
    public static OkHttpRequestParams getRegisterPushInfo(String pushToken, String pushAlias, String apiKey,
                                                          String pushType, String pushTag){
        // Starts from empty params rather than getBaseParams, so none of the base fields or the
        // cycle context are attached. Only the fields below are sent.
        params = new OkHttpRequestParams();
        params.addBodyParameter("pushAlias", pushAlias);
        params.addBodyParameter("pushTag", pushTag);
        // Constant device type, sent the same on every call.
        params.addBodyParameter("deviceType", "3");
        params.addBodyParameter("apiKey", apiKey);
        params.addBodyParameter("pushType", pushType);
        // Version, time zone and language are read from the NetHeaderHelper singleton when this
        // runs, so they reflect its state at that moment.
        params.addBodyParameter("appVersion", NetHeaderHelper.getInstance().getVersion());
        params.addBodyParameter("timeZone", NetHeaderHelper.getInstance().getTimeZone());
        params.addBodyParameter("lang", NetHeaderHelper.getInstance().getLang());
        // Build version and product info come from DeviceUtils at call time.
        params.addBodyParameter("deviceVersion", DeviceUtils.getBuildVersion());
        params.addBodyParameter("deviceName", DeviceUtils.getProductInfo());
        return params;
    }


    /**
     * 保存选择模块
     */
    public static OkHttpRequestParams saveModules(HttpCycleContext cycleContext, String moduleIds){
        params = getBaseParams(cycleContext);
        // moduleIds goes as a form field; compare saveUserHomeModules, which wraps the same key in
        // JSON.
        params.addBodyParameter("moduleIds", moduleIds);
        return params;
    }



    /**
     * 获取报备时间
     */
    public static OkHttpRequestParams getRecordTimeSettings(HttpCycleContext cycleContext, String enterpriseId){
        params = getBaseParams(cycleContext);
        // enterpriseId is passed straight through; the POST in getRecordTimeSettings carries it in
        // the form.
        params.addBodyParameter("enterpriseId", enterpriseId);
        return params;
    }



    public static OkHttpRequestParams saleOrderLogin(HttpCycleContext cycleContext){
        // Returns only the base params.
        params = getBaseParams(cycleContext);
        return  params;
    }


    /**
     * 设置员工样本照
     * @param cycleContext cycleContext
     * @param url Base64编码后的样本照数据
     * @param userId 修改人ID
     */
    public static OkHttpRequestParams setUserStaff(HttpCycleContext cycleContext, String url, String userId){
        params = getBaseParams(cycleContext);
        // url is sent as a body field; its documented Base64 content can be large.
        params.addBodyParameter("url", url);
        params.addBodyParameter("userId", userId);
        return params;
    }




    /**
     * 获取国家代码
     * @param cycleContext cycleContext
     * @param nationalName 搜索的关键字：搜索类型（1.国家名称  2.国家代码）
     * @return OkHttpRequestParams
     */
    public static OkHttpRequestParams getCountryCode(HttpCycleContext cycleContext, String nationalName){
        // Uses a new local object tied to cycleContext instead of getBaseParams. It does not
        // overwrite the shared params field, and no base fields are added.
        OkHttpRequestParams requestParams = new OkHttpRequestParams(cycleContext);
        // A blank search key leaves nationalName out entirely, so the request has no filter rather
        // than an empty one.
        if (!StringUtils.isBlank(nationalName)){
            requestParams.addBodyParameter("nationalName", nationalName);
        }
        return requestParams;
    }


    public static OkHttpRequestParams getUserHomeModules(HttpCycleContext cycleContext) {
        params = getBaseParams(cycleContext);
        return params;
    }

    public static OkHttpRequestParams saveUserHomeModules(HttpCycleContext cycleContext, String modules) {
        params = getBaseParams(cycleContext);
        // For modules "1,2" the body becomes {"moduleIds":"1,2"}. applicationJson attaches it as a
        // JSON body on top of the base params.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("moduleIds", modules);
        params.applicationJson(jsonObject);
        return params;
    }
}
