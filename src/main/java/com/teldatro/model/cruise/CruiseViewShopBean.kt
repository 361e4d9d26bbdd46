/*
 * Serializable holder for a single nullable view shop id.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class CruiseViewShopBean(
    var viewShopId: String?
) : Serializable
