/*
 * Pairs a fixed, non-null title with a mutable selection flag that has no default value.
 */
package com.teldatro.model.problemaudit

data class AuditTimeFilterBean(val title: String, var isSelect: Boolean)
