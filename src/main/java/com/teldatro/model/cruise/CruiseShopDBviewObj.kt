/*
 * Holds one shop row with scores and counts, plus selection state, rule text and nested view
 * entries. The hand-written equals and hashCode use only the six constructor properties, which
 * keeps the two consistent with each other.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class CruiseShopDBviewObj(
        var id: String? = null,
        var name: String? = null,
        var score: Float? = null,
        var standardScore: Float? = null,
        var dbViewShopNum: Int? = null,
        var completeCount: Int? = null
) : Serializable {

    /**
     * Body properties are left out of equals and hashCode, so changing them never changes whether
     * two objects compare equal.
     */
    var ruleDescriptions: Array<String>? = null
    var scoreStr: String? = null
    var select: Boolean = false
    var viewShopBoList = mutableListOf<CruiseShopDBviewListObj>()

    override fun toString(): String {
        // Omits score, standardScore, ruleDescriptions and scoreStr; the list prints through each
        // element's own toString.
        return "CruiseShopDBviewObj{" + "completeCount=" + completeCount + ", dbViewShopNum=" + dbViewShopNum + ", id=" + id + ", select=" + select + ", name='" + name + '\'' + ", viewShopBoList=" + viewShopBoList + '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CruiseShopDBviewObj) return false
        val that = other
        // Each check treats two nulls as equal and a null against a non-null as different;
        // otherwise it compares with ==.
        if (if (this.id != null) this.id != that.id else that.id != null) return false
        if (if (this.name != null) this.name != that.name else that.name != null) return false
        if (if (this.score != null) this.score != that.score else that.score != null) return false
        if (if (this.standardScore != null) this.standardScore != that.standardScore else that.standardScore != null)
            return false
        if (if (this.dbViewShopNum != null) this.dbViewShopNum != that.dbViewShopNum else that.dbViewShopNum != null)
            return false
        return if (this.completeCount != null) this.completeCount == that.completeCount else that.completeCount == null
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so an object with all six fields null hashes to 0. These are
        // mutable vars, so change them only while the object is outside hash-based collections.
        var result = if (this.id != null) this.id!!.hashCode() else 0
        result = 31 * result + if (this.name != null) this.name!!.hashCode() else 0
        result = 31 * result + if (this.score != null) this.score!!.hashCode() else 0
        result = 31 * result + if (this.standardScore != null) this.standardScore!!.hashCode() else 0
        result = 31 * result + if (this.dbViewShopNum != null) this.dbViewShopNum!!.hashCode() else 0
        result = 31 * result + if (this.completeCount != null) this.completeCount!!.hashCode() else 0
        return result
    }
}
