/*
 * Takes the contact picker's result and turns each chosen user into a LinkScoreUser with its id
 * and display name. It stores that list on the shared LinkScoreInfo and shows the formatted names
 * in the dialog.
 */
package com.teldatro.lib_patrol_shop.widgets

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.LinkScoreUser
import com.teldatro.model.ungroup.User

class LinkScoreUserResultCallback(
        val linkScoreInfo: LinkScoreInfo,
        val dialog: CruisePhotoBottomDialog
) : OnContactResultCallback {
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        linkScoreInfo.userList = userList
                ?.map { user ->
                    LinkScoreUser().apply {
                        id = user.id
                        name = user.showName
                    }
                }
                ?.toMutableList()
        // A null result leaves userList null, and the label is then formatted from an empty list.
        dialog.binding.linkScorePersonList.text = dialog.formatUserListNames(linkScoreInfo.userList ?: mutableListOf())
    }
}
