/*
 * Serializable definition of one dynamic form control, covering its identity, type, layout flags,
 * an optional condition setting and an optional list of choices. Many fields are nullable, so
 * values the source leaves out stay null, while the non-null strings start empty. require defaults
 * to true and config defaults to the string "0".
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicFormItemInfo : Serializable {

    var controlName: String = ""
    /**
     * Unlike the other Boolean flags in this class, which default to false, this one starts true.
     */
    var require: Boolean = true
    var controlId: String = ""
    var type: String = ""
    var config: String = "0"
    var index: Int? = null
    var formId: String? = null
    var parentId: String = ""
    var edit: String? = null
    var writeOffLoans: Boolean? = null
    //是否是主表
    @JvmField
    var isDetail: Int = 0
    var alias: String? = null
    var sourceId: String = ""
    var version: String? = null
    var hint: String? = null
    var internal: Boolean? = null
    var calculationFormula: String? = null
    var dict: Int = 0//是否是字典
    var boxHeadName: String? = null
    //在列表中显示的值
    var value: String? = null
    //文件格式 pdf,doc等
    var fileExtension: String? = null


    //条件限制
    var conditionSetting: DynamicFormItemCondition? = null
    /*
    * 是否是选项类型
    * */
    var options: List<DynamicOptionInfo>? = null
    /**
     * 控制权限的部门id
     */
    var deptPurview: Int? = null
    /**
     * 占满一行
     */
    var singleRowShow: Boolean = false



    /**
     * process, half and block all start false, so only a source that sets them turns them on.
     */
    var process: Boolean = false


    var half: Boolean = false
    var block: Boolean = false





}
