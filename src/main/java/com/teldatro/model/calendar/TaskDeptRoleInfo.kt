package com.teldatro.model.calendar

import java.io.Serializable

/**
 * 任务参与角色信息 任务创建界面 --任务参与部门
 */
class TaskDeptRoleInfo : Serializable {
    /**
     * id : 360
     * taskId :12886
     * objectId :8928
     * objectType :2
     * taskRoleType :3
     */
    var id: Int? = null
    var taskId: Int? = null
    var objectId: Int? = null
    var objectType: Int? = null
    var taskRoleType: Int? = null
    /**
     * Non-null and empty by default, unlike the nullable ids above.
     */
    var objectName: String = ""
}
