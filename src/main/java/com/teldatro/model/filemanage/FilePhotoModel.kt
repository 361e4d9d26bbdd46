package com.teldatro.model.filemanage

import java.io.Serializable

/**
 * A picture or video of the file manager opened in the photo viewer: id, name, url, thumbUrl (the
 * cover), type (0 picture, 1 video), width and height, tag (the file's fileType as text) and tag2
 * (its fileCode). Serializable: the list is passed to the viewer.
 */
class FilePhotoModel(
    var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var thumbUrl: String? = null,
    var type: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var tag: String? = null,
    var tag2: String? = null
) : Serializable
