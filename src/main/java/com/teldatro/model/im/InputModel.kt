/*
 * Holds a single prompt string that can be reassigned after construction.
 */
package com.teldatro.model.im

data class InputModel(var prompt: String)
