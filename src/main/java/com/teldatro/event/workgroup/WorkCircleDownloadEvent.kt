/*
 * Reports download progress for a named file, with an optional saved path, a type code and a done
 * flag.
 */
package com.teldatro.event.workgroup

class WorkCircleDownloadEvent {
    var type: Int = 0

    var downloadPrgress: Int = 0

    var fileName: String = ""

    var savedFilePath: String? = null

    var isDone: Boolean = false

    /**
     * This short form sets type to -1 and leaves savedFilePath null and isDone false.
     */
    constructor(downloadPrgress: Int, fileName: String) {
        type = -1
        this.downloadPrgress = downloadPrgress
        this.fileName = fileName
    }

    constructor(downloadPrgress: Int, fileName: String, savedFilePath: String?, type: Int, isDone: Boolean) {
        this.downloadPrgress = downloadPrgress
        this.fileName = fileName
        this.savedFilePath = savedFilePath
        this.type = type
        this.isDone = isDone
    }
}
