/*
 * Bundles an application's notice settings with its members; noticeStatus defaults to 2 and the
 * member list starts empty.
 */
package com.teldatro.model.ai.event

data class AppNotificationVO(
    var applicationId: Int = 0,
    var noticeStatus: Int = 2,
    var applicationNotice: ApplicationNotice?  =null,
    var applicationNoticeMemberList: MutableList<ApplicationNoticeMember>? =  mutableListOf()
)
