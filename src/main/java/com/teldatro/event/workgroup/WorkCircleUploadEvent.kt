/*
 * Carries upload progress for one file by index, with a done flag and a match id.
 */
package com.teldatro.event.workgroup

class WorkCircleUploadEvent(
    var progress: Int,
    var index: Int,
    var isDone: Boolean,
    var attachmentMatchId: String,
    var fileName: String
)
