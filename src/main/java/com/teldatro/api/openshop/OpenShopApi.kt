/*
 * Records an open-shop attachment download by posting caller-built form params, reached through
 * one shared instance from getInstance().
 */
package com.teldatro.api.openshop

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseCallback2

class OpenShopApi private constructor() : BaseApi() {
    companion object {
        @Volatile
        private var openShopApi: OpenShopApi? = null

        fun getInstance(): OpenShopApi {
            synchronized(OpenShopApi::class.java) {
                if (openShopApi == null) {
                    openShopApi = OpenShopApi()
                }
            }
            return openShopApi!!
        }
    }
    /**
     * 开店文档附件  下载记录
     */
    fun attachRecordRequest(
        params: OkHttpRequestParams?,
        callback: OnResponseCallback2<String>?
    ) {

        // No response class is passed and the callback may be null, unlike the calls in these APIs
        // that pass a model class.
        httpRequestLoader.postFormParseRequest(
            "/open-shop/config/addAttachmentDownloadLog", params,
            callback
        )

    }

}
