/*
 * An immutable pair of a level map's name and its description text.
 */
package com.teldatro.model.train

data class LevelMapInfoDetail(val mapName: String, val description: String)
