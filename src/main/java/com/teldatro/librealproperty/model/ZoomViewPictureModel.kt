package com.teldatro.librealproperty.model

/**
 * One picture of a zoom-view strip: the address it is loaded from.
 */
data class ZoomViewPictureModel(var imgUrl: String? = null)
