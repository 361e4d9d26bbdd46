/*
 * Serializable bean holding one clue's full detail, with flags and counters as Int, text fields
 * defaulting to empty strings, and nested lists. The nested lists are nullable and start null,
 * except cluingSources, which starts as an empty list.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmClueDetailInfo : Serializable {

    var ascription: Int = 0
    var backType: Int = 0
    var callbackType: Int = 0
    /**
     * Java serialization of this object succeeds only if the element types of these nullable lists
     * are Serializable too.
     */
    var cluingStageList: MutableList<CrmClueStageInfo>? = null
    var creditCode: String? = null
    var hasStar: Boolean = false
    var id: Int = 0
    @JvmField
    var isBack: Int = 0
    @JvmField
    var isCallback: Int = 0
    @JvmField
    var isChanged: Int = 0
    @JvmField
    var isDistribute: Int = 0
    @JvmField
    var isVoid: Int = 0
    var linkManList: MutableList<CrmLinkManInfo>? = null
    var linkMans: MutableList<CrmLinkManInfo>? = null
    var logLimit: Int = 0
    var logTimes: Int = 0
    var marketModelList: MutableList<ClueMarketModel>? = null
    var shopCount: Int = 0
    var userInfoDTOs: MutableList<CrmUserInfo>? = null
    var name: String = ""
    var usercode: String = ""
    var cluingSource: String = ""
    /**
     * Non-null and read-only, so code can iterate it without a null check; changing it means
     * assigning a new list.
     */
    var cluingSources: List<String> = emptyList()
    var cluingStatus: String = ""
    var companyName: String = ""
    var brand: String = ""
    var industry: String = ""
    var industryName: String = ""
    var cluingLevel: String = ""
    var guestTime: String = ""
    var province: String = ""
    var city: String = ""
    var area: String = ""
    var agentName: String = ""
    var agentContactName: String = ""
    var agentContactInformation: String = ""
    var remark: String = ""
    var getBy: String = ""
    var getByName: String = ""
    var createBy: String = ""
    var updateBy: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    var deleteBy: String = ""
    var logTitle: String = ""
    var cluingMold: String = ""
    var cluingMoldName: String = ""
    var backTime: String = ""
    var customerId: String = ""
    var cluingStage: String = ""
    var restDay: String = ""
    var deptCode: String = ""
    var createByname: String = ""
    var userCodes: String = ""
    var marketActivityName: String = ""
}
