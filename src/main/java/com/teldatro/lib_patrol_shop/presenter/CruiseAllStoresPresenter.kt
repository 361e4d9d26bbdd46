/*
 * Loads the stores tied to the current user and the department data for chosen groups and stores,
 * passing each result to ICruiseAllStoresView. The store list goes through StoreChooseApi with
 * hand-built body parameters, while the department lookup goes through CruiseShopApi with
 * parameters from CruiseShopParamsSet.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.iview.ICruiseAllStoresView
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils

/**
 * description:全部门店界面的presenter类
 */
class CruiseAllStoresPresenter : BaseMvpPresenter<ICruiseAllStoresView>() {

    override fun initialize() {

    }

    /**
     * 获取用户关联的门店
     */
    fun getUserShopList() {
        val okHttpRequestParams = OkHttpRequestParams()
        // Body parameters are added only when AppDataAttach reports a user; otherwise the request
        // is still sent with no parameters. The enterprise id is read from the LoginUtils cached
        // user, which must be non-null here or the !! throws.
        if (AppDataAttach.getUser() != null) {
            // Always requests the first page with at most 10 stores.
            okHttpRequestParams.addBodyParameter("pageNumber", 1)
            okHttpRequestParams.addBodyParameter("pageSize", 10)
            okHttpRequestParams.addBodyParameter("containDevice", 0)
            okHttpRequestParams.addBodyParameter("enterpriseId", LoginUtils.getCachedUser()!!.groupId)
            okHttpRequestParams.addBodyParameter("hasDeptManager", 1)
            okHttpRequestParams.addBodyParameter("hasVideoDevices", 1)
        }
        // Both error paths below call getShopFailure with no message or code.
        StoreChooseApi.getInstance().getUserShopList(okHttpRequestParams, object : OnResponseCallback2<List<FavorShop>>() {
            override fun onSuccess(list: List<FavorShop>?) {
                super.onSuccess(list)
                view?.getShopSuccess(list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getShopFailure()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShopFailure()
            }
        })
    }

    /**
     * 获取所选门店的部门信息
     */
    fun getDepartment(httpCycleContext: HttpCycleContext?, groupList: List<Int>, shopIds: List<Int>) {
        // Only onSuccess is overridden, so errors are left to the base callback and the view gets
        // no failure call; a null list throws at the !!.
        CruiseShopApi.getInstance().getDepartment(CruiseShopParamsSet.getDepartment(httpCycleContext, groupList, shopIds), object : OnResponseCallback<List<StoreDataModel>?>() {
            override fun onSuccess(storeDataModels: List<StoreDataModel>?) {
                super.onSuccess(storeDataModels)
                view?.getDepartmentSuccess(storeDataModels!!)
            }
        })
    }
}
