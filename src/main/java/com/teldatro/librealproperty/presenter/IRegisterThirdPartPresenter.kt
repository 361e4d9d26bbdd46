/*
 * Loads the dynamic form definition for a third-party registration and submits the filled-in form,
 * reporting each outcome to an IRegisterThirdPartView. Loading and saving are separate requests
 * built by the param-set helper and sent through the API singleton. Each request returns
 * immediately, and the view hears back through a callback that first runs its superclass handler.
 * The save takes the form already serialised as a JSON string, so serialisation happens outside
 * this presenter.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IRegisterThirdPartView
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IRegisterThirdPartPresenter : BaseMvpPresenter<IRegisterThirdPartView>() {

    /**
     * Nothing needs to be set up before the requests run.
     */
    override fun initialize() {

    }

    /**
     * 获取动态表单数据
     * @param depId
     * @param personId
     * @param moduleId
     */
    fun getDictionary(context: HttpCycleContext, depId: Int, personId: Int, moduleId: Int) {
        // personId arrives as an Int, but the param-set helper takes a String, so it is converted
        // here; for example, 42 becomes "42".
        RealPropertyApi.getInstance().getDictionaryCharacter(RealPropertyParamSet.getDictionaryCharacter(context, depId, personId.toString(), moduleId), object : OnResponseCallback2<List<RealPropertyDictionaryModel>>() {
            override fun onSuccess(realPropertyDictionaryModel: List<RealPropertyDictionaryModel>?) {
                super.onSuccess(realPropertyDictionaryModel)
                // Any exception thrown by the view while handling the form is printed and
                // swallowed, so it does not propagate out of the response callback.
                try {
                    view.getDictionarySuccess(realPropertyDictionaryModel ?: emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getDictionaryError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getDictionaryError()
            }

        })
    }

    /**
     * 提交表单数据
     */
    fun saveDictionary(context: HttpCycleContext, jsonStr: String, moduleId: Int, mFaceCustomerId: String) {
        // jsonStr and mFaceCustomerId are forwarded as given. The reply body is ignored, and both
        // failure kinds end in the same argumentless saveDictionaryError.
        RealPropertyApi.getInstance().saveRecord(RealPropertyParamSet.saveRecord(context, jsonStr, moduleId, mFaceCustomerId), object : OnResponseCallback<Any?>() {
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
