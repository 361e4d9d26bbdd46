package com.teldatro.model.problem

import java.io.Serializable

/** A configuration entry of an AI check view (dbviewshopConfigVOList of AiDbViewShopVOBean): id, name and value. */
data class DbviewshopConfigVOListBean(
        var id: Int = 0,
        var name: String? = null,
        var value: String? = null
) : Serializable
