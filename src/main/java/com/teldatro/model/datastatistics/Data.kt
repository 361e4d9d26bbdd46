package com.teldatro.model.datastatistics

class Data {
    /**
     * goodsName : 鲜花套餐一
     * number : 1
     * quantity : 8
     * salesVolume : 4360
     */
    var number = 0
    var quantity = 0
    /**
     * Double, unlike the integer counts, so fractional sales such as 0.12 fit.
     */
    var salesVolume = 0.0
    var goodsName: String = ""
}
