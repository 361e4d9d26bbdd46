/*
 * Fetches index count figures for the work group talk screen and hands them to the view.
 * getIndexCount asks WorkGroupApi for an IndexCountBean, and every outcome of the callback ends in
 * the same view method. Success passes the bean, while a server error or a failed request passes
 * null. The view therefore has a single entry point and must treat null as no data rather than as
 * an error to report.
 */
package com.teldatro.libworkgroup.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupTalkView
import com.teldatro.model.workgroup.IndexCountBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ReportErrorUtils

class WorkGroupTalkPresenter : BaseMvpPresenter<IWorkGroupTalkView>() {

    override fun initialize() {

    }


    fun getIndexCount(httpCycleContext: HttpCycleContext?){
        WorkGroupApi.getInstance().getIndexCount(
            WorkGroupParamsSet.getIndexCount(
                httpCycleContext
            ),
            object: OnResponseCallback<IndexCountBean>(){
                override fun onSuccess(indexCountBean: IndexCountBean?) {
                    super.onSuccess(indexCountBean)
                    //获取指标数据
                    try {
                        // The parameter is nullable, so the view can receive null on the success
                        // path as well.
                        view?.getIndexCount(indexCountBean)
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                // The error code and message are dropped here, so the view only learns that no
                // figures arrived.
                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    try {
                        view?.getIndexCount(null)
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    try {
                        view?.getIndexCount(null)
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }
            })
    }
}
