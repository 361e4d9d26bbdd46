/*
 * Completes an input submission after the OSS event of type 3. The returned original and thumbnail
 * urls are written into the beans by index. The type then selects submitComment for INPUT_NORMAL,
 * or submitFeedBack with the activity's current evaluation status for INPUT_OTHER.
 */
package com.teldatro.libproblem.activity

import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.event.OssManagerEvent

class InputSubmitDisposable(private val listener: InputResultCallback, private val templist: MutableList<ProblemPicVideoBean>, private val type: String, private val content: String?) : RxBusResultDisposable<OssManagerEvent>() {
    override fun onEvent(event: OssManagerEvent) {
        // type 3: upload task finished
        if (event.type == 3) {
            // Index pairing assumes picList keeps templist's order and is no longer than it. For
            // INPUT_OTHER, index 0 is the activity's own image.
            for (i in event.picList!!.indices) {
                // 更新原图Url
                templist[i].url = (event.picList!![i] as OssFileModel).getUrl()
                // 更新缩略图Url
                templist[i].thumbUrl = (event.picList!![i] as OssFileModel).getThumbUrl()
            }
            when (type) {
                "INPUT_NORMAL" -> listener.activity.presenter!!.submitComment(listener.activity, listener.activity, listener.activity.mProblemId, content, templist)
                "INPUT_OTHER" -> listener.activity.presenter!!.submitFeedBack(listener.activity, listener.activity, listener.activity.mProblemId, listener.activity.mEvaluationStatus, content, templist, null, null, null)
                else -> {}
            }
        }
    }
}
