package com.teldatro.model.crm

import java.io.Serializable

class CrmCustomerChargePersonInfo:Serializable { //客户负责人/公司跟单

    /**
     * Sort order; defaults to 0 like the other Int fields.
     */
    var firstFlag:Int = 0 //排序
    var id:Int=0
    var infoId:Int=0 // 关联基础对象

    var usercode:String="" //用户code

    var ctype:String="" //负责人类型
    var userName:String="" //用户name
}
