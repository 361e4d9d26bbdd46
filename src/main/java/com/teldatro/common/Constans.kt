/*
 * Groups fixed Int and String values into nested objects by feature, so callers refer to them by
 * path, such as Constans.ProblemType.NORMAL. Every member is a const val, so Kotlin inlines it
 * into each use site at compile time, and a changed value takes effect only in code that is
 * recompiled. Nothing here holds state or runs logic. Int values serve as codes and String values
 * as keys or tags, so two members of one group with equal values cannot be told apart.
 */
package com.teldatro.common

object Constans {

    /**
     * The SHOPOVERVIEW codes are not in numeric order. SHOPOVERVIEW_REVIEW and SHOPOVERVIEW_CLAIM
     * are the negatives of SHOPOVERVIEW_CHECK and SHOPOVERVIEW_REFORM, so the sign of a code
     * matters and must not be dropped, for example by taking an absolute value. The String members
     * are keys whose text equals their constant names.
     */
    object ProblemType{

        /**
         * 待整改
         */
        const val SHOPOVERVIEW_REFORM: Int = 5   //通过getShopOverview接口拿到的工单各个状态参照
        /**
         * 待复查
         */
        const val SHOPOVERVIEW_REVIEW: Int = -3
        /**
         * 待审核
         */
        const val SHOPOVERVIEW_CHECK: Int = 3
        /**
         * 待认领
         */
        const val SHOPOVERVIEW_CLAIM: Int = -5
        /**
         * 已逾期
         */
        const val SHOPOVERVIEW_OVERDUE: Int = 7
        /**
         * 全部
         */
        const val SHOPOVERVIEW_ALL = 15
        /**
         * 是否是普通工单
         */
        const val NORMAL = 0
        /**
         * 问题类型描述
         */
        const val PROBLEM_DESPRIPTION = "PROBLEM_DESPRIPTION"
        /**
         * 问题类型场景
         */
        const val PROBLEM_SCENE = "PROBLEM_SCENE"

        /**
         * 问题类型
         */
        const val PROBLEM_SHOP_TYPE = "PROBLEM_SHOP_TYPE"

        /**
         * 问题类型备注
         */
        const val REMARK = "REMARK"

        /**
         * 服饰识别标签问题
         */
        const val DRESS_DATALABEL = "DRESS_DATALABEL"

        /**
         * 场景
         */
        const val PROBLEM_DIALOG = "PROBLEM_DIALOG"


    }

    /**
     * 点击间隔为两秒
     */
    const val CLICK_TIME_INTERVAL = 2

    const val RECORD_SHOW_FLAG = "RECORD_SHOW_FLAG"

    object SmartWorkShop{
        const val SMART_USER_ID = "SMART_USER_ID"
        const val SMART_OBJECT_TYPE = "SMART_OBJECT_TYPE"
        /**
         * Message states run from 1 to 3 with no 0, so an Int left at its default of 0 matches
         * none of them.
         */
        const val MESSAGE_NOTHANDLE = 1     //未处理
        const val MESSAGE_PROCESSED = 2     //已处理
        const val MESSAGE_DELETE = 3        //已删除
    }

    object AiCheckAlarm{
        const val SCENEID = "SCENEID"
        const val DEPID = "DEPID"
        const val SCENEDATA = "SCENEDATA"
        const val GOODSNUM = "GOODSNUM"
    }

    object DisPLayComparisonType{
        const val GOING = 0                         //生效中
        const val FINISH = 1                        //已结束
        const val INVALID = 2                       //已下线
        const val ALL = 3                           //全部
    }

    object CruiseHistoryType{
        const val GOING = 0                         //生效中
        const val FINISH = 1                        //已结束
        const val INVALID = 2                       //已下线
        /**
         * DisPLayComparisonType.ALL is 3, but the "all" filter here is -1, so the two groups'
         * codes cannot be swapped even though 0 to 2 match.
         */
        const val ALL = -1                           //全部
    }

    object MallHomeTemplateTag{
        //root 标签
        const val TAG_BANNER = "img-ad"
        const val TAG_ICON = "icon-nav"
        const val TAG_TOPIC = "topic-activity"
        const val TAG_TAB = "tab-nav"

        const val TAG_BANNER_MODE_SINGLE = "single-swiper"
        const val TAG_BANNER_MODE_AUTO = "auto-swiper"

        //path Type
        const val TAG_ACTION_NO = "no"
        const val TAG_ACTION_PATH = "path"
        const val TAG_ACTION_CATEGORY = "category"
        const val TAG_ACTION_DETAIL = "detail"
        const val TAG_ACTION_GOODS_DETAIL = "goods-detail"
        const val TAG_ACTION_CHART = "chart"

        //page Type
        const val TAG_ACTION_PAGE = "page"

        const val TAG_ACTION_PAGE_HOME = "home"
        /**
         * This holds the same text, "category", as TAG_ACTION_CATEGORY, so a when over both sets
         * of values matches whichever branch comes first.
         */
        const val TAG_ACTION_PAGE_CATEGORY = "category"
        const val TAG_ACTION_PAGE_ORDER = "order"
        const val TAG_ACTION_PAGE_MINE = "mine"
        /**
         * The value is camelCase, while the other values here are lowercase or hyphenated, so a
         * literal match must keep that casing.
         */
        const val TAG_ACTION_PAGE_SHOPPINGCART = "shoppingCart"
    }

    /**
     * Values are out of numeric order and leave gaps: 3, 4, 16, 20 to 24 and 26 to 30 are unused
     * here. A new tag needs a value not already taken.
     */
    object ShopTag{
        const val TAG_CUSTOM = 0
        const val TAG_FAVOR_SHOP: Int = 1
        const val TAG_FOLLOW_SHOP: Int = 2
        const val TAG_COMPANYPROB: Int = 5
        const val TAG_KL: Int = 7
        const val TAG_ACCOUNTINFO: Int = 6
        const val TAG_DEVICEINFO: Int = 8
        const val TAG_RANK: Int = 9
        const val TAG_MSG: Int = 10
        const val TAG_COMMON_FUNCTION = 11
        const val TAG_TASK: Int = 12
        const val TAG_DATA_CENTER: Int = 13
        const val TAG_NEWS: Int = 14
        const val TAG_ALLDATA: Int = 15
        const val TAG_TASK_RANK = 18
        const val TAG_ABNORMAL_ORDER = 17
        const val TAG_CRUISE_STATISTIC = 19
        const val TAG_SECRET_VISIT = 31
        const val TAG_GOLD_RANK = 25

        //单张banner
        const val TAG_BANNER = 122
        const val TAG_MODULES = 123
    }


    object StoreTag{
        const val TAG_NORMAL = 0
        const val TAG_READY = 1
        const val TAG_CLOSED = 2
        const val TAG_TYPE = 3
        const val TAG_LABEL = 4
        const val TAG_STOP = 5
        const val TAG_ON_DUTY_GUARD = 6
        const val TAG_REGION = 7
    }

    object IntentParams{
        const val SPLASH_TYPE = "splash_type"
    }

    /**
     * asset 文件
     */
    object CountryParams{
        const val COUNTRY_CODE = "COUNTRY_CODE"
        const val NATIONAL_CODE = "NATIONAL_CODE"
        const val COUNTRY_POSITION = "COUNTRY_POSITION"
        const val COUNTRY_SORT = "COUNTRY_SORT"
        const val FROM_DIALOG = "FROM_DIALOG"
    }

    object WebViewParams{
        const val INTENT_FROM_WEB_VIEW = "INTENT_FROM_WEB_VIEW"
        /**
         * The key text carries a SCAN_ prefix that the constant name lacks, so a key written out
         * by hand must include it.
         */
        const val INTENT_TAG_TO = "SCAN_INTENT_TAG_TO"
        const val INTENT_TAG_FROM = "SCAN_INTENT_TAG_FROM"
    }

    object GoodsScan{
        const val TAG_BUSINESS_ID = "TAG_BUSINESS_ID"
        const val TAG_CHECK_OPERATE_ID = "TAG_CHECK_OPERATE_ID"
    }


}
