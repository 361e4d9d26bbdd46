/*
 * Groups three string constants, each value spelled exactly as its name.
 */
package com.teldatro.model.cruise

object ConfigSnapSwitch {
    val PROHIBIT = "PROHIBIT"
    val DESIRE = "DESIRE"
    val NECESSARY = "NECESSARY"
}
