/*
 * Requests two pieces of data for the user's own course page and reports each back to the view
 * with a success flag. getCourseLearnInfo passes a LearnTimeRankingBean and substitutes a newly
 * constructed one whenever real data is missing. getLiveTag passes the id of the first returned
 * label as a string, or an empty string. In both methods a server-reported error (onSuccessError)
 * and a transport failure (onFailure) are handled the same way and report false.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.train.iview.ICourseMineView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils

class MineCoursePresenter : BaseMvpPresenter<ICourseMineView>() {
    public override fun initialize() {
    }

    /**
     * 获取课程信息
     */
    fun getCourseLearnInfo(httpCycleContext: HttpCycleContext) {
        LiveApi.getInstance().getVideoTotalTime(
            LiveParamSet.getVideoTotalTime(
                httpCycleContext
            ), object : OnResponseCallback2<LearnTimeRankingBean>() {
                override fun onSuccess(data: LearnTimeRankingBean?) {
                    super.onSuccess(data)
                    // A null body still reports true with a default-constructed bean, so the flag
                    // alone cannot tell that case apart from real data.
                    view.getMineCourseInfo(data ?: LearnTimeRankingBean(), true)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view.getMineCourseInfo(LearnTimeRankingBean(), false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view.getMineCourseInfo(LearnTimeRankingBean(), false)
                }
            })
    }

    /**
     * 获取默认的直播回放分类
     */
    fun getLiveTag(httpCycleContext: HttpCycleContext) {
        LiveApi.getInstance().getTrainingLabelByEnp(
            LiveParamSet.getTrainingLabelByEnp(httpCycleContext),
            object : OnResponseCallback2<List<TrainSecondLabelsBean>>() {
                override fun onSuccess(data: List<TrainSecondLabelsBean>?) {
                    super.onSuccess(data)
                    // Only the first label is used. For example, labels with ids 7 and 9 yield "7"
                    // with true, while an empty result reports "" with false.
                    if (!ListUtils.isEmpty(data)) {
                        view.getLivePlayTag(data!!.get(0).id.toString(), true)
                    } else {
                        view.getLivePlayTag("", false)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view.getLivePlayTag("", false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view.getLivePlayTag("", false)
                }
            })
    }
}
