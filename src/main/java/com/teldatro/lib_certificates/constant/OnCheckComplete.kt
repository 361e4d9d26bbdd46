/*
 * Declares a single no-argument callback, onCheck, for callers to implement.
 */
package com.teldatro.lib_certificates.constant

interface OnCheckComplete {
    fun onCheck()
}
