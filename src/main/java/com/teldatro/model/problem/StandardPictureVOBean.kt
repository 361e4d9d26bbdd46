package com.teldatro.model.problem

import java.io.Serializable

/** The standard (reference) picture of an AI check view (standardPictureVO of AiDbViewShopVOBean): id and url. */
data class StandardPictureVOBean(
        var id: Int = 0,
        var url: String? = null
) : Serializable
