package com.teldatro.model.problem

import java.io.Serializable

/**
 * A frame marked on the standard picture of an AI check view (standardPicturesFrames of
 * AiDbViewShopVOBean): its name and box (left/top corner, width, height).
 */
data class StandardPicturesFramesBean(
        var name: String? = null,
        var left: Int = 0,
        var top: Int = 0,
        var width: Int = 0,
        var height: Int = 0
) : Serializable
