package com.teldatro.lib_new_product.bean

/**
 * Every filter is kept as a String; state starts at "0", the rest empty.
 */
class OpenShopFilterModel {
    //准备开始时间
    var prepareStartTime:String = ""
    //准备结束时间
    var prepareEndTime:String = ""
    //开业开始时间
    var openStartTime:String = ""
    //开业结束时间
    var openEndTime:String = ""
    //筛选的店铺id
    var objectIds:String = ""
    //状态
    var state:String = "0"
    //筛选的模板
    var templateId:String = ""

}
