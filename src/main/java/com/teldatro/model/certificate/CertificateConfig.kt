package com.teldatro.model.certificate

/**
 * Every field must be passed because none has a default; only updateId may be null.
 */
data class CertificateConfig(
    var updateId: String?,/*修改时回显*/
    var id: Int,//id
    var isMultipleSelected: Int,//1多选2单选
    var fieldName: String,//名称，关于什么，例如接种疫苗
    var fieldType: String,//类型，文件名或图片或日期或选择
    var fieldContent: String,// type为selected则存在内容，用,分割
    var dateNumber: Int,// type为date则存在容纳天数
    var isRemind: Int,//是否提醒
    var certificateCheckList: List<DataCheckBean>,//data循环列表
    var isRequired: Int,//是否必填 1必填
    var content: String,
)
