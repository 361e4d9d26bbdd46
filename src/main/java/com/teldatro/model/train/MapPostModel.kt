/*
 * Serializable post record whose status, pathType and sequenceList contents can change after
 * construction, while id and postName stay fixed.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MapPostModel (
        val id :Int,
        val postName :String,
        var status :Int,
        var pathType :Int,
        val sequenceList :MutableList<SequenceListModel>,
) : Serializable
