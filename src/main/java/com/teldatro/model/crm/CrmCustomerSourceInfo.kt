package com.teldatro.model.crm

import java.io.Serializable

/**
 * Every field defaults to zero or an empty string, never null.
 */
class CrmCustomerSourceInfo : Serializable {
		var id = 0
		var shopCount = 0   // xx间门店
		var companyName = ""   // 商圈名称
		var name = ""   // 小区名称
		var cluingSource = ""   // 线索来源
		var cluingLevel = ""   // 商户资质
		var brand = ""   // 商户品牌
		var userName = ""  // 维护人
}
