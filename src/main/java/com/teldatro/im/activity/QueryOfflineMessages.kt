/*
 * Loads stored messages for the cached user id, converted to Int, and the activity's
 * contactUserId.
 */
package com.teldatro.im.activity

import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.ImMessage
import com.teldatro.utils.LoginUtils

fun ImChatActivity.queryOfflineMessages(): List<ImMessage>? = DbService.getInstance(this).findByUserIdMsg(LoginUtils.getCachedUserId().toInt(), contactUserId)
