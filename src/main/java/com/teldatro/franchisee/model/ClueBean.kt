/*
 * Carries one clue's summary fields as a Serializable bean: follower, follow and creation times,
 * recycle details, approval states and region. Every field is nullable and starts as null, so any
 * value the source leaves out stays null, and readers must handle that.
 */
package com.teldatro.franchisee.model

import java.io.Serializable

/**
 *   线索Bean
 */
class ClueBean :Serializable{

    var id : Int? = null
    var name: String? = null
    var organizeId : Int? = null
    var groupId : Int? = null
    var followUser:Int? = null
    var intentionLevel:String? = null
    var followType :Int? = null
    var followUserName :String? = null
    var sources :Int? = null
    var finalFollowUserShowName :String? = null
    var finalFollowTime :String? = null
    var createTime :String? = null
    var recycleReasonName :String? = null
    var recycleTime :String? = null
    var recycleUserName :String? = null
    var approvalStatus :Int? = null
    var accurateApprovalStatus  :Int? = null
    var franchiseRegion :String? = null
    var distributionTime :String? = null


}
