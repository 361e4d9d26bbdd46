package com.teldatro.lib_store_home.model

/**
 * One row of the store home list; id tells which module the row shows (0 header, 1 marketing,
 * 2 inspection, 3 common modules, ...), and picks the delegate that draws it.
 */
class StoreAdapterModel(var id: Int)
