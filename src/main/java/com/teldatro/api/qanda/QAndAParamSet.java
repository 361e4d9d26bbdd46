/*
 * Builds paged form parameters for the question-and-answer queries. Each method starts from
 * getBaseParams and adds pageSize and pageNumber, plus brandId or problemId to narrow the results
 * to one brand's problems or one problem's pictures. Every method assigns the shared inherited
 * params field and returns it, so a later call replaces what an earlier call stored there.
 */
package com.teldatro.api.qanda;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseHttpParamsSet;

/**
 * 请求参数配置
 */
public class QAndAParamSet extends BaseHttpParamsSet {

    public static OkHttpRequestParams queryBrandsByPage(HttpCycleContext context, int pageNum, int pageSize) {
        params = getBaseParams(context);
        params.addBodyParameter("pageSize", pageSize);
        // The argument named pageNum is sent under the key pageNumber; for example, pageNum 2
        // becomes pageNumber=2.
        params.addBodyParameter("pageNumber", pageNum);
        return params;
    }
    public static OkHttpRequestParams  queryBrandProblemByPage(HttpCycleContext context, int pageNum, int pageSize, int brandId) {
        params = getBaseParams(context);
        // brandId picks the brand whose problems are listed.
        params.addBodyParameter("brandId", brandId);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("pageNumber", pageNum);

        return params;
    }
    public static OkHttpRequestParams  queryBrandProblemsPicByPage(HttpCycleContext context, int pageNum, int pageSize, int problemId) {
        params = getBaseParams(context);
        // problemId picks the problem whose pictures are listed.
        params.addBodyParameter("problemId", problemId);
        params.addBodyParameter("pageSize", pageSize);
        params.addBodyParameter("pageNumber", pageNum);
        return params;
    }


}
