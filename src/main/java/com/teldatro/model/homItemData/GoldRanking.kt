/*
 * Holds one ranking entry: name, gold, rank, ids and status codes.
 */
package com.teldatro.model.homItemData

/**
 * Every field is nullable and defaults to null.
 */
data class GoldRanking(
    var checkStatus: Int? = null,
    var gold: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var ranking: Int? = null,
    var shopperPaperStatus: Int? = null,
    var taskStatus: Int? = null,
    var trainingPaperStatus: Int? = null,
    var userId: Int? = null
)
