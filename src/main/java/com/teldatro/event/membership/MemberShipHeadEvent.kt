/*
 * Immutable pairing of an integer attribute id with a non-null url string.
 */
package com.teldatro.event.membership

class MemberShipHeadEvent(val attributeId: Int, val url: String)
