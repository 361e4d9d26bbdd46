/*
 * Pairs an attachment's path and name in a mutable serializable record.
 */
package com.teldatro.model.problem

import java.io.Serializable

data class AttachmentInfo(
        var path:String,
        var name:String
) : Serializable
