/*
 * Looks up the candidate persons to merge with for one face customer and registration type, then
 * submits the chosen target as a registration-type update. Both methods build parameters with
 * RealPropertyParamSet, send them through the RealPropertyApi instance and report to the view
 * through callbacks that call the base handler first. On errors a message is forwarded: the
 * server's errorMessage on a result error and msg on a transport failure, with null replaced by an
 * empty string.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IAnotherPersonView
import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IAnotherPersonPresenter : BaseMvpPresenter<IAnotherPersonView>() {
    override fun initialize() {}

    // 获取merge另一个人的名字
    fun getCustomersByFaceCustomer(context: HttpCycleContext, regType: Int, faceCustomerId: String, personId: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        val param = RealPropertyParamSet.getCustomersByFaceCustomer(context, regType, faceCustomerId, personId)
        mUserApi.getCustomersByFaceCustomerId(param, object : OnResponseCallback<RealEstateMergeListModel>() {
            override fun onSuccess(realEstateMergeListModel: RealEstateMergeListModel?) {
                super.onSuccess(realEstateMergeListModel)
                view.getMergeListSuccess(realEstateMergeListModel!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The elvis fallback means the view receives text even when the server sends no
                // message.
                view.getMergeListError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getMergeListError(msg ?: "")
            }
        })
    }

    //保存选择merge的另一个人
    fun mergeCustomer(context: HttpCycleContext, personId: Int, targetId: Int, regType: Int) {
        val mUserApi = RealPropertyApi.getInstance()
        // The merge is sent as a registration-type update: getUpdateAnotherRegType packs personId,
        // targetId and regType, and getUpdateRegType submits them.
        val param = RealPropertyParamSet.getUpdateAnotherRegType(context, personId, targetId, regType)
        mUserApi.getUpdateRegType(param, object : OnResponseCallback<Any?>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                view.mergeSuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.mergeError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.mergeError(msg ?: "")
            }
        })
    }
}
