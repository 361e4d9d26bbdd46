/*
 * A serializable holder for a lecturer's name, which can be reassigned after creation.
 */
package com.teldatro.model.train

import java.io.Serializable

data class Lecture(
    /**讲师名称 */
    var lecturerName: String,
) : Serializable
