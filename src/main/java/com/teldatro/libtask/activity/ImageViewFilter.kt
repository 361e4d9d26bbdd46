/*
 * Predicate object, usable wherever an (Any?) -> Boolean is expected; it returns false for null
 * and for any other type.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.widget.TaskExecutionDetailInputImageView

/**
 * 用于从列表中过滤出所有 TaskExecutionDetailInputImageView 实例
 */
object ImageViewFilter : (Any?) -> Boolean {
    override fun invoke(child: Any?): Boolean {
        return child is TaskExecutionDetailInputImageView
    }
}
