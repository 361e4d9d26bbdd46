package com.teldatro.model.train

/**
 * 培训资料简单bean
 */
data class MaterialCommonBean(
    var objectId: Int,//主键id
    var showName: String,//标题
    var coverUrl: String,//封面
    var fileType: Int,//文件类型
    var viewCount: Int,//浏览次数
    var materialCount: Int,//培训视频个数
    val studyStatus: Int,//学习状态
    val relationId: Int,//关系id
    val score: Float = 0F,//成绩
    val credit: Double = 0.0,//学时
    val duration: Int = 0,//总时长
    val lecturerVoList: ArrayList<TrainTeacherModel>? = null,//讲师 可能为null
    val contributorUnitShowList: ArrayList<Contributor>? = null,//单位抬头 列表
    val createTime: Long = 0L,//创建时间
    val updateTime: Long = 0L,//更新时间
    val enterpriseTrainShowVo: EnterpriseTrainShowVo? = null//可能为null
)
