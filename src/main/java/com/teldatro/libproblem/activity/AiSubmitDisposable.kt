/*
 * Waits for the OSS event of type 3 and copies the returned original and thumbnail urls back into
 * the beans. It then submits AI feedback with evaluation status 2 and the dialog's category,
 * reason and text.
 */
package com.teldatro.libproblem.activity

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.event.OssManagerEvent

class AiSubmitDisposable(private val listener: AiDialogClickListener, private val templist: MutableList<ProblemPicVideoBean>, private val category: String, private val reason: String, private val edtInput: String) : RxBusResultDisposable<OssManagerEvent>() {
    override fun onEvent(event: OssManagerEvent) {
        // type 3: upload task finished
        if (event.type == 3) {
            // Entries are paired by index, so picList must keep templist's order and be no longer
            // than it. Other event types are ignored.
            for (i in event.picList!!.indices) {
                // 更新原图Url
                templist[i].url = (event.picList!![i] as OssFileModel).getUrl()
                // 更新缩略图Url
                templist[i].thumbUrl = (event.picList!![i] as OssFileModel).getThumbUrl()
            }
            listener.activity.mEvaluationStatus = 2
            listener.activity.presenter!!.submitFeedBack(listener.activity, listener.activity, listener.activity.mProblemId, listener.activity.mEvaluationStatus, "", templist, category, reason, edtInput)
        }
    }
}
