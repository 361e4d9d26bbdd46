/*
 * Serializable pair of application type and ID, both defaulting to 0.
 */
package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * 人事CRM宝典信息
 */
class CrmHrAppInfo : Serializable {
    var appType = 0 //应用类型，1-员工管理，2-人事档案
    var id = 0 //组织架构ID-服装应用所属品牌ID
}
