/*
 * Names one mentioned user by id and optional name.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * Both fields are fixed once built.
 */
data class MentionedUser(
        val id : Int,
        val name : String?) : Serializable
