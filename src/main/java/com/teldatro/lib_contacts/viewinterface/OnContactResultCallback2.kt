/*
 * Callback receiving a type string, a user list, an at-all flag and a view index.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.ungroup.CrmTicketUserBean

interface OnContactResultCallback2 {
    fun onResult(type: String, userList: List<CrmTicketUserBean>, isAtAll: Boolean, requestViewIndex: Int)
}
