/*
 * Saves the chosen reception-record entries for one face customer through the same saveRecord
 * parameters and endpoint as the other save presenters, differing from them only in the view it
 * reports to.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IEditReceptionRecordView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IEditReceptionRecordPresenter : BaseMvpPresenter<IEditReceptionRecordView>() {
    override fun initialize() {}

    //保存选择的接待记录
    fun saveDictionary(context: HttpCycleContext, jsonStr: String, moduleId: Int, mFaceCustomerId: String) {
        val mUserApi = RealPropertyApi.getInstance()
        val param = RealPropertyParamSet.saveRecord(context, jsonStr, moduleId, mFaceCustomerId)
        // Only the fact of success matters here: the response object is passed to the base handler
        // but not to the view, and both error paths call saveDictionaryError with no details.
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
