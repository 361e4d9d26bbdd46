/*
 * Pairs a role name with an integer id as an immutable Serializable value.
 */
package com.teldatro.model.cruise.coordinate

import java.io.Serializable

data class CooperatorRoleBean(
        val name:String,
        val id:Int
) : Serializable
