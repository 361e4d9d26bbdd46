package com.teldatro.roomdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 消息置顶
 */
@Entity
data class MsgStick(

    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var msgGroupCode: String,
    var userId :Int
)
