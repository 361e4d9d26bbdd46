/*
 * Holds eight nullable, mutable strings with no defaults, so callers must pass all eight.
 */
package com.teldatro.model

data class AppBottomTag(
    var homeTag: String?,
    var depName: String?,
    var depTop: String?,
    var manage: String?,
    var manageTop: String?,
    var task: String?,
    var taskTop: String?,
    var myTask: String?,

)
