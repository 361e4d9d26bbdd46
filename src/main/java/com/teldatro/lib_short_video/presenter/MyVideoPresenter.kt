/*
 * Requests the current page of user info for IMyVideoView. getMyInfo passes its arguments to
 * ShortVideoParamSet and sends the request through ShortVideoApi. The callback forwards the model
 * on success and signals an error on either failure path. Each handler runs its base version first
 * and drops the result when view is null.
 */
package com.teldatro.lib_short_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.lib_short_video.ivew.IMyVideoView
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MyVideoPresenter : BaseMvpPresenter<IMyVideoView>() {
    override fun initialize() {

    }

    /**
     * 获取我的信息
     * @param context
     * @param type       类型
     * @param userId 用户ID
     * @param pageSize 每页大小
     * @param pageNum 当前页
     */
    fun getMyInfo(
        context: HttpCycleContext,
        type: Int,
        userId: Int?,
        pageSize: Int,
        pageNum: Int
    ) {
        // The argument order is pageSize before pageNum, the reverse of the square and home list
        // requests. userId may be null here, unlike in IAuthorPagePresenter.
        ShortVideoApi.getInstance().getMyInfo(
            ShortVideoParamSet.getMyInfo(context, type, userId, pageSize, pageNum),
            object : OnResponseCallback<MyInfoModel>() {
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
                    // An exception from the view is discarded silently on this path only.
                    try {
                        view?.getMyInfoError()
                    } catch (e: Exception) {
                    }
                }
            })
    }
}
