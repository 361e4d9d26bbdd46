/*
 * Deletes each message in the list from the local database through DbService; a null list deletes
 * nothing.
 */
package com.teldatro.im.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.ImMessage

fun ImChatActivity.deleteOfflineMessages(imMessageList: List<ImMessage>?) {
    imMessageList?.forEach {
        DbService.getInstance(this@deleteOfflineMessages).deleteImessage(it)
    }
}
