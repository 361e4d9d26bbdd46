/*
 * Static builders that produce the form parameters for the requests in ShopReportApi, usually
 * under the same method names. Each builder starts from getBaseParams for the given
 * HttpCycleContext, adds its endpoint's body fields and returns the result. The object is also
 * stored in the static params field inherited from BaseHttpParamsSet, so that field holds only the
 * most recently built set. Some optional text fields are added only when StringUtils.isBlank says
 * they are not blank, while others are sent as given.
 */
package com.teldatro.api.shopreport;

import com.alibaba.fastjson.JSON;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;
import com.teldatro.model.shopreport.SaveOrUpdateCardBean;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;

public class ShopReportParamsSet extends BaseHttpParamsSet{


    /**
     * index, num and paperType are always sent. categoryId and title are added only when not
     * blank, so passing "" for both yields a request filtered by paperType alone.
     */
    public static OkHttpRequestParams getShopPaperList(HttpCycleContext httpCycleContext, int paperType, int index, int num, String categoryId,String title) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("index", index);
        params.addBodyParameter("num", num);
        params.addBodyParameter("paperType", paperType);
        if (!StringUtils.isBlank(categoryId)) params.addBodyParameter("categoryId", categoryId);
        if (!StringUtils.isBlank(title)) params.addBodyParameter("title", title);
        return params;
    }

    /**
     * Only the base parameters; the banner endpoint needs no extra fields.
     */
    public static OkHttpRequestParams getShopBannerList(HttpCycleContext httpCycleContext) {
        params = getBaseParams(httpCycleContext);
        return params;
    }


    /**
     * A blank paperId is silently dropped, so the delete request then goes out without any paperId
     * field.
     */
    public static OkHttpRequestParams deleteShopPaperById(HttpCycleContext httpCycleContext, String paperId) {
        params = getBaseParams(httpCycleContext);
        if (!StringUtils.isBlank(paperId)) params.addBodyParameter("paperId", paperId);
        return params;
    }

    /**
     * details is the whole paper content as one string; a blank value is left out instead of being
     * sent empty.
     */
    public static OkHttpRequestParams saveShopPaper(HttpCycleContext httpCycleContext,String details){
        params = getBaseParams(httpCycleContext);
        if (!StringUtils.isBlank(details)) params.addBodyParameter("details",details);
        return params;
    }

    /**
     * Field names pageNumber and pageSize differ from the index/num pair that getShopPaperList
     * uses.
     */
    public static OkHttpRequestParams getShopPaperByState(HttpCycleContext httpCycleContext,int pageNumber,int pageSize,int paperState){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("pageNumber", pageNumber);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("paperState", paperState);
        return params;
    }

    public static OkHttpRequestParams getCardById(HttpCycleContext httpCycleContext, String userId){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("userId",userId);
        return params;
    }

    /**
     * The bean is serialized with fastjson into a single "details" form field rather than being
     * sent as separate fields.
     */
    public static OkHttpRequestParams saveOrUpdateCard(HttpCycleContext httpCycleContext, SaveOrUpdateCardBean saveOrUpdateCardBean){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("details",JSON.toJSONString(saveOrUpdateCardBean));
        return params;
    }

    public static OkHttpRequestParams isNeedSavePaper(HttpCycleContext httpCycleContext, String userId,String paperId){
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("paperId",paperId);
        return params;
    }

    /**
     * isSpreed is fixed at 1; this builder has no way to send any other value.
     */
    public static OkHttpRequestParams updateIsSpreed(HttpCycleContext httpCycleContext, String paperId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("paperId",paperId);
        params.addBodyParameter("isSpreed",1);
        return params;
    }

    /**
     * userId is read from LoginUtils.getCachedUserId() when the params are built, not supplied by
     * the caller.
     */
    public static OkHttpRequestParams changeStatusByStoreReportId(HttpCycleContext httpCycleContext, String storeReportId) {
        params = getBaseParams(httpCycleContext);
        params.addBodyParameter("storeReportId",storeReportId);
        params.addBodyParameter("userId",LoginUtils.getCachedUserId());
        return params;
    }

}
