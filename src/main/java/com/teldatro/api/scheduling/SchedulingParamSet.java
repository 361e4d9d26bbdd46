/*
 * Static builders for the scheduling request bodies that SchedulingApi sends. Each starts from
 * getBaseParams, adds its own form fields and returns the inherited static params field, so every
 * builder call replaces the object the previous one left there. Optional text arguments are added
 * only when StringUtils.isBlank says they are not blank.
 */
package com.teldatro.api.scheduling;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.model.scheduling.SaveShiftBean;
import com.teldatro.utils.StringUtils;

public class SchedulingParamSet extends BaseHttpParamsSet {

    /**
     * Paging builder scoped to users: userIds is sent only when not blank, while pageNumber and
     * pageSize are always sent as given.
     */
    public static OkHttpRequestParams getCommonPage(HttpCycleContext httpCycleContext, String userIds, int pageNumber, int pageSize){
        params = getBaseParams(httpCycleContext);
        if(!StringUtils.isBlank(userIds)){
            params.addBodyParameter("userIds", userIds);
        }
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        return params;
    }

    public static OkHttpRequestParams getCommonPageWithGroupId(HttpCycleContext httpCycleContext, int pageNumber, int pageSize, String name){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        // Reads the enterprise id from the current user in AppDataAttach, so a user must be
        // available before this builder is called.
        params.addBodyParameter("enterpriseId", AppDataAttach.getUser().groupId);
        if(!StringUtils.isBlank(name)){
            params.addBodyParameter("name", name);
        }
        return params;
    }

    public static OkHttpRequestParams saveNewTemplate(HttpCycleContext httpCycleContext, SaveShiftBean bean) {
        params = getBaseParams(httpCycleContext);
        // fastjson serializes the whole SaveShiftBean into a single form field named json rather
        // than separate fields.
        params.addBodyParameter("json", JSON.toJSONString(bean));
        return params;
    }

    public static OkHttpRequestParams addShiftGroup(HttpCycleContext httpCycleContext, String userIds, String directorIds, String templateIds){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("userIds", userIds);
        params.addBodyParameter("directorIds", directorIds);
        // templateIds goes through unchanged as the json field, so the caller must already have it
        // in the form the endpoint expects.
        params.addBodyParameter("json", templateIds);
        return params;
    }

    public static OkHttpRequestParams deleteNewTemplate(HttpCycleContext httpCycleContext, String templateId){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("templateId", templateId);
        return params;
    }


    public static OkHttpRequestParams delShiftGroup(HttpCycleContext httpCycleContext, String templateId){
        params = getBaseParams(httpCycleContext);
        // The argument named templateId is sent under the key groupId.
        params.addBodyParameter("groupId", templateId);
        return params;
    }

    public static OkHttpRequestParams userIsGroup(HttpCycleContext httpCycleContext, String IdsStr, String groupId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("userIdsStr", IdsStr);
        if(!StringUtils.isBlank(groupId)){
            params.addBodyParameter("groupId", groupId);
        }
        return params;
    }
}
