/*
 * Gives each tracked action on the store-patrol screens a fixed, named tracking code; the Chinese
 * comment above each constant says which screen or tap it marks. Every constant carries a pageId,
 * a pageName and a pagePath, all read-only, and the enum has no methods or mutable state. The
 * pageName holds a dash-separated code in which a child action extends its parent's code with
 * another three-digit segment. For example, the store-select map is "01-02-a-008", its search is
 * "01-02-a-008-001", and distance sorting goes one level deeper as "01-02-a-008-007-001".
 */
package com.teldatro.lib_statistic

/**
 * Every constant passes -1 as pageId and "" as pagePath, so the constants differ only in pageName.
 * Finding a constant by its code therefore means scanning values() and comparing pageName.
 * Ordinals follow declaration order, not code order. BP_REMOTE_TEMP_PHOTO_VIDEO
 * ("01-02-a-236-012") is declared before BP_REMOTE_TEMP_PHOTO_ALL ("01-02-a-236-002"), and
 * BP_REMOTE_CONTINUE ("01-02-a-233-065") comes after the whole 236 group. Sorting by ordinal
 * therefore does not sort by code, and inserting a constant in the middle shifts the ordinal of
 * every constant after it.
 */
enum class EventTrackRemoteCruise(
    val pageId: Int,
    val pageName: String,
    val pagePath: String
) {

    //巡店地图选择门店
    BP_REMOTE_SELECT_STORE(-1, "01-02-a-008", ""),

    //巡店地图选择门店-搜索门店
    BP_REMOTE_SELECT_STORE_SEARCH(-1, "01-02-a-008-001", ""),

    //巡店地图选择门店-切换关注门店
    BP_REMOTE_SELECT_STORE_MY_FOCUS(-1, "01-02-a-008-002", ""),

    //巡店地图选择门店-切换关注门店-跳转门店
    BP_REMOTE_SELECT_STORE_MY_FOCUS_CLICK_STORE(-1, "01-02-a-008-003", ""),

    //巡店地图选择门店-巡店记录
    BP_REMOTE_SELECT_STORE_RECORD(-1, "01-02-a-008-004", ""),

    //巡店地图选择门店-巡店任务-更多
    BP_REMOTE_SELECT_STORE_TASK_MORE(-1, "01-02-a-008-005", ""),

    //巡店地图选择门店-巡店任务-跳转门店
    BP_REMOTE_SELECT_STORE_TASK_CLICK_STORE(-1, "01-02-a-008-006", ""),

    //巡店地图选择门店-距离或积分排序
    BP_REMOTE_SELECT_STORE_SORT(-1, "01-02-a-008-007", ""),

    //巡店地图选择门店-距离排序
    BP_REMOTE_SELECT_STORE_SORT_DISTANCE(-1, "01-02-a-008-007-001", ""),

    //巡店地图选择门店-点击看门店距离
    BP_REMOTE_SELECT_STORE_DISTANCE(-1, "01-02-a-008-008", ""),

    //巡店地图选择门店-点击看门店积分说明
    BP_REMOTE_SELECT_STORE_SCORE(-1, "01-02-a-008-009", ""),

    //巡店地图选择门店-跳转小二门店
    BP_REMOTE_SELECT_STORE_XIAOER_STORE(-1, "01-02-a-008-010", ""),

    //巡店地图选择门店-继续巡店
    BP_REMOTE_SELECT_STORE_CONTINUE(-1, "01-02-a-008-011", ""),

    //巡店地图选择门店-点击看无效原因
    BP_REMOTE_SELECT_STORE_INVALID(-1, "01-02-a-008-012", ""),

    //巡店地图选择门店-门店详情
    BP_REMOTE_SELECT_STORE_DETAIL(-1, "01-02-a-008-013", ""),

    //巡店地图选择门店-新增门店
    BP_REMOTE_SELECT_STORE_NEW(-1, "01-02-a-008-014", ""),

    //巡店地图选择门店-返回
    BP_REMOTE_SELECT_STORE_BACK(-1, "01-02-a-008-015", ""),

    //现场巡店
    BP_REMOTE_SCENE_TOUR(-1, "01-02-a-233", ""),

    //现场巡店-返回
    BP_REMOTE_BACK(-1, "01-02-a-233-001", ""),

    //现场巡店-回到顶部
    BP_REMOTE_TOP(-1, "01-02-a-233-002", ""),

    //现场巡店-门店概况
    BP_REMOTE_STORE_OVERVIEW(-1, "01-02-a-233-003", ""),

    //现场巡店-门店概况-巡店任务
    BP_REMOTE_STORE_OVERVIEW_TASK(-1, "01-02-a-233-004", ""),

    //现场巡店-门店概况-门店综合评价
    BP_REMOTE_STORE_OVERVIEW_EVALUATION(-1, "01-02-a-233-005", ""),

    //现场巡店-门店概况-门店
    BP_REMOTE_STORE_OVERVIEW_STORE(-1, "01-02-a-233-006", ""),

    //现场巡店-门店概况-巡店记录
    BP_REMOTE_STORE_OVERVIEW_RECORD(-1, "01-02-a-233-007", ""),

    //现场巡店-门店概况-最新报告
    BP_REMOTE_STORE_OVERVIEW_REPORT(-1, "01-02-a-233-008", ""),

    //现场巡店-门店概况-历史巡店统计
    BP_REMOTE_STORE_OVERVIEW_HISTORY(-1, "01-02-a-233-009", ""),

    //现场巡店-拍照/视频
    BP_REMOTE_TEMP_PHOTO(-1, "01-02-a-233-010", ""),

    //现场巡店-直播小窗-基础信息-视频
    BP_REMOTE_VIDEO_OPEN(-1, "01-02-a-233-011", ""),

    //现场巡店-直播小窗-基础信息-收起
    BP_REMOTE_VIDEO_CLOSE(-1, "01-02-a-233-012", ""),

    //现场巡店-直播小窗-基础信息-拖动
    BP_REMOTE_DRAG(-1, "01-02-a-233-013", ""),

    //现场巡店-直播小窗-基础信息-切换设备
    BP_REMOTE_CHANGE_DEVICE(-1, "01-02-a-233-014", ""),

    //现场巡店-直播小窗-基础信息-切换设备-选择
    BP_REMOTE_SELECT_DEVICE(-1, "01-02-a-233-015", ""),

    //现场巡店-直播小窗-基础信息-切换设备-滑动
    BP_REMOTE_SLIDE_DEVICE(-1, "01-02-a-233-016", ""),

    //现场巡店-直播小窗-基础信息-切换预设位
    BP_REMOTE_CHANGE_PRESET(-1, "01-02-a-233-017", ""),

    //现场巡店-直播小窗-基础信息-切换预设位-选择
    BP_REMOTE_SELECT_PRESET(-1, "01-02-a-233-018", ""),

    //现场巡店-直播小窗-基础信息-镜头
    BP_REMOTE_ZOOM(-1, "01-02-a-233-019", ""),

    //现场巡店-直播小窗-基础信息-倍数
    BP_REMOTE_ZOOM_MULTIPLE(-1, "01-02-a-233-020", ""),

    //现场巡店-直播小窗-基础信息-暂停
    BP_REMOTE_PAUSE(-1, "01-02-a-233-021", ""),

    //现场巡店-直播小窗-基础信息-快照
    BP_REMOTE_SNAPSHOT(-1, "01-02-a-233-022", ""),

    //现场巡店-直播小窗-基础信息-回放
    BP_REMOTE_REPLAY(-1, "01-02-a-233-023", ""),

    //现场巡店-直播小窗-基础信息-回放-倍数
    BP_REMOTE_REPLAY_MULTIPLE(-1, "01-02-a-233-024", ""),

    //现场巡店-直播小窗-基础信息-更换日期
    BP_REMOTE_CHANGE_DATE(-1, "01-02-a-233-025", ""),

    //现场巡店-直播小窗-基础信息-时间粒度
    BP_REMOTE_CHANGE_GRANULARITY(-1, "01-02-a-233-026", ""),

    //现场巡店-直播小窗-基础信息-回放时间点
    BP_REMOTE_REPLAY_TIME(-1, "01-02-a-233-027", ""),

    //现场巡店-直播小窗-基础信息-拖动进度条
    BP_REMOTE_DRAG_REPLAY(-1, "01-02-a-233-028", ""),

    //现场巡店-直播小窗-巡店统计-合格
    BP_REMOTE_QUALIFIED_SUMMARY(-1, "01-02-a-233-029", ""),

    //现场巡店-直播小窗-巡店统计-不合格
    BP_REMOTE_UNQUALIFIED_SUMMARY(-1, "01-02-a-233-030", ""),

    //现场巡店-直播小窗-巡店统计-不适用
    BP_REMOTE_UNAPPLICABLE_SUMMARY(-1, "01-02-a-233-031", ""),

    //现场巡店-直播小窗-巡店统计-提交
    BP_REMOTE_SUBMIT(-1, "01-02-a-233-032", ""),

    //现场巡店-直播小窗-检查项-侧边栏分类
    BP_REMOTE_SIDE_CATEGORY(-1, "01-02-a-233-033", ""),

    //现场巡店-直播小窗-检查项-侧边栏分类-收藏/取消收藏
    BP_REMOTE_SIDE_CATEGORY_RECOMMEND(-1, "01-02-a-233-034", ""),

    //现场巡店-直播小窗-检查项-侧边栏搜索
    BP_REMOTE_SEARCH(-1, "01-02-a-233-035", ""),

    //现场巡店-直播小窗-检查项-切换模板
    BP_REMOTE_CHANGE_TEMPLATE(-1, "01-02-a-233-036", ""),

    //现场巡店-直播小窗-检查项-提示
    BP_REMOTE_TIPS(-1, "01-02-a-233-037", ""),

    //现场巡店-直播小窗-检查项-报告
    BP_REMOTE_REPORT(-1, "01-02-a-233-038", ""),

    //现场巡店-直播小窗-检查项-AI提示
    BP_REMOTE_AI_TIPS(-1, "01-02-a-233-039", ""),

    //现场巡店-直播小窗-检查项-合格/不合格
    BP_REMOTE_QUALIFIED_UNQUALIFIED(-1, "01-02-a-233-040", ""),

    //现场巡店-直播小窗-检查项-长按
    BP_REMOTE_LONG_PRESS(-1, "01-02-a-233-041", ""),

    //现场巡店-直播小窗-检查项-加减分
    BP_REMOTE_SCORE_REWARD(-1, "01-02-a-233-042", ""),

    //现场巡店-直播小窗-检查项-加减分-更多
    BP_REMOTE_MORE(-1, "01-02-a-233-043", ""),

    //现场巡店-直播小窗-检查项-加减分-描述
    BP_REMOTE_DESCRIPTION(-1, "01-02-a-233-044", ""),

    //现场巡店-直播小窗-检查项-加减分-照片
    BP_REMOTE_PHOTO(-1, "01-02-a-233-045", ""),

    //现场巡店-直播小窗-检查项-加减分-照片-临时
    BP_REMOTE_TEMP_PHOTO_UPLOAD(-1, "01-02-a-233-046", ""),

    //现场巡店-直播小窗-检查项-加减分-照片-相册
    BP_REMOTE_ALBUM_UPLOAD(-1, "01-02-a-233-047", ""),

    //现场巡店-直播小窗-检查项-加减分-不适用
    BP_REMOTE_UNAPPLICABLE(-1, "01-02-a-233-048", ""),

    //现场巡店-直播小窗-检查项-加减分-积分规则
    BP_REMOTE_SCORE_RULE(-1, "01-02-a-233-049", ""),

    //现场巡店-直播小窗-检查项-加减分-标准
    BP_REMOTE_STANDARD(-1, "01-02-a-233-050", ""),

    //现场巡店-直播小窗-检查项-加减分-清空
    BP_REMOTE_CLEAR(-1, "01-02-a-233-051", ""),

    //现场巡店-直播小窗-检查项-加减分-照片-相册-拍照
    BP_REMOTE_ALBUM_UPLOAD_PHOTO(-1, "01-02-a-233-052", ""),

    //现场巡店-直播小窗-检查项-加减分-照片-临时-拍照
    BP_REMOTE_TEMP_PHOTO_UPLOAD_PHOTO(-1, "01-02-a-233-053", ""),

    //现场巡店-直播小窗-检查项-加减分-照片-照片
    BP_REMOTE_PHOTO_PHOTO(-1, "01-02-a-233-054", ""),

    //现场巡店-直播小窗-检查项-加减分-输入
    BP_REMOTE_INPUT_CONTENT(-1, "01-02-a-233-055", ""),

    //现场巡店-直播小窗-检查项-快捷选择
    BP_REMOTE_SELECT_QUICK(-1, "01-02-a-233-056", ""),

    // 现场巡店 - 确定合格 - 马上整改
    BP_REMOTE_RECTIFY(-1, "01-02-a-233-057", ""),

    // 现场巡店 - 确定合格 - 现场整改
    BP_REMOTE_SITE_RECTIFY(-1, "01-02-a-233-058", ""),

    // 现场巡店 - 确定合格 - 整改人
    BP_REMOTE_SELECT_RECTIFY_PERSON(-1, "01-02-a-233-059", ""),

    // 现场巡店 - 确定合格 - 时效
    BP_REMOTE_VALIDITY(-1, "01-02-a-233-060", ""),

    // 现场巡店 - 确定合格 - 点击任务详情文件的抄送人
    BP_REMOTE_SELECT_COPY_PERSON(-1, "01-02-a-233-061", ""),

    // 巡店 - 批量合格
    BP_REMOTE_BATCH_QUALIFIED(-1, "01-02-a-233-062", ""),

    // 巡店 - 批量不合格
    BP_REMOTE_BATCH_UNQUALIFIED(-1, "01-02-a-233-063", ""),

    // 巡店 - 批量不适用
    BP_REMOTE_BATCH_UNAPPLICABLE(-1, "01-02-a-233-064", ""),

    //现场巡店-巡店模板-返回
    BP_REMOTE_TEMPLATE_BACK(-1, "01-02-a-234-001", ""),

    //现场巡店-巡店模板-按分类选择
    BP_REMOTE_TEMPLATE_CATEGORY(-1, "01-02-a-234-002", ""),

    //现场巡店-巡店模板-按模板选择
    BP_REMOTE_TEMPLATE_TEMPLATE(-1, "01-02-a-234-003", ""),

    //现场巡店-巡店模板-搜索
    BP_REMOTE_TEMPLATE_SEARCH(-1, "01-02-a-234-004", ""),

    //现场巡店-巡店模板-覆盖
    BP_REMOTE_TEMPLATE_OVERRIDE(-1, "01-02-a-234-005", ""),

    //现场巡店-巡店模板-点击"新建"-可覆盖
    BP_REMOTE_TEMPLATE_NEW(-1, "01-02-a-234-006", ""),

    //现场巡店-巡店模板-取消覆盖
    BP_REMOTE_TEMPLATE_CANCEL(-1, "01-02-a-234-007", ""),

    //现场巡店-巡店模板-点击下发任务-跳转任务模板
    BP_REMOTE_TEMPLATE_TASK(-1, "01-02-a-234-008", ""),

    //现场巡店-巡店模板-继续巡店
    BP_REMOTE_TEMPLATE_CONTINUE(-1, "01-02-a-234-009", ""),

    //现场巡店-巡店模板-点击下发任务-新建任务模板
    BP_REMOTE_TEMPLATE_NEW_TASK(-1, "01-02-a-234-010", ""),


    //现场巡店-巡店模板-点击下发任务-跳转任务模板-小二
    BP_REMOTE_TEMPLATE_XIAOER(-1, "01-02-a-234-011", ""),

    //现场巡店-临时拍照-拍照
    BP_REMOTE_TEMP_PHOTO_TAKE(-1, "01-02-a-236-001", ""),

    //现场巡店-临时拍照-转拍视频
    BP_REMOTE_TEMP_PHOTO_VIDEO(-1, "01-02-a-236-012", ""),

    //现场巡店-临时拍照-打开关闭闪光灯
    BP_REMOTE_TEMP_PHOTO_FLASH(-1, "01-02-a-236-013", ""),

    //现场巡店-临时拍照-前后摄像头切换
    BP_REMOTE_TEMP_PHOTO_FLIP(-1, "01-02-a-236-014", ""),

    //现场巡店-临时拍照-拖动改变缩放值
    BP_REMOTE_TEMP_PHOTO_ZOOM(-1, "01-02-a-236-015", ""),

    //现场巡店-临时拍照-全部
    BP_REMOTE_TEMP_PHOTO_ALL(-1, "01-02-a-236-002", ""),

    //现场巡店-临时拍照-未关联
    BP_REMOTE_TEMP_PHOTO_UNRELATED(-1, "01-02-a-236-003", ""),

    //现场巡店-临时拍照-已关联
    BP_REMOTE_TEMP_PHOTO_RELATED(-1, "01-02-a-236-004", ""),

    //现场巡店-临时拍照-已关联-查看
    BP_REMOTE_TEMP_PHOTO_RELATED_CHECK(-1, "01-02-a-236-005", ""),

    //现场巡店-临时拍照-已关联-确认
    BP_REMOTE_TEMP_PHOTO_RELATED_CONFIRM(-1, "01-02-a-236-006", ""),

    //现场巡店-临时拍照-已关联-最终确认
    BP_REMOTE_TEMP_PHOTO_RELATED_FINAL_CONFIRM(-1, "01-02-a-236-007", ""),

    //现场巡店-临时拍照-已关联-取消关联
    BP_REMOTE_TEMP_PHOTO_CANCEL(-1, "01-02-a-236-008", ""),

    //现场巡店-临时拍照-已关联-浏览详情
    BP_REMOTE_TEMP_PHOTO_VIEW(-1, "01-02-a-236-009", ""),

    //现场巡店-临时拍照-已关联-编辑
    BP_REMOTE_TEMP_PHOTO_EDIT(-1, "01-02-a-236-010", ""),

    //现场巡店-临时拍照-已关联-编辑-最终确认
    BP_REMOTE_TEMP_PHOTO_EDIT_FINAL_CONFIRM(-1, "01-02-a-236-011", ""),

    //现场巡店-直播小窗-基础信息-继续巡店
    BP_REMOTE_CONTINUE(-1, "01-02-a-233-065", ""),

    //现场巡店-巡店统计-返回
    BP_REMOTE_SUBMIT_BACK(-1, "01-02-a-237-001", ""),

    //现场巡店-巡店统计-回到顶部
    BP_REMOTE_SUBMIT_TOP(-1, "01-02-a-237-002", ""),

    //现场巡店-巡店统计-合格
    BP_REMOTE_SUBMIT_QUALIFIED(-1, "01-02-a-237-003", ""),

    //现场巡店-巡店统计-不合格
    BP_REMOTE_SUBMIT_UNQUALIFIED(-1, "01-02-a-237-004", ""),

    //现场巡店-巡店统计-不适用
    BP_REMOTE_SUBMIT_UNAPPLICABLE(-1, "01-02-a-237-005", ""),

    //现场巡店-巡店统计-巡店总结
    BP_REMOTE_SUBMIT_SUMMARY(-1, "01-02-a-237-006", ""),

    //现场巡店-巡店统计-直接转整改-勾选巡店报告快速整改
    BP_REMOTE_SUBMIT_QUICK(-1, "01-02-a-237-007", ""),

    //现场巡店-巡店统计-直接转整改-勾选巡店报告快速整改-全选
    BP_REMOTE_SUBMIT_QUICK_ALL(-1, "01-02-a-237-008", ""),

    //现场巡店-巡店统计-直接转整改-勾选巡店报告快速整改-勾选快速整改不合格项
    BP_REMOTE_SUBMIT_QUICK_ALL_SELECT(-1, "01-02-a-237-009", ""),

    //现场巡店-巡店统计-直接转整改-附录
    BP_REMOTE_SUBMIT_APPENDIX(-1, "01-02-a-237-010", ""),

    //现场巡店-巡店统计-直接转整改-抄送
    BP_REMOTE_SUBMIT_COPY(-1, "01-02-a-237-011", ""),

    //现场巡店-巡店统计-直接转整改-最终确认
    BP_REMOTE_SUBMIT_FINAL_CONFIRM(-1, "01-02-a-237-012", ""),

    //现场巡店-巡店统计-直接转整改-弹框-关闭
    BP_REMOTE_SUBMIT_SUCCESS_CLOSE(-1, "01-02-a-238-001", ""),

    //现场巡店-巡店统计-直接转整改-弹框-详情
    BP_REMOTE_SUBMIT_SUCCESS_DETAIL(-1, "01-02-a-238-002", ""),

    //现场巡店-巡店统计-直接转整改-弹框-继续巡店
    BP_REMOTE_SUBMIT_SUCCESS_CONTINUE(-1, "01-02-a-238-003", ""),

    //现场巡店-巡店统计-直接转整改-弹框-实时积分
    BP_REMOTE_SUBMIT_SUCCESS_SCORE(-1, "01-02-a-238-004", ""),
}
