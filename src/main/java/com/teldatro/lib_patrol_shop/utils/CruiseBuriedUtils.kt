/*
 * Records click events for the store tour screens through WDZBuriedPointManager. Callers pass a
 * BuriedPointType and a checkType. addPoint then takes a page id and page name pair from
 * StatisticModuleNameId when checkType is 0, or from EventTrackRemoteCruise otherwise, and always
 * reports it as BuriedPointEventType.Click. addBatchPoint and addCategoryPoint turn a shop status
 * or a list position into a BuriedPointType and then go through addPoint. The object holds no
 * state, so its methods can be called in any order.
 */
package com.teldatro.lib_patrol_shop.utils

import android.content.Context

import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager

/**
 * Description:cruise埋点工具
 */
object CruiseBuriedUtils {

    /**
     * Each constant names one tracked click, which addPoint turns into a page id and page name
     * pair. The pairs are not all distinct: the task-category and side-category constants share
     * pairs, and so do LEFT_SEARCH and SEARCH, so the recorded data cannot tell those constants
     * apart. The three BATCH_ constants only produce an event for remote tours.
     */
    enum class BuriedPointType {
        /** 门店综合评估 */
        STORE_OVERVIEW_EVALUATION,

        /** 门店综合任务 */
        STORE_OVERVIEW_TASK,

        /** 门店综合记录 */
        STORE_OVERVIEW_RECORD,

        /** 门店综合报告 */
        STORE_OVERVIEW_REPORT,

        /** 门店综合门店 */
        STORE_OVERVIEW_STORE,

        /** 门店综合历史 */
        STORE_OVERVIEW_HISTORY,

        /** 任务分类推荐列表 */
        TASK_CATEGORY_RECOMMEND,

        /** 任务分类其他列表 */
        TASK_CATEGORY_OTHER,

        /** 侧边分类推荐列表 */
        SIDE_CATEGORY_RECOMMEND,

        /** 侧边分类 */
        SIDE_CATEGORY,

        /** 左侧搜索 */
        LEFT_SEARCH,

        /** 搜索页 */
        SEARCH,

        /** 切换模板 */
        TEMPLATE_CHANGE,

        /** 批量检查：不合格 */
        BATCH_UNQUALIFIED,

        /** 批量检查：合格 */
        BATCH_QUALIFIED,

        /** 批量检查：不适用 */
        BATCH_UNAPPLICABLE
    }

    /** checkType 0 is an on-site tour, any other value a remote tour */
    fun addPoint(context: Context, checkType: Int, type: BuriedPointType) {
        // Every branch makes at most one call to the manager, and nothing is returned, so callers
        // get no sign of whether an event was recorded. A constant added to BuriedPointType needs
        // its own branch here, with an on-site pair and a remote pair.
        when (type) {
            BuriedPointType.STORE_OVERVIEW_EVALUATION -> {
                // pageId and pageName are always read from the same constant, so an id is never
                // sent with another event's name.
                if (checkType == 0) {
                    // The manager is looked up through getInstance on every call, and this object
                    // keeps no reference of its own.
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_EVALUATION.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_EVALUATION.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    // The remote path also reports BuriedPointEventType.Click, so on-site and
                    // remote events differ only in their id and name.
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_EVALUATION.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_EVALUATION.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // The store overview branches, down to STORE_OVERVIEW_HISTORY, each use an on-site
            // constant and a remote constant with a matching suffix, so none of them shares its
            // ids with another type.
            BuriedPointType.STORE_OVERVIEW_TASK -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_TASK.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_TASK.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_TASK.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_TASK.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.STORE_OVERVIEW_RECORD -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_RECORD.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_RECORD.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_RECORD.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_RECORD.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.STORE_OVERVIEW_REPORT -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_REPORT.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_REPORT.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_REPORT.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_REPORT.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.STORE_OVERVIEW_STORE -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_STORE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_STORE.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_STORE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_STORE.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.STORE_OVERVIEW_HISTORY -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_HISTORY.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW_HISTORY.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_HISTORY.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_STORE_OVERVIEW_HISTORY.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // On an on-site tour, this branch and SIDE_CATEGORY_RECOMMEND both send
            // BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND.
            BuriedPointType.TASK_CATEGORY_RECOMMEND -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    // The remote pair is the side-category recommend pair, so on remote tours
                    // TASK_CATEGORY_RECOMMEND and SIDE_CATEGORY_RECOMMEND also produce the same
                    // event.
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY_RECOMMEND.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY_RECOMMEND.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.TASK_CATEGORY_OTHER -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_OTHER.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_OTHER.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    // In the same way, TASK_CATEGORY_OTHER on a remote tour sends
                    // BP_REMOTE_SIDE_CATEGORY, which is the pair SIDE_CATEGORY sends.
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // addCategoryPoint reaches this branch when position is 0. For example, checkType 0
            // sends BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND and checkType 1 sends
            // BP_REMOTE_SIDE_CATEGORY_RECOMMEND.
            BuriedPointType.SIDE_CATEGORY_RECOMMEND -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_RECOMMEND.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY_RECOMMEND.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY_RECOMMEND.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // addCategoryPoint reaches this branch for every position other than 0. The on-site
            // pair here is the task-category other pair.
            BuriedPointType.SIDE_CATEGORY -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_OTHER.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_CATEGORY_OTHER.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SIDE_CATEGORY.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // LEFT_SEARCH and SEARCH send identical pairs on both paths: the on-site left-search
            // pair, or BP_REMOTE_SEARCH for remote tours.
            BuriedPointType.LEFT_SEARCH -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_LEFT_SEARCH.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_LEFT_SEARCH.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_SEARCH.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SEARCH.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.SEARCH -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_LEFT_SEARCH.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_LEFT_SEARCH.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_SEARCH.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_SEARCH.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // Template changes are recorded on both paths, with BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE
            // on site and BP_REMOTE_CHANGE_TEMPLATE for remote tours.
            BuriedPointType.TEMPLATE_CHANGE -> {
                if (checkType == 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE.pageId,
                            StatisticModuleNameId.BP_SCENE_TOUR_TASK_TEMPLATE_CHANGE.pageName,
                            BuriedPointEventType.Click
                        )
                } else {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_CHANGE_TEMPLATE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_CHANGE_TEMPLATE.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // The batch branches test checkType != 0 and have no else. With checkType 0 they
            // return without sending anything, because there is no on-site pair for batch checks.
            BuriedPointType.BATCH_UNQUALIFIED -> {
                if (checkType != 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_BATCH_UNQUALIFIED.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_BATCH_UNQUALIFIED.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            BuriedPointType.BATCH_QUALIFIED -> {
                if (checkType != 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_BATCH_QUALIFIED.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_BATCH_QUALIFIED.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
            // addBatchPoint uses this type for viewShopStatus -1.
            BuriedPointType.BATCH_UNAPPLICABLE -> {
                if (checkType != 0) {
                    WDZBuriedPointManager.getInstance()
                        .addPoint(
                            context,
                            EventTrackRemoteCruise.BP_REMOTE_BATCH_UNAPPLICABLE.pageId,
                            EventTrackRemoteCruise.BP_REMOTE_BATCH_UNAPPLICABLE.pageName,
                            BuriedPointEventType.Click
                        )
                }
            }
        }
    }

    /**
     * Maps a batch check result, given as viewShopStatus, to a batch click: -1 becomes
     * BATCH_UNAPPLICABLE, 0 becomes BATCH_UNQUALIFIED and 1 becomes BATCH_QUALIFIED. For example,
     * checkType 1 with viewShopStatus 0 reaches addPoint with BATCH_UNQUALIFIED and sends
     * BP_REMOTE_BATCH_UNQUALIFIED.
     */
    fun addBatchPoint(context: Context, checkType: Int, viewShopStatus: Int) {
        when (checkType) {
            // On-site tours record nothing here. addPoint's batch branches also skip checkType 0,
            // so dropping this check alone would not change what is sent.
            0 -> {

            }
            else -> {
                // A viewShopStatus outside -1, 0 and 1, such as 2, matches no branch and sends no
                // event.
                when (viewShopStatus) {
                    -1 -> {
                        // checkType is passed on unchanged and is never 0 at this point, so
                        // addPoint always takes its remote path.
                        addPoint(context, checkType, BuriedPointType.BATCH_UNAPPLICABLE)
                    }
                    0 -> {
                        addPoint(context, checkType, BuriedPointType.BATCH_UNQUALIFIED)
                    }
                    1 -> {
                        addPoint(context, checkType, BuriedPointType.BATCH_QUALIFIED)
                    }
                }
            }
        }
    }

    /**
     * Maps a side category list position to a click: position 0 becomes SIDE_CATEGORY_RECOMMEND
     * and any other value becomes SIDE_CATEGORY, and addPoint then picks the pair from checkType.
     * For example, position 3 with checkType 0 sends BP_SCENE_TOUR_TASK_CATEGORY_OTHER.
     */
    fun addCategoryPoint(context: Context, checkType: Int, position: Int) {
        when (position) {
            0 -> {
                addPoint(context, checkType, BuriedPointType.SIDE_CATEGORY_RECOMMEND)
            }
            else -> {
                // Negative positions such as -1 also land here and are recorded as SIDE_CATEGORY.
                addPoint(context, checkType, BuriedPointType.SIDE_CATEGORY)
            }
        }
    }


}
