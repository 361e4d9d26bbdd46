package com.teldatro.scan.multiple.decode

/**
 * What the multi-code scan view reports: a decoded code, scanning stopped or restarted, and a
 * camera that could not be used.
 */
interface OnScanCallback {
    fun onScanSuccess(resultTxt: String)

    fun onStopScan()

    fun onRestartScan()

    fun onFail(msg: String)
}
