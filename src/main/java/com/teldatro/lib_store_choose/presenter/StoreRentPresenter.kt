/*
 * Fetches paged rent records for a department through StoreChooseApi and hands the list to the
 * view with a success flag. A success passes the response's list with true; server errors and
 * transport failures pass an empty list with false. Each view call sits in a try block, so
 * exceptions from the view are printed rather than propagated.
 */
package com.teldatro.lib_store_choose.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.lib_store_choose.ViewInterface.IStoreRentView
import com.teldatro.model.shop.StoreRentModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StoreRentPresenter : BaseMvpPresenter<IStoreRentView>() {

    override fun initialize() {
    }

    fun getStoreRentRecords(
        httpCycleContext: HttpCycleContext,
        depId: Int,
        pageNumber: Int,
        pageSize: Int
    ) {
        StoreChooseApi.getInstance().getStoreRentRecords(StoreParamsSet.getStoreRentRecords(httpCycleContext,depId,pageNumber, pageSize), object : OnResponseCallback<StoreRentModel>() {
            override fun onSuccess(t: StoreRentModel?) {
                super.onSuccess(t)
                try {
                    // A null body makes no view call at all, so the view gets neither a list nor a
                    // failure.
                    if (t != null) {
                        view?.getStoreRentRecords(t.list, true)
                    }
                } catch (
                    e: Exception
                ) {
                    e.printStackTrace()
                }


            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getStoreRentRecords(emptyList(), false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getStoreRentRecords(emptyList(), false) } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        })
    }
}
