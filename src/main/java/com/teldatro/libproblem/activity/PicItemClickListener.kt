/*
 * Opens a preview for one attachment in the activity's photoPathList. It is built with two
 * indexes: newPosition chooses the entry whose type decides the route, and position supplies the
 * path and index for the image editor. Type 0 opens ProblemPicModifyActivity through ARouter. Any
 * other type opens the shared viewer with that entry's path.
 */
package com.teldatro.libproblem.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.utils.IntentUtils

internal class PicItemClickListener(private val activity: ProblemEditActivity, private val newPosition: Int, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val picVideoBean = activity.photoPathList[newPosition] as ProblemPicVideoBean
        val attachType = picVideoBean.attachType
        if (attachType == 0) {
            val bundle = Bundle()
            // Deletion in the editor is allowed only when the activity's mPicMax is 4.
            bundle.putBoolean("INTENT_ENABLE_DELETE", activity.mPicMax == 4)
            bundle.putString("INTENT_IMAGE_URL", (activity.photoPathList[position] as ProblemPicVideoBean).path)
            bundle.putInt("INTENT_IMAGE_POS", position)
            ARouter.getInstance().build("/libproblem/ProblemPicModifyActivity").with(bundle).navigation()
        }else {
            // The path is wrapped in a single PicBo with type 99, and the viewer opens at index 0
            // without the delete option.
            val bo = PicBo(picVideoBean.path, 99)
            val videoList = ArrayList<PicBo>()
            videoList.add(bo)
            IntentUtils.goToViewImage(activity, null, videoList, false, 0)
        }
    }

}
