/*
 * Carries one audit record; as a data class, its equality, hashing and copy use every constructor
 * property, and only the first nine properties can be reassigned.
 */
package com.teldatro.model.problemaudit

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if each element in testResult is itself
 * serializable.
 */
data class AuditBean(
        var id: Int,
        var deptName: String?,
        var applicationName: String?,
        var type: Int,
        var createTime: String?,
        var dbviewshopName: String?,
        var sceneName: String?,
        var auditResult: Int?,
        var imageUrl: String?,
        val testResult: List<TestResult>?,
        val isView: Int,
        val isProblemSend: Int,
        val modelId: Int,
        val labelNames: String?,
        val resultStatus: String?,
        val isDetectSceneTheDay: String?,
        val taskLogId: Int,
        val taskLogTime: String?,
        val userName: String?,
        val isCc: Int,
        val taskName: String?,
        val labelName: String?
) : Serializable
