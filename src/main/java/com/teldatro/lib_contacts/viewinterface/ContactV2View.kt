/*
 * MVP view contract that a presenter calls back with contact beans, the result state of saving a
 * user's target tag, users loaded from the database and recent contacts; the shop-privilege flag
 * defaults to false.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.contact.ContactBean
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface ContactV2View : MvpView {
    fun getContactList(users: List<ContactBean>)
    fun saveUserTargetTagResult(state: Int, data: Any?)
    fun getPeopleFromDbResult1(users: List<User>?, isHasShopPrivilege: Boolean = false)
    fun getRecentContactsResult(users: List<User>)
}
