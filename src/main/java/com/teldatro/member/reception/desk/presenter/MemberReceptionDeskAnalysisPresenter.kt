/*
 * Fetches five percentage-breakdown reports for the member reception desk through MemberShipApi
 * and passes each result to IMemberReceptionDeskAnalysisView. Each public method sends one request
 * with the caller's params and an anonymous OnResponseCallback2 typed to a list of PercentVo. On
 * success the list goes to the matching view method. On either a result error or a request
 * failure, a matching no-argument error method is called instead. The methods share no state
 * except the inherited view, so callers may invoke them in any order.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskAnalysisView
import com.teldatro.model.membership.PercentVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * The presenter has no fields of its own; every response is delivered through the view reference
 * inherited from BaseMvpPresenter.
 */
class MemberReceptionDeskAnalysisPresenter : BaseMvpPresenter<IMemberReceptionDeskAnalysisView>() {

    /**
     * Left empty because each request builds its own callback and needs no prior setup.
     */
    override fun initialize() {

    }

    /**
     * 获取性别分析数据
     */
    fun getCustomerGenderReport(params: OkHttpRequestParams) {
        // The params are passed through unchanged, so the caller decides the filters for the
        // gender report.
        MemberShipApi.getInstance().getReceptionGenderReport(params, object : OnResponseCallback2<List<PercentVo>>() {
            override fun onSuccess(percentVos: List<PercentVo>?) {
                // The base callback runs before the view is notified; the same order is kept in
                // every handler below.
                super.onSuccess(percentVos)
                // The view!! throws if no view is set when the response arrives, and this catch
                // prints the trace instead of letting it escape. Exceptions thrown by the view
                // method itself are handled the same way.
                try {
                    // The list may be null and is forwarded as-is, so the view must accept a null
                    // list as well as an empty one.
                    view!!.getCustomerGenderReport(percentVos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The server's resultCode and errorMessage are not forwarded; the view only learns
            // that the request did not succeed.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getCustomerGenderReportError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This maps to the same error method as onSuccessError, so the view cannot tell a
            // transport failure from a rejected result.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getCustomerGenderReportError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取年龄段分析数据
     */
    fun getDepCustomerAgeDistributeReport(params: OkHttpRequestParams) {
        // Follows the same success and error routing as the gender report, but uses the
        // age-distribution endpoint and view methods.
        MemberShipApi.getInstance()
            .getDepCustomerAgeDistributeReport(params, object : OnResponseCallback2<List<PercentVo>>() {
                override fun onSuccess(percentVos: List<PercentVo>?) {
                    super.onSuccess(percentVos)
                    try {
                        view!!.getDepCustomerAgeDistributeReport(percentVos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view!!.getDepCustomerAgeDistributeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.getDepCustomerAgeDistributeReportError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches tag percentages. A null or failed response reaches the view only as
     * getPersonTagPercentError, with no code or message.
     */
    fun getPersonTagPercent(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getPersonTagPercent(params, object : OnResponseCallback2<List<PercentVo>>() {
            override fun onSuccess(percentVos: List<PercentVo>?) {
                super.onSuccess(percentVos)
                try {
                    view!!.getPersonTagPercent(percentVos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getPersonTagPercentError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getPersonTagPercentError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches the registration-type distribution, with the same null-view guard and the same
     * merged error path.
     */
    fun getDepCustomerRegTypeDistributeReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getDepCustomerRegTypeDistributeReport(params, object : OnResponseCallback2<List<PercentVo>>() {
            override fun onSuccess(percentVos: List<PercentVo>?) {
                super.onSuccess(percentVos)
                try {
                    view!!.getDepCustomerRegTypeDistributeReport(percentVos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getDepCustomerRegTypeDistributeReportError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getDepCustomerRegTypeDistributeReportError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches the count distribution. Like the other four methods, it returns immediately and
     * reports its result only through the view.
     */
    fun getDepCustomerCountDistributeReport(params: OkHttpRequestParams) {
        MemberShipApi.getInstance().getDepCustomerCountDistributeReport(params, object : OnResponseCallback2<List<PercentVo>>() {
            override fun onSuccess(percentVos: List<PercentVo>?) {
                super.onSuccess(percentVos)
                try {
                    view!!.getDepCustomerCountDistributeReport(percentVos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getDepCustomerCountDistributeReportError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Both error callbacks end here, so a retry or error display for this report
                    // belongs in the view's error method.
                    view!!.getDepCustomerCountDistributeReportError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
