/*
 * Mutable data holder in which every field except configureType accepts null.
 */
package com.teldatro.lib_contacts.data

data class ConfigGroupSubmit(
        var id:Int?,
        var groupId:Int?,
        var configureId:Int?,
        var configureType:Int,
        var content:String?
)
