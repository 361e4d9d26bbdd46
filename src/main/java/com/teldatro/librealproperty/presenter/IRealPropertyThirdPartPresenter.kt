/*
 * Loads a filtered, sorted and paged list of third-party customers and reports it to an
 * IRealPropertyThirdPartView. The single request method forwards all fourteen arguments in the
 * same order to the param-set helper and sends them through the API singleton, then returns at
 * once. The callback later runs its superclass handler and then calls either getAllCustomerSuccess
 * or getAllCustomerError.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IRealPropertyThirdPartView
import com.teldatro.model.realproperty.RealPropertyAllCustomerListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IRealPropertyThirdPartPresenter : BaseMvpPresenter<IRealPropertyThirdPartView>() {

    /**
     * Empty, because the presenter holds no state that needs setup.
     */
    override fun initialize() {
    }

    /**
     * 获取第三方人员列表
     * @param context
     */
    fun getThirdPartCustomerList(context: HttpCycleContext, regType: Int, searchStr: String, visitStartTime: String,
                                 visitEndTime: String, visitProject: String, visitTimes: Int, dealStartTime: String,
                                 dealEndTime: String, dealQuantity: Int, belongsTo: String, sort: Int, pageNum: Int, pageSize: Int) {

        RealPropertyApi.getInstance().getThirdPartCustomerList(RealPropertyParamSet.getAllCustomer(context, regType, searchStr, visitStartTime, visitEndTime, visitProject,
                visitTimes, dealStartTime, dealEndTime, dealQuantity, belongsTo, sort, pageNum, pageSize), object : OnResponseCallback2<RealPropertyAllCustomerListModel>() {
            override fun onSuccess(realPropertyAllCustomerListModel: RealPropertyAllCustomerListModel?) {
                super.onSuccess(realPropertyAllCustomerListModel)
                // Only the list inside the model reaches the view, so any other response fields
                // stop here. A null model makes !! throw before the view is reached.
                view.getAllCustomerSuccess(realPropertyAllCustomerListModel!!.list)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Both error paths pass a message on, and a null message is replaced by an empty
                // string.
                view.getAllCustomerError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getAllCustomerError(msg ?: "")
            }

        })
    }

}
