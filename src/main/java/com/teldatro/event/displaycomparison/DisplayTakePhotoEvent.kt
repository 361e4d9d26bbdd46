/*
 * Carries a nullable image URL and a list of point strings, and equality compares both.
 */
package com.teldatro.event.displaycomparison

data class DisplayTakePhotoEvent(var imageUrl: String?, var mPointList: List<String>)
