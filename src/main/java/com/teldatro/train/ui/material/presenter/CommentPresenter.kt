/*
 * Runs the comment actions of a course through LiveApi and reports their outcomes to the attached
 * CommentView. Listing, saving, deleting and the star lookup each send one request and parse the
 * string reply in an OnResponseCallback. For each of them, an isError flag, a thrown parse error
 * and a transport failure all end in the same failure call to the view. Saving and deleting both
 * report through refreshComment and are told apart by its second argument. Liking and unliking
 * send their request with no callback and report nothing.
 */
package com.teldatro.train.ui.material.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CommentContent
import com.teldatro.train.ui.material.view.CommentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class CommentPresenter : BaseMvpPresenter<CommentView>() {
    override fun initialize() {}

    /**
     * The reply nests the page one level deeper than the category lists: data.data holds
     * totalCount and a content array of CommentContent.
     */
    fun getCourseCommentList(httpCycleContext: HttpCycleContext?, id: Int, commentType: Int,
                             pageNumber: Int, pageSize: Int) {
        LiveApi.getInstance().requestCourseCommentList(LiveParamSet.getCurriculumCommentParams(httpCycleContext,
                id, commentType, pageNumber, pageSize),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val responseData = JSONObject(data).optString("data")
                                val sonData = JSONObject(responseData).optString("data")
                                // totalCount is read with optInt, so it becomes 0 when absent,
                                // even if the content list is filled.
                                val totalCount = JSONObject(sonData).optInt("totalCount")
                                val sonDataList = JSONObject(sonData).optString("content")
                                val responseBean = GsonUtils.fromJson(sonDataList, object : TypeToken<List<CommentContent>>() {}.type)
                                        as List<CommentContent>
                                view?.getComment(totalCount, responseBean.toMutableList())
                            } else {
                                // Failures send a count of 0 and an empty list, the same arguments
                                // an empty successful page would carry.
                                view?.getComment(0, mutableListOf())
                            }
                        } catch (jsonExe: Exception) {
                            view?.getComment(0, mutableListOf())
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getComment(0, mutableListOf())
                    }
                })
    }

    /**
     * commentId is nullable and is forwarded as is to saveCurriculumCommentParams; only the
     * isError flag of the reply is read, and the view gets false as the second argument and null
     * as the third.
     */
    fun saveCourseComment(httpCycleContext: HttpCycleContext?, id: Int, commentType: Int,
                          stars: Int, content: String, commentId: Int?) {
        LiveApi.getInstance().publishCourseCommentList(
                LiveParamSet.saveCurriculumCommentParams(httpCycleContext, id, commentType,
                        stars, content, commentId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.refreshComment(true, false, null)
                            } else {
                                view?.refreshComment(false, false, null)
                            }
                        } catch (jsonExe: Exception) {
                            view?.refreshComment(false, false, null)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.refreshComment(false, false, null)
                    }
                })
    }

    /**
     * Every path passes true as the second argument and the deleted id as the third, so each
     * outcome identifies the comment it concerns.
     */
    fun deleteCourseComment(httpCycleContext: HttpCycleContext?, id: Int) {
        LiveApi.getInstance().deleteCourseComment(LiveParamSet.deleteCurriculumCommentParams(httpCycleContext, id),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.refreshComment(true, true, id)
                            } else {
                                view?.refreshComment(false, true, id)
                            }
                        } catch (jsonExe: Exception) {
                            view?.refreshComment(false, true, id)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.refreshComment(false, true, id)
                    }
                })
    }

    /**
     * commentId is not sent in the request; it is only passed back with the result so the view can
     * match the answer to its comment.
     */
    fun getUserCommentStar(httpCycleContext: HttpCycleContext?, id: Int,
                           type: Int, commentId: Int?) {
        LiveApi.getInstance().getStarCourseComment(
                LiveParamSet.getStarCommentParams(httpCycleContext, id, type),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The nested data is parsed before isError is checked, so an error
                            // reply without a data object throws here and reaches the catch, which
                            // makes the same call as the else branch.
                            val isError = JSONObject(data).optBoolean("isError")
                            val responseData = JSONObject(data).optString("data")
                            val sonData = JSONObject(responseData).optInt("data")

                            if (!isError) {
                                // Any nonzero data.data counts as starred: 1 gives true, while 0
                                // or a missing value gives false.
                                view?.getCommentStarSuccess(true, sonData != 0, commentId)
                            } else {
                                view?.getCommentStarSuccess(false, false, commentId)
                            }
                        } catch (jsonExe: Exception) {
                            view?.getCommentStarSuccess(false, false, commentId)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCommentStarSuccess(false, false, commentId)
                    }
                })
    }

    /**
     * Both branches build the same parameters from id and pass null as the callback, so the
     * outcome of the request is never forwarded to the view.
     */
    fun likeOrUnlikeComment(httpCycleContext: HttpCycleContext?, isLike: Boolean, id: Int) {
        if (isLike) {
            LiveApi.getInstance().starCourseComment(LiveParamSet.getLikeParams(httpCycleContext, id), null)
        } else {
            LiveApi.getInstance().cancelStarCourseComment(LiveParamSet.getLikeParams(httpCycleContext, id), null)
        }
    }
}
