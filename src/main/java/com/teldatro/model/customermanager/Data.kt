/*
 * Holds one name and code pair, both read-only strings defaulting to empty.
 */
package com.teldatro.model.customermanager

class Data {
    /**
     * name : 北京市
     * code : 110000
     */

    val name: String = ""
    val code: String = ""
}
