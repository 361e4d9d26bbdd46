/*
 * Holds one customer review with its platform, shop, score, merchant reply and optional analysis
 * result; every field is nullable and defaults to null.
 */
package com.teldatro.model.cruise

/**
 * The depId, enterpriseId, id and inspectionList fields are typed Any?, so readers must check
 * their runtime type before using them.
 */
data class CommentDetail(
		var comment: String? = null,
		var commentTime: String? = null,
		var commentType: String? = null,
		var commentTypeId: Int? = null,
		var consumer: String? = null,
		var depId: Any? = null,
		var enterpriseId: Any? = null,
		var id: Any? = null,
		var inspectionList: Any? = null,
		var meituanCommentAnalyze: MeituanCommentAnalyze? = null,
		var meituanShopName: String? = null,
		var merchantResponse: String? = null,
		var merchantResponseId: Int? = null,
		var platform: String? = null,
		var platformId: Int? = null,
		var replyContent: String? = null,
		var score: Double? = null,
		var emotionType: Int? = null
)
