/*
 * Integer codes for file kinds, transfer actions and member roles; values repeat across groups
 * (TYPE_PIC and TYPE_MOVE are both 0), so each code only has meaning within its group.
 */
package com.teldatro.libfilemanage.common

object Constants {

    const val TYPE_PIC = 0
    const val TYPE_VIDEO = 2
    const val TYPE_DOC = 3
    const val TYPE_FOLDER = 1

    //添加移动
    const val TYPE_MOVE = 0
    //复制
    const val TYPE_COPY = 1
    //上传
    const val TYPE_UPLOAD = 2

    //浏览者
    const val TYPE_ROLE_VIEWER = 1
    //上传人
    const val TYPE_ROLE_UPLOADS = 2
    //管理者
    const val TYPE_ROLE_CONTROLLER = 3
}
