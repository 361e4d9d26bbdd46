/*
 * Single-click callback that passes the clicked view, which may be null.
 */
package com.teldatro.listener

import android.view.View

/** 单击接口
 */
interface IOnClickCallback {
    fun onItemClick(v: View?)
}
