/*
 * Loads one child display task and sends two kinds of review decision, all reported through
 * ISubTaskDetailView. getSubTaskDetailData delivers a parsed DisplayBean or a failure message.
 * postPass and postAppealMark share one result pattern: they read the raw response as JSON and
 * call postSuccess or postFailed, never getFailed. Each callback runs its base handler first and
 * skips the view when it is null. The two posts differ only in the endpoint and the params builder
 * used.
 */
package com.teldatro.lib_display_comparison.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.displaycomparison.DisPlayComparisonApi
import com.teldatro.api.displaycomparison.DisPlayComparisonParamsSet
import com.teldatro.lib_display_comparison.iview.ISubTaskDetailView
import com.teldatro.model.displaytask.DisplayBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class SubTaskDetailPresenter : BaseMvpPresenter<ISubTaskDetailView>() {

    override fun initialize() {
        // Nothing to prepare when the view attaches.
    }

    /**
     * problemId and problemShelfId both go to the params builder, and the presenter checks
     * neither.
     */
    fun getSubTaskDetailData(httpCycleContext: HttpCycleContext, problemId: Int, problemShelfId: Int){
        DisPlayComparisonApi.getInstance().getChildTaskDetail(DisPlayComparisonParamsSet.getChildTaskDetail(
                httpCycleContext,problemId,problemShelfId),object : OnResponseCallback<DisplayBean>(){
            override fun onSuccess(t: DisplayBean?) {
                super.onSuccess(t)
                try {
                    // A null bean throws on t!!, is printed, and no view callback follows.
                    view?.getChildTaskDetail(t!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {

                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getFailed(errorMessage!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {

                super.onFailure(errorCode, msg)

                try {
                    view?.getFailed(msg!!)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     *  专柜总部审核通过
     */
    fun postPass(httpCycleContext: HttpCycleContext, problemShelfId: Int, reviewOperation: Int,
                 reviewRejectReason: String){
        DisPlayComparisonApi.getInstance().postPassOrRefuse(
                DisPlayComparisonParamsSet.postPassOrRefuse(httpCycleContext,problemShelfId,reviewOperation,reviewRejectReason),
                object : OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                // A blank body returns before parsing, so in that case the view gets neither
                // postSuccess nor postFailed.
                if (StringUtils.isBlank(t)){
                    return
                }
                try {
                    // Success needs isError false or missing, because optBoolean returns false for
                    // a missing key; a true isError or a parse error calls postFailed.
                    if(!JSONObject(t).optBoolean("isError") ){
                        view?.postSuccess()
                    } else {
                        view?.postFailed()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    // The try also wraps postSuccess, so an exception thrown by the view's own
                    // postSuccess lands here and postFailed is then called as well.
                    view?.postFailed()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Server errors and transport failures both map to postFailed; resultCode,
                    // errorMessage and msg are not passed on to the view.
                    view?.postFailed()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                try {
                    view?.postFailed()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     *  品牌审核通过或不通过
     */
    fun postAppealMark(httpCycleContext: HttpCycleContext, problemShelfId: Int, appealOperation: Int,
                       appealReason: String){
        // This follows the same flow as postPass, but it calls postAppealMark with appealOperation
        // and appealReason built by postAppealOrApprove.
        DisPlayComparisonApi.getInstance().postAppealMark(DisPlayComparisonParamsSet.postAppealOrApprove(
                httpCycleContext,problemShelfId,appealOperation,appealReason),
                object : OnResponseStringCallback(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // As in postPass, a blank body ends the call without notifying the view.
                if (StringUtils.isBlank(t)){
                    return
                }
                try {
                    // Example: a body of {"isError":true} calls postFailed, while {"code":0} calls
                    // postSuccess because the missing key reads as false.
                    if(!JSONObject(t).optBoolean("isError") ){
                        view?.postSuccess()
                    } else {
                        view?.postFailed()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    view?.postFailed()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.postFailed()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                try {
                    // Messages are dropped here too; the view only learns that the appeal request
                    // did not go through.
                    view?.postFailed()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })
    }

}
