/*
 * Serializable user record; accountName and groupId sit outside the constructor, so equals,
 * hashCode and copy ignore them.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class TempUser(
    var id: Int,
    var name: String,
    var thumbUrl: String?
) : Serializable {

    var accountName: String? = null
    var groupId = 0

}
