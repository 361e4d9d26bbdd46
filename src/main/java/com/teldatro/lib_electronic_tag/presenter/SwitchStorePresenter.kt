/*
 * Backs the store-switching screen with two requests. initSdk initializes the SDK and returns
 * InitResponseData, and searchStoreList fetches a storeList using a token. Both parse the string
 * reply through Gson with their TypeToken subclasses and treat status 0 as success. Every other
 * outcome goes to the matching fail callback on SwitchStoreView. Parse and callback exceptions
 * produce the flow_none string, while server and transport messages are forwarded as they are and
 * may be null.
 */
package com.teldatro.lib_electronic_tag.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.electronictag.ElectronicTagApi
import com.teldatro.api.electronictag.ElectronicTagParamsSet
import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.view.SwitchStoreView
import com.teldatro.model.electronictag.GetStoreListResponse
import com.teldatro.model.electronictag.InitResponseData
import com.teldatro.model.electronictag.TagCommonResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

/**
 * 切换门店
 */
class SwitchStorePresenter : BaseMvpPresenter<SwitchStoreView>() {

    override fun initialize() {

    }

    /**
     * 初始化sdk
     */
    fun initSdk(httpCycleContext: HttpCycleContext, json: String) {
        // This method takes no token parameter; an empty string is passed in its place when the
        // request params are built.
        ElectronicTagApi.getInstance().sdkInit(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response: TagCommonResponse<InitResponseData>? = GsonUtils.fromJson(t, SwitchStoreInitResponseType().type)
                    if (response == null || response.status != 0) {
                        view?.initFail(response?.msg)
                    } else {
                        // The whole data object goes to the view. If it is null, the !! throws and
                        // initFail receives flow_none from the catch.
                        view?.initSuccess(response.data!!)
                    }
                } catch (e: Exception) {
                    view?.initFail(this@SwitchStorePresenter.context.getString(R.string.flow_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Transport failure messages are forwarded unchanged and may be null.
                view?.initFail(msg)
            }
        })
    }

    /**
     * 搜索门店
     */
    fun searchStoreList(httpCycleContext: HttpCycleContext, json: String, token: String) {
        ElectronicTagApi.getInstance().getStoreList(ElectronicTagParamsSet.tagRequestParam(httpCycleContext, json, token), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // Parsed with SwitchStoreSearchResponseType so that Gson keeps the
                    // GetStoreListResponse type argument at runtime.
                    val response: TagCommonResponse<GetStoreListResponse>? = GsonUtils.fromJson(t, SwitchStoreSearchResponseType().type)
                    if (response == null || response.status != 0) {
                        view?.searchStoreListFail(response?.msg)
                    } else {
                        view?.searchStoreListSuccess(response.data!!.storeList)
                    }
                } catch (e: Exception) {
                    view?.searchStoreListFail(this@SwitchStorePresenter.context.getString(R.string.flow_none))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.searchStoreListFail(msg)
            }
        })
    }
}
