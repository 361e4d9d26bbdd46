/*
 * Asks for one page of a goodsInfoId's records: maxRows is the page size, currentPage the page
 * number.
 */
package com.teldatro.model.electronictag

data class GetRecordRequest(

    /**
     * 用户id
     */
    var userId: String,

    /**
     * 商品信息id
     */
    var goodsInfoId: String,

    /**
     * 每页最大数量
     */
    var maxRows: Int,

    /**
     * 页码
     */
    var currentPage: Int,

    /**
     * 企业id
     */
    var sid: String
)
