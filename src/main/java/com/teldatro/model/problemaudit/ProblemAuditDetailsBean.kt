/*
 * Holds the details of one problem audit record as plain data with no behaviour: image and
 * recognition output, test results and standards, nested area details, reviewer and audit state,
 * model, video window, source and camera device fields, and queue counts. Nullable types mark
 * values that may be absent. The only default is vacancyRatio, which becomes 0f when a caller
 * omits it but can still be passed as null.
 */
package com.teldatro.model.problemaudit

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property,
 * including the lists. Because several properties are var, an instance's hash can change after it
 * is stored in a hashed collection. copy is shallow, so copies share the same list instances.
 */
data class ProblemAuditDetailsBean(
    var applicationId: Int,
    var imageUrl: String?,
    var baiduResult: String?,
    var type: Int,
    var reviewer: Int,
    var applicationName: String?,
    var createTime: String?,
    var dbviewshopName: String?,
    var sceneName: String?,
    var depId: Int,
    var deptName: String?,
    var auditResult: Int?,
    var reviewerName: String?,
    var autoConfirm: String?,
    var testResult: List<TestResultBean>?,
    var testStandard: List<TestStandardBean>?,
    var warningConf: Double,
    var isArea: Int,
    var areaDetails: List<List<AreaDetailBean>>?,
    val isProblemSend: Int,
    val misdetectType: Int?,
    val reason: String?,
    val description: String?,
    val problemStatus: Int,//0待确认，1已确认，2隐患，3误检，4质检， 5正常。
    val permission: Int,
    val operatorName: String?,
    val auditTime: String?,
    val isReformed: Int?,
    val reformRoleName: String?,
    val checkerRoleName: String?,
    var modelId: Int,
    var modelCode: String?,
    val misdetectItemList: List<String>?,
    val judgmentType: Int,
    val appearTime: String?,
    val duration: Int,
    val modellabelTimerList: List<Executiontime>?,
    val deviceId: Int,
    val videoStartTime: String?,
    val videoEndTime: String?,
    val areaStatus: Int,
    val dataSource: Int,
    val exeType: Int,
    val sourceDeviceInfo: String?,
    val cameraDeviceInfo: String?,
    val sourceDeviceMac: String?,
    val sourceDeviceType: String?,
    val sourceDeviceName: String?,
    val cameraDeviceMac: String?,
    val cameraDeviceType: String?,
    val cameraDeviceName: String?,
    val resultStatus: String?,
    val isDetectSceneTheDay: String?,

    val nums: String?,//当前排队人数
    val detectNums: String?, //当前进店人数
    val vacancyRatio: Float? = 0f,//当前空岗率
    val exeCategory: Int,
    val degree: Int?,
    val labels: List<NewLabel>?,
    val shotUrl: String?
)
