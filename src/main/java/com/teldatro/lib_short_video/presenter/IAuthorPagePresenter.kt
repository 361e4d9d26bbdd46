/*
 * Requests author info and hands the outcome to the view. getMyInfo builds the parameters with
 * ShortVideoParamSet and sends them through the shared ShortVideoApi instance. An anonymous
 * OnResponseCallback then routes the reply: onSuccess forwards the model, and both onSuccessError
 * and onFailure end in getMyInfoError, so the view never sees a code or message.
 */
package com.teldatro.lib_short_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.lib_short_video.ivew.IAuthorPageView
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IAuthorPagePresenter : BaseMvpPresenter<IAuthorPageView>() {
    override fun initialize() {
    }

    fun getMyInfo(context: HttpCycleContext, type: Int, userId: Int, pageSize: Int, pageNum: Int) {
        ShortVideoApi.getInstance().getMyInfo(
            ShortVideoParamSet.getMyInfo(context, type, userId, pageSize, pageNum),
            object : OnResponseCallback<MyInfoModel>() {
                // Each handler runs its base version first; if view is null, the result is
                // dropped.
                override fun onSuccess(t: MyInfoModel?) {
                    super.onSuccess(t)
                    view?.getMyInfoSuccess(t)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getMyInfoError()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getMyInfoError()
                }
            })
    }
}
