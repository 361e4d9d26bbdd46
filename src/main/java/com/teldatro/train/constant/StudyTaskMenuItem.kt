/*
 * Mutable holder pairing a menu tag and name with an icon int.
 */
package com.teldatro.train.constant

data class StudyTaskMenuItem(
    var menuTag: String,
    var menuIcon: Int,
    var menuName: String
)
