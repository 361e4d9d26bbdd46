/*
 * Holds a scenery entry's id, name and an exclude flag noted as 0 or 1.
 */
package com.teldatro.model.cruise.shakes

data class SceneryBean(var id: String?,
                       var name: String?,
                       var exclude: Int?//0 1
)
