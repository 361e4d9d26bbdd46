/*
 * Groups the query controls by kind, with every list starting empty. storeType, product, text and
 * amount share the base control shape, while setting and supplier carry extra nested lists.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicFormQueryData: Serializable {
    var currentNodeName: List<String> = ArrayList()
    var setting: List<DynamicFormQuerySettingInfo> = ArrayList()
    var supplier: List<DynamicFormQuerySupplierInfo> = ArrayList()
    var storeType: List<DynamicFormQueryBaseInfo> = ArrayList()
    var product: List<DynamicFormQueryBaseInfo> = ArrayList()
    var text: List<DynamicFormQueryBaseInfo> = ArrayList()
    var amount: List<DynamicFormQueryBaseInfo> = ArrayList()
}
