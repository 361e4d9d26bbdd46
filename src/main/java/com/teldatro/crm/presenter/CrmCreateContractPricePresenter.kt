/*
 * Fetches CRM product data for the contract-price screen and passes it to the attached view.
 * initialize reads the CRM ticket from shared preferences, and both query methods send that ticket
 * through CrmParamSet to CrmApi, so until initialize runs the ticket sent is null.
 * queryProductList forwards the returned product list unchanged, while queryProductTypesToTree
 * searches the category tree for the node whose id equals the requested type and forwards only its
 * children. Exceptions inside the success callbacks are caught and printed, so a bad response
 * leaves the view unchanged.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmCreateContractPriceView
import com.teldatro.model.crm.CrmCateBean
import com.teldatro.model.crm.CrmProductListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils

class CrmCreateContractPricePresenter : BaseMvpPresenter<ICrmCreateContractPriceView>() {

    /**
     * Session ticket sent with every request; it stays null until initialize runs.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        // Falls back to an empty string when no ticket has been stored.
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    fun queryProductList(activity: Activity?, httpCycleContext: HttpCycleContext?, top_type: Int) {
        CrmApi.getInstance().queryProductList(CrmParamSet.queryProductList(httpCycleContext, top_type, mCrmTicket), object : OnPlatformCallback<CrmProductListBean>(activity) {
            override fun onSuccess(data: CrmProductListBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // A null response makes data!! throw; the catch below absorbs it, so the view
                    // simply gets no list.
                    view?.setProductList(data!!.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun queryProductTypesToTree(activity: Activity?, httpCycleContext: HttpCycleContext?, type: Int) {
        CrmApi.getInstance().queryProductTypesToTree(CrmParamSet.queryProductTypesToTree(httpCycleContext, mCrmTicket), object : OnPlatformCallback<List<CrmCateBean>>(activity) {
            override fun onSuccess(data: List<CrmCateBean>?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    if (!ListUtils.isEmpty(data)) {
                        val size = data!!.size
                        // Every top-level node is checked, and each match calls setCateList; for
                        // example, with type 3 and top-level ids [1, 3, 5], only the second node's
                        // children reach the view.
                        for (i in 0..size - 1) {
                            if (type == data[i].id) {
                                view?.setCateList(data[i].children)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
