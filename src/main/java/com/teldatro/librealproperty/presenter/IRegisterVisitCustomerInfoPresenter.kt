/*
 * Loads the dynamic form for registering a visiting customer and saves the completed form,
 * reporting to an IRegisterVisitCustomerInfoView. It uses the same request-and-callback pattern as
 * the third-party registration presenter, with two differences. First, it takes personId as a
 * String and passes it through unchanged. Second, its form-loading success path has no exception
 * guard around the view call.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IRegisterVisitCustomerInfoView
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IRegisterVisitCustomerInfoPresenter : BaseMvpPresenter<IRegisterVisitCustomerInfoView>() {

    /**
     * No setup is needed before the requests run.
     */
    override fun initialize() {
    }

    /**
     * 获取动态表单数据
     * @param depId
     * @param personId
     * @param moduleId
     */
    fun getDictionary(context: HttpCycleContext, depId: Int, personId: String, moduleId: Int) {
        // personId is sent exactly as received, with no conversion or validation in this
        // presenter.
        RealPropertyApi.getInstance().getDictionaryCharacter(RealPropertyParamSet.getDictionaryCharacter(context, depId, personId, moduleId), object : OnResponseCallback2<List<RealPropertyDictionaryModel>>() {
            override fun onSuccess(realPropertyDictionaryModel: List<RealPropertyDictionaryModel>?) {
                super.onSuccess(realPropertyDictionaryModel)
                // A null list is replaced by an empty one. Any exception the view throws here
                // propagates out of the callback.
                view.getDictionarySuccess(realPropertyDictionaryModel ?: emptyList())
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }

        })
    }

    /**
     * 提交表单数据
     */
    fun saveDictionary(context: HttpCycleContext, jsonStr: String, moduleId: Int, mFaceCustomerId: String) {
        // This is the same save request as in the third-party flow: the JSON form string and
        // customer id go through unchanged, and the reply body is discarded.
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
