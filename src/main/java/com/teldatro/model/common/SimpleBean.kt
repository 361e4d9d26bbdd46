/*
 * Mutable id and title pair whose selection flag starts false unless given.
 */
package com.teldatro.model.common

data class SimpleBean(
        var id: Int,
        var title: String?,
        var isChoose:Boolean=false
)
