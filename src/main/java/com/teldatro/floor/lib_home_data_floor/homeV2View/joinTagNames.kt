/*
 * Joins tag names with commas after removing the report prefix. A null name adds an empty entry,
 * and a null list returns null.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homeData.BoardTagEntity

/**
 * @description 拼接标签名称
 */
fun joinTagNames(listChild: List<BoardTagEntity>?): String? {
    return listChild?.joinToString(separator = ",") { bean ->
        bean.tagName?.replace("STUDY_OVERVIEW_REPORT_", "") ?: ""
    }
}
