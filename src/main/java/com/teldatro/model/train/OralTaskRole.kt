/*
 * Mutable, Serializable role description; every property is a reassignable non-null String.
 */
package com.teldatro.model.train

import java.io.Serializable

data class OralTaskRole(
    var roleName: String,
    var roleImage: String,
    var roleSex: String,
    var roleAge: String,
    var roleCharacter: String,
    var roleBackground: String
) : Serializable
