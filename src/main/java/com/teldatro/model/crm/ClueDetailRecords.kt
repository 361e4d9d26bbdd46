/*
 * Pairs a username with a list of integer counts; either one may be null.
 */
package com.teldatro.model.crm

data class ClueDetailRecords(
    var username: String?,
    var countList: List<Int>?
)
