/*
 * Carries one enterprise entry as parsed by fastjson: each annotated property takes the JSON key
 * named in its @JSONField, while unannotated ones bind by their own property name. Nearly every
 * value is a nullable String, even counts and flags, so callers convert them themselves.
 * Implementing Serializable lets an instance pass through Java serialization whole.
 */
package com.teldatro.model

import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class EnterpriseListData : Serializable {

    @JSONField(name = "system_name")
    var systemName: String? = null

    var showName: String? = null
    @JSONField(name = "validateDate")
    var validateDate: String? = null
    @JSONField(name = "phone")
    var phone: String? = null
    @JSONField(name = "passwordExpireDays")
    var passwordExpireDays: String? = null
    @JSONField(name = "insurancePhone")
    var insurancePhone: String? = null
    @JSONField(name = "createTime")
    var createTime: String? = null
    @JSONField(name = "content")
    var content: String? = null
    @JSONField(name = "industryId")
    var industryId: String? = null
    /**
     * The JSON key enterpriseId lands in the property id, so code reading the enterprise id must
     * use id.
     */
    @JSONField(name = "enterpriseId")
    var id: String? = null
    @JSONField(name = "shortName")
    var shortName: String? = null
    @JSONField(name = "startWorkTime")
    var startWorkTime: String? = null
    @JSONField(name = "endWorkTime")
    var endWorkTime: String? = null
    @JSONField(name = "isForShow")
    var isForShow: String? = null

    var state: Int? = null
    @JSONField(name = "createrId")
    var createrId: String? = null
    @JSONField(name = "tenantId")
    var tenantId: String? = null
    @JSONField(name = "isPass")
    var isPass: String? = null
    @JSONField(name = "pyName")
    var pyName: String? = null
    /**
     * The thumbnail URL key enterpriseThumbUrl is stored under logoPath.
     */
    @JSONField(name = "enterpriseThumbUrl")
    var logoPath: String? = null
    @JSONField(name = "isManager")
    var isManager: String? = null
    @JSONField(name = "enterpriseName")
    var name: String? = null
    @JSONField(name = "hasLogo")
    var hasLogo: String? = null
    @JSONField(name = "depCountLimit")
    var depCountLimit: String? = null
    @JSONField(name = "contact")
    var contact: String? = null

    var userName: String? = null
    /**
     * Stays false when the JSON has no adminUser key, unlike the nullable fields above.
     */
    var adminUser: Boolean = false


    /**
     * 未读消息数量
     */
    @JSONField(name = "messageCount")
    var messageCount: Int? = 0

    /**
     * 是否注册
     */
    @JSONField(name = "isRegistry")
    var isRegistry: Int? = 0


}
