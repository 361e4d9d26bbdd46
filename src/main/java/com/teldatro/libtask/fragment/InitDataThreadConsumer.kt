/*
 * Runs when a Boolean arrives. On true it rebuilds the fragment's ossFileModels upload list and
 * hands it to OssManager. The list comes either from each execution-detail image view or from the
 * main grid plus the attachment views. Upload events then call saveComment or show a failure
 * toast. On false it only shows the failure toast. Each of these endings clears
 * fragment.isUploading, the flag this class shares with the fragment.
 */
package com.teldatro.libtask.fragment

import androidx.core.view.children
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.libtask.R
import com.teldatro.libtask.widget.TaskExecutionDetailInputImageView
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import io.reactivex.functions.Consumer

/**
 * 图片文件上传得到回调，再请求服务器批复日程
 * @param  isExecutionDetail 是否执行执行过程
 */
internal class InitDataThreadConsumer<T>(val fragment: TaskExecuteFragment, val isExecutionDetail: Boolean, val statusChange: Int,) : Consumer<Boolean> {

    /**
     * The upload list is emptied before anything is gathered, so repeated submits do not resend
     * earlier files.
     */
    override fun accept(ret: Boolean) {
        if (ret) {
            //获取全部图片文件
            fragment.ossFileModels.clear()
            if (isExecutionDetail) {
                //循环所有Views,添加图片
                fragment.llExecutionDetails.children.forEach {
                    // The cast throws if any child of llExecutionDetails is not a
                    // TaskExecutionDetailInputImageView, so that container must hold only those
                    // views.
                    val parentView = it as TaskExecutionDetailInputImageView
                    //添加图片
                    fragment.addFile(parentView.getmGridView(), parentView.getExecutionDetailId())
                }
            } else {
                //添加图片
                fragment.addFile(fragment.mGridView, "")
                // attachmentBoList is rebuilt from the display views currently shown, so
                // attachments deleted earlier are left out.
                fragment.attachmentBoList.clear()
                //取出每个attachmentDisplayView的附件model，加入上传列表
                if (fragment.attachmentDisplayViews.size > 0) {
                    for (attachmentDisplayView in fragment.attachmentDisplayViews) {
                        fragment.attachmentBoList.add(attachmentDisplayView.attachmentBo)
                    }
                    if (!ListUtils.isEmpty(fragment.attachmentBoList)) {
                        fragment.attachmentBoList.forEach {
                            // Each attachment becomes an upload model with its path, and the
                            // attachment name is stored as the model's extra.
                            val ossFileModel = OssFileModel(4, it.path)
                            ossFileModel.setExtra(it.name)
                            fragment.ossFileModels.add(ossFileModel)
                        }
                    }
                }
            }
            //进入上传环节
            OssManager.with(fragment.mContent)
                    .setPicList(fragment.ossFileModels)
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                            val type = ossManagerEvent?.type
                            if (type != null) {
                                when (type) {
                                    // type was read through a safe call, so a non-null type means
                                    // the event itself is non-null here.
                                    3 -> fragment.saveComment(ossManagerEvent!!.picList, statusChange, isExecutionDetail)
                                    4 -> CommonUtils.showToast(fragment.mContent, fragment.getString(R.string.handover_submit_fail))
                                }
                            }
                            // isUploading is reset after each event, whatever its type, as well as
                            // on error below.
                            fragment.isUploading = false
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            fragment.isUploading = false
                        }
                    })
                    .start()
        } else {
            //提交失败
            fragment.isUploading = false
            CommonUtils.showToast(fragment.mContent, fragment.getString(R.string.handover_submit_fail))
        }
    }
}
