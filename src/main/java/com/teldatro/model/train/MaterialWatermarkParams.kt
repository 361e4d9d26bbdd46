/*
 * Serializable pair of material files and extra watermark settings.
 */
package com.teldatro.model.train

import java.io.Serializable

data class MaterialWatermarkParams (var fileList: List<MaterialFileModel>, var extParams:  MaterialWatermarkExtParams):Serializable
