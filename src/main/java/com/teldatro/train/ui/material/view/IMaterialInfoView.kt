/*
 * Declares callbacks for a material detail screen: content detail, comment updates, team-study and
 * self-study plan status, template signing records, exam attempt status, plan join, exit and
 * delete results, and course access permission. Callbacks with a msg parameter pass a nullable
 * message next to the success flag.
 */
package com.teldatro.train.ui.material.view

import com.teldatro.model.train.SelfStudyPlanModel
import com.teldatro.model.train.TeamStudyStatusModel
import com.teldatro.model.train.TrainContent
import com.teldatro.ui.base.mvp.view.MvpView

interface IMaterialInfoView : MvpView {
    /**
     * There is no success flag here, so a null detail is the only failure signal.
     */
    fun getTrainContentInfo(detail: TrainContent?)

    fun updateMaterialComment(success: Boolean, updateType: Int)

    fun getIsJoinTeamStudyResult(model: TeamStudyStatusModel?, isSuccess: Boolean, msg: String?)

    /**
     * 自主学习计划是否可加入
     */
    fun getSelfStudyInfo(model: SelfStudyPlanModel?, showDialog: Boolean)

    /**
     * 获取文档签名提交信息
     */
    fun getTemplateSubmitInfoResult(recordId: Int, templateId: Int, haveRecord: Boolean)

    /**
     * 获取考试次数状态
     */
    fun getExamCountStatus(status: Int?, examId: Int, paperId: Int)

    /**
     * 学习计划删除结果
     */
    fun deleteSelfStudyResult(isSuccess: Boolean, msg: String?)

    /**
     * 退出学习计划结果
     */
    fun exitSelfStudyResult(isSuccess: Boolean, msg: String?)

    /**
     * 加入自主学习结果
     */
    fun joinSelfStudyResult(isSuccess: Boolean, msg: String?)

    /**
     * 获取课程是否有权限查看
     */
    fun getCurriculumPower(success: Boolean, status: String?)
}
