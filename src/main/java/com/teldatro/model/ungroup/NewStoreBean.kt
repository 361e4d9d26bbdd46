/*
 * Minimal store record holding only an id and a name.
 */
package com.teldatro.model.ungroup

data class NewStoreBean(
        var id: Int,
        var name: String
)
