/*
 * Holds a status code, a result string and a list whose entries may be null.
 */
package com.teldatro.model.im

data class GenerateImageResultModel(
    val code: Int,
    val result: String,
    val data: List<String?>
)
