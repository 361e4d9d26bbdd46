/*
 * Handles the result of the text-and-photo input fragment for a problem. Each done call is gated
 * by the activity's doubleClick flag. Pictures are turned into beans and OssFileModels and given
 * to OssManager, and InputSubmitDisposable finishes the submission after the upload event. With no
 * pictures, text goes straight to submitComment for INPUT_NORMAL or to submitFeedBack for
 * INPUT_OTHER. Other types do nothing.
 */
package com.teldatro.libproblem.activity

import android.text.TextUtils

import com.teldatro.libproblem.R
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.OssManager
import com.teldatro.ui.fragment.TextPhotoInputFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil
import java.util.ArrayList

class InputResultCallback(val activity: ProblemAiCheckDetailActivity) : TextPhotoInputFragment.IInputResultCallback {
    override fun onCancel(type: String) {
        if (activity.mInputFragment != null) activity.mInputFragment!!.dismiss()
    }

    override fun onDone(type: String, content: String?, urlList: List<String>, picList: List<PicBo>) {
        // Once the flag is true, any later done call returns without submitting; this callback
        // only ever sets it.
        if (activity.doubleClick) {
            return
        } else {
            activity.doubleClick = true
        }
        if ("INPUT_OTHER" == type) {
            (picList as MutableList<PicBo>).add(0, PicBo(activity.imgUrl));
        }
        if (!ListUtils.isEmpty(picList)) {
            val templist: MutableList<ProblemPicVideoBean> = ArrayList(picList.size)
            for (bo in picList) {

                val bean = ProblemPicVideoBean()
                // type 99 marks a video
                if (null != bo?.getType() && bo.getType().equals(99)) {
                    bean.attachType = 1

                    bean.path = bo.getUrl()

                    bean.videoTime = bo.gettTime()
                } else {
                    bean.attachType = 0

                    bean.url = bo?.getUrl()

                    bean.path = bo?.getPath()
                }
                templist.add(bean)

            }

            val ossFileModels: MutableList<OssFileModel> = mutableListOf()
            for (bean in templist) {
                val model = OssFileModel()
                // 0 = picture, 3 = video
                if (bean.attachType == 0) model.type = 0
                else model.setType(3)
                model.setUrl(if (TextUtils.isEmpty(bean.url)) bean.path else bean.url)
                ossFileModels.add(model)
            }
            OssManager.with(activity).setPicList(ossFileModels).setVideoGif(false).subscribe(InputSubmitDisposable(this, templist, type, content)).start()

        } else {
            when (type) {
                "INPUT_NORMAL" -> activity.presenter!!.submitComment(activity, activity, activity.mProblemId, content, null)
                "INPUT_OTHER" -> {
                    // Without pictures, when the status is 1 and getProblemRectification is true,
                    // a toast is shown instead of submitting.
                    if (activity.mEvaluationStatus == 1 && CompanyConfigUtils.getProblemRectification(activity)) {
                        ToastUtil.showToast(activity.applicationContext, activity.resources.getString(R.string.workgroup_input_topic_pics))
                    } else {
                        activity.presenter!!.submitFeedBack(activity, activity, activity.mProblemId, activity.mEvaluationStatus, content, null, null, null, null)
                    }

                }
                else -> {}
            }
        }
    }

}
