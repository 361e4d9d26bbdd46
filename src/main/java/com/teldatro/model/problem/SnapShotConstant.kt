package com.teldatro.model.problem

/**
 * Where a picture handed to the gallery came from (ProSnapShotEntity.type).
 */
object SnapShotConstant {
    /** A shop snapshot (a scene picture of the check center). */
    const val SHOP_SNAPSHOT = 1
}
