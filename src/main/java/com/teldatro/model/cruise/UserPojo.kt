/*
 * Serializable user id and display name; a plain class, so equality is by reference, not by field
 * values.
 */
package com.teldatro.model.cruise

import java.io.Serializable

class UserPojo(
    var userId: String?,
    var showName: String?
) : Serializable
