package com.teldatro.workorder.model

/**
 * One choice of a wheel picker: the name shown and the value sent.
 */
class SelectModel(val name: String, val id: Int)
