/*
 * Opens the temp gallery for image selection under request code 99990, the same code
 * TaskExecuteGridClickListener uses.
 */
package com.teldatro.libtask.activity

import android.os.Bundle
import com.teldatro.listener.OnWorkCircleGridViewTempClickListener

class TempGalleryClickListener(private val activity: TaskStatusActivity, private var maxCount: Int) :
    OnWorkCircleGridViewTempClickListener {

    override fun onTempImageCallback() {
        val bundle = Bundle()
        bundle.putInt("TASK_ID", activity.taskDetailVo.id)
        bundle.putInt("TASK_USER_ID", activity.taskUsersVo.id)
        // The full maxCount is passed without subtracting images already selected.
        bundle.putInt("REMAIN_MAX_COUNT_IMG", maxCount)
        bundle.putBoolean("IS_SELECT_IMG_USE", true)
        activity.readyGoForResult(TaskTempGalleryActivity::class.java, 99990, bundle)
    }

}
