/*
 * Sends a select-all event to the store-role or check-role handler on TaskCreateActivity, chosen
 * by isStore.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.fragment.TaskValueSelectFragment

class TaskCreateSelectAllListener(private val isStore :Boolean,private val activity: TaskCreateActivity) :
    TaskValueSelectFragment.ISelectAllListener {
    override fun selectAll() {
        if (isStore){
            activity.setSelectAllRoleUI()
        }else{
            activity.setSelectCheckAllRoleUI()
        }

    }



}
