/*
 * Stateless helpers over goods and detail lists: finding a row by id, and deriving scan flags from
 * detail entries.
 */
package com.teldatro.train.ui.operation.utils

import android.text.TextUtils

import com.teldatro.model.train.DetailData
import com.teldatro.model.train.OperateGoodsDetail

object DataHelp {

    /**
     * 当前跳转的下标
     */
    fun findBusinessGoodsPosition(businessId: Int, scanGoodsList: List<OperateGoodsDetail>): Int {
        // Returns the first index whose id equals businessId; no match or an empty list gives 0,
        // which cannot be told apart from a match at index 0.
        if (scanGoodsList.isNotEmpty()) {
            val size = scanGoodsList.size
            for (i in 0 until size) {
                if (scanGoodsList[i].id == businessId) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * 标记是否需要扫一扫
     */
    fun justifyNeedScan(detailDataList: List<DetailData>): Boolean {
        // Returns true as soon as any entry has isNeedScan equal to 1; an empty list gives false.
        if (detailDataList.isNotEmpty()) {
            for (item in detailDataList) {
                if (item.isNeedScan == 1) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * 解析是否有标记
     */
    fun justifyIsRight(detailDataList: List<DetailData>): Int? {
        // Stays null when the list is empty or no entry needs scanning. With two scan entries, the
        // first with isRight 1 and no answer and the second with answer "A", the result is 2.
        var result: Int? = null
        if (detailDataList.isNotEmpty()) {
            for (item in detailDataList) {
                if (item.isNeedScan == 1) {
                    // the last item that needs scanning decides the result
                    result = if (TextUtils.isEmpty(item.answer)) {
                        item.isRight
                    } else {
                        2
                    }
                }
            }
        }
        return result
    }

}
