/*
 * Holds one check item for task creation, plus a template-origin flag.
 */
package com.teldatro.model.detective

data class TaskCreateCheckBean(
    var checkItem:String,//检查项
    var isTemplate:Boolean//是否是模版检查项
)
