/*
 * Generic holder for an item list and a total count.
 */
package com.teldatro.retrofits.models

/**
 *@Description 泛型解析
 */
class ListParse<T> {
    var list: List<T>? = null
        private set
    var total: Int = 0
        private set
}
