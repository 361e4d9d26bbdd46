/*
 * Holds one task record (its project, schedule times, attachments, flow and approval fields, and
 * the read and execute user lists) as a serializable data class, with a toString that prints every
 * constructor property in declaration order.
 */
package com.teldatro.lib_new_product.bean

import java.io.Serializable

/**
 * All properties are var, so the generated equals and hashCode read current values, and changing a
 * model kept in a HashSet or used as a map key breaks lookups. Java serialization of an instance
 * succeeds only if the ExecuteUser and AttachModel elements are serializable too. Callers may omit
 * executeIds, mobilePhone and isRest, which default to an empty list, an empty string and 0.
 */
data class TaskProjectModel (
    var executeUsers: List<ExecuteUser>?,

    var id: Int,

    var projectId: Int,

    var projectName: String,

    var userName: String,

    var taskStatus: Int,

    var startTime: Long,

    var taskStartTime: Long?,

    var endTime: Long,

    var finishTime: Long,

    var isFlow: Int,

    var attachUrl: String,

    var attachments: List<AttachModel>?,

    var projectDescribes: String?,

    var bussinessKey: Int?,

    var formId: Int?,

    var flowUserId: Int?,

    var approvalStatus: Int?,

    var flowUserIds: List<String>?,

    var depName: String,

    var executeName: String?,

    var formVersion: String?,

    var readType: Int,

    var readUserIds: List<String>?,

    var isCanChange: Int?,

    var thumbUrl: String?,

    var isLock: Int?,

    var description: String?,

    var executeIds: List<Int>? = emptyList(),

    var executeUserIds: String?,

    var mobilePhone: String = "",

    var isRest: Int = 0,

    var objectName: String
):Serializable{

    override fun toString(): String {
        // Null nullable fields print as "null", and lists print through their own toString, for
        // example "attachments=[...]".
        return "TaskProjectModel(" +
            "executeUsers=$executeUsers, "+
            "id=$id, "+
            "projectId=$projectId, "+
            "projectName=$projectName, "+
            "userName=$userName, "+
            "taskStatus=$taskStatus, "+
            "startTime=$startTime, "+
            "taskStartTime=$taskStartTime, "+
            "endTime=$endTime, "+
            "finishTime=$finishTime, "+
            "isFlow=$isFlow, "+
            "attachUrl=$attachUrl, "+
            "attachments=$attachments, "+
            "projectDescribes=$projectDescribes, "+
            "bussinessKey=$bussinessKey, "+
            "formId=$formId, "+
            "flowUserId=$flowUserId, "+
            "approvalStatus=$approvalStatus, "+
            "flowUserIds=$flowUserIds, "+
            "depName=$depName, "+
            "executeName=$executeName, "+
            "formVersion=$formVersion, "+
            "readType=$readType, "+
            "readUserIds=$readUserIds, "+
            "isCanChange=$isCanChange, "+
            "thumbUrl=$thumbUrl, "+
            "isLock=$isLock, "+
            "description=$description, "+
            "executeIds=$executeIds, "+
            "executeUserIds=$executeUserIds, "+
            "mobilePhone=$mobilePhone, "+
            "isRest=$isRest, "+
            "objectName=$objectName)"
    }
}
