/*
 * Takes the contact picker's result and uses only the first user as the store manager, showing its
 * name and storing its id as text. An empty or null list changes nothing.
 */
package com.teldatro.lib_store_manager.ui

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User

class StoreAddManagerCallback(activity: StoreAddActivity) : OnContactResultCallback {
    private var activity: StoreAddActivity = activity
    override fun onResult(
        type: String?,
        userList: List<User>?,
        isAtAll: Boolean,
        requestViewIndex: Int
    ) {
        if(!ListUtils.isEmpty(userList)){
            this.activity.binding?.tvStoreManager?.text = userList!![0].showName
            this.activity.managerId = userList?.get(0)?.id.toString()
        }
    }
}
