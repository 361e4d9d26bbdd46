/*
 * Mutable holder of URL strings and PromOperate rules, both null until assigned.
 */
package com.teldatro.model.problem

class PromOperateModel {
    var urls: List<String>? = null
    var detailedRules: List<PromOperate>? = null
}
