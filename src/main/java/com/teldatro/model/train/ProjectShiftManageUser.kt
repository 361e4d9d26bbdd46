package com.teldatro.model.train

import java.io.Serializable

//管理人
data class ProjectShiftManageUser(
    val userName: String,//	String	见课程管理
    var head:String?//见课程管理
) : Serializable {

}
