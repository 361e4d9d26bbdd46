/*
 * Form element value object: isRequired is an Int, record and flow ids default to 0 but accept
 * null, and formVersion must always be passed.
 */
package com.teldatro.model.cruise

data class FormElementVo constructor(val formId: Int,
                                     val formName: String?,
                                     var isRequired: Int,
                                     var formRecordId: Int? = 0,
                                     var formFlowId: Int? = 0,
                                     var formVersion: String?)
