/*
 * Receives OSS upload results from the RX bus and forwards finished uploads to the server. On an
 * event of type 3, the url and thumbUrl of the returned file models are copied onto the pending
 * picture/video beans by position. Then the type string picks which presenter call submits the
 * content and beans for the activity's problem.
 */
package com.teldatro.libproblem.activity

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.event.OssManagerEvent

class OssUploadResultDisposable(val callback: InputResultCallback, val templist: ArrayList<ProblemPicVideoBean>, val type: String?, val content: String?) : RxBusResultDisposable<OssManagerEvent>() {
    override fun onEvent(event: OssManagerEvent) {
        if (event.type == 3) {
            // Pairs by index: picList[i] fills templist[i], so two returned files update the first
            // two beans; a templist shorter than picList throws, and a null picList throws at !!.
            for (i in 0 until event.picList!!.size) {// 根据返回值设置url
                templist[i].url = (event.picList!![i] as OssFileModel).url
                templist[i].thumbUrl = (event.picList!![i] as OssFileModel).thumbUrl
            }

            // Unknown or null types submit nothing; INPUT_APPEAL and INPUT_OTHER make the same
            // submitToServer call, with the evaluation status and three trailing nulls.
            when (type) {
                "INPUT_NORMAL" -> {
                    callback.activity.presenter!!.submitCommentToServer(callback.activity, callback.activity, callback.activity.mProblemId, content, templist)
                }
                "INPUT_APPEAL" -> {
                    callback.activity.presenter!!.submitToServer(callback.activity, callback.activity, callback.activity.mProblemId, callback.activity.mEvaluationStatus, content, templist, null, null, null)
                }
                "INPUT_OTHER" -> {
                    callback.activity.presenter!!.submitToServer(callback.activity, callback.activity, callback.activity.mProblemId, callback.activity.mEvaluationStatus, content, templist, null, null, null)
                }
                "INPUT_APPEAL_CLAIM" -> {
                    callback.activity.presenter.submitToClaimServer(callback.activity, callback.activity, callback.activity.mProblemId, content, templist)
                }
                "INPUT_APPEAL_REJECTCLAIM" -> {
                    callback.activity.presenter.submitToRejectClaimServer(callback.activity, callback.activity, callback.activity.mProblemId, content, templist)
                }
                "INPUT_APPEA_REFORML" -> {
                    callback.activity.presenter.submitToClaimInspection(callback.activity, callback.activity, callback.activity.mProblemId, content, templist)
                }
            }
        }
    }
}
