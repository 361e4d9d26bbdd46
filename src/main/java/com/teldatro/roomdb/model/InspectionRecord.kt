package com.teldatro.roomdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InspectionRecord(

    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var userId: String,
    var taskId: String?,
    var inspectionItemId: String?
) {
    /**
     * A null id lets Room generate the key on insert, and the string fields start empty.
     */
    constructor() : this(null, "", "", "", )
}
