/*
 * Holds shared constants for dynamic form inputs: input-type strings, integer codes for single or
 * multi-line inputs, and selection-mode strings.
 */
package com.teldatro.libformwidget

object Constants {

    //动态表单输入框的 type
    const val INPUT_TYPE_STRING = "string"
    const val INPUT_TYPE_NUMBER = "number"
    const val INPUT_TYPE_NUMBER_DECIMAL = "numberDecimal"
    const val INPUT_TYPE_PHONE = "phone"

    //动态表单的类型 0单行 1多行
    const val FORM_TYPE_INPUT_SINGLE = 0
    const val FORM_TYPE_INPUT_MULTI = 1

    //动态表单的类型 单选和多选
    const val FORM_TYPE_SELECT_SINGLE = "single"
    const val FORM_TYPE_SELECT_MULTI = "multi"
}
