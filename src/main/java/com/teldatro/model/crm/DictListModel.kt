/*
 * Pairs a dname string with a value string; both are required and reassignable.
 */
package com.teldatro.model.crm

data class DictListModel(

    var dname: String,
    var value: String
)
