package com.teldatro.model.filemanage

/**
 * An entry of the local file picker: fileName, absolutePath, fileType (0 folder, 1 file), suffix (the
 * file's extension), parentPath, size (bytes) and whether it is ticked (isSelect). Folders sort by
 * name (the picker sorts the folders before listing the files).
 */
class FileSelectBean(
    var fileName: String,
    var absolutePath: String,
    var fileType: Int,
    var suffix: String,
    var parentPath: String?,
    var size: Long,
    var isSelect: Boolean
) : Comparable<FileSelectBean> {

    override fun compareTo(other: FileSelectBean): Int = fileName.compareTo(other.fileName, ignoreCase = true)
}
