/*
 * Serves a picker that looks up departments, either by user name or by group id and shop name, as
 * well as suppliers for a product and products for a supplier. Each method builds its parameters
 * with CrmWorkOrderParamSet and calls the matching CrmWorkOrderApi method with a typed callback.
 * It returns the caller's tag with the result, so one view can tell which request a list answers.
 * A null result is dropped without telling the view. Error and failure paths forward the message,
 * or "", to onError.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.ISelectStoreByUserIdView
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicProductListData
import com.teldatro.model.crmworkorder.DynamicSupplierListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class SelectStoreByUserIdPresenter : BaseMvpPresenter<ISelectStoreByUserIdView>() {


    /**
     * tag is never sent to the server. It only comes back with the list so the view can route it,
     * and only name goes into the request.
     */
    fun getDeptByUserId(context: HttpCycleContext, tag: String, name: String) {
        CrmWorkOrderApi.getInstance().getDeptByUserId(CrmWorkOrderParamSet.getDeptByUserId(context, name),
            object : OnResponseCallback<List<DynamicDeptInfo>?>() {
                override fun onSuccess(data: List<DynamicDeptInfo>?) {
                    super.onSuccess(data)
                    // A null list produces no callback at all, so the view is not told the lookup
                    // finished.
                    if (data != null) {
                        getView()?.getDeptListSuccess(data, tag)
                    }
                }

                // The result code is discarded. An exception thrown by the view's onError is
                // caught and printed here.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Same flow as getDeptByUserId, but the request is keyed by groupId and shopName. Results go
     * to the same getDeptListSuccess.
     */
    fun getDeptByGroupId(context: HttpCycleContext, tag: String, groupId: Int, shopName: String) {
        CrmWorkOrderApi.getInstance().getDeptByGroupId(
            CrmWorkOrderParamSet.getDeptByGroupId(context, groupId, shopName),
            object : OnResponseCallback<List<DynamicDeptInfo>?>() {
                override fun onSuccess(data: List<DynamicDeptInfo>?) {
                    super.onSuccess(data)
                    if (data != null) {
                        getView()?.getDeptListSuccess(data, tag)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * no and limit are passed through unchanged. The presenter keeps no paging state, so the
     * caller must track which page to request next.
     */
    fun getSupplierByProduct(
        context: HttpCycleContext,
        tag: String,
        no: Int,
        limit: Int,
        searchName: String,
        productId: Int
    ) {
        CrmWorkOrderApi.getInstance().getSupplierByProduct(
            CrmWorkOrderParamSet.getSupplierByProduct(context, no, limit, searchName, productId),
            object : OnResponseCallback<DynamicSupplierListData?>() {
                override fun onSuccess(data: DynamicSupplierListData?) {
                    super.onSuccess(data)
                    // A null page is ignored. A non-null page goes to getSupplierListSuccess along
                    // with the tag.
                    if (data != null) {
                        getView()?.getSupplierListSuccess(data, tag)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * The mirror of getSupplierByProduct: it pages products for one supplierId and answers through
     * getProductListSuccess with the same tag.
     */
    fun getProductBySupplier(
        context: HttpCycleContext,
        tag: String,
        no: Int,
        limit: Int,
        searchName: String,
        supplierId: Int
    ) {
        CrmWorkOrderApi.getInstance().getProductBySupplier(
            CrmWorkOrderParamSet.getProductBySupplier(context, no, limit, searchName, supplierId),
            object : OnResponseCallback<DynamicProductListData?>() {
                override fun onSuccess(data: DynamicProductListData?) {
                    super.onSuccess(data)
                    if (data != null) {
                        getView()?.getProductListSuccess(data, tag)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        getView()?.let {
                            it.onError(errorMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // As in the other requests, the status code is dropped and a null message becomes
                // "".
                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    try {
                        getView()?.let {
                            it.onError(msg ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Nothing to set up, because each call creates its own callback.
     */
    override fun initialize() {
    }
}
