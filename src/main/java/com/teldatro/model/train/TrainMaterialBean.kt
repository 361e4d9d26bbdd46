package com.teldatro.model.train

/**
 * 资料库列表
 */
data class TrainMaterialBean(
    var createTime: Long?,//上传时间戳
    var id: Int? = 0,
    var materialName: String,
    var size: Long? = 0,//跟客户端相关
    var materialPath: String,
    var isCommodity: Int?,//是否可删除
    var updateTime: Long?,//修改时间戳
    var materialId: Int? = 0,
    var coverUrl: String,
    var fileType: Int,//类型 1 图片 2文档 3 音频 4 视频
    var isLastView: Int,//是否有最近学习 1最新
    var studyCount: Int,//学习人数
    var readRate: Double//学习进度
)
