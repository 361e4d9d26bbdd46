/*
 * Same code and codename shape as BackBaseModel, but with a nullable Data payload.
 */
package com.teldatro.model.im

data class ChatGptModel(
    val `data`: Data?,
    val code: Int,
    val codename: String
)
