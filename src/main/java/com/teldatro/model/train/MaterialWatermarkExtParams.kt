/*
 * Serializable pair of a material id and its material name.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MaterialWatermarkExtParams(
        var materialId: Int,
        var materialName: String): Serializable {}
