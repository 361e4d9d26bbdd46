/*
 * Bundles four store-data sections, each defaulting to a new empty instance rather than null
 * unless null is passed.
 */
package com.teldatro.model.homItemData

data class StoreDataInfo(
    var storeDataInfo1: StoreDataInfo1? = StoreDataInfo1(),
    var storeDataInfo2: StoreDataInfo2? = StoreDataInfo2(),
    var storeDataInfo3: StoreDataInfo3? = StoreDataInfo3(),
    var storeDataInfo4: StoreDataInfo4? = StoreDataInfo4()
)
