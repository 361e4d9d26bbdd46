package com.teldatro.model.filemanage

/**
 * One level of the file manager's folder path (the navigation bar): the folder (parentId, -1 for the
 * virtual root; parentName, its name; fileCode) and roleId (the user's role there, 3 admin).
 */
class FileFloorBean(
    var parentId: Int,
    var parentName: String?,
    var fileCode: String?,
    var roleId: Int
)
