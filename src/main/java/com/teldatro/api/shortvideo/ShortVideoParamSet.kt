/*
 * Builds the form parameter sets for the short video requests. Every method first replaces the
 * inherited params field with getBaseParams for the given context. It then adds its own body
 * fields and returns that same object. Because this is a singleton, all callers share that field,
 * and it holds the most recently built set. Optional values are left out rather than sent: a null
 * user id, a zero comment or reply id, a blank mention list, and a comment when operateType is not
 * 1.
 */
package com.teldatro.api.shortvideo

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.utils.StringUtils

object ShortVideoParamSet : BaseHttpParamsSet() {
    /**
     * 小视频列表
     */
    fun getVideoSquareList(context: HttpCycleContext, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * 获取个人信息
     */
    fun getMyInfo(context: HttpCycleContext, type: Int, userId: Int?, pageSize: Int, pageNum: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("type", type)
        // With userId null the request has no searchUserId at all. For example, getMyInfo(ctx, 1,
        // null, 10, 1) adds only type, pageSize and pageNum to the base fields.
        if (null != userId) {
            params.addBodyParameter("searchUserId", userId)
        }

        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("pageNum", pageNum)
        return params
    }

    /**
     * All three arguments are passed straight to addBodyParameter with no null or blank check,
     * unlike giveThumbsOrComment.
     */
    fun releaseVideo(httpCycleContext: HttpCycleContext, video: String?, content: String?, videoPic: String?): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("video", video)
        params.addBodyParameter("content", content)
        params.addBodyParameter("videoPic", videoPic)
        return params
    }

    /**
     * Adds the same two paging fields as getVideoSquareList and videoMsg.
     */
    fun getHomeVideoList(httpCycleContext: HttpCycleContext, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    fun giveThumbsOrComment(httpCycleContext: HttpCycleContext, operateType: Int, videoId: Int, comment: String?, commentId: Int, atUerIds: String?, replyUserId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        // Zero means "not set" for commentId and replyUserId, so an id of 0 is never sent.
        if (0 != commentId) {
            params.addBodyParameter("commentId", commentId)
        }
        // The mention list is added only when StringUtils.isBlank returns false for it.
        if (!StringUtils.isBlank(atUerIds)) {
            params.addBodyParameter("atUerIds", atUerIds)
        }
        if (0 != replyUserId) {
            params.addBodyParameter("replyUserId", replyUserId)
        }
        // operateType and videoId are always sent, whatever the optional fields were.
        params.addBodyParameter("operateType", operateType)

        params.addBodyParameter("videoId", videoId)


        // Comment text is attached only for operateType 1. With operateType 2 and comment "hi",
        // the body carries operateType and videoId but no comment.
        if (operateType == 1) {
            params.addBodyParameter("comment", comment)
        }

        return params
    }

    fun getCommentList(httpCycleContext: HttpCycleContext, pageNum: Int, pageSize: Int, videoId: Int): OkHttpRequestParams {
        params = getBaseParams(httpCycleContext)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("videoId", videoId)
        return params
    }

    fun deleteVideo(context: HttpCycleContext, videoId: String): OkHttpRequestParams {
        params = getBaseParams(context)
        // The video is identified under the key id and passed as a String, while the other methods
        // here use videoId with an Int.
        params.addBodyParameter("id", videoId)
        return params
    }

    fun videoMsg(context: HttpCycleContext, pageNum: Int, pageSize: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        return params
    }

    /**
     * The body holds only the base fields plus videoId.
     */
    fun videoInfo(context: HttpCycleContext, videoId: Int): OkHttpRequestParams {
        params = getBaseParams(context)
        params.addBodyParameter("videoId", videoId)
        return params
    }
}
