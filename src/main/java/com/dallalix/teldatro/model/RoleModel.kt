/*
 * Holds a single mutable role name as a Kotlin data class.
 */
package com.dallalix.teldatro.model

data class RoleModel(var roleName : String)
