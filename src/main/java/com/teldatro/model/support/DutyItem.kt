/*
 * Serializable duty entry whose equality and hash depend only on its id.
 */
package com.teldatro.model.support

import java.io.Serializable

data class DutyItem(var id: Int, var name: String?, var isDel: Int, var userNum: Int?, var checkType: Int = 0, var userIds: ArrayList<Int>? = null) :
    Serializable {

    override fun equals(other: Any?): Boolean {
        // Other fields are ignored when the ids match.
        return (other as? DutyItem)?.id == id || super.equals(other);
    }

    override fun hashCode(): Int {
        return id;
    }
}
