/*
 * Turns filter-panel actions into calls on the owning TaskDetailActivity: it reads or resets the
 * activity's role and status selection lists and filter fields, then asks the activity to filter
 * and redraw the executor list.
 */
package com.teldatro.libtask.activity

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.widget.TaskDetailFilterView

class TaskFilterActionHandler(private val activity: TaskDetailActivity) : TaskDetailFilterView.ITaskAction {

    override fun onSelectStatus() {
        activity.showSelectFilterStatus()
    }

    override fun onSelectRole() {
        // Roles are loaded through the presenter only when the cached list is empty, with a
        // waiting dialog shown meanwhile; otherwise the role picker opens at once.
        if (ListUtils.isEmpty(activity.roleList)) {
            activity.startDialog(activity.getString(R.string.lib_task_waiting))
            activity.presenter?.getUserRole(activity)
        } else {
            activity.showSelectRoleDialog()
        }
    }

    override fun onReset() {
        activity.selectedRoleList.clear()
        if (activity.roleList.size > 0) {
            activity.selectedRoleList.add(activity.roleList[0])
        }
        activity.selectedStatusList.clear()
        // Unlike roleList, statusList is indexed without a size check, so it must hold at least
        // one entry when a reset happens.
        activity.selectedStatusList.add(activity.statusList[0])
        activity.filterStatus = ""
        activity.filterStatusValue = -2
        activity.filterRole = ""
        if (activity.popupWindow != null) {
            activity.popupWindow?.dismiss()
        }
        activity.filterDataAndShowExecutorList()
    }

}
