package com.teldatro.model.display

/** A goods search term kept in the search history (equal by name, so a term is stored once). */
data class GoodsSearchHistory(val name: String)
