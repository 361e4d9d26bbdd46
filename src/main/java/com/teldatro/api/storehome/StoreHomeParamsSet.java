/*
 * Builds the request parameter objects for the store home screen's server calls, with one static
 * factory per call, each returning a new OkHttpRequestParams. Most factories bind the request to
 * the given HttpCycleContext and add form body fields, while saveUserMenus and getStoreTag build
 * JSON bodies instead. Shop ids go out in two forms: prefixed with "S_" under "id" for the sales
 * and flow figures, or raw under "depId", "deptId" or "id" elsewhere. Both getShopStatus overloads
 * also read the signed-in user's privileges through LoginUtils, so their output depends on who is
 * logged in.
 */
package com.teldatro.api.storehome;

import com.alibaba.fastjson.JSONObject;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.utils.LoginUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StoreHomeParamsSet extends BaseHttpParamsSet {

    /**
     * The shop is sent as "S_" plus its id, so shopId "12" goes out as id "S_12". The hour bounds
     * and time type are passed through unchanged. getCustomerFlow builds exactly the same fields.
     */
    public static OkHttpRequestParams getSaleDetail(HttpCycleContext httpCycleContext, String shopId, int timeType, int startHour, int endHour){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("timeType",timeType);
        requestParams.addBodyParameter("startHour",startHour);
        requestParams.addBodyParameter("endHour",endHour);
        requestParams.addBodyParameter("id","S_" + shopId);
        return requestParams;
    }


    public static OkHttpRequestParams getCustomerFlow(HttpCycleContext httpCycleContext, String shopId, int timeType, int startHour, int endHour){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("timeType",timeType);
        requestParams.addBodyParameter("startHour",startHour);
        requestParams.addBodyParameter("endHour",endHour);
        requestParams.addBodyParameter("id","S_" + shopId);
        return requestParams;
    }

    /**
     * Uses the same id form as getSaleDetail but has no hour window. getFlowCompare sends the
     * identical pair of fields.
     */
    public static OkHttpRequestParams getTotalCustomer(HttpCycleContext httpCycleContext, String shopId, int timeType){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("timeType",timeType);
        requestParams.addBodyParameter("id","S_" + shopId);
        return requestParams;
    }

    public static OkHttpRequestParams getFlowCompare(HttpCycleContext httpCycleContext, String shopId, int timeType){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("timeType",timeType);
        requestParams.addBodyParameter("id","S_" + shopId);
        return requestParams;
    }

    /**
     * Carries only the cycle context and adds no body fields.
     */
    public static OkHttpRequestParams getAllMenus(HttpCycleContext httpCycleContext){
        return new OkHttpRequestParams(httpCycleContext);
    }


    /**
     * The body is the caller's JSON text as given, not form fields, so jsonMenu must already be
     * serialized JSON. The header declares it as application/json.
     */
    public static OkHttpRequestParams saveUserMenus(HttpCycleContext httpCycleContext, String jsonMenu){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.applicationStringJson(jsonMenu);
        return requestParams;
    }

    /**
     * Here the raw shop id is sent under "depId", with no "S_" prefix.
     */
    public static OkHttpRequestParams getHomeMember(HttpCycleContext httpCycleContext, String shopId){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("depId",shopId);
        return requestParams;
    }
    /**
     * Always asks for region and franchisee data. The department service field is added only when
     * the signed-in user holds the SHOP_MANAGE_SERVICE_PERIOD privilege, so the same shop can
     * produce two different bodies for two users.
     */
    public static OkHttpRequestParams getShopStatus(HttpCycleContext httpCycleContext, String shopId){
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("id",shopId);
        requestParams.addBodyParameter("showRegion",true);
        requestParams.addBodyParameter("showFranchisees",true);
        if (LoginUtils.isPrivileges("SHOP_MANAGE_SERVICE_PERIOD")) {
            requestParams.addBodyParameter("showDepartmentService",true);
        }
        return requestParams;
    }

    /**
     * This overload has no cycle context: it starts from getBaseParams() and, unlike the overload
     * above, never asks for franchisees. The privilege check is the same.
     */
    public static OkHttpRequestParams getShopStatus(String shopId){
        OkHttpRequestParams requestParams = BaseHttpParamsSet.getBaseParams();
        requestParams.addBodyParameter("id",shopId);
        requestParams.addBodyParameter("showRegion",true);
        if (LoginUtils.isPrivileges("SHOP_MANAGE_SERVICE_PERIOD")) {
            requestParams.addBodyParameter("showDepartmentService",true);
        }
        return requestParams;
    }


    /**
     * Builds the JSON by splicing the values into text that fastjson then parses, so they land in
     * the arrays unquoted. For example, shopId "5" and userName "7" give {depIds:[5],groupId:[7]},
     * and a shopId of "5,6" yields two ids. No cycle context is attached.
     */
    public static OkHttpRequestParams getStoreTag(String shopId, String userName){
        OkHttpRequestParams requestParams = new OkHttpRequestParams();
        JSONObject jsObj = JSONObject.parseObject("{" +
                "depIds:["+shopId+"],"+
                "groupId:["+ userName+"]}");
        requestParams.applicationJson(jsObj);
        return requestParams;
    }

    /**
     * 问题列表
     * @param shopId
     * @param whichType
     * @param checkerIds
     * @param templateIds
     * @param startTime
     * @param endTime
     * @return
     */
    public static OkHttpRequestParams getISSueList(String shopId, int whichType, String checkerIds,String templateIds,String startTime,String endTime){
        OkHttpRequestParams requestParams = new OkHttpRequestParams();
        requestParams.addBodyParameter("depId", shopId);
        // Null filters are left out of the body rather than sent empty.
        if (checkerIds!=null)
        requestParams.addBodyParameter("checkerIds", checkerIds);

        if (templateIds!=null)
            requestParams.addBodyParameter("templateIds", templateIds);

        // A complete time range replaces the whichType preset. whichType is sent only when either
        // bound is null; when both bounds are given, it is left out.
        if (startTime!=null && endTime !=null){
            requestParams.addBodyParameter("startTime", startTime);
            requestParams.addBodyParameter("endTime", endTime);
        }else {
            requestParams.addBodyParameter("whichType", whichType);
        }

        return requestParams;
    }

    /**
     * 巡店记录
     * @param shopId
     * @param checkerIds
     * @param templateIds
     * @param startTime
     * @param endTime
     * @return
     */
    public static OkHttpRequestParams getCruiseRecord(String shopId, String checkerIds,String templateIds,String startTime,String endTime){
        OkHttpRequestParams requestParams = new OkHttpRequestParams();
        requestParams.addBodyParameter("depId", shopId);
        if (checkerIds!=null)
        requestParams.addBodyParameter("checkerIds", checkerIds);

        if (templateIds!=null)
            requestParams.addBodyParameter("templateIds", templateIds);

        // Unlike getISSueList, there is no preset fallback here: if either bound is missing, no
        // time fields are sent at all.
        if (startTime!=null && endTime !=null){
            requestParams.addBodyParameter("startTime", startTime);
            requestParams.addBodyParameter("endTime", endTime);
        }

        return requestParams;
    }

    /**
     * 获取欢迎语
     * @param httpCycleContext
     * @return
     */
    public static OkHttpRequestParams getGreetings(HttpCycleContext httpCycleContext) {
        return new OkHttpRequestParams(httpCycleContext);
    }

    /**
     * 获取单店报表
     * @param httpCycleContext
     * @return
     */
    public static OkHttpRequestParams getSingleDeptReport(HttpCycleContext httpCycleContext,int depId) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        // The key is "deptId" here but "depId" in getShiftSignShowDep and getShopReport. Each key
        // is tied to its own call, so keep each one as it is.
        requestParams.addBodyParameter("deptId",depId);
        return requestParams;
    }

    public static OkHttpRequestParams getShiftSignShowDep(HttpCycleContext httpCycleContext,int depId) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("depId",depId);
        return requestParams;
    }

    public static OkHttpRequestParams getCustomerOpinionReport(HttpCycleContext httpCycleContext) {
        return new OkHttpRequestParams(httpCycleContext);
    }

    /**
     * 获取智慧零售热销商品
     * @param httpCycleContext
     * @return
     */
    public static OkHttpRequestParams getDepTopGoods(HttpCycleContext httpCycleContext,String depId, String topNum) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        // topNum is sent as the string given. This call uses "deptId", while getIposTicketRankList
        // uses "depId".
        requestParams.addBodyParameter("deptId",depId);
        requestParams.addBodyParameter("topNum",topNum);
        return requestParams;
    }

    /**
     * 获取智慧零售商品排名
     * @param httpCycleContext, depId, num
     * @return
     */
    public static OkHttpRequestParams getIposTicketRankList(HttpCycleContext httpCycleContext,String depId, String num) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("depId",depId);
        requestParams.addBodyParameter("num",num);
        return requestParams;
    }

    /**
     * 信用评分
     * @param httpCycleContext
     * @return
     */
    public static OkHttpRequestParams getCreditScore(HttpCycleContext httpCycleContext, String storeName) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run; if it
            // did, storeName would be left out of the body. A name such as "A B" is sent as "A+B".
            requestParams.addBodyParameter("storeName", URLEncoder.encode(storeName,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return requestParams;
    }

    public static OkHttpRequestParams getShopReport(HttpCycleContext httpCycleContext, int depId) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("depId", depId);
        return requestParams;
    }

    /**
     * 要做的事
     * @param httpCycleContext
     * @param depId
     * @return
     */
    public static OkHttpRequestParams getDepTaskSummary(HttpCycleContext httpCycleContext,int depId,String startDate,String endDate) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        requestParams.addBodyParameter("depId",depId);
        // Widens the two dates to whole days, from midnight of startDate through the last second
        // of endDate, so both end days are included.
        requestParams.addBodyParameter("startTime",startDate+" 00:00:00");
        requestParams.addBodyParameter("endTime",endDate+" 23:59:59");
        return requestParams;
    }

    /**
     * 详情检查是否有权限打开任务
     * @param httpCycleContext
     * @param taskId
     * @return
     */
    public static OkHttpRequestParams getCheckHasTaskPermission(HttpCycleContext httpCycleContext, int taskId,String startDate,String endDate) {
        OkHttpRequestParams requestParams = new OkHttpRequestParams(httpCycleContext);
        // Unlike getDepTaskSummary, the dates are sent exactly as passed, with no time of day
        // appended.
        requestParams.addBodyParameter("taskId",taskId);
        requestParams.addBodyParameter("startTime",startDate);
        requestParams.addBodyParameter("endTime",endDate);
        return requestParams;
    }
}
