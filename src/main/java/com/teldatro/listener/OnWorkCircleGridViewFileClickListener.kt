package com.teldatro.listener

/**
 * Parameterless callback, so no file data travels with the event.
 */
interface OnWorkCircleGridViewFileClickListener {
    fun onFileCallback()
}
