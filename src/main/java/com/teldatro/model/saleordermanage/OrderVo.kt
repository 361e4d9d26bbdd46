package com.teldatro.model.saleordermanage

/**
 * Every field has a default, so a no-argument instance is valid, with empty strings and zeros
 * rather than nulls.
 */
class OrderVo {
    var id = 0 //id
    var orderSn = "" //订单编号
    var userId = 0 //用户id
    var storeName = "" //门店名
    var orderType = 0 //订单类型
    var orderTypeName = "" //订单类型名称
    var orderStatus = 0 //订单状态
    var totalPrice = "" //订单价格
    var totalQuantity = 0 //商品总数
    var createTime = "" //下单时间
    var mark = "" //工作人员标志
    var userAddress = "" //客户地址
    var deliveryPrice = "" //运费
    var totalGoodsWeight = "" //总重量
    var distance = "" //距离
    var totalGoodsPrice = "" //商品金额
    var paymentTime = "" //支付时间
    var remark = "" //用户留言
    var receiverName = "" //收件人
    var receiverMobile = "" //联系方式
    var latestTimeChangeStatusOrder = "" //订单最新状态时间
    var img = "" //订单第一个商品图片
    var ordererName = "" //下单人名字
    var ordererPhone = "" //下单人手机号
    var logisticsOrderNo = "" //物流订单号
    var distributionLogistics = "" // 配送方式
    /**
     * Unlike the other money fields, which are strings, this is a Float, so combining them needs
     * conversion.
     */
    var couponPrice = 0f
    var orderStatusNameApp = ""
}
