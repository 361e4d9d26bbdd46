/*
 * Loads the audit detail of one display problem and submits a manual review decision, reporting
 * back through IRecheckResultView. getAuditDetail receives a typed DisplayChildTaskDetailBean,
 * while postPass receives raw response text and reads its isError flag as JSON. Every callback
 * runs its base handler before touching the view, which is skipped when null.
 */
package com.teldatro.lib_display_comparison.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.displaycomparison.DisPlayComparisonApi
import com.teldatro.api.displaycomparison.DisPlayComparisonParamsSet
import com.teldatro.lib_display_comparison.iview.IRecheckResultView
import com.teldatro.model.displaytask.DisplayChildTaskDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class RecheckResultPresenter : BaseMvpPresenter<IRecheckResultView>() {

    override fun initialize() {
        // Nothing to prepare when the view attaches.
    }

    fun getAuditDetail(httpCycleContext: HttpCycleContext, problemId: Int){
        DisPlayComparisonApi.getInstance().getAuditDetail(
                DisPlayComparisonParamsSet.getAuditDetail(httpCycleContext,problemId),object : OnResponseCallback<DisplayChildTaskDetailBean>(){
            override fun onSuccess(t: DisplayChildTaskDetailBean?) {
                super.onSuccess(t)
                // A null bean returns before the view is called, so the screen gets no success and
                // no failure callback.
                if (t==null){
                    return
                }

                try {
                    view?.getAuditDetail(t)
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
                    // Unlike onSuccessError, a null msg becomes an empty string, so an attached
                    // view is always told of a transport failure.
                    view?.getFailed(msg ?: "")
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

    fun postPass(httpCycleContext: HttpCycleContext, problemShelfId: Int, reviewOperation: Int,
                 reviewRejectReason: String){
        DisPlayComparisonApi.getInstance().postPassOrRefuse(
                DisPlayComparisonParamsSet.postPassOrRefuse(httpCycleContext,problemShelfId,reviewOperation,reviewRejectReason),
                object : OnResponseStringCallback(){
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        // A blank response ends the call with no view callback at all.
                        if (StringUtils.isBlank(t)){
                            return
                        }
                        try {
                            // optBoolean gives false for a missing key, so an absent isError
                            // counts as success. When isError is true there is no else branch and
                            // the view is not notified. A body that is not a JSON object only
                            // prints the parse exception.
                            if(!JSONObject(t).optBoolean("isError") ){
                                view?.postSuccess()
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // A null errorMessage throws on !! and is only printed, so getFailed
                            // is skipped.
                            view?.getFailed(errorMessage!!)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)

                        try {
                            // This uses msg!! rather than the empty-string fallback in
                            // getAuditDetail, so a null msg leaves the view uncalled.
                            view?.getFailed(msg!!)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
        })
    }
}
