/*
 * Groups a named module with its mutable list of per-type task counts.
 */
package com.teldatro.model.train

data class PostModuleVo(
    val moduleName: String,
    val postModuleTaskVoList: MutableList<PostModuleTaskVo>
)
