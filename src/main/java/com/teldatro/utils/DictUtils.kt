/*
 * Looks up entries in the dictionary list from AppDataAttach.getDicts() by matching a top-level
 * entry's type and then child values. getChildrenBean is the first step shared by the name
 * lookups. Each method falls back to an empty list or "" when nothing matches.
 */
package com.teldatro.utils

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.CrmDictBean
import com.teldatro.model.crmworkorder.DictBean

object DictUtils {

    /**
     * The loop never stops early, so if several entries share the type, the last one's children
     * win. An empty dictionary list or no match gives a new empty list.
     */
    fun getChildrenBean(type: String): List<DictBean> {
        var childrenBeanList: List<DictBean> = ArrayList()
        val dicts = AppDataAttach.getDicts()
        if (!ListUtils.isEmpty(dicts)) {
            for (bean in dicts!!) {
                if (type == bean.type) {
                    childrenBeanList = bean.children
                }
            }
        }
        return childrenBeanList
    }

    /**
     * Returns at the first child whose value equals childValue. A null children list on that child
     * yields the empty list, so the shown paths never return null.
     */
    fun getSecondChildrenBean(type: String, childValue: String): List<DictBean>? {
        val childrenBeanList: List<DictBean> = ArrayList()
        val dicts = AppDataAttach.getDicts()
        if (!ListUtils.isEmpty(dicts)) {
            for (bean in dicts!!) {
                if (type == bean.type) {
                    for (childBean in bean.children) {
                        if (childValue == childBean.value) {
                            return childBean.children ?: childrenBeanList
                        }
                    }
                }
            }
        }
        return childrenBeanList
    }

    /**
     * Searches one level below type and keeps looping after a hit, so the last child with an equal
     * value supplies the name.
     */
    fun getDname(type: String, value: String): String {
        val childrenBean = getChildrenBean(type)
        var dname = ""
        if (!ListUtils.isEmpty(childrenBean)) {
            for (bean in childrenBean) {
                if (value == bean.value) {
                    dname = bean.dname
                }
            }
        }
        return dname
    }

    /**
     * Each child's own value is checked before its children, and the first hit wins. Example: with
     * children A("1", children [C "2"]) and B("2"), value "2" returns C's name, because A's
     * children are searched before B.
     */
    fun getDnameFindChild(type: String, value: String): String {
        val childrenBean = getChildrenBean(type)
        if (!ListUtils.isEmpty(childrenBean)) {
            for (bean in childrenBean) {
                if (value == bean.value) {
                    return bean.dname
                } else if (!ListUtils.isEmpty(bean.children)) {
                    for (childBean in bean.children) {
                        if (childBean.value == value) {
                            return childBean.dname
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * value picks the child and childValue picks the grandchild. The break ends only the inner
     * scan, so a later child with the same value can overwrite dname.
     */
    fun getChildDname(type: String, value: String, childValue: String): String {
        val childrenBean = getChildrenBean(type)
        var dname = ""
        if (!ListUtils.isEmpty(childrenBean)) {
            for (bean in childrenBean) {
                if (value == bean.value) {
                    for (childBean in bean.children) {
                        if (childValue == childBean.value) {
                            dname = childBean.dname
                            break
                        }
                    }
                }
            }
        }
        return dname
    }
}
