/*
 * Builds the paging parameters for the album photo request. A null userId is left out, and
 * pageNumber and pageSize are passed through unchanged.
 */
package com.teldatro.api.album

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet

object AlbumParamSet: BaseHttpParamsSet() {

    /***
     * 获取相册图片信息
     */
    fun getAlbumPhoto(httpCycleContext: HttpCycleContext?, userId: Int?,
                      pageNumber:Int, pageSize:Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        userId?.let { params.addBodyParameter("userId", it)}
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

}
