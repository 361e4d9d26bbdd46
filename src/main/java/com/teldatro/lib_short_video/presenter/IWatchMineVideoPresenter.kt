package com.teldatro.lib_short_video.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.lib_short_video.ivew.IWatchMineVideoView
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IWatchMineVideoPresenter : BaseMvpPresenter<IWatchMineVideoView>() {
    override fun initialize() {

    }

    /**
     * 点赞 or 评论
     * @param httpCycleContext
     * @param operateType 操作类型
     * @param videoId 视频ID
     * @param comment  评论内容
     * @param commentId    评论ID
     * @param atUerIds    艾特的人
     * @param replyUserId     回复谁的评论
     */
    fun giveThumbsOrComment(
        httpCycleContext: HttpCycleContext,
        operateType: Int,
        videoId: Int,
        comment: String?,
        commentId: Int,
        atUerIds: String?,
        replyUserId: Int
    ) {
        // Builds the same request as ShortVideoPresenter.giveThumbsOrComment. On success the view
        // gets the returned record; otherwise it gets null with false.
        ShortVideoApi.getInstance()
            .giveThumbsOrComment(
                ShortVideoParamSet.giveThumbsOrComment(
                    httpCycleContext,
                    operateType,
                    videoId,
                    comment,
                    commentId,
                    atUerIds,
                    replyUserId
                ),
                object : OnResponseCallback<RecordsModel?>() {
                    override fun onSuccess(t: RecordsModel?) {
                        super.onSuccess(t)
                        // Exceptions thrown by the view are printed and swallowed, so an error in
                        // the UI handler does not escape the network callback.
                        try {
                            view?.getThumbOrComment(t, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getThumbOrComment(null, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getThumbOrComment(null, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * videoId goes to the request as a String, but every callback converts it with toInt(). That
     * throws NumberFormatException unless the string is a decimal Int, for example "42" becomes
     * 42.
     */
    fun deleteVideo(context: HttpCycleContext, videoId: String) {
        ShortVideoApi.getInstance()
            .deleteVideo(
                ShortVideoParamSet.deleteVideo(
                    context,
                    videoId
                ),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        // Reaching onSuccess is not enough: the delete counts only when the body's
                        // isError flag is false.
                        val isError = JSON.parseObject(t).getBoolean("isError")
                        if (!isError) {
                            view?.deleteSuccess(true, videoId.toInt())
                        } else {
                            view?.deleteSuccess(false, videoId.toInt())
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // A server rejection and a network failure both report false with the same
                        // id.
                        view?.deleteSuccess(false, videoId.toInt())
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.deleteSuccess(false, videoId.toInt())
                    }
                })
    }
}
