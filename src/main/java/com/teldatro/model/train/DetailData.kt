package com.teldatro.model.train

/**
 * One check point of an operation goods detail (detailDataList of OperateGoodsDetail): isNeedScan (1
 * the point is checked by scanning), isRight (0 wrong, 1 right, null not judged) and answer (a
 * non-empty answer is shown as the answer picture).
 */
data class DetailData(
    var isNeedScan: Int,
    var isRight: Int?,
    var answer: String?
)
