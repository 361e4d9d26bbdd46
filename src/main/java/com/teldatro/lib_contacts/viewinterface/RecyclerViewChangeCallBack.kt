/*
 * Callback through which a list reports its item count and asks for a user to be removed.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.ungroup.User

interface RecyclerViewChangeCallBack {
    fun onGetCount(count: Int)
    fun removeItem(user: User)
}
