/*
 * Serializable brand detail record; apart from the Int id and storeNumber, every field is a
 * non-null String that starts empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBrandDetailInfo : Serializable{
    var id: Int = 0
    var storeNumber: Int = 0
    var brandName: String = ""
    var industry: String = ""
    var provincesNum: String = ""
    var citiesNum: String = ""
    var score: String = ""
    var consumerRecommendedList: String = ""
    var similarBrands: String = ""
    var citiesDictribution: String = ""
    var top10Cities: String = ""
    var logoUrl: String = ""
    var createTime: String = ""
    /**
     * JvmField exposes isSign to Java as a public field instead of a getter and setter.
     */
    @JvmField
    var isSign: String = ""
    var trade: String = ""
    var tradeName: String = ""
}
