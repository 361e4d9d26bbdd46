/*
 * Mutable event pairing a foreground flag with an integer orientation code.
 */
package com.teldatro.event

class AppStatusChangeEvent(
        var isForeground: Boolean,
        var orientation: Int //        0:Other   1:portrait  2:Horizontal
)
