/*
 * Serializable holder for a problem shelf's id, name, uploaded and standard picture URLs, and
 * vertex strings.
 */
package com.teldatro.model.displaytask

import java.io.Serializable

data class SubmitShelfVO(
    var problemShelfId: Int,
    var shelfName: String?,
    var uploadPicUrl: String?,
    var standardPicUrl: String?,
    var vertices: MutableList<String>?) : Serializable
