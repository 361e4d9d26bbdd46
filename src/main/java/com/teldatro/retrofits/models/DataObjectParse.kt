/*
 * Generic wrapper around one nullable data value of type T.
 */
package com.teldatro.retrofits.models

class DataObjectParse<T> {
    var data: T? = null
        private set
}
