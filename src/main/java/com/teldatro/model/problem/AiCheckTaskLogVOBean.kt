/*
 * Carries one AI store-inspection task log record as a serializable data holder with no behaviour
 * of its own. It ties a check task, shop, scene configuration and image to the raw AI result, the
 * detection and recheck status codes, the warning configuration and the labels.
 */
package com.teldatro.model.problem

import com.teldatro.model.problemaudit.NewLabel
import java.io.Serializable

/**
 * Every field before serveId has a default, but serveId, appearTime, duration, exeCategory,
 * dataSource, nums, detectNums, rangeType and labels have none, so each constructor call must
 * supply them.
 */
data class AiCheckTaskLogVOBean(
    //AI巡店服务历史主键ID：ai_check_task_log.id
    var id: Int? = null,

    // AI巡店服务ID：ai_check_task.id
    var checkTaskId: Int? = null,

    // 设备ID：中台dbview门店Id
    var dbviewshopId: Int? = null,

    //检测场景配置
    var sceneConfigId: Int? = null,

    //图片URL
    var imageUrl: String? = null,

    //检测实际结果，AI平台返回的原始数据
    var baiduResult: String? = null,

    //检测状态：1正常，2识别异常，3超时，4无数据
    var detectStatus: Int? = null,

    //是否已复检：0未复检，1已复检，9不需要复检
    var isRecheck: Int = 0,

    //最终复检状态：0未知，1正常，2识别异常，3超时，4无数据
    var resultStatus: Int = 0,

    //是否已申诉校验：0未校验，1已校验
    var isVerify: Int = 0,

    /**
     * 进行Ai告警的配置信息，存储格式：
     *         u.num_t = {
     *             "scene": 普通检测场景
     *         };
     *         u.ratio_range_t = {
     *            "scene": [0, 1],
     *         }
     *         u.singleratio_range_t = {
     *           "scene": [0,1]
     *          }
     *         u.diff_key_dict = {"scene": 1424}
     *          元素报警信息
     */
    var warningConf: String? = null,

    //集团id
    var depId: Int? = null,

    //组织id
    var enterpriseId: Int? = null,

    //创建时间
    var createTime: String? = null,

    //详细信息
    var detailList: List<DetailListBean>? = null,

    /**
     * 异常项配置
     */
    var serveId: Int,
    var appearTime: String?,
    var duration: Int,
    var exeCategory: Int,
    var dataSource: Int,

    val nums: String?,
    val detectNums: String?,
    var rangeType:Int?,
    var  vacancyRatio:Float?=0f,
    var degree:Int? = 0, // 0普通告警 1 拉伸
    var labels: List<NewLabel>?
) : Serializable {
}
