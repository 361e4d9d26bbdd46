/*
 * Fetches the detailed record of one third-party person by id and passes it to an
 * IThirdPartPersonDetailView. The request is built by the param-set helper and sent through the
 * API singleton, and the method returns at once. The callback runs its superclass handler, then
 * either hands the full model to the view or signals an error without a message.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IThirdPartPersonDetailView
import com.teldatro.model.realproperty.ThirdPartPersonInfoModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 获取第三方人员详细信息
 */
class IThirdPartPersonDetailPresenter : BaseMvpPresenter<IThirdPartPersonDetailView>() {

    override fun initialize() {
    }

    /**
     * 获取第三方人员详细信息
     * @param context
     * @param personId
     */
    fun getInfoDetail(context: HttpCycleContext, personId: Int) {
        RealPropertyApi.getInstance().getThirdPartPersonInfoDetail(RealPropertyParamSet.getThirdPartPersonInfo(context, personId), object : OnResponseCallback2<ThirdPartPersonInfoModel>() {
            override fun onSuccess(infoModel: ThirdPartPersonInfoModel?) {
                super.onSuccess(infoModel)
                // The model is passed on whole and must be non-null, because !! throws otherwise.
                view.getCustomerInfoDetailSuccess(infoModel!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getCustomerInfoDetailError()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getCustomerInfoDetailError()
            }

        })
    }

}
