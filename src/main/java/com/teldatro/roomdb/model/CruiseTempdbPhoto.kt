/*
 * Room entity whose primary key is the pair taskId and lastModified together.
 */
package com.teldatro.roomdb.model

import androidx.room.Entity

@Entity(primaryKeys = ["taskId", "lastModified"])
data class CruiseTempdbPhoto(

    var lastModified: Long,
    var taskId: String?
)
