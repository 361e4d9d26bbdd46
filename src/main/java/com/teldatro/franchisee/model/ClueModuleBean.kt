package com.teldatro.franchisee.model

import java.io.Serializable

/**
 * One field of the clue registration form (franchiseesRegistration/...ModuleByGroupId): name is
 * the module (section) it belongs to. Rows with isGroup set are section headers made by the app.
 */
class ClueModuleBean {

    var name: String? = null
    var isGroup: Boolean = false
    var fieldName: String? = null
    var fieldType: String? = null
    var value: String? = null
    // isMultiple是否多选（1多选，其他单选）
    var isMultiple: Int? = null
    var multipleValue: List<FieldSelect>? = null

    /**
     * One chosen option of a multi-select field.
     */
    class FieldSelect : Serializable {
        var name: String? = null
    }
}
