/*
 * Opens TaskTempGalleryActivity in image-selection mode from the execute submit grid. Only as many
 * images as the grid can still take are requested, with request code 99990.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import com.teldatro.listener.OnWorkCircleGridViewTempClickListener

class TaskExecuteGridClickListener(
    private val maxCount: Int,
    private val taskStatusActivity: TaskStatusActivity): OnWorkCircleGridViewTempClickListener {
    override fun onTempImageCallback() {
        // Remaining slots are maxCount minus the images already in processGrid, so a max of 9 with
        // 4 shown gives 5.
        val remain = maxCount - taskStatusActivity.binding.taskStatusExecuteSubmitView.processGrid.images.size
        val bundle = Bundle()
        bundle.putInt("TASK_ID", taskStatusActivity.taskDetailVo.id)
        bundle.putInt(
            "TASK_USER_ID",
            taskStatusActivity.executeTaskUsersVo?.id ?: 0)
        bundle.putBoolean("IS_SELECT_IMG_USE", true)
        bundle.putInt("REMAIN_MAX_COUNT_IMG", remain)
        val intent = Intent(taskStatusActivity, TaskTempGalleryActivity::class.java).putExtras(bundle)
        taskStatusActivity.startTaskExecuteActivityForResult(intent, 99990)
    }

}
