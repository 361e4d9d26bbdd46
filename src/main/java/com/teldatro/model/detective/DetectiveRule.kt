/*
 * Describes one rule by its type code and name, with a mutable flag recording whether it is
 * selected.
 */
package com.teldatro.model.detective

 data class DetectiveRule(
    var type: Int,  //1,基础规则，2发布规则，3审核规则
    var ruleName: String,
    var isSelected: Boolean
)
