package com.teldatro.roomdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 待办排序
 */
@Entity
data class PendingSort(

    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var userId: String?,
    var tabType: Int,
    var sortType: Int,
)
