/*
 * One ranked entry with a gold amount, ranking position, user and record ids, several integer
 * status codes and a url, each nullable.
 */
package com.teldatro.model.homItemData

data class GoldRecord(
    var checkStatus: Int? = null,
    var gold: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var ranking: Int? = null,
    var shopperPaperStatus: Int? = null,
    var taskStatus: Int? = null,
    var trainingPaperStatus: Int? = null,
    var url: String? = null,
    var userId: Int? = null
)
