package com.teldatro.lib_store_home.model

/**
 * @Description: 协助帮扶 ---协助记录
 */
data class AssistHelpRecord(
        var userId:Int? = null,
        var userName:String? = null,
        var thumbUrl:String? = null,//头像url
        var helpTime:String? = null, //日期
        var helpContent:String? = null,
        var helpImages:List<AssistHelpImage>? = null
)
