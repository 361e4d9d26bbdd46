/*
 * Holds the same five string file fields as SseContent, but with camelCase names.
 */
package com.teldatro.model.train

data class SseContentRecord(
    val fileUrl: String,
    val docId: String,
    val fileType: String,
    val fileName: String,
    val fileSize: String
)
