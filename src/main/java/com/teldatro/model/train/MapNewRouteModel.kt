package com.teldatro.model.train

/**
 *
 *实体类名:MapNewRouteModel
 */
data class MapNewRouteModel(

	val preRankList: List<RankList>?,

	val currentRank: RankList?,

	val nextRankList: List<RankList>?,
)
