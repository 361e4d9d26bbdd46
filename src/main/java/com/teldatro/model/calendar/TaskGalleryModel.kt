/*
 * Mutable data class for one gallery entry, with a url, an Int urlType and a nullable surfacePlot.
 */
package com.teldatro.model.calendar

data class TaskGalleryModel (
    var url: String,
    var urlType:Int,
    var surfacePlot: String?
)
