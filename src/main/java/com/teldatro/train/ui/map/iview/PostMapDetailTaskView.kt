/*
 * Receives a map's task data and exam-count results; failures report null, and exam results also
 * carry their paper and task ids.
 */
package com.teldatro.train.ui.map.iview

import com.teldatro.model.train.MapTaskMain
import com.teldatro.ui.base.mvp.view.MvpView

interface PostMapDetailTaskView : MvpView {
    /**
     * 获取任务列表
     */
    fun getCerDetail(model: MapTaskMain?)

    /**
     * 获取考试状态，失败时 status 为 null、examId 为 -1
     */
    fun getExamCountStatus(status: Int?,examId:Int,paperId: Int,mapTaskId:Int)
}
