/*
 * Mutable data class pairing an enterprise id with an express name, express number and customer
 * number.
 */
package com.teldatro.model.saleordermanage

data class CustomerExpress(
        var id: Int,
        var enterpriseId: Int,
        var name: String,
        var expressNo: String,
        var customerNo: String
)
