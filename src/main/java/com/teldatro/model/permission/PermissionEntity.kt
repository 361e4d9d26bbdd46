package com.teldatro.model.permission

/**
 * What PermissionUtil reports when a permission request is refused, and what callers store as
 * JSON under the permission type. permissionStatus 1: refused for good (settings declined),
 * 2: refused this time and may be asked again; 0 until set.
 */
class PermissionEntity {
    var permissionType: String? = null
    var permissionStatus: Int = 0
}
