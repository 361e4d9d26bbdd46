package com.teldatro.lib_electronic_tag.entity

/**
 * description: 静态菜单项
 */
data class StaticMenuItem(var menuTag: String, var menuIcon: Int, var menuName: String)
