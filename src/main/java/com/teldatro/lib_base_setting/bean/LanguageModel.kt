package com.teldatro.lib_base_setting.bean

/**
 * Every field starts null, so callers must handle a language that was never set.
 */
class LanguageModel {
    /**
     * Basic information 当前语言的国家代码
     * "CN"：中文
     */
    var languageCode: String? = null


    /**
     * Display language 要显示的语种
     * "中文"：相对应的语言
     * "英文"：相对应的语言
     */
    var showLanguage: String? = null



    /**
     * Display language 要显示的语种 系统语言
     * "Chinese"：相对应的语言
     * "English"：相对应的语言
     */
    var showLanguageSystem: String? = null
}
