package com.teldatro.lib_open_shop.bean

/**
 * One opening-plan template of /open-shop/config/getTemplates (parsed with fastjson, so every field
 * has a default). The chosen one is also posted on EventBus to the list filters.
 */
data class TemplateModel(
    var id: String = "",
    var name: String = ""
)
