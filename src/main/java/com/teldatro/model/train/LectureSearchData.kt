/*
 * A serializable lecturer search result: the id and name are required, while the avatar image and
 * description may be null.
 */
package com.teldatro.model.train

import java.io.Serializable

data class LectureSearchData(
    /**讲师id*/
    var id: Int,
    /**讲师名称*/
    var lecturerName: String,
    /**讲师头像*/
    var userImg: String?,

    var description: String?

) : Serializable
