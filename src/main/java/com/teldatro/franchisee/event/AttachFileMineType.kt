package com.teldatro.franchisee.event

/**
 * MIME types offered by the follow-up attachment picker (ACTION_OPEN_DOCUMENT): the documents,
 * pictures and videos UploadAttachmentTypeUtils.isSupportFile accepts.
 */
object AttachFileMineType {
    const val DOC = "application/msword"
    const val DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    const val PDF = "application/pdf"
    const val PPT = "application/vnd.ms-powerpoint"
    const val PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    const val XLS = "application/vnd.ms-excel"
    const val XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    const val JPEG = "image/jpeg"
    const val PNG = "image/png"
    const val BMP = "image/bmp"
    const val GIF = "image/gif"
    const val MP4 = "video/mp4"
    const val MOV = "video/quicktime"

    val attachFileMineMap = arrayOf(DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX, JPEG, PNG, BMP, GIF, MP4, MOV)
}
