/*
 * Wraps appendix history records; the list itself may be null, so callers must check it.
 */
package com.teldatro.model.cruise

data class AppendixHistoryBean(
    val records: List<AppendixRecord>?
)
