/*
 * Turns a confirmed AI dialog into an attachment submission. The activity's current image becomes
 * one picture bean and a matching OssFileModel, which go to OssManager. AiSubmitDisposable handles
 * the completion event, carrying the dialog's category, reason and typed text. Cancelling does
 * nothing.
 */
package com.teldatro.libproblem.activity

import android.text.TextUtils
import android.util.Log

import com.teldatro.libproblem.widgets.BottomAiDialog
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.oss.OssManager
import com.teldatro.lib_utils.ListUtils

class AiDialogClickListener(val activity: ProblemAiCheckDetailActivity) : BottomAiDialog.OnDialogClickListener {
    override fun onConfirmClick(category: String, reason: String, edtInput: String) {
        Log.d("ProblemAi", category + ":" + reason + ":" + edtInput)
        // The list holds exactly one entry, built from activity.imgUrl, so the batch below always
        // has one picture.
        val list = mutableListOf<PicBo>()
        list.add(0, PicBo(activity.imgUrl))
        if (!ListUtils.isEmpty(list)) {
            val templist: MutableList<ProblemPicVideoBean> = ArrayList(list.size)
            for (bo in list) {
                val bean = ProblemPicVideoBean()
                bean.attachType = 0
                bean.path = bo.path
                bean.url = bo.url
                templist.add(bean)
            }
            val ossFileModels: MutableList<OssFileModel> = mutableListOf()
            for (bean in templist) {
                val model = OssFileModel()
                // 0 = picture, 3 = video
                if (bean.attachType == 0) model.type = 0
                else model.setType(3)
                // An empty url falls back to the local path, so the model points at whichever of
                // the two the bean carries.
                model.setUrl(if (TextUtils.isEmpty(bean.url)) bean.path else bean.url)
                ossFileModels.add(model)
            }
            // templist is handed to the disposable so it can fill in the returned urls once the
            // batch finishes.
            OssManager.with(activity).setPicList(ossFileModels).setVideoGif(false).subscribe(AiSubmitDisposable(this, templist, category, reason, edtInput)).start()
        }

    }

    override fun onCancelClick() {
    }
}
