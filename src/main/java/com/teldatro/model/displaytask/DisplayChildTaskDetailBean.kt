/*
 * Holds the detail of one child display task as a plain data holder with no logic: the uploaded
 * photo, the recognition image, result and similarity, appeal and review-rejection details,
 * product-count and product-location rules, and the review flow records. Text fields are nullable
 * and may be absent.
 */
package com.teldatro.model.displaytask

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. The var
 * fields and the mutable flowRecords list can change after construction, so hashCode can change
 * too.
 */
data class DisplayChildTaskDetailBean(
    var id: Int,
    var problemShelfId: Int,
    //地址
    var uploadPicUrl: String?,
    var appealOperation: String?,
    //申诉原因
    var appealReason: String?,
    //申诉原因添加时间
    var appealReasonTime: String?,
    //复审驳回原因
    var reviewRejectReason: String?,
    //复审人工操作
    var reviewOperation: Int,
    //识别结果图片
    var comparedUrl: String?,
    //识别结果
    var comparedResult: String?,
    //相似度
    var similarityRate: Int,
    var createTime: String?,
    //标准图地址
    var standardPicUrl: String?,
    //合格数
    var qualifiedTarget: Int,
    var reviewRejectTime: String?,
    //是否合格
    var qualified: String?,
    //柜台名
    var shelfName: String?,
    //商品信息
    var productInfo: String?,
    var compareInfo: List<ProductInfo>?,
    //是否判断商品数量
    var isGoodsNumRule: Int,
    //商品信息
    val productInfoList: List<ProductInfoList>?,
    //是否判断商品位置
    val isCheckGoodsLocation: Int,
    //商品位置信息
    val locationInfo: List<LocationInfo>?,
    //复审修改信息
    val flowRecords: MutableList<FlowRecord>?,
    val handlerName: String?,
    //复审人员姓名
    val recheckUserName: String?,
    //复审时间
    val reviewTime: String?,

)
