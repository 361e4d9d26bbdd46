/*
 * Holds integer identifiers for management features and modules as compile-time constants and has
 * no behaviour of its own. Every value here is distinct, so each can be its own when branch or map
 * key without clashing. Because const val values are inlined where they are used, a changed number
 * only reaches code compiled against the new value.
 */
package com.teldatro.enums

object ManagerCategory {
    //报表
    const val REPORT_FORM = 200

    //巡店
    const val PATROL_SHOP = 100

    //营运管理
    const val OA = 300

    //品牌市场
    const val MARKET = 1800

    //营运间
    const val SHOP_AFFAIRS = 400

    //员工档案
    const val Member = 20

    const val ReDian = 8

    //销售报表
    const val SalesReport = 25

    //视讯直播
    const val XianXun = 9

    const val Xungen = 22

    //自定义视频
    const val CreateLive = 14

    //数据中心
    const val DataCenter = 31

    //考勤设置
    const val CheckSetting = 15

    //抽检
    const val ChouJian = 13

    //我的成绩
    const val Score = 16

    //反馈意见
    const val Feedback = 17

    //人脸识别
    const val PersonFace = 18

    const val StopLoss = 36

    //班次设置
    const val Calendar = 29

    /**
     * 自定义功能权限，用于统一管理
     */
    const val ReceptionBook = 39
    /**
     * Values 35 down to 32 run from here to Crm, and with ReceptionBook at 39 and StopLoss at 36,
     * no constant uses 37 or 38.
     */
    const val MemberMessage = 35
    const val Precision = 34
    const val File = 33
    const val Crm = 32

    /**
     * 异常订单
     */
    const val AbnormalOrder = 67
    /**
     * 1713 falls in the 1701 to 1714 run, and the values below fill every other number in it, so
     * all fourteen numbers in that run are taken.
     */
    const val SHOP_HOME = 1713
    const val Ticket = 26
    const val HandOver = 4
    const val CustomerReport = 23
    const val InspectionReport = 24
    const val DianJian = 3
    const val ShopPaper = 27
    const val Blacklist = 43
    const val BaoBiao = 11
    const val Keliu = 5

    //第三方工具
    const val THIRD_PARTY = 600
    const val SHOP_ONLINE = 700
    const val SMART_WORK_SHOP = 800
    const val Qiandao = 7
    const val Pos = 6

    //智能微景
    const val SMART_SCENE = 1000
    const val YUNJI_MALL_ORDER = 900

    const val YUNJI_CUSTOMER = 1200
    const val STOCKOUT_REMINDER = 2600
    const val YUNJI_DATA = 1300
    const val ROBOT = 2900
    const val YUNJI_DISTRIBUTION = 1400
    const val MY_DISTRIBUTE_ORDER = 1600
    const val SHOP_DETECTIVE = 1500

    /**
     * 神秘购物入口
     */
    const val MYSTERY_SHOPPING = 1700

    const val LEGAL = 2800
    const val MY_STUDY = 1706
    const val STUDY_TASK = 1704
    const val KNOWLEDGE_LIBRARY = 1705
    const val CATEGORY_INDUSTRY_INSIGHT = 1701
    const val NEW_STORE_CREATE_FLOW_BOOK = 1703
    const val CATEGORY_MATERILA = 1702
    const val ACTIVITY_CENTER = 1714
    const val CLOUD_WATCH = 1712
    const val REWARD_PENALTY = 1711
    const val KNOWLEDGE_LIVE_APP = 1707
    const val MANAGE_MEMBER = 500
    const val PLATFORM_COURSE = 1709
    const val SUPPLY_CHAIN_CODE = 1708
    const val AI_AD = 1710

    const val AI = 1100
    /**
     * Together with MARK_PAPER at 2300 and STORE_FILE_MANGE at 2301, this fills the whole 2300 to
     * 2302 run.
     */
    const val SHOP_AGENT_PLAN_LIST_PLAN_PROGRESS_MODULE = 2302
    const val MARK_PAPER = 2300
    const val AI_REPORT_SUBSCRIPTION_APP = 3500
    const val BBS = 2200
    const val COLLEGE = 4000

    const val AI_WORKBENCH = 2400

    /**
     * 文件管理
     */
    const val STORE_FILE_MANGE = 2301
    const val FRANCHISEE = 1900

    /**
     * 货架管理
     */
    const val SHELF_MANAGEMENT = 3700
    const val DATA_CENTER = 3800
    const val BIMT_SEE_THROUGH_KITCHENS = 3900
    const val WEBSITE_DATE_STATISTICS = 3600

    /**
     * 加盟项目评估
     */
    const val FRANCHISEE_PROJECT_EVALUATION_FORM = 3400

    const val SURVEY_CENTER = 3300

    const val CONTRACT_MANAGEMENT = 3200

    const val SMART_FACTORY = 3100

    /**
     * 系统设置权限
     */
    const val SYS_SETTING = 3000

    const val HR_CONTROL = 2000
    const val LOGIN_AUTHORIZATION = 2100
    const val GOODS_MARK = 2700

    const val CUSTOM_MANAGER = 2500

    /**
     * With these two, every multiple of 100 from 100 to 4200 is assigned exactly once across the
     * object.
     */
    const val CHIEF_OPERATION_OFFICER = 4100
    const val HOTEL_MANAGEMENT = 4200
    /**
     * Together with the other one- and two-digit constants, every value from 3 to 18 is in use.
     */
    const val CruiseVideo = 12
    const val TuPian = 10
}
