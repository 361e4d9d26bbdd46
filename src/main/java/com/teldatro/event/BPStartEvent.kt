package com.teldatro.event

/**
 *@描述 pageStart 和 pageClick
 */
class BPStartEvent(val pageId: Int, val pageName: String, val pagePath: String)
