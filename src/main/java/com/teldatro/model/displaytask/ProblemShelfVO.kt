/*
 * Holds one problem shelf record; as a data class, equality and copy cover every constructor
 * field.
 */
package com.teldatro.model.displaytask

/**
 * Only uploadPicUrl and vertices are var; every other field is fixed once built.
 */
data class ProblemShelfVO(
    val id: Int,
    val deptId: Int,
    val isAutoAudit: Int,
    val isCheckGoodsLocation: Int,
    val isGoodsNumRule: Int,
    val problemShelfId: Int,
    val productInfo: String?,
    val qualifiedTarget: Int,
    val shelfName: String?,
    val shelfTaskId: Int,
    val standardPicUrl: String?,
    val status: Int,
    var uploadPicUrl: String?,//使用var 可以单独对字段进行赋值
    var vertices: MutableList<String>?,
    val problemId: Int,
    val productInfoList: List<ProductInfoList>?,
    val qualified: String?,
    val appealOperation: String?,
    ) {
}
