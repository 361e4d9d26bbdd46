package com.teldatro.model.certificate

/**
 * edit is nullable, so readers must handle null as well as false.
 */
data class CertificateListBean(
    // 项目名称
    var certificateName: String,
    // 项目id
    var fieldId: Int,
    // 已上传凭证数量
    var number: Int,
    // 是否冻结
    var isFronzen: Int,
    // 是否显示"编辑"按钮
    var edit: Boolean?,
    // 是否显示"异常项"按钮
    var abnormal: Boolean,
    // 状态
    var status: Int)
