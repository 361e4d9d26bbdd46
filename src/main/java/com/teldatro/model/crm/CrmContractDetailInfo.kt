package com.teldatro.model.crm

import com.teldatro.model.crmworkorder.OrderAttachmentBean
import java.io.Serializable

/**
 * Java serialization walks every property, so each nested type here, including list element types,
 * must itself be Serializable or writing this object fails.
 */
class CrmContractDetailInfo : Serializable {
    /**
     * agentCustomerId : 0
     * aiVerifyResult : null
     * customerOpenBank :
     * customerOpenAccount :
     * customerBankPhone :
     * customerTaxpayerAccount :
     * customerBankId : 397
     * customerRemark :
     * customerType :
     * customerName :
     * customerAddress :
     * constructionList : [{"id":6872,"goodsSku":"10708","goodsName":"硬件服务基础实施：数码喷印机+UV+电视+工作台","remark":"1")","amount":58800,"price":58800,"isHardware":0,"amount1":0,"amount2":0,"amount3":0,"amount4":0,"amount5":0}]
     * containerInfo : null
     * contractCategoryList : null
     * contractStatus : 1
     * contractType : 二次合同
     * deliverStatus :
     * directProject : null
     * earlyDeliver : null
     * mailing : {"id":0,"contractName":"","status":"N","postTime":"","address":"","signUser":"","receiveTime":"","category":""}
     * payType : D
     * payTypeContent : 货到前全款,
     * priceConstruction : 3
     * priceHard : 4
     * pricePlatform : 2
     * remarkConstruction : 1)
     * remarkHard : 1)
     * remarkPlatform : 1)
     * shopCount : 4
     * straightClient : 00
     * warrantyTime : 1
     * ownId : 0
     * ownName : null
     * createBy : null
     * userName : null
     * usercode : null
     * phone : null
     * signDate : 2019-10-21T00:00:00.000+0800
     * signMode : null
     * signUser :
     * signId : 128721
     * projectRemark : null
     * status : 200
     * node : 107
     * createTime : 2019-10-22T07:17:29.000+0800
     * contractNo : RZ201910220032
     * contractName : RZ20191022xcw
     * groupId : null
     * groupName : null
     * type : null
     * isBill : null
     * payType : 货到后月结
     * priceHard : 3333
     * shopCount : 3
     * priceConstruction : 333
     * pricePlatform : 3
     * contractClause : 机床
     * contractSource : 自接
     * templateVersionId : 504
     * alreadyBillingAmount : 0
     * value1 : null
     * value2 : null
     * arrearsPriceHard : null
     * arrearsPricePlatform : null
     * arrearsPriceConstruction : null
     * earlyDeliver : 否
     * priceTmall : null
     * straightClient : 可以
     * finalPayType : null
     * companyId : 277
     * price : 100
     * paymentAmount : 0
     * paymentStatus : D
     * aiVerifyConclusion : N
     * isAutoCreate : Y
     * isOnlySiteCost : Y
     * notarizedAmount : 0
     * createType : 30
     * remarkTmall : null
     * requisitionType : 0
     * signType : 10
     * sourceContractId : 0
     * sourceContractName : null
     * hardwareHasPurchaseAmount : 0
     * hardwareHasCheckPaymentAmount : 0
     * hardwareHasArrivalPaymentAmount : 0
     * erpId : 508117_Z1QvT1
     */

    var id: Int = 0
    /**
     * Non-null Int fields such as id, ownId and status read 0 when never set, so 0 cannot be told
     * apart from absent; the Int? fields keep null instead.
     */
    var ownId: Int = 0
    var ownName: String? = null
    var createBy: String? = null
    var userName: String? = null
    var usercode: String? = null
    var phone: String? = null
    var signId: Int? = null
    var groupId: Int? = null
    var groupName: String? = null
    var status: Int = 0
    /**
     * Dates stay as raw text; the sample shows the form 2019-10-21T00:00:00.000+0800, with a
     * numeric offset and no colon.
     */
    var signDate: String? = null
    var signMode: String? = null
    var signUser: String? = null
    var projectRemark: String? = null
    var companyInfo: CrmCompanyInfo? = null
    var customerCompanyInfo: CrmCompanyInfo? = null
    var constructionList: MutableList<CrmContractGoodsInfo>? = null
    var serviceList: MutableList<CrmContractGoodsInfo>? = null
    var hardwareList: MutableList<CrmContractGoodsInfo>? = null
    var destroyList: MutableList<CrmContractBaseInfo>? = null
    var node: Int = 0
    /**
     * Price fields are Double, while the billing, payment and arrears amounts below are Float;
     * arithmetic mixing both widens to Double.
     */
    var price: Double = 0.0
    var payType: String? = null
    var payTypeContent: String? = null
    var contractNo: String? = null
    var customerId: Int = 0
    /**
     * Customer text fields are non-null and start empty.
     */
    var customerType: String = ""
    var customerName: String = ""
    var customerBankId: Int = 0
    var customerOpenBank: String = ""
    var customerOpenAccount: String = ""
    var customerTaxpayerAccount: String = ""
    var customerAddress: String = ""
    var customerBankPhone: String = ""
    var customerRemark: String = ""
    var createTime: String? = null
    var directProject: String? = null
    var shopCount: Int = 0
    var pricePlatform: Double = 0.0
    var priceHard: Double = 0.0
    var priceConstruction: Double = 0.0
    var agentCustomerId: Int = 0
    var customerPerson: String? = null
    var mailing: CrmMailingInfo? = null
    var warrantyTime: Int = 0
    var templateName: String = ""
    var type: String? = null
    var contractName: String? = null
    var contractType: String? = null
    /**
     * isAuto and isBill are nullable, so each holds three states: true, false and unset.
     */
    var isAuto: Boolean? = null
    var isBill: Boolean? = null
    var contractClause: String? = null
    var contractSource: String? = null
    var templateVersionId: Int = 0
    var alreadyBillingAmount: Float = 0f
    var earlyDeliver: String? = null
    var straightClient: String? = null
    var remarkPlatform: String? = null
    var remarkHard: String? = null
    var remarkConstruction: String? = null
    var paymentAmount: Float = 0f
    var paymentStatus: String? = null
    var arrearsAmount: Float = 0f
    var havenotBillingAmount1: Float = 0f
    var havenotBillingAmount2: Float = 0f
    var arrearsPricePlatform: Float = 0f

    var arrearsPriceHard: Float = 0f
    var arrearsPriceConstruction: Float = 0f
    /**
     * attachmentList is mutable, unlike the other lists, so it can be edited in place; it stays
     * null until assigned.
     */
    var attachmentList: MutableList<OrderAttachmentBean>? = null
    var taskCommentModelList: List<CrmContractApproveInfo>? = null
    var validityTime: Int = 0
    var deliverStatus: String? = null
    var aiVerifyResult: String? = null
    var billNo: String = ""
    var erpId: String = ""
    var applicableScope: String = ""
}
