/*
 * Callbacks the job-work presenter delivers results to; a null model, false or status 0 means the
 * request failed.
 */
package com.teldatro.train.ui.job.view

import com.teldatro.model.train.TrainWorkModel
import com.teldatro.ui.base.mvp.view.MvpView

interface JobWorkView: MvpView {

    //获取作业详细信息
    fun getJobWorkDetail(model: TrainWorkModel?)

    //上传作业结果
    fun uploadJobResult(success: Boolean)

    //父作业状态
    fun jobParentStatus(jobStatus: Int)


}
