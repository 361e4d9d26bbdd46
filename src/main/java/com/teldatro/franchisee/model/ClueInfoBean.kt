/*
 * Holds a clue's detail as a Serializable bean: contact data, intention, follower, approval
 * states, region and a list of FieldVo custom-field values.
 */
package com.teldatro.franchisee.model

import java.io.Serializable

/**
 *   线索详情实体类
 */
class ClueInfoBean: Serializable{

    var id : Int? = null
    var name : String? = null
    var gender : String? = null
    var age : Int? = null
    var mobilePhone : String? = null
    var weChat : String? = null
    var followType : Int? = null
    var intentionLevel : String? = null
    var intentionReason : String? = null
    var followUser : Int? = null
    var followUserName : String? = null
    var fieldVo : List<FieldVo>? = null
    var approvalStatus : Int? = null
    var accurateApprovalStatus : Int? = null
    var franchiseRegion :String? = null
    /**
     * Unlike the other fields, this one is non-null and shows "-" when no channel name is set.
     */
    var channelName :String ="-"

    class FieldVo : Serializable {

        var id : Int? = null
        var fieldId : Int? = null
        var value : String? = null
        var valueNames : String? = null
        var isMultiple : Int? = null
        var multipleValue : List<ClueModuleBean.FieldSelect>? = null

        /**
         * FieldVo has no primary constructor, so this explicit no-argument constructor is how
         * instances are created.
         */
        constructor()
    }

}
