/*
 * Waits for an OSS upload event on the RxBus, turns each uploaded file into an attachment entry,
 * then either submits the problem or saves it as a draft. The picture list given at construction
 * is passed on to both paths, and isSubmit picks which path runs.
 */
package com.teldatro.libproblem.activity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.model.problem.AttachmentInfo
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.event.OssManagerEvent

import java.io.File

class ProblemSubmitUploadOssAttachCallback(
        private val isSubmit: Boolean,
        private val activity: ProblemSubmitActivity,
        private val picList: List<ProblemPicVideoBean>
) : RxBusResultDisposable<OssManagerEvent>() {

    override fun onEvent(event: OssManagerEvent) {
        //接收上传完成事件
        RxBus.getDefault().clear()
        // Only events of type 3 are acted on. Any other type ends the handler with nothing done.
        if (event.type == 3) {
            val dataList = ArrayList<AttachmentInfo>()
            val objsBean = event.picList
            if (objsBean != null) {
                for (bean in objsBean) {
                    val url = bean.url
                    val path = bean.extra
                    // Each entry's extra field is read as a local path, and only its last segment
                    // becomes the attachment name. For example, /sdcard/a/report.pdf gives
                    // report.pdf.
                    val name = File(path).name
                    val attachmentInfo = AttachmentInfo(url, name)
                    dataList.add(attachmentInfo)
                }
            }

            // The same attachment list feeds either the submit call or the draft save. The draft
            // save also sends the current problem id, which may be null.
            if (isSubmit) {
                activity.submitData(picList, dataList)
            } else {
                activity.presenter!!.saveProblemDraft(activity, activity, activity.mProblemOperateData?.id, activity.message, activity.type, activity.getAttachs(picList), dataList)
            }
        }
    }
}
