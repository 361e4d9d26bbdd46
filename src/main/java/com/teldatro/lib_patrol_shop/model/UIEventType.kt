package com.teldatro.lib_patrol_shop.model

/**
 * UI事件类型枚举
 * 用于区分不同的业务操作事件
 */
enum class UIEventType {
    // 任务相关
    LOAD_TASK_DETAIL,        // 加载任务详情
    CREATE_TASK,             // 创建任务
    SUBMIT_TASK,             // 提交任务
    SYNC_TASK_DURATION,      // 同步任务时长
    SYNC_LOCATION,           // 同步位置
    
    // 检查项相关
    SAVE_CHECK_ITEM,         // 保存检查项
    /**
     * isType() matches one constant exactly, so observers of SAVE_CHECK_ITEM never receive this
     * variant's events.
     */
    SAVE_CHECK_ITEM_WITH_RULES, // 保存检查项（带规则）
    SAVE_CHECK_ITEM_PICS,    // 保存检查项图片
    DELETE_CHECK_ITEM_PIC,   // 删除检查项图片
    SAVE_CHECK_ITEM_POINTS,  // 保存检查项扣分
    SAVE_CHECK_ITEM_SCORE,   // 保存检查项得分
    SAVE_CHECK_ITEM_REDUDENCE, // 保存荣誉/负面记录
    SAVE_CHECK_ITEM_MONEY,   // 保存检查项罚款
    
    // 合作巡店相关
    LOAD_AVAILABLE_COOPERATORS,  // 加载可邀请的合作人员
    INVITE_COOPERATORS,          // 邀请合作人员
    REMOVE_COOPERATOR,           // 删除合作人员
    LOAD_INVITED_COOPERATORS,    // 加载已邀请的合作人员
    
    // 模板和店铺
    SWITCH_TEMPLATE,         // 切换模板
    LOAD_TEMPLATE_LIST,      // 加载模板列表
    LOAD_SHOP_INFO,          // 加载店铺信息
    TOGGLE_SHOP_FAVORITE,    // 切换店铺收藏状态
    
    // 文件上传
    UPLOAD_IMAGE,            // 上传图片
    /**
     * Kept apart from UPLOAD_IMAGE for the same exact-match reason.
     */
    UPLOAD_IMAGES,           // 上传多张图片
    UPLOAD_VIDEO,            // 上传视频
    ADD_VIDEO_WATERMARK,     // 添加视频水印
    
    // 其他
    GET_ADDRESS,             // 获取地址
    /**
     * Idle has no type: getType() returns null for it, not GENERAL.
     */
    GENERAL                  // 通用事件
}
