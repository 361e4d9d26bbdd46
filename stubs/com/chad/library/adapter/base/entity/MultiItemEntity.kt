// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper 3.x), not served by any registry: only the members this project calls.
// Kotlin, because the project's Kotlin models override itemType as a property.
package com.chad.library.adapter.base.entity

/** An item of a multi-type list: its type picks the row layout. */
interface MultiItemEntity {
    val itemType: Int
}
