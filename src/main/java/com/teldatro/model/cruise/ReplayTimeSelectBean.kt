/*
 * Selectable replay time option: a non-null name paired with its selection flag.
 */
package com.teldatro.model.cruise

data class ReplayTimeSelectBean(var name: String, var isSelect: Boolean)
