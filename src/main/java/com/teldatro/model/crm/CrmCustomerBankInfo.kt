/*
 * Mutable, serializable holder for one customer's invoicing, bank account and mail-delivery
 * details; every field starts at zero, false or an empty string.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCustomerBankInfo : Serializable{ //客户账户信息

    var basicId:Int=0  // 关联基础信息id
    var id:Int=0

    /**
     * Starts false until a caller marks this account as chosen.
     */
    var selected:Boolean=false

    var bankName:String=""  //银行名称

    var billingAddress:String="" //开票地址
    var billingName: String="" //开票名称
    var billingTypeName:String="" //发票类型
    var billingPhone:String = "" //联系电话


    var customerOpenAccount:String=""  //开户账号
    var customerOpenBank:String=""  //开户银行

    var customerTaxpayerAccount:String="" //纳税人账号

    var email:String=""
    var receiver:String = ""

    var receiverAddress:String = ""
    var receiverPhone:String = ""

    var suitFrameContract:String = ""
}
