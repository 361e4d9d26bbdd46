/*
 * Loads the choices used when filtering audits: application lists, check items within a time
 * range, and applications tied to a label. Each method builds parameters with
 * ProblemAuditParamsSet, calls one ProblemAuditApi endpoint and forwards the decoded list to a
 * matching IShopApplicationView method. Only the application-list requests notify the view when
 * they start, through getApplicationListStart. No failure is passed to the view on any path.
 */
package com.teldatro.lib_problem_audit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.iview.IShopApplicationView
import com.teldatro.model.problemaudit.ApplicationNameBean
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShopApplicationPresenter : BaseMvpPresenter<IShopApplicationView>() {

    /**
     * 获取应用列表
     * type为4时请求SW应用列表
     */
    fun getApplicationList(httpCycleContext: HttpCycleContext?, type: Int) {
        // Type 4 selects a separate SW endpoint whose parameter builder takes no type, so the
        // value is not sent; every other type, for example 1 or 5, goes to the general endpoint
        // with the type included.
        if (type == 4) {
            ProblemAuditApi.getInstance().getSWApplicationList(ProblemAuditParamsSet.getSWApplicationList(httpCycleContext), object : OnResponseCallback<List<ApplicationNameBean>>() {

                // Both branches call getApplicationListStart here before the response arrives, and
                // then call getApplicationList with the list, which may be null.
                override fun onStart() {
                    super.onStart()
                    view.getApplicationListStart()
                }

                override fun onSuccess(data: List<ApplicationNameBean>?) {
                    super.onSuccess(data)
                    view?.getApplicationList(data)
                }

                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                }
            })
        } else {
            ProblemAuditApi.getInstance().getApplicationList(ProblemAuditParamsSet.getApplicationList(httpCycleContext, type), object : OnResponseCallback<List<ApplicationNameBean>>() {
                override fun onStart() {
                    super.onStart()
                    view.getApplicationListStart()
                }

                override fun onSuccess(data: List<ApplicationNameBean>?) {
                    super.onSuccess(data)
                    view?.getApplicationList(data)
                }

                override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                    super.onSuccessError(errorCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, errorMessage: String?) {
                    super.onFailure(errorCode, errorMessage)
                }
            })
        }
    }

    /**
     * There is no onStart override here, so the view hears of this request only when data arrives;
     * startTime and endTime are forwarded unchanged, and a null list reaches getCheckItemList as
     * null.
     */
    fun getCheckItem(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?) {
        ProblemAuditApi.getInstance().getCheckItem(ProblemAuditParamsSet.getCheckItem(httpCycleContext, startTime, endTime), object : OnResponseCallback<List<AuditCheckItemBean>>() {
            override fun onSuccess(data: List<AuditCheckItemBean>?) {
                super.onSuccess(data)
                view?.getCheckItemList(data)
            }

            override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                super.onSuccessError(errorCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
            }
        })
    }

    /**
     * 指令应用
     */
    fun getApplicationByLabel(httpCycleContext: HttpCycleContext?, labelId: Int) {
        // Results reach getApplicationByLabel rather than getApplicationList, and no start
        // notification is sent for this request.
        ProblemAuditApi.getInstance().getApplicationByLabel(ProblemAuditParamsSet.getApplicationByLabel(httpCycleContext, labelId), object : OnResponseCallback<List<ApplicationNameBean>>() {
            override fun onSuccess(data: List<ApplicationNameBean>?) {
                super.onSuccess(data)
                view?.getApplicationByLabel(data)
            }

            override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                super.onSuccessError(errorCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
            }
        })
    }

    override fun initialize() {

    }

}
