/*
 * Holds five non-null string fields describing one file entry, each named in snake_case.
 */
package com.teldatro.model.train

data class SseContent(
    val file_url: String,
    val doc_id: String,
    val file_type: String,
    val file_name: String,
    val file_size: String
)
