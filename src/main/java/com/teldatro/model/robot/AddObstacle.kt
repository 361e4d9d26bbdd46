/*
 * Holds a robot map id paired with one InsertObstacle shelf, both optional and null by default.
 */
package com.teldatro.model.robot

data class AddObstacle(
    var robotMapId: Int? = null,
    var shelf: InsertObstacle? = null
)
