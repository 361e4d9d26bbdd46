/*
 * Maps a page name to a Privileges object. An empty name gives null. The first
 * StatisticModuleNameId entry whose pageName matches builds a new Privileges from its pageId and
 * pageName. Otherwise the lookup is delegated to LoginUtils.findPrivilege.
 */
package com.teldatro.lib_statistic.utils

import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.model.ungroup.Privileges
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

object PointUtils {
    fun getEnumByPageName(pageName: String?): Privileges? {
        if (StringUtils.isEmpty(pageName)) {
            return null
        }

        //遍历StatisticModuleNameId的所有枚举，找到pageName对应的枚举
        StatisticModuleNameId.values().forEach { it ->
            if (pageName == it.pageName) {
                return Privileges().apply {
                    id = it.pageId
                    privilegeName = it.pageName
                }
            }
        }
        return LoginUtils.findPrivilege(pageName!!)
    }

}
