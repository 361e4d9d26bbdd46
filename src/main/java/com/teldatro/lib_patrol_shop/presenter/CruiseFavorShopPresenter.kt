/*
 * Presenter for the favourite-shops screen, with each method firing one API request and passing
 * the outcome to ICruiseFavorShopView. Favourites are fetched page by page through CruiseShopApi,
 * and shops are looked up by group and shop id lists. Adding and removing a favourite go through
 * StoreChooseApi with the same parameter builder. The presenter holds no state, and every callback
 * is an OnResponseCallback built without an activity.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruiseFavorShopView
import com.teldatro.model.cruise.FavorShopBean
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CruiseFavorShopPresenter : BaseMvpPresenter<ICruiseFavorShopView>() {

    override fun initialize() {

    }

    /**
     * 分页获取收藏门店
     */
    fun getFavorDepartmentByPage(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int) {
        // pageNumber and pageSize are passed straight to the parameter set; this method does no
        // paging arithmetic.
        CruiseShopApi.getInstance().getFavorDepartmentByPageList(
            CruiseShopParamsSet.getFavorDepartmentByPage(httpCycleContext, pageNumber, pageSize),
            object : OnResponseCallback<FavorShopBean?>() {
                // This override skips super.onSuccess and hands the view the list read from the
                // result's date field.
                override fun onSuccess(data: FavorShopBean?) {
                    view?.getFavorDepartmentList(data?.date!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server-side errors and transport failures both end in getMsgFailure, with
                    // the server or failure message.
                    view?.getMsgFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, message: String?) {
                    super.onFailure(errorCode, message)
                    view?.getMsgFailure(message)
                }
            })
    }

    /**
     * 获取门店
     */
    fun getDepartment(httpCycleContext: HttpCycleContext?, groupList: MutableList<Int>, shopIds: MutableList<Int>) {
        CruiseShopApi.getInstance().getDepartment(
            CruiseShopParamsSet.getDepartment(httpCycleContext, groupList, shopIds),
            object : OnResponseCallback<Any>() {
                // Only success is handled; the Any response is cast to a list of StoreDataModel
                // without checking its elements.
                override fun onSuccess(list: Any?) {
                    super.onSuccess((list as List<StoreDataModel>?))
                    view?.getDepartmentSuccess(list!!)
                }
            })
    }

    /**
     * 收藏
     */
    fun favor(httpCycleContext: HttpCycleContext?, id: Int) {
        // Every callback here only calls the base class, so the view is not told whether adding
        // the favourite worked.
        StoreChooseApi.getInstance().addFavor(
            StoreParamsSet.favorOrunfavor(httpCycleContext, id),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(`object`: Any?) {
                    super.onSuccess(`object`)

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                }

                override fun onFailure(errorCode: Int, message: String?) {
                    super.onFailure(errorCode, message)

                }
            })
    }

    /**
     * 取消收藏
     */
    fun unfavor(httpCycleContext: HttpCycleContext?, id: Int, position: Int) {
        // On success the view gets both the shop id and its list position; errors and failures
        // reach only the base callback.
        StoreChooseApi.getInstance().unFavor(
            StoreParamsSet.favorOrunfavor(httpCycleContext, id),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(`object`: Any?) {
                    super.onSuccess(`object`)
                    view?.unFavorSuccess(id, position)

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                }

                override fun onFailure(errorCode: Int, message: String?) {
                    super.onFailure(errorCode, message)

                }
            })
    }

}
