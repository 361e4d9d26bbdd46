/*
 * Wraps a mutable FieldBean list, so callers can add, remove or replace entries.
 */
package com.teldatro.model.electronictag

data class DetailConfigResponse(
    var fieldList: MutableList<FieldBean>
)
