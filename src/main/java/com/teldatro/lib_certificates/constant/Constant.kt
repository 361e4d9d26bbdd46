package com.teldatro.lib_certificates.constant

/**
 * Constants of the certificate screens.
 */
object Constant {

    /** MIME types the certificate attachment picker offers: documents, pictures and videos. */
    val attachFileMineMap = arrayOf(
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/pdf",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "image/jpeg",
        "image/png",
        "image/bmp",
        "image/gif",
        "video/mp4",
        "video/quicktime"
    )
}
