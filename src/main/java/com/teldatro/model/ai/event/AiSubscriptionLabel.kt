/*
 * Serializable pairing of an integer label ID with an optional label name.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class AiSubscriptionLabel(
    var labelId: Int ,
    var labelName: String?
): Serializable
