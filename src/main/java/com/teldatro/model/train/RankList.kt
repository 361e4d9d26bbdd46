/*
 * Pairs a rank's id and name with its PostList entries.
 */
package com.teldatro.model.train

data class RankList(
		val id: Int,
		val rankName: String,
		val postList: List<PostList>
)
