/*
 * Requests the remark tag configuration once through SignApplyApi and passes the list to the view.
 * A server-side error or a transport failure passes a message to getRemarkFailed instead.
 */
package com.teldatro.lib_sign.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.sign.SignApplyApi
import com.teldatro.api.sign.SignParamsSet
import com.teldatro.lib_sign.view.IRemarkView
import com.teldatro.model.sign.RemarkTag
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RemarkPresenter : BaseMvpPresenter<IRemarkView>() {

    /**
     * 获取评语配置
     */
    fun getRemarkTag(httpCycleContext: HttpCycleContext) {
        SignApplyApi.getInstance().requestRemarkTag(
                SignParamsSet.getRemarkTag(httpCycleContext)
                , object : OnResponseCallback2<List<RemarkTag>>() {
            override fun onStart() {
                super.onStart()
            }

            // A null body becomes an empty list, so the view always receives a non-null list.
            override fun onSuccess(t: List<RemarkTag>?) {
                super.onSuccess(t)
                try {
                    view?.getRemarkTag(t ?: emptyList())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The server's error message goes to the view as is; a transport failure passes the
            // HTTP layer's msg instead.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getRemarkFailed(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getRemarkFailed(msg)
            }
        })
    }

    override fun initialize() {
        // Nothing to set up (like the other presenters); the IDE placeholder TODO("Not yet implemented") threw as the screen opened
    }
}
