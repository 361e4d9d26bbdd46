package com.teldatro.model.cruise

/**
 * Every field is nullable with no default, so callers must pass all of them; flags such as
 * isCoerce and isStrongPush are Strings, not Booleans.
 */
data class AdversieObj(
    var id: Int?,
    var adType: Int?, //广告类型
    var url:String?,//视频url
    var linkUrl:String?,//跳转链接
    var isNew:Int?,//是否新增
    var createTime:String?,//创建时间
    var description:String?,//广告描述
    var pictureOrder:Int?,//图片顺序
    var categoryId:Int?, //分类id
    var enterpriseId:Int?,//所属企业
    var mediaType:Int?, //媒体类型
    var isCoerce:String?,//是否强制播放
    var superAdId:String?,//标记广告id
    var superAdStatus:String?,//是否标记广告
    var qrCodeUrl:String?,//二维码url
    var userId:String?,
    var isStrongPush:String?,//是否强推广告
    var templateType:String?,//模版类型
    var templateId:String?,//模版id
    var state:String?,//状态
    var showUrl:String?,//播放url
    var clickNum:Int?//点击数
)
