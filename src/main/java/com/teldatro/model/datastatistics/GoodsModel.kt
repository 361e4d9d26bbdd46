package com.teldatro.model.datastatistics

class GoodsModel {
    /**
     * Starts true; only an explicit false clears it.
     */
    var isError = true

    /**
     * goodsName : 花
     * number : 3
     * quantity : 47
     * salesVolume : 0.12
     */
    var data: List<Data>? = null
}
