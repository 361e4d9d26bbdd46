package com.teldatro.model.cruise

import java.io.Serializable

/**
 * 整改
 */
class Reform(var needReform: Boolean?,
             var userIdList: ArrayList<String>?, //责任人
             var liveReform: Boolean?,
             var content: String?,
             var expireDays: String?,
             var attachList: ArrayList<AttachObj>?,
             var userPojoList: ArrayList<UserPojo>?,
             var timeUnit: Int,
             var ccUserIdList: ArrayList<String>?, //抄送人
             var ccUserList: ArrayList<UserPojo>?

) : Serializable
