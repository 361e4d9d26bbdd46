/*
 * Sends paged queries for brands, brand problems and problem pictures as form posts through the
 * inherited httpRequestLoader, and parses each reply into its model type for an
 * OnResponseCallback2. All three URLs join NewAddressUtils.getNewServerUrl(2) with a brand/ path.
 * A static server address can also be set and read process-wide.
 */
package com.teldatro.api.qanda;

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.teldatro.api.BaseApi;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.model.ungroup.BrandJsonModel;
import com.teldatro.model.ungroup.ProblemImageJsonModel;
import com.teldatro.model.ungroup.ProblemJsonModel;
import com.teldatro.utils.NewAddressUtils;

/**
 * 问答接口
 *
 */
public class QAndAApi extends BaseApi {

    private static volatile QAndAApi qAndAApi;

    /**
     * Static and shared by all callers; it starts as an empty string until setServerHeader assigns
     * it.
     */
    private static String serverAddress = "";

    public static void setServerHeader(String serverAddress) {
        QAndAApi.serverAddress = serverAddress;
    }

    public static String getServerHeader() {
        return serverAddress;
    }


    private QAndAApi() {
    }

    public static QAndAApi getInstance() {
        // The class lock covers both the check and the creation, so only one instance is ever
        // built.
        synchronized (QAndAApi.class) {
            if (qAndAApi == null) {
                qAndAApi = new QAndAApi();
            }
            return qAndAApi;
        }
    }

    /**
     * Takes the pageSize and pageNumber fields that QAndAParamSet.queryBrandsByPage builds.
     */
    public void queryBrandsByPage(OkHttpRequestParams params, final OnResponseCallback2<BrandJsonModel> callback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "brand/queryBrandsByPage", params, callback);
    }

    public void queryBrandProblemByPage(OkHttpRequestParams params, final OnResponseCallback2<ProblemJsonModel> callback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "brand/queryBrandProblemByPage", params, callback);
    }

    public void queryBrandProblemsPicByPage(OkHttpRequestParams params, final OnResponseCallback2<ProblemImageJsonModel> callback) {
        httpRequestLoader.postFormParseRequest(NewAddressUtils.getNewServerUrl(2) + "brand/queryBrandProblemsPicByPage", params, callback);
    }
}
