/*
 * Joins tag names with commas, stripping a fixed prefix. A null tagName becomes an empty entry,
 * and a null list yields null.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import com.teldatro.model.homeData.BoardTagEntity

internal fun List<BoardTagEntity>?.joinChildTags(): String? {
    return this?.joinToString(separator = ",") {
        it.tagName?.replace("BUSINESS_INDICATORS_REPORT_", "")?:""
    }
}
