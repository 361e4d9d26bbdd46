package com.teldatro.model.crm

import com.teldatro.model.crmworkorder.OrderAttachmentBean
import java.io.Serializable

/**
 * followSource, secondType and isFollowUp are nullable, so absent can differ from set; strings
 * default to empty instead.
 */
class CrmCustomerTraceLogInfo : Serializable {
	var followSource: Int? = null   // 跟进来源
	var id = 0
	var secondType: Int? = null   // 二级 跟进方式

	var createBy = ""
	var createType = ""   //  类型
	var type = ""   // 跟进状态
	var logTime = ""  //  跟进时间
	var contactContent = ""  //  跟进内容

	var traceCustomerName = ""
	/**
	 * Starts as an empty mutable list, so attachments can be appended directly.
	 */
	var attachmentList = mutableListOf<OrderAttachmentBean>()  //  附件列表
	var createByUsername = ""  //  用户名
	var headUrl = ""  //  headUrl
	var address = ""  //  地址
	var workTime = ""  //  拜访历时
	var distanceTime = ""
	var isFollowUp: Boolean? = false   // 是否已联系
	var followUserName = ""   // 客户
	var nextContactTime = ""  //  下次联系时间
	var nextContactContent = ""  //  下次联系内容
	var communicationType = ""  //  沟通方式
	var followThrough = ""
	var commType = ""  //  沟通方式
	var commTypeName = ""  //  沟通方式名称
}
