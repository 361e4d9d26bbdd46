/*
 * Fetches one of three course lists, chosen by mode, and hands each one to the same view method,
 * updateCourseList. Mode 1 asks for pushed courses, which arrive as a plain list. Mode 2 asks for
 * collected courses and mode 3 for history, and both of those arrive wrapped in a CollectListBean
 * whose content is passed on. None of the callbacks overrides a failure method, so a failed
 * request produces no view call. Exceptions thrown while updating the view are printed and
 * otherwise ignored.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CollectListBean
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.iview.IMineCourseListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MineCourseListPresenter : BaseMvpPresenter<IMineCourseListView>() {
    public override fun initialize() {
    }

    /**
     * 更新我的课程列表
     */
    fun updateCourseList(httpCycleContext: HttpCycleContext, mode: Int) {
        // Any mode other than 1, 2 or 3 falls into the empty else branch and sends no request.
        when (mode) {
            1 -> {
                //推送课程
                LiveApi.getInstance().getTrain(
                    LiveParamSet.getTrain(httpCycleContext),
                    object : OnResponseCallback2<List<CourseInfor>>() {
                        override fun onSuccess(data: List<CourseInfor>?) {
                            super.onSuccess(data)
                            try {
                                // A null body is passed on as an empty list.
                                view.updateCourseList(data ?: emptyList())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
            2 ->                 //收藏课程
                LiveApi.getInstance().getCollect(
                    LiveParamSet.getCollect(
                        httpCycleContext,
                        0,
                        0
                    ), object : OnResponseCallback2<CollectListBean>() {
                        override fun onSuccess(data: CollectListBean?) {
                            super.onSuccess(data)
                            try {
                                // A null body makes the !! throw, and the catch only prints it, so
                                // the view is not updated in that case.
                                view.updateCourseList(data!!.content)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            // History shares the CollectListBean shape with collections, so its content goes to
            // the same view method unchanged.
            3 ->                 //历史课程
                LiveApi.getInstance().getHistoryByPage(
                    LiveParamSet.getHistoryByPage(
                        httpCycleContext
                    ),
                    object : OnResponseCallback2<CollectListBean>() {
                        override fun onSuccess(data: CollectListBean?) {
                            super.onSuccess(data)
                            try {
                                view.updateCourseList(data!!.content)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            else -> {}
        }
    }
}
