/*
 * Holds one mutable, non-null list of ModifyBean entries and nothing else.
 */
package com.teldatro.model.electronictag

data class GetRecordResponse(
        /**
         * goodsModifyList : [{"price":"","num":"","goodsInfoId":"","time":""}]
         */

        var goodsModifyList: MutableList<ModifyBean>
)
