/*
 * Loads the home video list and submits likes or comments for IShortVideoView. Both methods build
 * parameters with ShortVideoParamSet, send them through the shared ShortVideoApi instance, and map
 * the callback outcomes to one view call. Success passes the model with true; either error path
 * passes null with false. Every view call is wrapped, so an exception from the view is printed
 * instead of escaping the callback.
 */
package com.teldatro.lib_short_video.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.lib_short_video.ivew.IShortVideoView
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoShortModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShortVideoPresenter : BaseMvpPresenter<IShortVideoView>() {
    override fun initialize() {

    }

    /**
     * 获取所有视频
     * @param httpCycleContext
     * @param pageNum 当前页
     * @param pageSize 每页大小
     */
    fun getAllVideoList(httpCycleContext: HttpCycleContext, pageNum: Int, pageSize: Int) {
        // The parameters come from ShortVideoParamSet.getHomeVideoList, not a builder named after
        // getAllVideoList, with pageNum before pageSize.
        ShortVideoApi.getInstance().getAllVideoList(ShortVideoParamSet.getHomeVideoList(httpCycleContext, pageNum, pageSize), object : OnResponseCallback<VideoShortModel>() {
            // The model goes through as received, so the view may get null data alongside true.
            override fun onSuccess(t: VideoShortModel?) {
                super.onSuccess(t)
                try {
                    view?.getAllVideoList(t, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getAllVideoList(null, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getAllVideoList(null, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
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
    fun giveThumbsOrComment(httpCycleContext: HttpCycleContext, operateType: Int, videoId: Int, comment: String?, commentId: Int, atUerIds: String?, replyUserId: Int) {
        // Same request and result mapping as giveThumbsOrComment in IWatchMineVideoPresenter,
        // except that the result goes to IShortVideoView. All seven arguments reach
        // ShortVideoParamSet in declaration order.
        ShortVideoApi.getInstance().giveThumbsOrComment(ShortVideoParamSet.giveThumbsOrComment(httpCycleContext, operateType, videoId, comment, commentId, atUerIds, replyUserId),
                object : OnResponseCallback<RecordsModel>() {
                    override fun onSuccess(t: RecordsModel?) {
                        super.onSuccess(t)
                        try {
                            view?.getThumbOrComment(t, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // resultCode and errorMessage reach only the base handler, never the view.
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
}
