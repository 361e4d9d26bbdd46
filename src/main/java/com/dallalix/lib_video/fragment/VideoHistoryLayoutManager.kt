/*
 * A LinearLayoutManager whose canScrollVertically always returns true, whatever the content size
 * or orientation.
 */
package com.dallalix.lib_video.fragment

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager

class VideoHistoryLayoutManager(activity: Activity?) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        return true
    }
}
