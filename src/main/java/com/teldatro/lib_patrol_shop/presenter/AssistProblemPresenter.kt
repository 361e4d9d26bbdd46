/*
 * Drives the assist-note screen of a store patrol: it loads an existing assist note, loads a
 * problem list for a department and category, and adds or edits an assist note with text and
 * images. Each method builds its parameters through a ParamSet helper, sends them through an Api
 * singleton and maps the callback onto IAssistProblemView. Every error path converges on the
 * single getFailure method, so that call alone does not tell the view which request failed. Saving
 * and editing also share submitHelpRecordSuccess.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.lib_patrol_shop.iview.IAssistProblemView
import com.teldatro.model.cruise.AssistProblemDetailBean
import com.teldatro.model.cruise.AssistProblemImage
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * description:巡店协助问题备注的presenter
 */
class AssistProblemPresenter : BaseMvpPresenter<IAssistProblemView>() {

    override fun initialize() {
    }

    /**
     * 获取协助备注信息
     */
    fun getAssistProblemDetail(activity: Activity?, cycleContext: HttpCycleContext,
                               recordId: Long, storeVisitTaskId: Int) {
        CruiseShopApi.getInstance().getAssistProblemDetail(
                CruiseShopParamsSet.getAssistProblemDetail(cycleContext, recordId, storeVisitTaskId),
                object : OnResponseCallback<AssistProblemDetailBean>() {
                    override fun onSuccess(problemDetailBean: AssistProblemDetailBean?) {
                        super.onSuccess(problemDetailBean)
                        // The detail bean is assumed non-null; a null body throws at the !! before
                        // the view is reached.
                        view?.getAssistProblemDetail(problemDetailBean!!)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }
                })
    }

    /**
     * 获取问题列表
     */
    fun showDetails(httpCycleContext: HttpCycleContext?, deptId: String?, classifyId: Int) {
        // Only deptId and classifyId carry values in this request; the last argument to
        // PromOperateParamSet.showDetails is passed as null.
        PromOperateApi.getInstance().showDetails(
            PromOperateParamSet.showDetails(
                httpCycleContext,
                deptId,
                classifyId,
                null
            ),
            object : OnResponseCallback<ShopStandardBean>() {
                override fun onSuccess(standardBean: ShopStandardBean?) {
                    super.onSuccess(standardBean)
                    // Each view call in this callback is wrapped in try/catch, so an exception
                    // thrown by the view is printed and swallowed instead of escaping the
                    // callback.
                    try {
                        if (standardBean != null) {
                            view?.showDetailsSuccess(standardBean)
                        } else {
                            // A successful response with no body is reported to the view as a
                            // failure with a null message.
                            view?.getFailure(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getFailure(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getFailure(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 协助巡查新增备注
     */
    fun saveHelpRecord(activity: Activity?, cycleContext: HttpCycleContext,
                       storeVisitTaskId: Int?, recordId: Long?, problemId: Int?,
                       helpContent: String?, helpImages: MutableList<AssistProblemImage>?) {
        // Unlike the read calls, this callback is built with the activity; the returned string is
        // ignored and success only triggers submitHelpRecordSuccess.
        CruiseShopApi.getInstance().saveHelpRecord(
                CruiseShopParamsSet.saveHelpRecord(cycleContext, storeVisitTaskId, recordId, problemId,
                        helpContent, helpImages),
                object : OnResponseCallback<String>(activity) {

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        view?.submitHelpRecordSuccess()
                    }

                    // Error codes are dropped here; only the message text reaches getFailure.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getFailure(errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getFailure(msg)
                    }
                })
    }

    /**
     * 协助巡查修改备注
     */
    fun updateHelpRecord(activity: Activity?, cycleContext: HttpCycleContext,
                       id: Int?, helpContent: String?, helpImages: MutableList<AssistProblemImage>?) {
        // Edits an existing note by its own id rather than by task, record and problem ids; on
        // success it notifies the view the same way a new note does, so the view handles create
        // and update alike.
        CruiseShopApi.getInstance().updateHelpRecord(
            CruiseShopParamsSet.updateHelpRecord(cycleContext, id, helpContent, helpImages),
            object : OnResponseCallback<String>(activity) {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    view?.submitHelpRecordSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFailure(msg)
                }
            })
    }
}
