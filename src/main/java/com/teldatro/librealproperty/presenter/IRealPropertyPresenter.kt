/*
 * Fetches shop lists and visiting-customer pages, changes a person's classification and deletes
 * reception records, passing each outcome to the attached IRealPropertyView. Each public method
 * builds request parameters with a param-set helper, hands them with an anonymous callback to an
 * API singleton, and returns at once, so results arrive later through the callback. Every callback
 * runs its superclass handler first and then calls a matching success or error method on the view,
 * so a view must be attached before a reply comes back. The presenter keeps no state of its own
 * between calls.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IRealPropertyView
import com.teldatro.model.realproperty.RealPropertyListModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 1.获取店铺列表
 * 2.获取接待客户列表
 * 3.更新人脸库类型
 * 4.删除接待信息
 */
class IRealPropertyPresenter : BaseMvpPresenter<IRealPropertyView>() {

    /**
     * Left empty because nothing has to be prepared before the request methods are called.
     */
    override fun initialize() {

    }

    /**
     * 获取门店列表
     * @param context
     */
    fun getShopList(context: HttpCycleContext) {

        // Only context comes from the caller, and the other two arguments are fixed. A server-side
        // error and a transport failure both end in getShopListError, so the view cannot tell them
        // apart.
        MemberShipApi.getInstance().getReceptionDeskDepWithDevice(MemberShipParamsSet.getReceptionDeskDepWithDevice(context, "", 1), object : OnResponseCallback2<List<ShopListObj>>() {
            override fun onSuccess(shopListObjs: List<ShopListObj>?) {
                super.onSuccess(shopListObjs)
                // A null list is replaced by an empty one, so the view always receives a list it
                // can iterate.
                view!!.getShopListSuccess(shopListObjs ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null message becomes an empty string, so onSuccessError(code, null) results in
                // getShopListError("").
                view!!.getShopListError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view!!.getShopListError(msg ?: "")
            }

        })
    }

    /**
     * 获取来访客户列表
     * @param context
     */
    fun getVisitCustomerList(context: HttpCycleContext, mSearchStr: String, depId: Int, startTime: String, endTime: String, pageSize: Int, pageNum: Int) {

        // The param-set helper takes pageNum before pageSize, which is the reverse of this
        // method's parameter order. Keep the arguments matched by name if either signature
        // changes.
        RealPropertyApi.getInstance().getVisitCustomerList(RealPropertyParamSet.getWorkOrderList(context, depId, mSearchStr, startTime, endTime, pageNum, pageSize), object : OnResponseCallback<RealPropertyListModel>() {
            override fun onSuccess(realPropertyModels: RealPropertyListModel?) {
                super.onSuccess(realPropertyModels)
                // Unlike the shop list, no empty fallback is applied here. This step depends on
                // the callback delivering a non-null model, because !! throws otherwise.
                view!!.getVisitCustomerListSuccess(realPropertyModels!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view!!.getVisitCustomerListError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view!!.getVisitCustomerListError(msg ?: "")
            }

        })
    }

    /**
     * 更新人脸库类型
     * @param context
     * @param personId:人员ID
     * @param regType:人员分类
     */
    fun getUpdateRegType(context: HttpCycleContext, personId: Int, regType: Int) {
        RealPropertyApi.getInstance().getUpdateRegType(RealPropertyParamSet.getUpdateRegType(context, personId, regType), object : OnResponseCallback<Any?>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                // The response body is ignored, so the view learns only that the update went
                // through. Both error paths end in one argumentless call, so no message reaches
                // the view.
                view.updateRegTypeSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.updateRegTypeError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.updateRegTypeError()
            }

        })
    }

    /**
     * 删除接待信息
     * @param context
     * @param faceCustomerId
     */
    fun removeFaceCustomer(context: HttpCycleContext, faceCustomerId: Int) {
        // This works like the classification update: the response body is discarded, and both
        // failure kinds end in removeFaceCustomerError with no message.
        RealPropertyApi.getInstance().removeFaceCustomer(RealPropertyParamSet.removeFaceCustomer(context, faceCustomerId), object : OnResponseCallback<Any?>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                view!!.removeFaceCustomerSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view!!.removeFaceCustomerError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view!!.removeFaceCustomerError()
            }

        })
    }

}
