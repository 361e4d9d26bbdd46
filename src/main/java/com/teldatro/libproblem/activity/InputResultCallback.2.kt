package com.teldatro.libproblem.activity

import com.teldatro.libproblem.R
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.OssManager
import com.teldatro.ui.fragment.TextPhotoInputFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ListUtils
import com.teldatro.utils.ToastUtil

import java.util.ArrayList

/**
 * Submits the text and photo input through the presenter method for its type string. With
 * attachments it uploads them to OSS first.
 */
class InputResultCallback(val activity: ProblemDetailActivity) : TextPhotoInputFragment.IInputResultCallback {

    override fun onCancel(type: String) {
        activity.mInputFragment?.let {
            it.dismiss()
        }
    }

    /**
     * Stored before any branch, so the text is kept even if nothing is submitted.
     */
    override fun onDone(type: String, content: String, urlList: List<String>, picList: List<PicBo>) {
        activity.mContent = content
        if (!ListUtils.isEmpty(picList)) {
            val templist = ArrayList<ProblemPicVideoBean>()
            picList.forEach {
                val path = ProblemPicVideoBean()
                // Type 99 marks a video: it uses the remote url and duration. Images use the local
                // path.
                if (it.type != null && it.type == 99)//如果是视频
                {
                    path.attachType = 1
                    path.path = it.url
                    path.videoTime = it.tTime
                } else {
                    path.attachType = 0
                    path.path = it.path
                }
                templist.add(path)
            }
            // Built in the same order as templist. The upload result is matched back to templist
            // by index, so the order must stay aligned.
            val ossfilelist = ArrayList<OssFileModel>()
            templist.forEach {
                val ossmodel = OssFileModel()
                if (it.attachType == 0) {
                    ossmodel.type = 0//图片
                } else {
                    ossmodel.type = 3//视频

                }
                ossmodel.url = it.path
                ossfilelist.add(ossmodel)
            }

            OssManager.with(activity)
                    .setPicList(ossfilelist)
                    .setVideoGif(false)
                    .subscribe(OssUploadResultDisposable(this, templist, type, content))
                    .start()

            // Submission continues in OssUploadResultDisposable after the upload. Falling through
            // would also submit without attachments.
            return//上传oss, 后提交到服务
        }
        // A type string not listed here submits nothing.
        when (type) {
            "INPUT_NORMAL" -> {
                activity.presenter!!.submitCommentToServer(activity, activity, activity.mProblemId, content, null)
            }
            "INPUT_APPEAL" -> {
                // Reached only without attachments. With status 1 and rectification enabled, the
                // user is asked to add pictures instead of submitting.
                if (activity.mEvaluationStatus == 1 && CompanyConfigUtils.getProblemRectification(activity)) {
                    ToastUtil.showToast(activity.applicationContext, activity.resources.getString(R.string.workgroup_input_topic_pics))
                } else {
                    activity.presenter!!.submitToServer(activity, activity, activity.mProblemId, activity.mEvaluationStatus, content, null, null, null, null)
                }
            }
            "INPUT_OTHER" -> {
                if (activity.mEvaluationStatus == 1 && CompanyConfigUtils.getProblemRectification(activity)) {
                    ToastUtil.showToast(activity.applicationContext, activity.resources.getString(R.string.workgroup_input_topic_pics))
                } else {
                    activity.presenter!!.submitToServer(activity, activity, activity.mProblemId, activity.mEvaluationStatus, content, null, null, null, null)
                }
            }
            "INPUT_APPEAL_CLAIM" -> {
                activity.presenter.submitToClaimServer(activity, activity, activity.mProblemId, content, null)
            }
            "INPUT_APPEAL_REJECTCLAIM" -> {
                activity.presenter.submitToRejectClaimServer(activity, activity, activity.mProblemId, content, null)
            }
            "INPUT_APPEA_REFORML" -> {
                activity.presenter.submitToClaimInspection(activity, activity, activity.mProblemId, content, null)
            }
        }

    }


}
