package com.teldatro.listener

/**
 * Parameterless callback, so no file data travels with the event.
 */
interface OnWorkCircleGridViewFileClickListener {
    fun onFileCallback()

    /** The dialog's "file" entry (the system file picker): the file callback. */
    fun onSelectPhotoFile() {
        onFileCallback()
    }

    /** The dialog's DingTalk-file entry. Optional. */
    fun onSelectDingDingFile() {}
}
