package com.teldatro.lib_statistic

/**
 * Codes for the reward and penalty screens. pageId is -1 and pagePath is empty on every constant,
 * so only pageName varies. Each screen has a bare code (01-02-a-187, 01-02-a-241, 01-02-a-242),
 * and its controls append a three-digit number. The list and ranking entries both sit under 187:
 * list items use 001 to 007 and ranking items use 008 to 015.
 */
enum class EventTrackReward(
    val pageId: Int,
    val pageName: String,
    val pagePath: String
) {
    //奖惩列表
    BP_REWARD_DETAIL(-1, "01-02-a-187", ""),

    //奖惩列表 - 全部奖惩
    BP_REWARD_DETAIL_ALL(-1, "01-02-a-187-001", ""),

    //奖惩列表 - 列表筛选
    BP_REWARD_DETAIL_FILTER(-1, "01-02-a-187-002", ""),

    //奖惩列表 - 排序
    BP_REWARD_DETAIL_SORT(-1, "01-02-a-187-003", ""),

    //奖惩列表 - 新建
    BP_REWARD_DETAIL_CREATE(-1, "01-02-a-187-004", ""),

    //奖惩列表 - 我发起的
    BP_REWARD_DETAIL_MY_CREATE(-1, "01-02-a-187-005", ""),

    //奖惩列表 - 我被奖惩的
    BP_REWARD_DETAIL_MY_REWARD(-1, "01-02-a-187-006", ""),

    //奖惩列表 - 我处理的
    BP_REWARD_DETAIL_MY_ACCEPT(-1, "01-02-a-187-007", ""),

    //奖惩排行 - 奖惩门店 - 全部门店
    BP_REWARD_RANKING_SHOP(-1, "01-02-a-187-008", ""),

    //奖惩排行 - 奖惩人员 - 全部人员
    BP_REWARD_RANKING_PERSON(-1, "01-02-a-187-009", ""),

    //奖惩排行 - 列表筛选
    BP_REWARD_RANKING_FILTER(-1, "01-02-a-187-010", ""),

    //奖惩排行 - 列表排序
    BP_REWARD_RANKING_SORT(-1, "01-02-a-187-011", ""),

    //奖惩排行 - 奖金榜
    BP_REWARD_RANKING_REWARD(-1, "01-02-a-187-012", ""),

    //奖惩排行 - 罚金榜
    BP_REWARD_RANKING_FINE(-1, "01-02-a-187-013", ""),

    //奖惩排行 - 品牌人员奖惩 - 我发起的
    BP_REWARD_RANKING_PERSON_CREATE(-1, "01-02-a-187-014", ""),

    //奖惩排行 - 品牌人员奖惩 - 我处理的
    BP_REWARD_RANKING_PERSON_ACCEPT(-1, "01-02-a-187-015", ""),

    //创建奖惩
    BP_REWARD_CREATE(-1, "01-02-a-241", ""),

    //创建奖惩 - 创建来源
    BP_REWARD_CREATE_SOURCE(-1, "01-02-a-241-001", ""),

    //创建奖惩 - 创建来源 - 选择检查项
    BP_REWARD_CREATE_SELECT_ITEM(-1, "01-02-a-241-002", ""),

    //创建奖惩 - 详细说明
    BP_REWARD_CREATE_REMARK(-1, "01-02-a-241-003", ""),

    //创建奖惩 - 上传凭证
    BP_REWARD_CREATE_UPLOAD(-1, "01-02-a-241-004", ""),

    //创建奖惩 - 提交
    BP_REWARD_CREATE_SUBMIT(-1, "01-02-a-241-005", ""),

    //奖惩详情
    BP_REWARD_DETAIL_PAGE(-1, "01-02-a-242", ""),

    //奖惩详情 - 分享
    BP_REWARD_DETAIL_PAGE_SHARE(-1, "01-02-a-242-001", ""),

    //奖惩详情 - 领取签到
    BP_REWARD_DETAIL_PAGE_ACCEPT_SIGN(-1, "01-02-a-242-002", ""),

    //奖惩详情 - 删除
    BP_REWARD_DETAIL_PAGE_DELETE(-1, "01-02-a-242-003", ""),

    //奖惩详情 - 上传凭证
    BP_REWARD_DETAIL_PAGE_UPLOAD(-1, "01-02-a-242-004", ""),

    //奖惩详情 - 申诉
    BP_REWARD_DETAIL_PAGE_APPEAL(-1, "01-02-a-242-005", ""),

    //奖惩详情 - 确认处理
    BP_REWARD_DETAIL_PAGE_CONFIRM(-1, "01-02-a-242-006", ""),
}
