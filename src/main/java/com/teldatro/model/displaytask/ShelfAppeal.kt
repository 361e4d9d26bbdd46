package com.teldatro.model.displaytask

//申诉
data class ShelfAppeal(var problemShelfId: String , //商品货架ID
                       var appealOperation: Int)//【0：申诉，1：撤销申诉】
