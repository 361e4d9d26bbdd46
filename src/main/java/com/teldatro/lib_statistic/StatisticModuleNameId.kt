/*
 * Defines a fixed catalogue of statistics identifiers, with one enum constant per tracked page or
 * user action, and each constant carries a numeric pageId, a pageName string and a pagePath
 * string. Two shapes of entry coexist. The earlier entries pair a distinct six-digit pageId with a
 * pageName equal to the constant's own name, and a pagePath that is usually a fully qualified
 * screen class name. Every later entry uses pageId -1, an empty pagePath, and a dash-separated
 * code as its pageName. The type holds only constant data and no methods, so callers pick a
 * constant and read its fields, with no shared mutable state and no required call order.
 */
package com.teldatro.lib_statistic

/**
 * The three constructor properties are public vals, so each constant's values are fixed when the
 * enum class initialises and cannot be reassigned. pageId is unique only among the entries with a
 * positive id; all remaining entries share -1, so pageId cannot tell them apart. pageName is not
 * unique either: BP_CLICK_NEW_HOME_TAB_TODO and BP_PAGE_TODO both hold "01-01-a-008". pagePath
 * repeats too: BP_PHOTOGRAPH and BP_VIDEO name the same WaterCameraActivity path, and
 * "banner.click.page", "favorites.click.page" and "webview" are not class names. Declaration order
 * sets ordinal and values(), and the positive ids are not ascending there, since 305080 precedes
 * 305037.
 */
enum class StatisticModuleNameId(
    public val pageId: Int,
    public val pageName: String,
    public val pagePath: String

) {
    /**
     * 店铺巡检
     */
    BP_FOOT_SHOP(305002, "BP_FOOT_SHOP", "com.dallalix.teldatro.ui.fragment.StoreFragment"),

    /**
     * 管理
     */
    BP_FOOT_MANAGE(305003, "BP_FOOT_MANAGE", "com.dallalix.teldatro.ui.fragment.ManagerFragment"),

    /**
     * 消息
     */
    BP_FOOT_MESSAGE(
        305004,
        "BP_FOOT_MESSAGE",
        "com.dallalix.teldatro.ui.fragment.MessageFragment"
    ),

    /**
     * 我的
     */
    BP_FOOT_MINE(305005, "BP_FOOT_MINE", "com.dallalix.teldatro.ui.fragment.FragmentMineNew"),
    /**
     * 拍照
     */
    BP_PHOTOGRAPH(305006, "BP_PHOTOGRAPH", "com.dallalix.teldatro.module.watercamera.WaterCameraActivity"),
    /**
     * 录像
     */
    BP_VIDEO(305007, "BP_VIDEO", "com.dallalix.teldatro.module.watercamera.WaterCameraActivity"),

    /**
     * 扫一扫
     */
    BP_SCAN(305008, "BP_SCAN", "com.teldatro.scan.activity.ScanCodeActivity"),

    /**
     * 从相册选择
     */
    BP_ALBUM(305009, "BP_ALBUM", "com.dallalix.teldatro.module.album.activity.AlbumActivity"),

    /**
     * 首页banner转入
     */
    BP_SWIPER(305012, "BP_SWIPER", "banner.click.page"),

    /**
     * 首页联系项目经理
     */
    BP_CUSTOMER_SERVICE(
        305013,
        "BP_CUSTOMER_SERVICE",
        "com.teldatro.im.activity.SessionActivity"
    ),

    /**
     * 首页最新战报卡片进入
     */
    BP_CARD_NEWS(305017, "BP_CARD_NEWS", "com.teldatro.shopreport.activity.ShopReportMainActivity"),

    /**
     * 首页最近查看转入
     */
    BP_CARD_RECENTLY_WATCHED(
        305025,
        "BP_CARD_RECENTLY_WATCHED",
        "com.dallalix.lib_video.activity.VideoActivity"
    ),

    /**
     * 首页收藏转入
     */
    BP_CARD_FAVORITES(305026, "BP_CARD_FAVORITES", "favorites.click.page"),

    /**
     * 启动广告转入
     */
    BP_ADVERT(305028, "BP_ADVERT", "webview"),

    /**
     * 无线巡店分享、放像分享数据统计
     */
    BP_STORE_INSPECTION_SHARE(
        305080, "BP_STORE_INSPECTION_SHARE", "com.teldatro.lib_patrol_shop.dialog.CruiseResultDialog"
    ),

    /**
     * 指导中心-启动页
     */
    BP_DEMO_HOME(305037, "BP_DEMO_HOME","com.teldatro.lib_video_guidance.activity.GuidanceMainActivity"),
    /**
     * 指导中心-视频-门店巡检
     */
    BP_DEMO_CARD_STORE_INSPECTION(
        305038, "BP_DEMO_CARD_STORE_INSPECTION","com.teldatro.lib_video_guidance.activity.GuidanceMainActivity"
    ),
    /**
     * 指导中心-视频-点位人流热点
     */
    BP_DEMO_CARD_CUSTOMER_FLOW_HOTSPOT(
        305039, "BP_DEMO_CARD_CUSTOMER_FLOW_HOTSPOT", "com.teldatro.lib_video_guidance.activity.GuidanceMainActivity"
    ),

    /**
     * 指导中心-视频-人员轨迹
     */
    BP_DEMO_CARD_TRACK(
        305040, "BP_DEMO_CARD_TRACK","com.teldatro.lib_video_guidance.activity.GuidanceMainActivity"
    ),
    /**
     * 指导中心-AI技能
     */
    BP_DEMO_CARD_AI(305041, "BP_DEMO_CARD_AI","com.teldatro.lib_video_guidance.activity.GuidanceMainActivity"),
    /**
     * 指导中心-退出
     */
    P_DEMO_SIGNOUT(305042, "P_DEMO_SIGNOUT","com.teldatro.lib_video_guidance.activity.GuidanceMainActivity"),

    /**
     * AI机器人
     */
    BP_AI_CHAT(
        305081, "BP_AI_CHAT","com.teldatro.im.activity.CustomerGptActivity"
    ),

    /**
     * First entry of the pageId -1 shape, where the pageName string is the only identifier carried
     * and pagePath is empty rather than a class name. Its code is the pageName of
     * BP_PAGE_NEW_HOME_DATA_BOARD ("01-01-a-168") followed by "-001". Many click and page entries
     * below share this page-plus-suffix relation.
     */
    BP_CLICK_BACK_TO_WORKSPACE( -1, "01-01-a-168-001", ""),

    /**
     * Its pageName is BP_PAGE_MSG's "01-01-a-018" plus "-001", so the two constants are linked
     * only by a string prefix. Nothing in the type enforces that relation, so editing one code
     * does not update the other.
     */
    BP_CLICK_TO_MSG(-1,"01-01-a-018-001", ""),

    //主动-店铺卡片
    BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP( -1, "01-01-a-165-020", ""),
    /**
     * The nearby-shop card itself uses suffix 020, but its three sub-actions take 026, 027 and
     * 028, after the my-favourites sub-actions 021 to 025. Suffixes under "01-01-a-165" therefore
     * follow no per-card grouping, and a new code must be checked against every entry sharing that
     * prefix.
     */
    BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_SIGN( -1, "01-01-a-165-026", ""),
    /**
     * The nearby-shop SIGN, CRUISE and INTROSPECTION entries mirror the same three action words
     * under my-favourites, offset by exactly 5 in suffix. For example, favourites CRUISE is 022
     * and this one is 027, just as SIGN goes from 021 to 026.
     */
    BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_CRUISE( -1, "01-01-a-165-027", ""),
    /**
     * Last nearby-shop sub-action at suffix 028, which is the highest suffix used under
     * "01-01-a-165" anywhere in this enum. The next number after it is 029.
     */
    BP_CLICK_NEW_HOME_CARD_NEARBY_SHOP_INTROSPECTION( -1, "01-01-a-165-028", ""),

    //主动-最近查看卡片
    BP_CLICK_NEW_HOME_CARD_LOOK_RECENT( -1, "01-01-a-165-018", ""),

    //主动-底部tab-首页
    BP_CLICK_NEW_HOME_TAB_HOME( -1, "01-01-a-165-017", ""),

    //主动-底部tab-待办
    BP_CLICK_NEW_HOME_TAB_TODO( -1, "01-01-a-008", ""),

    //主动-首页打开扫一扫
    BP_CLICK_NEW_HOME_SCAN_MENU( -1, "01-01-a-165-016", ""),

    //主动-我的收藏
    BP_CLICK_NEW_HOME_CARD_MY_FAVOR( -1, "01-01-a-165-014", ""),
    /**
     * The my-favourites card itself is "01-01-a-165-014", while its sub-actions start at 021. The
     * numbers between them go to unrelated entries, such as the scan menu (016), the home tab
     * (017), the recent-view card (018) and the nearby-shop card (020), or to none.
     */
    BP_CLICK_NEW_HOME_CARD_MY_FAVOR_SIGN( -1, "01-01-a-165-021", ""),
    /**
     * CRUISE here (022) and CRUISE under the nearby-shop card (027) are separate constants with
     * separate codes. The enum carries no link from a sub-action back to its card, so the caller
     * must choose the constant for the card where the action happened.
     */
    BP_CLICK_NEW_HOME_CARD_MY_FAVOR_CRUISE( -1, "01-01-a-165-022", ""),
    /**
     * Third and last of the action words shared with the nearby-shop card. The VIDEO_PLAY and
     * SPLIT entries that follow have no nearby-shop counterpart.
     */
    BP_CLICK_NEW_HOME_CARD_MY_FAVOR_INTROSPECTION( -1, "01-01-a-165-023", ""),
    /**
     * VIDEO_PLAY and SPLIT exist only for the favourites card, and they take 024 and 025. As a
     * result, the favourites sub-actions occupy one unbroken run from 021 to 025.
     */
    BP_CLICK_NEW_HOME_CARD_MY_FAVOR_VIDEO_PLAY( -1, "01-01-a-165-024", ""),
    /**
     * Ends the favourites run at 025. The next number, 026, is already held by the nearby-shop
     * SIGN entry, so a further favourites action cannot extend the run without reusing a code that
     * belongs to another constant.
     */
    BP_CLICK_NEW_HOME_CARD_MY_FAVOR_SPLIT( -1, "01-01-a-165-025", ""),


    //主动-最新战报
    BP_CLICK_NEW_HOME_CARD_LATEST_REPORT( -1, "01-01-a-165-013", ""),


    //主动-最新培训
    BP_CLICK_NEW_HOME_CARD_LATEST_COURSE( -1, "01-01-a-165-012", ""),


    //主动-待办工作日历入口
    BP_CLICK_NEW_HOME_CARD_TODO_CALENDAR( -1, "01-01-a-218-001", ""),

    //主动-待办单项点击
    BP_CLICK_NEW_HOME_CARD_TODO_ITEM( -1, "01-01-a-218-002", ""),

    // 主动-首页-精彩瞬间
    BP_CLICK_JINGGANGQU_2_4( -1, "01-01-a-165-010", ""),
    /**
     * The JINGGANGQU_r_c constants map a two-part index to a suffix by 2 + (r − 1) × 4 + c; for
     * 2_3 that is 2 + 4 + 3 = 9, giving "-009". The index grid is 2 by 4, and declaration runs
     * from the highest suffix (2_4 at 010) downward.
     */
    BP_CLICK_JINGGANGQU_2_3( -1, "01-01-a-165-009", ""),
    /**
     * For 2_2 the formula gives 2 + 4 + 2 = 8, hence "-008"; each step in the first index adds a
     * block of four.
     */
    BP_CLICK_JINGGANGQU_2_2( -1, "01-01-a-165-008", ""),
    /**
     * 2_1 opens the second block at 2 + 4 + 1 = 7, one above the 006 of 1_4 declared next.
     */
    BP_CLICK_JINGGANGQU_2_1( -1, "01-01-a-165-007", ""),
    /**
     * 1_4 closes the first block at 2 + 0 + 4 = 6, so the two blocks meet between 006 and 007 with
     * no gap.
     */
    BP_CLICK_JINGGANGQU_1_4( -1, "01-01-a-165-006", ""),
    /**
     * For 1_3 the formula gives 2 + 0 + 3 = 5, so the code ends in "-005".
     */
    BP_CLICK_JINGGANGQU_1_3( -1, "01-01-a-165-005", ""),
    /**
     * For 1_2 the formula gives 2 + 0 + 2 = 4, so the code ends in "-004".
     */
    BP_CLICK_JINGGANGQU_1_2( -1, "01-01-a-165-004", ""),
    /**
     * 1_1 is the lowest index and maps to 2 + 0 + 1 = 3. The formula never produces a suffix below
     * 003, which leaves 002 for the banner entry that follows.
     */
    BP_CLICK_JINGGANGQU_1_1( -1, "01-01-a-165-003", ""),
    /**
     * The banner entry sits just below the grid at 002, outside the formula's range of 003 to 010.
     * It is a separate constant from BP_SWIPER, which uses the positive-id shape with pageName
     * "BP_SWIPER" and pagePath "banner.click.page".
     */
    BP_CLICK_NEW_HOME_BANNER( -1, "01-01-a-165-002", ""),
    //主动-进入工作台
    BP_CLICK_ME_WORKBENCH( -1, "01-01-a-217-001", ""),
    /**
     * 01-01-a-165首页
     */
    BP_PAGE_NEW_HOME_PAGE( -1, "01-01-a-165", ""),

    /**
     * 01-01-a-018消息
     */
    BP_PAGE_MSG( -1, "01-01-a-018", ""),

    /**
     * 01-01-a-008 待办
     */
    BP_PAGE_TODO( -1, "01-01-a-008", ""),

    /**
     * 01-01-a-216 待办工作日历
     */
    BP_PAGE_TODO_CALENDAR( -1, "01-01-a-216", ""),

    /**
     * 01-01-a-168 工作台我的数据看板
     */
    BP_PAGE_NEW_HOME_DATA_BOARD( -1, "01-01-a-168", ""),

    /**
     * 01-21-a-051 精彩培训课程
     */
    BP_PAGE_NEW_HOME_COURSE( -1, "01-21-a-051", ""),

    /**
     * 01-21-a-051-201 入职课程
     */
    BP_PAGE_NEW_ENTRY_COURSE( -1, "01-21-a-051-201", ""),

    /**
     * 01-21-a-051-202 离职课程
     */
    BP_PAGE_NEW_LEAVE_COURSE( -1, "01-21-a-051-202", ""),

    /**
     * 01-21-a-051-203 开始学习
     */
    BP_PAGE_NEW_START_LEARN_TIME( -1, "01-21-a-051-203", ""),
    /**
     * 足迹轨迹
     */
    BP_TRACE(-1, "01-04-a-019", ""),
    /**
     * 异常检测
     */
    BP_ABNORMAL(-1,"01-04-a-020", ""),
    /**
     * 底下文件储存
     */
    BP_TRACE_STORAGE(-1,"01-04-a-005-005", ""),
    /**
     * 足迹轨迹定位过滤
     */
    BP_TRACE_POS_FILTER(-1,"01-04-a-006-006", ""),
    /**
     * 异常检测过滤
     */
    BP_ABNORMAL_ALL_FILTER(-1,"01-04-a-007-007", ""),
    /**
     * 异常检测审核
     */
    BP_ABNORMAL_AUDIT(-1,"01-04-a-007-008", ""),
    /**
     * （巡店模块）搜索点位页面搜索点击
     */
    BP_SCENE_TOUR_SEARCH_STORE(-1,"01-02-a-010-001", ""),
    /**
     * （巡店模块）我的关注页面使用率
     */
    BP_SCENE_TOUR_MY_FOCUS(-1,"01-02-a-010-002", ""),
    /**
     * （巡店模块）巡店记录页面使用率
     */
    BP_SCENE_TOUR_RECORD(-1,"01-02-a-010-003", ""),
    /**
     * （巡店模块）任务点位查看更多
     */
    BP_SCENE_TOUR_TASK_MORE(-1,"01-02-a-010-004", ""),
    /**
     * （巡店模块）任务点位查看
     */
    BP_SCENE_TOUR_TASK_STORE(-1,"01-02-a-010-005", ""),
    /**
     * （巡店模块）任务点位排序
     */
    BP_SCENE_TOUR_TASK_SORT(-1,"01-02-a-010-006", ""),
    /**
     * （巡店模块）任务点位排序-距离优先
     */
    BP_SCENE_TOUR_TASK_DISTANCE(-1,"01-02-a-010-007", ""),
    /**
     * （巡店模块）任务点位排序-分数优先
     */
    BP_SCENE_TOUR_TASK_SCORE(-1,"01-02-a-010-008", ""),
    /**
     * （巡店模块）任务点位地图上小二
     */
    BP_SCENE_TOUR_TASK_XIAOER_STORE(-1,"01-02-a-010-009", ""),
    /**
     * （巡店模块）我的关注点位地图上小二
     */
    BP_SCENE_TOUR_MY_FOCUS_STORE(-1,"01-02-a-010-010", ""),
    /**
     * （巡店模块）继续巡一巡
     */
    BP_SCENE_TOUR_TASK_STORE_CONTINUE(-1,"01-02-a-010-011", ""),
    /**
     * （巡店模块）点位失效
     */
    BP_SCENE_TOUR_TASK_STORE_INVALID(-1,"01-02-a-010-012", ""),
    /**
     * （巡店模块）点位详情
     */
    BP_SCENE_TOUR_TASK_STORE_DETAIL(-1,"01-02-a-010-013", ""),
    /**
     * （巡店模块）新建巡店
     */
    BP_SCENE_TOUR_TASK_STORE_NEW(-1,"01-02-a-010-014", ""),
    /**
     * （巡店模块）巡店返回
     */
    BP_SCENE_TOUR_BACK(-1,"01-02-a-010-015", ""),
    /**
     * （巡店模块）签到
     */
    BP_SCENE_TOUR_SIGN(-1,"01-02-a-228", ""),
    /**
     * （巡店模块）签到-返回
     */
    BP_SCENE_TOUR_BACK_SIGN(-1,"01-02-a-228-001", ""),
    /**
     * （巡店模块）签到-刷新定位
     */
    BP_SCENE_TOUR_REFRESH_LOCATION(-1,"01-02-a-228-002", ""),
    /**
     * （巡店模块）签到-开始巡查
     */
    BP_SCENE_TOUR_SIGN_START_TOUR(-1,"01-02-a-228-003", ""),
    /**
     * （巡店模块）巡店
     */
    BP_SCENE_TOUR(-1,"01-02-a-229", ""),
    /**
     * （巡店模块）巡店-返回
     */
    BP_SCENE_TOUR_BACK_TOUR(-1,"01-02-a-229-001", ""),
    /**
     * （巡店模块）巡店-更多
     */
    BP_SCENE_TOUR_MORE(-1,"01-02-a-229-002", ""),
    /**
     * （巡店模块）巡店-点位概览
     */
    BP_SCENE_TOUR_STORE_OVERVIEW(-1,"01-02-a-229-003", ""),
    /**
     * （巡店模块）巡店-任务
     */
    BP_SCENE_TOUR_STORE_OVERVIEW_TASK(-1,"01-02-a-229-004", ""),
    /**
     * （巡店模块）巡店-评分
     */
    BP_SCENE_TOUR_STORE_OVERVIEW_EVALUATION(-1,"01-02-a-229-005", ""),
    /**
     * （巡店模块）巡店-点位
     */
    BP_SCENE_TOUR_STORE_OVERVIEW_STORE(-1,"01-02-a-229-006", ""),
    /**
     * （巡店模块）巡店-巡店记录
     */
    BP_SCENE_TOUR_STORE_OVERVIEW_RECORD(-1,"01-02-a-229-007", ""),
    /**
     * （巡店模块）巡店-巡店报告
     */
    BP_SCENE_TOUR_STORE_OVERVIEW_REPORT(-1,"01-02-a-229-008", ""),
    /**
     * （巡店模块）巡店-巡店历史
     */
    BP_SCENE_TOUR_STORE_OVERVIEW_HISTORY(-1,"01-02-a-229-009", ""),
    /**
     * （巡店模块）巡店-暂存相册拍照
     */
    BP_SCENE_TOUR_TEMP_PHOTO(-1,"01-02-a-229-010", ""),
    /**
     * （巡店模块）巡店-合格汇总
     */
    BP_SCENE_TOUR_TASK_QUALIFIED_SUMMARY(-1,"01-02-a-229-011", ""),
    /**
     * （巡店模块）巡店-不合格汇总
     */
    BP_SCENE_TOUR_TASK_UNQUALIFIED_SUMMARY(-1,"01-02-a-229-012", ""),
    /**
     * （巡店模块）巡店-不适用汇总
     */
    BP_SCENE_TOUR_TASK_UNAPPLICABLE_SUMMARY(-1,"01-02-a-229-013", ""),
    /**
     * （巡店模块）巡店-提交
     */
    BP_SCENE_TOUR_TASK_SUBMIT(-1,"01-02-a-229-014", ""),
    /**
     * （巡店模块）巡店-切换分类-最近
     */
    BP_SCENE_TOUR_TASK_CATEGORY_OTHER(-1,"01-02-a-229-015", ""),
    /**
     * （巡店模块）巡店-切换分类-推荐
     */
    BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND(-1,"01-02-a-229-016", ""),
    /**
     * （巡店模块）巡店-左上角搜索
     */
    BP_SCENE_TOUR_TASK_LEFT_SEARCH(-1,"01-02-a-229-017", ""),
    /**
     * （巡店模块）巡店-模板切换
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE(-1,"01-02-a-229-018", ""),
    /**
     * （巡店模块）巡店-项目序号标签
     */
    BP_SCENE_TOUR_TASK_ITEM_TAG(-1,"01-02-a-229-019", ""),
    /**
     * （巡店模块）巡店-分项报告
     */
    BP_SCENE_TOUR_TASK_ITEM_REPORT(-1,"01-02-a-229-020", ""),
    /**
     * （巡店模块）巡店-项目滑动
     */
    BP_SCENE_TOUR_TASK_ITEM_SLIDE(-1,"01-02-a-229-022", ""),
    /**
     * （巡店模块）巡店-项目长按
     */
    BP_SCENE_TOUR_TASK_ITEM_LONG_CLICK(-1,"01-02-a-229-023", ""),
    /**
     * （巡店模块）巡店-分数
     */
    BP_SCENE_TOUR_TASK_ITEM_SCORE(-1,"01-02-a-229-024", ""),
    /**
     * （巡店模块）巡店-点击更多
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE(-1,"01-02-a-229-025", ""),
    /**
     * （巡店模块）巡店-更多-描述
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION(-1,"01-02-a-229-026", ""),
    /**
     * （巡店模块）巡店-更多-拍照
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO(-1,"01-02-a-229-027", ""),
    /**
     * （巡店模块）巡店-更多-暂存拍照
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO(-1,"01-02-a-229-028", ""),
    /**
     * （巡店模块）巡店-更多-相册
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM(-1,"01-02-a-229-029", ""),
    /**
     * （巡店模块）巡店-更多-不适用
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_UNAPPLICABLE(-1,"01-02-a-229-030", ""),
    /**
     * （巡店模块）巡店-更多-评分规则
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_SCORE_RULE(-1,"01-02-a-229-031", ""),
    /**
     * （巡店模块）巡店-更多-标准范例
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_STANDARD(-1,"01-02-a-229-032", ""),
    /**
     * （巡店模块）巡店-更多-清空
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_CLEAR(-1,"01-02-a-229-033", ""),
    /**
     * （巡店模块）巡店-更多-语音录入-相册
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_ALBUM_SAY(-1,"01-02-a-229-034", ""),
    /**
     * （巡店模块）巡店-更多-语音录入-暂存
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_TEMP_PHOTO_SAY(-1,"01-02-a-229-035", ""),
    /**
     * （巡店模块）巡店-更多-语音录入-拍照
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_PHOTO_SAY(-1,"01-02-a-229-036", ""),
    /**
     * （巡店模块）巡店-更多-语音录入-描述
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY(-1,"01-02-a-229-037", ""),
    /**
     * （巡店模块）巡店-更多-描述-快速录入
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_QUICK(-1,"01-02-a-229-038", ""),
    /**
     * （巡店模块）巡店-更多-描述-常用整改组合
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY(-1,"01-02-a-229-039", ""),
    /**
     * （巡店模块）巡店-更多-描述-常用整改问题
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_SITE(-1,"01-02-a-229-040", ""),
    /**
     * （巡店模块）巡店-更多-描述-常用整改方法
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_PERSON(-1,"01-02-a-229-041", ""),
    /**
     * （巡店模块）巡店-更多-描述-整改时限
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_VALIDITY(-1,"01-02-a-229-042", ""),
    /**
     * （巡店模块）巡店-更多-描述-常用整改复制
     */
    BP_SCENE_TOUR_TASK_ITEM_MORE_DESCRIPTION_SAY_RECTIFY_COPY(-1,"01-02-a-229-043", ""),
    /**
     * （巡店模块）巡店-提交-批量合格
     */
    BP_SCENE_TOUR_TASK_SUBMIT_BATCH_QUALIFIED(-1,"01-02-a-229-044", ""),
    /**
     * （巡店模块）巡店-提交-批量不合格
     */
    BP_SCENE_TOUR_TASK_SUBMIT_BATCH_UNQUALIFIED(-1,"01-02-a-229-045", ""),
    /**
     * （巡店模块）巡店-提交-批量不适用
     */
    BP_SCENE_TOUR_TASK_SUBMIT_BATCH_UNAPPLICABLE(-1,"01-02-a-229-046", ""),
    /**
     * （巡店模块）巡店-提交-返回
     */
    BP_SCENE_TOUR_TASK_SUBMIT_BACK(-1,"01-02-a-229-047", ""),
    /**
     * （巡店模块）巡店-模板
     */
    BP_SCENE_TOUR_TASK_TEMPLATE(-1,"01-02-a-230", ""),
    /**
     * （巡店模块）巡店-模板-返回
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_BACK(-1,"01-02-a-230-001", ""),
    /**
     * （巡店模块）巡店-模板-切换分类
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CATEGORY(-1,"01-02-a-230-002", ""),
    /**
     * （巡店模块）巡店-模板-搜索框
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_SEARCH(-1,"01-02-a-230-003", ""),
    /**
     * （巡店模块）巡店-模板-覆盖原巡店
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_OVERRIDE(-1,"01-02-a-230-004", ""),
    /**
     * （巡店模块）巡店-模板-新的巡店
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_NEW(-1,"01-02-a-230-005", ""),
    /**
     * （巡店模块）巡店-模板-取消
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CANCEL(-1,"01-02-a-230-006", ""),
    /**
     * （巡店模块）巡店-模板-点位失效
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_INVALID(-1,"01-02-a-230-007", ""),
    /**
     * （巡店模块）巡店-模板-继续巡一巡
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CONTINUE(-1,"01-02-a-230-008", ""),
    /**
     * （巡店模块）巡店-模板-新的巡店
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_NEW_TOUR(-1,"01-02-a-230-009", ""),
    /**
     * （巡店模块）巡店-模板-模板子页
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_CHILD(-1,"01-02-a-230-010", ""),
    /**
     * （巡店模块）巡店-模板-模板
     */
    BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE_TEMPLATE(-1,"01-02-a-230-011", ""),
    /**
     * （巡店模块）巡店-提交
     */
    BP_SCENE_TOUR_TASK_SUBMIT_TOUR(-1,"01-02-a-231", ""),
    /**
     * （巡店模块）巡店-提交-返回
     */
    BP_SCENE_TOUR_TASK_SUBMIT_BACK_TOUR(-1,"01-02-a-231-001", ""),
    /**
     * （巡店模块）巡店-提交-导航
     */
    BP_SCENE_TOUR_TASK_SUBMIT_NAVIGATION(-1,"01-02-a-231-002", ""),
    /**
     * （巡店模块）巡店-提交-合格
     */
    BP_SCENE_TOUR_TASK_SUBMIT_QUALIFIED(-1,"01-02-a-231-003", ""),
    /**
     * （巡店模块）巡店-提交-不合格
     */
    BP_SCENE_TOUR_TASK_SUBMIT_UNQUALIFIED(-1,"01-02-a-231-004", ""),
    /**
     * （巡店模块）巡店-提交-不适用
     */
    BP_SCENE_TOUR_TASK_SUBMIT_UNAPPLICABLE(-1,"01-02-a-231-005", ""),
    /**
     * （巡店模块）巡店-提交-协议
     */
    BP_SCENE_TOUR_TASK_SUBMIT_AGREE(-1,"01-02-a-231-006", ""),
    /**
     * （巡店模块）巡店-提交-巡店记录
     */
    BP_SCENE_TOUR_TASK_SUBMIT_RECORD(-1,"01-02-a-231-007", ""),
    /**
     * （巡店模块）巡店-提交-签到
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SIGN(-1,"01-02-a-231-008", ""),
    /**
     * （巡店模块）巡店-提交-总结
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY(-1,"01-02-a-231-009", ""),
    /**
     * （巡店模块）巡店-提交-总结-快速填写
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK(-1,"01-02-a-231-010", ""),
    /**
     * （巡店模块）巡店-提交-总结-填入同一人
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK_ALL(-1,"01-02-a-231-011", ""),
    /**
     * （巡店模块）巡店-提交-总结-部分填入
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK_SELECT(-1,"01-02-a-231-012", ""),
    /**
     * （巡店模块）巡店-提交-附录
     */
    BP_SCENE_TOUR_TASK_SUBMIT_APPENDIX(-1,"01-02-a-231-013", ""),
    /**
     * （巡店模块）巡店-提交-复制
     */
    BP_SCENE_TOUR_TASK_SUBMIT_COPY(-1,"01-02-a-231-014", ""),
    /**
     * （巡店模块）巡店-提交-拍照
     */
    BP_SCENE_TOUR_TASK_SUBMIT_PHOTO(-1,"01-02-a-231-015", ""),
    /**
     * （巡店模块）巡店-提交-立即提交
     */
    BP_SCENE_TOUR_TASK_SUBMIT_FINAL_SUBMIT(-1,"01-02-a-231-016", ""),
    /**
     * （巡店模块）巡店-提交-提交成功
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS(-1,"01-02-a-232", ""),
    /**
     * （巡店模块）巡店-提交-提交成功-关闭
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_CLOSE(-1,"01-02-a-232-001", ""),
    /**
     * （巡店模块）巡店-提交-提交成功-查看详情
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_DETAIL(-1,"01-02-a-232-002", ""),
    /**
     * （巡店模块）巡店-提交-提交成功-继续巡店
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_CONTINUE(-1,"01-02-a-232-003", ""),
    /**
     * （巡店模块）巡店-提交-提交成功-附近巡店
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_NEARBY(-1,"01-02-a-232-004", ""),
    /**
     * （巡店模块）巡店-提交-提交成功-巡店得分
     */
    BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS_SCORE_TREND(-1,"01-02-a-232-005", ""),
    /**
     * 01-02-a-004-001 巡店待办界面 去看点位
     */
    BP_TODO_STORE(-1,"01-02-a-004-001", ""),
    /**
     * 01-02-a-004-002 巡店待办界面 排序
     */
    BP_TODO_SORT(-1,"01-02-a-004-002", ""),
    /**
     * 01-02-a-004-003 巡店待办界面 筛选
     */
    BP_TODO_FILTER(-1,"01-02-a-004-003", ""),
    /**
     * 01-02-a-004-004 巡店待办界面 更多
     */
    BP_TODO_MORE(-1,"01-02-a-004-004", ""),
    /**
     * 01-02-a-004-005 巡店待办界面 新增
     */
    BP_TODO_NEW(-1,"01-02-a-004-005", ""),
    /**
     * 01-02-a-004-006 巡店待办界面 所在工作台
     */
    BP_TODO_WORKPLACE(-1,"01-02-a-004-006", ""),
    /**
     * 01-02-a-004-007 巡店待办界面 统计
     */
    BP_TODO_STATISTICS(-1,"01-02-a-004-007", ""),
    /**
     * 01-02-a-004-008 巡店待办界面 创建时间（升序）
     */
    BP_TODO_CREATE_TIME_ASC(-1,"01-02-a-004-008", ""),
    /**
     * 01-02-a-004-009 巡店待办界面 创建时间（降序）
     */
    BP_TODO_CREATE_TIME_DESC(-1,"01-02-a-004-009", ""),
    /**
     * 01-02-a-004-010 巡店待办界面 优先级（升序）
     */
    BP_TODO_PRIORITY_ASC(-1,"01-02-a-004-010", ""),
    /**
     * 01-02-a-004-011 巡店待办界面 优先级（降序）
     */
    BP_TODO_PRIORITY_DESC(-1,"01-02-a-004-011", ""),
    /**
     * 01-02-a-004-012 巡店待办界面 截止时间（升序）
     */
    BP_TODO_DUE_TIME_ASC(-1,"01-02-a-004-012", ""),
    /**
     * 01-02-a-004-013 巡店待办界面 截止时间（降序）
     */
    BP_TODO_DUE_TIME_DESC(-1,"01-02-a-004-013", ""),
    /**
     * 01-02-a-004-014 巡店待办界面 整改时限（升序）
     */
    BP_TODO_RECTIFY_TIME_ASC(-1,"01-02-a-004-014", ""),
    /**
     * 01-02-a-004-015 巡店待办界面 整改时限（降序）
     */
    BP_TODO_RECTIFY_TIME_DESC(-1,"01-02-a-004-015", ""),
    /**
     * 01-02-a-004-016 巡店待办界面 门店模式
     */
    BP_TODO_STORE_MODE(-1,"01-02-a-004-016", ""),
    /**
     * 01-02-a-004-017 巡店待办界面 任务模式
     */
    BP_TODO_TASK_MODE(-1,"01-02-a-004-017", ""),
    /**
     * 01-02-a-004-018 巡店待办界面 清单模式
     */
    BP_TODO_LIST_MODE(-1,"01-02-a-004-018", ""),
    /**
     * 01-02-a-004-019 巡店待办界面 批量处理
     */
    BP_TODO_BATCH_PROCESSING(-1,"01-02-a-004-019", ""),
    /**
     * 01-02-a-004-020 巡店待办界面 审批管理
     */
    BP_TODO_APPROVAL_MANAGEMENT(-1,"01-02-a-004-020", ""),
    /**
     * 01-02-a-004-021 巡店待办界面 筛选-配置
     */
    BP_TODO_FILTER_CONFIGURATION(-1,"01-02-a-004-021", ""),
    /**
     * 01-02-a-004-022 巡店待办界面 筛选-重置
     */
    BP_TODO_RESET(-1,"01-02-a-004-022", ""),
    /**
     * 01-02-a-004-023 巡店待办界面 更多（点位子项中）
     */
    BP_TODO_SHOP_MORE(-1,"01-02-a-004-023", ""),
    /**
     * 01-02-a-004-024 巡店待办界面 点位 全部（点位子项中）
     */
    BP_TODO_SHOP_TOTAL(-1,"01-02-a-004-024", ""),
    /**
     * 01-02-a-004-025 巡店待办界面 点位 待申述（点位子项中）
     */
    BP_TODO_SHOP_TO_APPEAL(-1,"01-02-a-004-025", ""),
    /**
     * 01-02-a-004-026 巡店待办界面 点位 待整改（点位子项中）
     */
    BP_TODO_SHOP_TO_RECTIFY(-1,"01-02-a-004-026", ""),
    /**
     * 01-02-a-004-027 巡店待办界面 点位 待审核（点位子项中）
     */
    BP_TODO_SHOP_TO_APPROVAL(-1,"01-02-a-004-027", ""),
    /**
     * 01-02-a-004-028 巡店待办界面 点位 待复查（点位子项中）
     */
    BP_TODO_SHOP_TO_RECHECK(-1,"01-02-a-004-028", ""),
    /**
     * 01-02-a-004-029 巡店待办界面 点位 已完成（点位子项中）
     */
    BP_TODO_SHOP_COMPLETED(-1,"01-02-a-004-029", ""),
    /**
     * 01-02-a-004-030 巡店待办界面 点位 未合格（点位子项中）
     */
    BP_TODO_SHOP_UNQUALIFIED(-1,"01-02-a-004-030", ""),
    /**
     * 01-02-a-004-031 巡店待办界面 点位 已过期（点位子项中）
     */
    BP_TODO_SHOP_EXPIRED(-1,"01-02-a-004-031", ""),
    /**
     * 01-02-a-004-032 巡店待办界面 点位 申述通过（点位子项中）
     */
    BP_TODO_SHOP_APPEAL_PASS(-1,"01-02-a-004-032", ""),
    /**
     * 01-02-a-004-033 巡店待办界面 点位 申述不通过（点位子项中）
     */
    BP_TODO_SHOP_APPEAL_NOT_PASS(-1,"01-02-a-004-033", ""),
    /**
     * 01-02-a-004-034 巡店待办界面 更多（巡店子项中）
     */
    BP_TODO_TASK_MORE(-1,"01-02-a-004-034", ""),
    /**
     * 01-02-a-004-035 巡店待办界面 巡店 全部（巡店子项中）
     */
    BP_TODO_TASK_TOTAL(-1,"01-02-a-004-035", ""),
    /**
     * 01-02-a-004-036 巡店待办界面 巡店 待申述（巡店子项中）
     */
    BP_TODO_TASK_TO_APPEAL(-1,"01-02-a-004-036", ""),
    /**
     * 01-02-a-004-037 巡店待办界面 巡店 待整改（巡店子项中）
     */
    BP_TODO_TASK_TO_RECTIFY(-1,"01-02-a-004-037", ""),
    /**
     * 01-02-a-004-038 巡店待办界面 巡店 待审核（巡店子项中）
     */
    BP_TODO_TASK_TO_APPROVAL(-1,"01-02-a-004-038", ""),
    /**
     * 01-02-a-004-039 巡店待办界面 巡店 待复查（巡店子项中）
     */
    BP_TODO_TASK_TO_RECHECK(-1,"01-02-a-004-039", ""),
    /**
     * 01-02-a-004-040 巡店待办界面 巡店 已完成（巡店子项中）
     */
    BP_TODO_TASK_COMPLETED(-1,"01-02-a-004-040", ""),
    /**
     * 01-02-a-004-041 巡店待办界面 巡店 未合格（巡店子项中）
     */
    BP_TODO_TASK_UNQUALIFIED(-1,"01-02-a-004-041", ""),
    /**
     * 01-02-a-004-042 巡店待办界面 巡店 已过期（巡店子项中）
     */
    BP_TODO_TASK_EXPIRED(-1,"01-02-a-004-042", ""),
    /**
     * 01-02-a-004-043 巡店待办界面 巡店 申述通过（巡店子项中）
     */
    BP_TODO_TASK_APPEAL_PASS(-1,"01-02-a-004-043", ""),
    /**
     * 01-02-a-004-044 巡店待办界面 巡店 申述不通过（巡店子项中）
     */
    BP_TODO_TASK_APPEAL_NOT_PASS(-1,"01-02-a-004-044", ""),

    /**
     * 交接班
     */
    BP_CLICK_HANDOVER_BOOK(-1,"01-05-a-006-001", ""),
    /**
     * Final constant; Kotlin allows the trailing comma after it, so a new entry can be appended
     * without touching this line. The enum body holds only entries, so no semicolon is needed, but
     * adding a property or function to the body would require a semicolon after the last entry.
     * Its code differs from BP_CLICK_HANDOVER_BOOK's only in the "-002" suffix after the shared
     * "01-05-a-006" prefix.
     */
    BP_CLICK_HANDOVER_BOOK_AI(-1,"01-05-a-006-002", ""),

}
