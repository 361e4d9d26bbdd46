/*
 * Groups a list of Records with three integer counters: total, size and current.
 */
package com.teldatro.model.notmaindevice

data class NotMainDeviceModel(

    val records: List<Records>,

    val total: Int,

    val size: Int,

    val current: Int
)
