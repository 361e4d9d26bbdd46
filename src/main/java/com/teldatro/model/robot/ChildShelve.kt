/*
 * Converts one child shelf's scanned goods into per-layer slot lists. processAndFillGoodsData
 * groups goods by objLayer, sorts each layer by objLocation, and walks locations 1 up to the
 * highest one, filling gaps with placeholder entries. Each layer then becomes an
 * AppUstScanGoodsInfo, returned in ascending layer order.
 */
package com.teldatro.model.robot

/**
 * <pre>
 *     desc   : 巡检计划child 信息
 * </pre>
 */
data class ChildShelve(
    var childShelfId: Int? = 0,
    var childShelfName: String? = "",
    var depScanGoodsDtos: MutableList<DepScanGoodsDto>? = arrayListOf(),
    var sortSeq: Int? = 0,
    var width: Double? = 0.0
) {
    /**
     * 处理并填充商品数据的主函数
     * 将原始数据转换为按层级分组的完整货位列表
     */
    fun processAndFillGoodsData(): MutableList<AppUstScanGoodsInfo> {
        // 第一步：做非空安全检查，如为空直接返回空列表
        if (depScanGoodsDtos.isNullOrEmpty()) return mutableListOf()

        // 第二步：按层级分组数据
        val groupedByLayer = depScanGoodsDtos!!
            .filter { it.objLayer != null }
            .groupBy { it.objLayer!! }

        // 第三步：为每个层级处理并填充缺失的货位
        val layerResults = mutableMapOf<Int, Pair<MutableList<DepScanGoodsDto>, Int>>()
        // Sorting the keys processes layers in ascending order; mutableMapOf keeps insertion
        // order, so the final list keeps that order too.
        for (layer in groupedByLayer.keys.sorted()) {
            // 获取当前层级的原始数据集合
            val layerGoods = groupedByLayer[layer] ?: continue

            // 原始数据数量（用于originalItemCount计算）
            val originalSize = layerGoods.size

            // 按货位号排序
            val currentLayerGoods = layerGoods.sortedBy { it.objLocation ?: 0 }.toMutableList()

            // 计算需要填充的最大货位号
            val maxLocation = if (currentLayerGoods.isNotEmpty()) {
                // Items with a null location sort first as 0, so the last item holds the highest
                // location, which sets how many slots the layer gets.
                currentLayerGoods.last().objLocation ?: 0
            } else {
                layerResults[layer] = mutableListOf<DepScanGoodsDto>() to 0
                continue
            }

            // 创建完整的货位列表
            val completeGoodsList = mutableListOf<DepScanGoodsDto>()
            var dataIndex = 0 // 用于遍历原始数据的索引

            // 没有有效货位号时直接使用排序后的原始数据
            if (maxLocation <= 0) {
                // Reached when every location in the layer is null, zero or negative; those items
                // are kept in sorted order with no placeholders.
                layerResults[layer] = currentLayerGoods to originalSize
                continue
            }

            // 生成1到maxLocation的完整货位列表
            for (location in 1..maxLocation) {
                // Skip items without a valid location and repeats of an already used location.
                while (dataIndex < currentLayerGoods.size && (currentLayerGoods[dataIndex].objLocation ?: 0) < location) {
                    dataIndex++
                }
                // A slot takes an item only when the next unused sorted item has exactly this
                // location. For example, locations 1, 3, 4 give item, placeholder, item, item,
                // with originalItemCount 3.
                if (dataIndex < currentLayerGoods.size && currentLayerGoods[dataIndex].objLocation == location) {
                    // 如果当前货位有数据，使用原始数据
                    completeGoodsList.add(currentLayerGoods[dataIndex])
                    // Moving past the used item makes a duplicate of this location get skipped at
                    // the next slot; for example, locations 2, 2, 5 give placeholder, item,
                    // placeholder, placeholder, item, while originalItemCount stays 3 because it
                    // counts the raw group.
                    dataIndex++
                } else {
                    // 如果当前货位无数据，创建空位数据
                    val emptyGoods = DepScanGoodsDto(
                        objLayer = layer,
                        objLocation = location,
                        objName = "【空位】"
                    )
                    completeGoodsList.add(emptyGoods)
                }
            }

            // 保存该层级处理后的完整数据
            layerResults[layer] = completeGoodsList to originalSize
        }

        // 构建最终的 AppUstScanGoodsInfo 列表
        val result = mutableListOf<AppUstScanGoodsInfo>()
        for ((layer, goodsAndStatus) in layerResults) {
            result.add(
                AppUstScanGoodsInfo(
                    layer = layer,
                    listGoods = goodsAndStatus.first,
                    originalItemCount = goodsAndStatus.second
                )
            )
        }
        // Goods with a null objLayer are dropped, so this can be empty even when depScanGoodsDtos
        // is not.
        return result
    }
}
