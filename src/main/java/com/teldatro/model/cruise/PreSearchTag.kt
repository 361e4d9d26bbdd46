/*
 * Holds a tag record together with its child tags, shops and departments, with every field
 * optional and mutable.
 */
package com.teldatro.model.cruise

/**
 * Every property defaults to null, so an instance can be built empty and filled in later; fields
 * typed Any or List<Any> leave their shape unchecked.
 */
data class PreSearchTag(
    var allChildShops: List<Any>?=null,
    var childTagCount: Int?=null,
    var childTags: List<Any>?=null,
    var departments: List<Any>?=null,
    var enterpriseId: Int?=null,
    var id: Int?=null,
    var isDelete: Int?=null,
    var isPublic: Int?=null,
    var isShop: Any?=null,
    var logoUrl: Any?=null,
    var parentId: Any?=null,
    var parentName: Any?=null,
    var pinyin: String?=null,
    var shopCount: Int?=null,
    var shops: List<Any>?=null,
    var sort: Int?=null,
    var tagName: String?=null,
    var tagType: Int?=null
)
