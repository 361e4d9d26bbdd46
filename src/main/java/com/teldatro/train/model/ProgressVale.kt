/*
 * Holds one read-only integer progress value, compared and printed by data-class equality and
 * toString.
 */
package com.teldatro.train.model

data class ProgressVale(
    val value: Int
)
