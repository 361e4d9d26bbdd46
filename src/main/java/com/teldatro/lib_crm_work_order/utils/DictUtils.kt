/*
 * Looks up dictionary entries held by AppDataAttach: getChildrenBean finds the children of the
 * dictionary with a given type, and getDname searches those children for a value and returns its
 * dname.
 */
package com.teldatro.lib_crm_work_order.utils

import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.lib_utils.ListUtils

object DictUtils {

    /**
     * 根据类型获取列表
     * @param type String
     */
    fun getChildrenBean(type: String): List<DictBean> {
        var list: List<DictBean> = ArrayList()
        AppDataAttach.getDicts().let {
            if (!ListUtils.isEmpty(it)) {
                it!!.forEach { bean ->
                    if (type == bean.type) {
                        // The loop has no break, so the last dictionary with this type wins; if
                        // none matches, the empty list is returned.
                        list = bean.children
                    }
                }
            }
        }
        return list
    }

    /**
     * 根据value获取名字字典
     * @param type String
     * @param value String
     * @return String
     */
    fun getDname(type: String, value: String): String {
        var dname = ""
        getChildrenBean(type).let {
            if (!ListUtils.isEmpty(it)) {
                it.forEach { bean ->
                    if (value == bean.value) {
                        // The last matching child wins; an unknown type or value leaves the empty
                        // string.
                        dname = bean.dname
                    }
                }
            }
        }
        return dname
    }
}
