/*
 * Mutable, serializable holder for one follow-up record that fastjson fills by property name, with
 * nested attachment, comment and like lists left null when absent.
 */
package com.teldatro.model.crm

import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import java.io.Serializable

class CrmFollowRecordInfo : Serializable {

    var companyName: String = ""
    var content = ""
    var address = ""
    var brand = ""
    var createTime = ""
    var createBy = ""
    var id = 0
    var commentCount = 0
    var iconUrl = ""
    var likeCount = 0
    /**
     * fastjson maps this to the JSON key isQualified, and real below to isReal; both stay null if
     * the key is absent.
     */
    @JSONField(name = "isQualified")
    var qualified: Int? = null
    var result = 0
    @JSONField(name = "isReal")
    var real: Int? = null
    var userName = ""
    var nextContactTime = ""
    /**
     * Starts at -1, while id and basicLogId start at 0.
     */
    var userId = -1
    var nextContactContent = ""
    var hasNextContact = false
    var cluingId: Int? = null
    var modelId: Int? = null
    var createType = ""
    var attachmentList:List<OrderAttachmentBean>? =null
    var comment:MutableList<CrmFollowRecordCommentInfo>? =null
    var cluingState = -1
    var cluingStateName = ""
    var like :MutableList<CrmFollowRecordLikeInfo>? =null
    var basicLogId = 0
    var commType = -1
    var commTypeName = ""
    var contactName = ""
    var postName = ""

}
