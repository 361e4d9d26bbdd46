/*
 * Single no-argument callback, onStatusReset, for a listener to implement.
 */
package com.teldatro.lib_picture_center.listener

interface OnStatusResetListener {
    fun onStatusReset()
}
