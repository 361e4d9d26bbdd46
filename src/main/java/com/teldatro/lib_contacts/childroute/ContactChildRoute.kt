/*
 * Connects the common ChildRoute contract to the contacts screen. dispatch passes every selection
 * option straight to ContactManager.openContact and relays the picked result back through the
 * caller's UserSelectCallBack. The @ServiceProvider annotation lets TheRouter's injection find
 * this implementation, and nulls in the contacts result are replaced with defaults before they
 * reach the caller.
 */
package com.teldatro.lib_contacts.childroute

import android.content.Context
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User
import com.therouter.inject.ServiceProvider

@ServiceProvider
class ContactChildRoute: ChildRoute {

    override fun dispatch(context: Context,
                          type: String,
                          isAtAll: Boolean,
                          hasAtAll: Boolean,
                          disableMine: Boolean,
                          selectList: List<User>?,
                          callback: UserSelectCallBack) {

        // The anonymous OnContactResultCallback adapts the contacts module's nullable result to
        // the caller's UserSelectCallBack.
        ContactManager.openContact(context, type, isAtAll, hasAtAll,disableMine, selectList, object : OnContactResultCallback{
            override fun onResult(
                type: String?,
                userList: List<User>?,
                isAtAll: Boolean,
                requestViewIndex: Int
            ) {
                // A null type becomes "" and a null list becomes emptyList(), while isAtAll and
                // requestViewIndex pass through unchanged.
                callback.dispatch(type ?: "", userList ?: emptyList(), isAtAll, requestViewIndex)
            }

        })
    }
}
