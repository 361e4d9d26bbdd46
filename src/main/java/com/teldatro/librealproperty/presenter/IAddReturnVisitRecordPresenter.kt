/*
 * Loads the dictionary entries for one person and module, and saves the entries chosen from them
 * as a JSON string, reporting each outcome to the attached view. Both methods build their request
 * parameters with RealPropertyParamSet and send them through the RealPropertyApi instance. Each
 * answers through an anonymous callback whose overrides run the base handler before calling the
 * view. A server error result and a transport failure both reach the same view error method, and
 * neither passes its code or message on.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IAddReturnVisitRecordView
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IAddReturnVisitRecordPresenter : BaseMvpPresenter<IAddReturnVisitRecordView>() {
    override fun initialize() {}

    //重点 获取其他记录字典
    fun getAddReceptionRecord(
        context: HttpCycleContext, personId: Int,
        moduleId: Int
    ) {
        // The parameters come from the getOtherRecord builder, the same one
        // ICustomerDetailPresenter uses for its first two loads, keyed only by person and module.
        val mUserApi = RealPropertyApi.getInstance()
        val param = RealPropertyParamSet.getOtherRecord(context, personId, moduleId)
        mUserApi.getAddReceptionRecord(param, object : OnResponseCallback2<List<RealPropertyDictionaryModel>>() {
            override fun onSuccess(list: List<RealPropertyDictionaryModel>?) {
                super.onSuccess(list)
                // A null list reaches the view as an empty one, so the view never gets null here.
                view.getAddReceptionRecordSuccess(list ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getAddReceptionRecordError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getAddReceptionRecordError()
            }
        })
    }

    //保存选择的其他记录字典
    fun saveDictionary(context: HttpCycleContext, jsonStr: String, moduleId: Int, mPersonId: String) {
        val mUserApi = RealPropertyApi.getInstance()
        // The fourth argument here is the person id as a string, where the edit presenters pass a
        // face-customer id in the same position.
        val param = RealPropertyParamSet.saveRecord(context, jsonStr, moduleId, mPersonId)
        mUserApi.saveRecord(param, object : OnResponseCallback<Any?>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                view.saveDictionarySuccess()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.saveDictionaryError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.saveDictionaryError()
            }
        })
    }
}
