/*
 * Saves the edited basic-info entries for one face customer. The entries arrive as a JSON string
 * with a module id, pass through RealPropertyParamSet.saveRecord and RealPropertyApi.saveRecord,
 * and the outcome goes to the view. The callback runs the base handler first and ignores the
 * response body. A server error result and a transport failure both end in saveDictionaryError
 * without the code or message.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IEditBasicInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IEditBasicInfoPresenter : BaseMvpPresenter<IEditBasicInfoView>() {
    override fun initialize() {}

    //保存基本信息字典
    fun saveDictionary(context: HttpCycleContext, jsonStr: String, moduleId: Int, mFaceCustomerId: String) {
        val mUserApi = RealPropertyApi.getInstance()
        val param = RealPropertyParamSet.saveRecord(context, jsonStr, moduleId, mFaceCustomerId)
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
