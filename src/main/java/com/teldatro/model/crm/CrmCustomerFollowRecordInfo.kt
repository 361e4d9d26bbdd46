/*
 * Serializable customer follow-up log entry: author, times, contact method and content, outcome,
 * next steps, and attached files, comments and likes with counts.
 */
package com.teldatro.model.crm

import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import java.io.Serializable

class CrmCustomerFollowRecordInfo:Serializable{  //跟进记录


    /**
     * The attachment, comment and like lists all start null, so check them before iterating.
     */
    var attachmentList: List<OrderAttachmentBean>?=null

    var basicLogId:Int=0   //basicLog中关联的id
    var comment:List<CrmFollowRecordCommentInfo>?=null

    var commentCount:Int=0 //评论数
    var customerId:Int=0
    var distanceTime:Int=0
    var id:Int=0

    var like:List<CrmFollowRecordLikeInfo>?=null
    var likeCount:Int = 0 //点赞数

    /**
     * fastjson maps this to the JSON key isQualified; it is nullable, so an absent key stays null
     * rather than 0.
     */
    @JSONField(name = "isQualified")
    var qualified:Int ?=null

    /**
     * Same mapping for the JSON key isReal.
     */
    @JSONField(name = "isReal")
    var real:Int ?=null

    var result:Int=0
    var workTime:Int=0

    var customerName:String="" //客户名称
    var createByUsername:String="" //创建者姓名

    var logTime:String="" // 日志时间

    var traceCustomerName:String ="" // 跟踪客户名称

    var contactContent:String=""  //沟通内容
    var companyName:String=""

    var communicationType:String=""  // 沟通方式
    var followThrough:String=""  //跟进情况

    var commType:String=""    //类型 沟通方式

    var isFollowUp:Int? = 0   // 是否跟进

    var nextContactTime:String=""  //下次联系时间
    var nextContactContent:String=""  //下次联系内容

    var fileurl:String?=""
    var filename:String?=""   //附件

    var commTypeName:String ="" // 沟通方式名称

    var brand:String=""
    var createTime:String=""
    var postName:String="" //岗位，角色
    var createType:String=""   //basicLog 类型
    var userName:String=""   // 记录人名称

    var iconUrl:String=""  //用户头像信息
    var address:String="" // 地址
    /**
     * Starts at -1 rather than 0, so an unset state stays distinguishable from 0.
     */
    var cluingState:Int=-1 //线索状态
    var cluingStateName:String="" //线索状态名称
    var contactName:String="" // 联系人名称
}
