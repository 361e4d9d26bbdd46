/*
 * Carries a creation time string and conversations nested as a list of lists.
 */
package com.teldatro.model.im

data class Res(var createTime: String,var conversations: List<List<Conversations>>)
