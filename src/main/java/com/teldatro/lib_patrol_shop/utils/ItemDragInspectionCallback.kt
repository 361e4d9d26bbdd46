package com.teldatro.lib_patrol_shop.utils

import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * Drag-to-reorder of the inspection photo grid (InspectionPhotoActivity): the same reordering as
 * ItemDragCallback, over the inspection grid's adapter.
 */
class ItemDragInspectionCallback(adapter: BaseRecyclerViewAdapter<*>) : ItemDragCallback(adapter)
