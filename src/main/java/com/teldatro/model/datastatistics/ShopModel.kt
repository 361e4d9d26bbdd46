package com.teldatro.model.datastatistics

class ShopModel {
    /**
     * Starts true; only an explicit false clears it.
     */
    var isError = true

    /**
     * number : 1
     * paymentOrderNum : 20000
     * placeOrderUserNum : 17798
     * salesVolume : 30870877
     * storeName : 门店3
     */
    var data: List<DataModel>? = null
}
