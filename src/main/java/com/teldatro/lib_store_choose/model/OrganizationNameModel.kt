/*
 * Holds a nullable, mutable name and real id, with no behaviour of its own.
 */
package com.teldatro.lib_store_choose.model

class OrganizationNameModel(
    var name: String?,
    var realId: String?
) {

}
