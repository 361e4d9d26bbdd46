/*
 * A single callback that passes the position of a clicked search keyword.
 */
package com.teldatro.train.listener

interface OnSearchKeyWordClickListener {

    fun onSearchKeyWordClick(position: Int)
}
