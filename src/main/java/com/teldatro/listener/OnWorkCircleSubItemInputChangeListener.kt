/*
 * Reports the new value entered for the sub-item with the given confId.
 */
package com.teldatro.listener

interface OnWorkCircleSubItemInputChangeListener {
    fun onInputChange(confId: Int, value: String?)
}
