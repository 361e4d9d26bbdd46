package com.teldatro.roomdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *问题反馈提交时 暂存的数据
 */
@Entity(tableName = "problem_submit")
data class ProblemSubmit (
    @PrimaryKey(autoGenerate = true)
    var id:Int?,
    var userId: String?,//用户id
    var problemId:Int?,//问题id
    var type:Int,
    var msg:String?,//留言
    var picList:String?//图片列表
)
