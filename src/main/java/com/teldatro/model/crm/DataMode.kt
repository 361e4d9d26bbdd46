/*
 * Wraps a required, non-null mutable list of clue detail records.
 */
package com.teldatro.model.crm

data class DataMode(

    var records: MutableList<ClueDetailRecords>
)
