package com.teldatro.model.crm

import java.io.Serializable

class CrmCustomerContractInfo : Serializable {

     /**
      * Amounts are Float, so decimal values such as 0.1 are not stored exactly and sums can drift
      * slightly.
      */
     var arrearsAmount: Float = 0f //欠款金额
     var id: Int = 0
     var paymentAmount: Float = 0f // 打款金额
     var price: Float = 0f // 价格

     var contractNo: String = ""  // 合同编号
     var status: String = ""// 状态

     var contractType: String = ""  // 合同类型

     var userName: String = ""  // 销售专员
     var remark: String = ""
     var auditFinTime: String = ""  // 到账日期
     var paymentTime: String = ""   //打款时间

     var customerRemark: String = "" // 自定义标识

     var brandName: String = "" // 品牌名称
     var billingName: String = ""  // 销售对象
     var customerName: String = "" // 客户名称

}
