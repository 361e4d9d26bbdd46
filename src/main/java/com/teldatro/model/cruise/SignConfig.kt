/*
 * Pairs a needSign flag with a NeedSignModules value; Serializable, so that value must be
 * serializable too.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class SignConfig(
    val needSign: Boolean,
    val needSignModules: NeedSignModules
) : Serializable
