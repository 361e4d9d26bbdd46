/*
 * Integer codes for a file's cache state, read by the selection adapter.
 */
package com.teldatro.train.ui.material.adapter

object CourseCacheState {
    const val NORMAL = 0
    const val CACHING = 1
    const val CACHED = 2
}
