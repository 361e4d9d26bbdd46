/*
 * Tag record whose two body properties stay outside the generated equals, hashCode and copy.
 */
package com.teldatro.model.ai.event

/**
 * 事件标签定义
 */
data class AiEventTag(
    var itemId: String?,     //0
    var itemName: String?,    //打电话
    var itemType: String?,    //0
    var category: String?,    //0
    var type: String?,    //0
    var modelIdentifier: String?,   //0
    var channel: String?     //0
) {
    var adapterType: Int = 0//定义标签类型
    /**
     * New instances start selected.
     */
    var isSelect: Boolean = true//定义标签是否被选中
}
