/*
 * Bundles one DataMode record with the list of dictionary entries that go with it.
 */
package com.teldatro.model.crm

data class ClueDetailDataModel(
    var data: DataMode,
    var dictList: List<DictListModel>
)
