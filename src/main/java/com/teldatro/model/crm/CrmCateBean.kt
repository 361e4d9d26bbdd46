package com.teldatro.model.crm

/**
 * A product category of the contract price pages (queryProductTypesToTree): id, the category name
 * (type_name) and its sub-categories (children).
 */
class CrmCateBean {
    var id: Int = 0
    var type_name: String? = null
    var children: List<CrmCateBean?>? = null
}
