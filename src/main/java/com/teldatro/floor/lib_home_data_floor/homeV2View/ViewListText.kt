/*
 * Turns a nullable tag list into one display string, or null when no list is given.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homeData.BoardTagEntity

/**
 * 拼接看板标签名（去掉 STORE_DATA_REPORT_ 前缀）
 */
class ViewListText (private val listChild:List<BoardTagEntity>?){
    fun value (): String? {
        return listChild?.joinToString(",") {
            // A null name leaves an empty slot, so two tags with the second unnamed give "A,".
            it.tagName?.replace("STORE_DATA_REPORT_","") ?: ""
        }
    }
}
