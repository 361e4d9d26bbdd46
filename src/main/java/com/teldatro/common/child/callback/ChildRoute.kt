/*
 * Declares the contract for routing a user-selection request and returning the chosen users
 * through a callback.
 */
package com.teldatro.common.child.callback

import android.content.Context
import com.teldatro.model.ungroup.User

interface ChildRoute {
    fun dispatch( context: Context,type : String,isAtAll : Boolean,hasAtAll: Boolean,disableMine: Boolean ,selectList: List<User>? , callback : UserSelectCallBack )
}
