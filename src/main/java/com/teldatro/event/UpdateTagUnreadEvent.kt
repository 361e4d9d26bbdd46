/*
 * Mutable event pairing a nullable tag code with its unread count.
 */
package com.teldatro.event

class UpdateTagUnreadEvent(var tagCode: String?, var unreadNum: Int)
