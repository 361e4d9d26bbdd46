/*
 * Callback asking the implementer to load network data for a tag id, which may be null.
 */
package com.teldatro.reception.list.icruiseview

interface MemberShipCustomerListener {
    fun loadNetData(tagId:Int?)
}
