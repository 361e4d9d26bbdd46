package com.teldatro.lib_patrol_shop.event

/**
 * 相机拍照上传事件
 * 用于在拍照完成后通知观察者进行图片上传处理
 * 
 * @param photoPath 拍照生成的图片文件路径
 * @param picType 图片类型
 * @param taskId 任务ID（可选）
 * @param shopId 门店ID（可选）
 */
data class CameraPhotoUploadEvent(
    val photoPath: String,
    val picType: Int = 0,
    val taskId: String = "",
    val shopId: String = ""
)
