package com.teldatro.model.cruise

/**
 * 巡店（头）
 */
data class CruiseFormBean(
    val formElementVos: List<FormElementVo>,
    val groupFormId: Int,
    val groupFormName: String,
    val formRecordId: String?
)
