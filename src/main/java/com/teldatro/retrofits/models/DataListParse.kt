/*
 * Generic holder for a list payload and its total count.
 */
package com.teldatro.retrofits.models

class DataListParse<T> {
    var data: List<T>? = null
        private set
    var total: Int = 0
        private set
}
