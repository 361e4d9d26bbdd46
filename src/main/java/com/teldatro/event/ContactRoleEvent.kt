/*
 * Data class around one mutable string; equality compares that string's contents.
 */
package com.teldatro.event

data class ContactRoleEvent(
    var useList: String
)
