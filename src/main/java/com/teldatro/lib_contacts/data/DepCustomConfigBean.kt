/*
 * Defines plain nullable data holders for custom configuration: a ConfigGroup pairs one
 * ConfigCategory with its list of ConfigChild fields, and each ConfigChild carries one field's
 * type, options, selection mode and values, including any selected users.
 */
package com.teldatro.lib_contacts.data

import com.teldatro.model.ungroup.User

class DepCustomConfigBean {
    /**
     * Unlike ConfigChild, these properties have no defaults, so every argument must be passed
     * explicitly, even when it is null.
     */
    data class ConfigCategory(
        var id: Int?,
        var groupId: Int?,
        var name: String?,
        var configureType: Int?
    )

    data class ConfigGroup(
        var category: ConfigCategory?,
        var fields: List<ConfigChild>?
    )

    data class ConfigChild(
        var id: Int? = null,
        var editId: Int? = null,
        var groupId: Int? = null,
        var fieldName: String? = null,
        var configureType: Int? = null, // 0为企业配置1为岗位配置2员工自定义配置
        var fieldType: String? = null, //字段类型 0.单行文本 1.多行文本 2.单选 3.多选 4.日期 5.时间 6.单选人员 7.多选人员 8.电话9.邮箱10.数字
        var fieldContent: String? = null, //字段内容多个内容 []隔开
        var isMultipleSelected: Int? = null, //1 多选 0 单选
        var configureId: Int? = null,
        var content: String? = null,
        var userContent: String? = null,
        var userSimple: List<User>? = null,
        var isPersonalEdit: Int? = null // 是否是员工个人自定义字段1，是，0 不是
    )
}
