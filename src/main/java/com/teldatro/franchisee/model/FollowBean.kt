/*
 * Describes one follow-up record: period, method, time and content, the author's display info, the
 * next follow time and plan, and its attachments. All fields are nullable and default to null.
 */
package com.teldatro.franchisee.model

import java.io.Serializable

/**
 *   跟进记录Bean
 */
class FollowBean :Serializable {

    var id : Int? = null
    var followUpPeriodName : String? = null
    var followUpPeriodId : Int? = null
    var followUpMethodName : String? = null
    var followUpMethodId : Int? = null
    var followTime : String? = null
    var followContent : String? = null
    var headTitle : String? = null
    var thumbUrl : String? = null
    var showName : String? = null
    var nextFollowTime : String? = null
    var followUpPlan : Int? = null
    var followUpPlanContent : String? = null
    var followUpPlanReason : String? = null
    var followUpPlanStatus : Int? = null
    var attachmentList : List<AttachmentModel>? = null

}
