/*
 * Single-method callback, usable as a lambda, that delivers the chosen users with a type, an
 * at-all flag and the requesting view index.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.ungroup.User

fun interface OnContactResultCallback {
    fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int)
}
