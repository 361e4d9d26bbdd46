/*
 * Receives a contact picker result and opens the detailed task list for one user. That user is the
 * first one picked, or the list activity's own user when the picker returns none.
 */
package com.teldatro.libtask.activity

import android.content.Intent
import android.os.Bundle
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import java.io.Serializable

class UserSelectResultCallback(
    private val activity: TaskListSimpleActivity
) : OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        val intent = Intent(activity, TaskDetailedListActivity::class.java)
        val bundle = Bundle()
        if (ListUtils.isEmpty(userList)) {
            bundle.putSerializable("user", activity.user as Serializable?)
        } else {
            // Only the first picked user is passed on, and any others are ignored.
            bundle.putSerializable("user", userList!![0])
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
