/*
 * Loads two data sets for the user's course page and passes each to ICourseMineView with a success
 * flag: the total learned-video time and the self-study plan list. Both requests go through
 * LiveApi with OnResponseCallback2, which offers an onSuccessError hook besides onFailure. The
 * learn-time request receives an already typed LearnTimeRankingBean, while the self-study request
 * receives raw text and parses it here.
 */
package com.teldatro.train.ui.material.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.train.ui.material.view.ICourseMineView
import com.teldatro.train.ui.mine.adapter.SelfStudyPlanItemBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * 我的课程
 */
class MineCoursePresenter : BaseMvpPresenter<ICourseMineView>() {
    override fun initialize() {

    }

    /**
     * 查询已学课程时长
     */
    fun getCourseLearnInfo(httpCycleContext: HttpCycleContext) {
        val params = LiveParamSet.getVideoTotalTime(httpCycleContext)
        // The bean is forwarded as received, so a null body reaches the view as null together with
        // a true flag.
        LiveApi.getInstance().getVideoTotalTime(params, object : OnResponseCallback2<LearnTimeRankingBean>() {
                override fun onSuccess(data: LearnTimeRankingBean?) {
                    super.onSuccess(data)
                    getView()?.getMineCourseInfo(data, true)
                }

                // The error hook and a transport failure both report a null bean and false.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.getMineCourseInfo(null, false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getMineCourseInfo(null, false)
                }

            })
    }

    /**
     * 自主学习列表
     */
    fun getSelfStudyList(httpCycleContext: HttpCycleContext) {
        val params = LiveParamSet.getSelfStudyListParams(httpCycleContext)
        // This callback does not override onSuccessError, so that path makes no view call from
        // this method.
        LiveApi.getInstance().getSelfStudyList(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    if (!JSONObject(t).optBoolean("isError", false)) {
                        var data = JSONObject(t).optString("data")
                        // the list may come either as a bare array or wrapped in an object under "list"
                        if (!data.trim().startsWith("[")) {
                            data = JSONObject(data).optString("list")
                        }
                        // An object without a "list" key yields "" here and is reported as
                        // failure. An empty array "[]" passes this check and is reported as
                        // success with an empty list.
                        if (!TextUtils.isEmpty(data)) {
                            val result = GsonUtils.fromJson<List<SelfStudyPlanItemBean>>(
                                data,
                                object : TypeToken<List<SelfStudyPlanItemBean>>() {}.type
                            )
                            // A null parse result is replaced by an empty mutable list before it
                            // reaches the view.
                            getView()?.getSelfStudyListResult(result?.toMutableList() ?: mutableListOf(), true)
                        } else {
                            getView()?.getSelfStudyListResult(mutableListOf(), false)
                        }


                    } else {
                        getView()?.getSelfStudyListResult(mutableListOf(), false)
                    }
                } catch (e: Exception) {
                    // Any parse or structure error is printed and then reported the same way as a
                    // failed request.
                    e.printStackTrace()
                    getView()?.getSelfStudyListResult(mutableListOf(), false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getSelfStudyListResult(mutableListOf(), false)
            }
        })
    }


}
