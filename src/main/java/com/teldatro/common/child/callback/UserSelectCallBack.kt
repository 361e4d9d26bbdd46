/*
 * Callback that receives the users picked for a given type, with flags and the requesting view
 * index.
 */
package com.teldatro.common.child.callback

import com.teldatro.model.ungroup.User

interface UserSelectCallBack {
    fun dispatch(type : String, userList: List<User>, isAtAll :Boolean, requestViewIndex : Int);
}
