/*
 * Presents a work-order detail screen by firing four network requests (first shop, work-order
 * list, work numbers and order creators) and handing each result to the attached view. Every
 * request builds its parameters with a param-set helper and passes them to a singleton API object
 * together with an anonymous callback. Each overridden callback calls its super method first, then
 * notifies the view only if one is attached (`view?.`). Any exception thrown while unwrapping a
 * result or inside a view method is caught and printed, so it never escapes the callback. The only
 * state shared across requests is the inherited view reference.
 */
package com.teldatro.workorder.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.smartworkshop.ElectronicApi
import com.teldatro.api.smartworkshop.ElectronicParamsSet
import com.teldatro.api.workorder.WorkOrderApi
import com.teldatro.api.workorder.WorkOrderParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.UserBo
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.model.ungroup.WorkOrderModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.workorder.view.IWorkOrderDetailView

class WorkOrderDetailPresenter : BaseMvpPresenter<IWorkOrderDetailView>() {
    /**
     * description：获取第一个门店接口
     */
    fun getFirstShop(context: HttpCycleContext?) {
        val params = WorkOrderParamSet.getFirstShop(context)
        // Both error paths end in the same view call. The result code and error code are dropped,
        // and only the message text reaches the view.
        WorkOrderApi.getInstance().getFirstShop(params, object : OnResponseCallback2<List<ShopListObj>>() {
            override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                super.onSuccess(shopListObjs)
                try {
                    // A null list makes `!!` throw. The catch below swallows it, so the view gets
                    // neither a success nor an error call.
                    view?.getFirstShopSuccess(shopListObjs!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null message is turned into an empty string, so the view always receives a
                    // non-null text.
                    view?.getFirstShopError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getFirstShopError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * description：获取工单列表
     */
    fun getWorkOrderList(context: HttpCycleContext?, activity: Activity?, depId: Int, isStatus: Int, statTime: String?, endTime: String?, loactionId: Int, creators: String?, mSearchText: String?, pageNum: Int, pageSize: Int) {
        // The arguments are passed in the param set's own positional order, which differs from
        // this method's order (`creators` comes before `isStatus` here). Keep them aligned with
        // that helper when editing.
        val params = WorkOrderParamSet.getWorkOrderList(context, depId, statTime, creators, isStatus, loactionId, mSearchText, pageNum, pageSize)
        WorkOrderApi.getInstance().getWorkOrderList(params, object : OnResponseCallback2<WorkOrderModel>() {
            override fun onSuccess(workOrderModels: WorkOrderModel?) {
                super.onSuccess(workOrderModels)
                try {
                    // Only the model's `records` are passed on. A null model throws inside the try
                    // block and is silently dropped.
                    view?.getWorkOrderListSuccess(workOrderModels!!.records)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getWorkOrderListError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getWorkOrderListError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 根据部门Id请求工号数据
     */
    fun getWorkNumber(httpCycleContext: HttpCycleContext?, depId: Int) {
        val params: OkHttpRequestParams = ElectronicParamsSet.getWorkNumber(httpCycleContext, depId)
        ElectronicApi.getInstance().requestWorkNumber(params, object : OnResponseCallback<List<ElectronicBean?>>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(beanList: List<ElectronicBean?>?) {
                super.onSuccess(beanList)
                try {
                    // `filterNotNull` removes null entries before the list reaches the view, so
                    // [a, null, b] arrives as [a, b].
                    view?.getWorkNumber(beanList!!.filterNotNull())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Here the server error and the transport failure only run the base callback behavior,
            // and the view is not called for either.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * description：获取工单创建人 接口
     */
    fun getServiceMember(httpCycleContext: HttpCycleContext?, depId: Int) {
        val params: OkHttpRequestParams = ElectronicParamsSet.getServiceMember(httpCycleContext, depId)
        ElectronicApi.getInstance().requestServiceMember(params, object : OnResponseCallback<List<UserBo>>() {
            override fun onSuccess(userBoList: List<UserBo>?) {
                super.onSuccess(userBoList)
                // A null or empty creator list skips the view entirely. For example, [] produces
                // neither `getCreatorSuccess` nor `getCreatorMemberFailed`.
                if (!ListUtils.isEmpty(userBoList)) {
                    try {
                        view?.getCreatorSuccess(userBoList!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // This falls back to an empty string when the message is null, as the other
                    // error handlers do.
                    view?.getCreatorMemberFailed(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCreatorMemberFailed(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * No setup is done here. All work starts from the request methods above.
     */
    override fun initialize() {}
}
