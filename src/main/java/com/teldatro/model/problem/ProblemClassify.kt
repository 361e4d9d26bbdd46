package com.teldatro.model.problem

import java.io.Serializable

/**
 * @Descrip 问题分类
 */
data class ProblemClassify(
    var problemClassifyId: Int = 0,//问题分类id
    var problemClassifyName: String? = null,//问题分类名称
    var parentProblemClassifyName: String? = null,//父级问题分类名称
    var isHasStandardPic: Int = 0,//父级问题分类是否开启整改要求，问题类型的约束,0=不开启，1=开启，8=禁止提交照片
    var standard: String? = null,
    var standardPicturesModelList: String? = null,
    var changePictureAllowPhotos: Int,//是否强制拍照 0 否 1 是
    var retransmission: Int,//是否可以问题转发 0 否 1 是
) : Serializable
