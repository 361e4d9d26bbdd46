package com.teldatro.model.filemanage

/**
 * One level of the local folder path in the file picker (its navigation bar): the folder's name
 * (parentName, shown) and its full path (parentPath, listed when the level is opened).
 */
class FileSelectFloorBean(
    var parentName: String?,
    var parentPath: String?
)
