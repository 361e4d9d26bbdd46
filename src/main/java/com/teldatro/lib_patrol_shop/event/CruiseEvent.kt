package com.teldatro.lib_patrol_shop.event

import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic

/**
 * 智能巡检状态改变事件类
 * 使用密封类管理不同类型的事件，提供类型安全
 */
sealed class CruiseEvent {
    
    // ========== UI交互事件 ==========
    
    /**
     * 列表项点击事件
     */
    data class ItemClicked(
        val position: Int,
        val isDoubleClick: Boolean = false
    ) : CruiseEvent()
    
    /**
     * 列表项长按事件
     */
    data class ItemLongPressed(
        val position: Int
    ) : CruiseEvent()
    
    /**
     * 滚动到未完成项
     */
    data class ScrollToUndone(
        val parentPos: Int? = null
    ) : CruiseEvent()

    /**
     * 播放历史视频
     */
    data class PlayHistoryVideo(
        val position: Int,
        val videoUrl: String
    ) : CruiseEvent()
    
    /**
     * 显示AI小贴士对话框
     */
    object ShowAiTipsDialog : CruiseEvent()
    
    /**
     * 显示/隐藏AI缩略图
     */
    data class ShowAiThumbPage(
        val shouldShow: Boolean
    ) : CruiseEvent()
    
    /**
     * 模板切换事件
     */
    object TemplateSwitched : CruiseEvent()
    
    /**
     * 关键卡项点击
     */
    data class KeyCardClicked(
        val position: Int,
        val evaluationId: String
    ) : CruiseEvent()

    /**
     * 展示内容属性的“查看”事件（用于对接案例分析）
     */
    data class CaseAnalysis(
        val position: Int,
        val data: CruiseShopDBviewListObj
    ) : CruiseEvent()

    /**
     * 展示内容属性的“更多”事件（用于对接分析统计）
     */
    data class StatisticsAction(
        val data: CruiseShopDBviewListObj
    ) : CruiseEvent()
    
    // ========== 数据变化事件 ==========
    
    /**
     * 分数改变事件
     */
    data class ScoreChanged(
        val position: Int,
        val oldScore: String?,
        val newScore: String?
    ) : CruiseEvent()
    
    /**
     * 分数被删除事件
     */
    data class ScoreRemoved(
        val position: Int
    ) : CruiseEvent()
    
    /**
     * 图片被删除事件
     */
    data class PicDeleted(
        val position: Int,
        val picIndex: Int
    ) : CruiseEvent()
    
    /**
     * 图片列表添加事件
     */
    data class PicListAdded(
        val list: List<CruiseShopParentListPic>,
        val position: Int
    ) : CruiseEvent()
    
    /**
     * 规则变化事件
     */
    data class RulesChanged(
        val position: Int,
        val rules: List<CruiseRulesBo>
    ) : CruiseEvent()
    
    /**
     * 检查项保存成功
     */
    data class CheckItemSaved(
        val viewShopId: String,
        val position: Int,
        val isAutoSave: Boolean = false
    ) : CruiseEvent()
    
    /**
     * 检查项保存失败
     */
    data class CheckItemSaveFailed(
        val viewShopId: String,
        val position: Int,
        val errorMessage: String
    ) : CruiseEvent()
    
    // ========== 业务操作事件 ==========
    
    /**
     * 照片拍摄完成
     */
    data class PhotoTaken(
        val position: Int,
        val photoPath: String,
        val timestamp: Long = System.currentTimeMillis()
    ) : CruiseEvent()
    
    /**
     * 视频录制完成
     */
    data class VideoRecorded(
        val position: Int,
        val videoPath: String,
        val thumbPath: String?
    ) : CruiseEvent()
    
    
    /**
     * 位置发送
     */
    data class LocationSent(
        val isMidLocation: Boolean,
        val timestamp: Long = System.currentTimeMillis()
    ) : CruiseEvent()
    
    /**
     * 位置检查
     */
    data class LocationChecked(
        val isInRange: Boolean,
        val distance: Float,
        val latitude: Double,
        val longitude: Double
    ) : CruiseEvent()
    
    /**
     * 位置检查失败
     */
    data class LocationFailed(
        val errorCode: Int,
        val errorMessage: String
    ) : CruiseEvent()
    
    /**
     * 月度达标
     */
    data class QualifiedMonth(
        val viewShopId: String
    ) : CruiseEvent()
    
    /**
     * 季度达标
     */
    data class QualifiedQuarter(
        val viewShopId: String
    ) : CruiseEvent()
    
    /**
     * 检视提交成功
     */
    data class InspectionSubmitted(
        val taskId: String,
        val timestamp: Long = System.currentTimeMillis()
    ) : CruiseEvent()
    
    /**
     * 检视提交失败
     */
    data class InspectionSubmitFailed(
        val errorCode: String?,
        val errorMessage: String
    ) : CruiseEvent()
    
    /**
     * 反馈信息发送
     */
    data class ProblemSent(
        val viewShopId: String,
        val viewShopName: String,
        val rules: List<CruiseRulesBo>,
        val description: String
    ) : CruiseEvent()
    
    /**
     * 显示检视报告
     */
    data class ShowItemReport(
        val viewShopId: String,
        val viewShopName: String
    ) : CruiseEvent()

    /**
     * 展示内容属性的“分享”事件
     */
    data class SharePerformed(
        val viewShopId: String,
        val viewShopName: String
    ) : CruiseEvent()

    /**
     * 显示规则说明
     */
    data class ShowRuleDescription(
        val data: CruiseShopDBviewListObj
    ) : CruiseEvent()
    
    /**
     * 查看标准示图
     */
    data class ShowStandardPicture(
        val position: Int,
        val picUrl: String
    ) : CruiseEvent()
    
    // ========== 录制相关状态事件 ==========
    
    /**
     * 图片转视频事件
     */
    data class PicToVideoConverted(
        val position: Int,
        val picIndex: Int,
        val videoPath: String,
        val thumbUrl: String?
    ) : CruiseEvent()
    
    /**
     * 图片保存到相册事件
     */
    data class SavedToAlbum(
        val position: Int,
        val picIndex: Int,
        val success: Boolean,
        val message: String? = null
    ) : CruiseEvent()
    
    // ========== 通用事件 ==========
    
    /**
     * 文本搜索事件
     */
    data class SearchPerformed(
        val searchText: String
    ) : CruiseEvent()
    
    /**
     * 消息删除事件
     */
    data class MessageDeleted(
        val position: Int,
        val messageId: String
    ) : CruiseEvent()
    
    /**
     * 检视任务消息删除事件
     */
    data class InspectionMessageDeleted(
        val position: Int,
        val messageId: String
    ) : CruiseEvent()
    
    /**
     * 错误事件
     */
    data class Error(
        val errorCode: Int,
        val errorMessage: String,
        val throwable: Throwable? = null
    ) : CruiseEvent()
    
    /**
     * ai处理完成事件
     */
    data class AiProcessCompleted(
        val position: Int,
        val result: Any?
    ) : CruiseEvent()

    /**
     * 图片选择结果
     */
    data class ImagesSelected(
        val position: Int,
        val imagePaths: List<String>
    ) : CruiseEvent()

    /**
     * 快速拍照完成
     */
    data class QuickPhotoTaken(
        val position: Int,
        val photoPath: String,
        val transform: String?
    ) : CruiseEvent()

    /**
     * 分数附加操作
     */
    data class ScoreExtraAction(
        val position: Int,
        val score: String
    ) : CruiseEvent()
}
