/*
 * Holds one task type's settings as nullable fields, each defaulting to 0 or an empty name.
 */
package com.teldatro.model.xinfa

data class TaskTypeDtoX(
    var canDelete: Int? = 0, // 0
    var crossDay: Int? = 0, // 0
    var deviceType: Int? = 0,
    var id: Int? = 0, // 0
    var name: String? = "",
    var playFrequency: Int? = 0, // 0
    var playPriority: Int? = 0, // 0
    var playStrategy: Int? = 0  // 0
)
