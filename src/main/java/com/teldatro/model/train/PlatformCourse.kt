package com.teldatro.model.train

/**
 * 平台课程
 */
data class PlatformCourse(var id: Int, var name: String)
