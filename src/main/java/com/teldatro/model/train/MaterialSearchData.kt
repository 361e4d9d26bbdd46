/*
 * Plain serializable record of a material's id, name, path, size, creation time, commodity flag
 * and file type.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MaterialSearchData(
    var id: Int,
    var materialName: String,
    var materialPath: String,
    var size: Long,
    var createTime: Long,
    var isCommodity: Int,
    var fileType: Int) :
    Serializable {

}
