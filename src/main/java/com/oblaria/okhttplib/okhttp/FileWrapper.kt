package com.oblaria.okhttplib.okhttp

import java.io.File
import okhttp3.MediaType

/**
 * A file to upload with its media type; fileName is the name sent in the multipart part.
 */
class FileWrapper(val file: File, val mediaType: MediaType?) {
    val fileName: String
        get() = file.name
}
