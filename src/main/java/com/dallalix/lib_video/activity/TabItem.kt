package com.dallalix.lib_video.activity

/** The title of the tab at [index] of the video screen's tab row. */
data class TabItem(val index: Int, val title: String)
