/*
 * Sends the pending-task message list request as a form POST through the inherited
 * httpRequestLoader, using one shared instance handed out by getInstance().
 */
package com.teldatro.api.mysteryshopping

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseApi
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.mysteryshopping.MysteryShoppingMsgModel

class MysteryShoppingApi private constructor() : BaseApi() {


    companion object {
        @Volatile
        private var mysteryShoppingApi: MysteryShoppingApi? = null

        fun getInstance(): MysteryShoppingApi {
            // Every call takes the class lock, so only one instance is ever built; the field is
            // private and only set here, so the !! after the lock cannot fail.
            synchronized(MysteryShoppingApi::class.java) {
                if (mysteryShoppingApi == null) {
                    mysteryShoppingApi = MysteryShoppingApi()
                }
            }
            return mysteryShoppingApi!!
        }
    }

    /**
     * 我的待处理任务列表
     * @param params OkHttpRequestParams
     * @param callback OnResponseStringCallback
     */
    fun getWDZMessageTrialList(params: OkHttpRequestParams?, callback: OnResponseStringCallback) {
        httpRequestLoader.postFormParseRequest(
            "/shopweb-core/message/getUndoneMessageByClassify", params,
            MysteryShoppingMsgModel::class.java, callback
        )
    }


}
