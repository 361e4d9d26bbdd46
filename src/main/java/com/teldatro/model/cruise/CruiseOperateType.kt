/*
 * Operation kinds a CruiseOperateBean can hold; TYPE_PROBLEM_DESC is that bean's default type.
 */
package com.teldatro.model.cruise

enum class CruiseOperateType {
    TYPE_PROBLEM_DESC,
    TYPE_CHOOSE_PHOTO_GALLERY,
    TYPE_TAKE_PHOTO,
    TYPE_CHOOSE_PHOTO_TEMP,
    TYPE_UNFIT,
    TYPE_SCORE_RULE,
    TYPE_STANDARD,
    TYPE_SHARE,
    TYPE_DELETE,
    TYPE_PROBLEM,
    TYPE_CASE_ANALYSIS
}
