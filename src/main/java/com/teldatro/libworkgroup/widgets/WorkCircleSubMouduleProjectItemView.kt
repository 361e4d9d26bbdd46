package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.databinding.ItemWorkcircleSubmoduleProjectBinding
import com.teldatro.model.handover.ProjectManagementBean

/**
 * One chosen project of a project sub-module: its name and the hours spent on it (1 until another
 * value is picked). Tapping the hours offers 1 to 24; the pick goes to the callback.
 */
class WorkCircleSubMouduleProjectItemView(
    private val activity: Activity,
    private val bean: ProjectManagementBean,
    private val callback: WorkCircleProjectItemtCallback?
) : FrameLayout(activity) {

    private val binding = ItemWorkcircleSubmoduleProjectBinding.inflate(LayoutInflater.from(activity), this, true)

    interface WorkCircleProjectItemtCallback {
        fun onSelectTime(projectId: Int, hour: String?)
    }

    init {
        binding.tvWorkcircleProjectName.text = bean.name
        binding.tvWorkcircleProjectHour.text = activity.getString(R.string.hour_str)
        binding.tvWorkcircleProjectHournum.text = "1"
        binding.tvWorkcircleProjectHournum.setOnClickListener {
            val hours = Array(24) { (it + 1).toString() }
            AlertDialog.Builder(activity).setItems(hours) { dialog, which ->
                binding.tvWorkcircleProjectHournum.text = hours[which]
                callback?.onSelectTime(bean.projectId, hours[which])
                dialog.dismiss()
            }.show()
        }
    }
}
