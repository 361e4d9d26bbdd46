/*
 * Holds one store issue entry as a serializable data class whose counts and rank are strings, so
 * callers must parse them before doing arithmetic or numeric comparison.
 */
package com.teldatro.model.storehome

import java.io.Serializable

data class StoreIssue(
    var id: String? = null,
    /**
     * 问题名称
     */
    var name: String? = null,
    /**
     * 具体时间
     */
    var data: String? = null,
    /**
     * 合格数量
     */
    var qualifiedNum: String? = null,
    /**
     * 不合格数
     */
    var unqualifiedNum: String? = null,
    /**
     * 问题总数
     */
    var itemCheckNum: String? = null,
    /**
     * 排名
     */
    var rank: String? = null
) : Serializable
