/*
 * Carries an avatar and greeting text, both nullable, so either may be absent.
 */
package com.teldatro.model.train

data class Greeting(
    val avatar:String?,
    val greeting:String?,
)
