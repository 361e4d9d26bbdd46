/*
 * Applies a confirmed role selection to TaskCreateActivity. With isStore set it fills the
 * store-role list and field; otherwise it fills the check-role list and shows the limit-role row.
 */
package com.teldatro.libtask.activity

import android.view.View
import com.teldatro.libtask.databinding.ActivityTaskCreateBinding
import com.teldatro.libtask.fragment.TaskValueSelectFragment
import com.teldatro.model.calendar.TaskSelectValueItemEntity

class TaskCreateSelectRoleListener(private val isStore :Boolean,private val activity: TaskCreateActivity) :
    TaskValueSelectFragment.OnConfirmClickListener {
    /**
     * Read from the activity each time it is used, so it always reflects the activity's current
     * binding.
     */
    private val binding: ActivityTaskCreateBinding
        get() = activity.binding

    override fun onConfirm(chooseAllList: MutableList<TaskSelectValueItemEntity>, mode: String) {
        if (isStore){
            // A confirmed explicit choice clears the select-all flag, and the old list is replaced
            // instead of added to.
            activity.selectAllRole =false;
            activity.curSelectRoleList.clear()
            activity.curSelectRoleList.addAll(chooseAllList)
            binding.taskCreateRoleLayout.setContent(activity.listToString(chooseAllList, "、"))
        }else{
            activity.selectCheckAllRole =false;
            activity.curSelectCheckRoleList.clear()
            activity.curSelectCheckRoleList.addAll(chooseAllList)
            // Hides the placeholder name and shows the row that holds the chosen names, which are
            // joined with "、".
            binding.tvLimitOrNotRoleName.visibility =View.INVISIBLE
            binding.llLimitRole.visibility =View.VISIBLE
            binding.tvLimitRole.text=activity.listToString(chooseAllList,"、")
        }
    }
}
