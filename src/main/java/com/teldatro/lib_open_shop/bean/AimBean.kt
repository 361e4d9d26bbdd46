/*
 * Holds a monthly and a yearly target with their counts; only monthTarget cannot be reassigned.
 */
package com.teldatro.lib_open_shop.bean

data class AimBean(val monthTarget: Int, var yearCount: Int, var yearTarget: Int, var monthCount: Int)
