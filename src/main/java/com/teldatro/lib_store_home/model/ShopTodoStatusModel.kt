/*
 * Bundles three required status sub-models into one value, none of which may be null.
 */
package com.teldatro.lib_store_home.model

data class ShopTodoStatusModel(
    val shopTodoStatusBusiness: BusinessModel,
    val shopTodoStatusComment: CommentModel,
    val shopTodoStatusInfo: InfoModel,
)
