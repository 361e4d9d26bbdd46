/*
 * Turns error codes from robot-related server responses into user-facing text. getRobotServerMsg
 * compares the code with the private constants and returns the matching string resource from the
 * given Context. A code it does not know is returned unchanged, so the caller always gets a String
 * to show, even if it is only the raw code. The constants are private, so this function is the
 * only way the mapping is reached from outside.
 */
package com.teldatro.lib_robot.utils

import android.content.Context
import com.teldatro.lib_robot.R

/**
 * 服务器返回封装处理
 */
object ServerResponseUtil {

    /**
     * 服务端返回code 常量
     */

    // 做检完成，无需再做处理
    private const val ROBOT_TASK_NEED_NOT_CHECK = "ROBOT_TASK_NEED_NOT_CHECK"


    // 机器人当前时间段没有地图
    private const val DEPT_NO_ROBOT_MAP = "DEPT_NO_ROBOT_MAP"

    // 地图编号和版本编号已存在
    private const val DEPT_ROBOT_MAP_VERSION_AND_CODE_EXIT = "DEPT_ROBOT_MAP_VERSION_AND_CODE_EXIT"

    // 地图数据和历史记录都不存在
    private const val DEPT_MAP_NOT_EXIT = "DEPT_MAP_NOT_EXIT"

    // 该门店没有使用机器人
    private const val DEVICE_NOT_EXIST = "DEVICE_NOT_EXIST"

    // 掉线超时,服务链接失败
    private const val SHOPWEB_MEDIA_EXCEPTION = "SHOPWEB_MEDIA_EXCEPTION"

    // 通过产品检查异常
    private const val PASS_EXCEPTION = "PASS_EXCEPTION"

    // 组织产品校验异常
    private const val ORGANIZE_EXCEPTION = "ORGANIZE_EXCEPTION"

    // 抽检项请检查缺失
    private const val SHOPWEB_CHECK_EXCEPTION = "SHOPWEB_CHECK_EXCEPTION"

    // 响应后台构建地图结果超时
    private const val ROBOT_MAP_BUILD_SERVER_NO_RES = "ROBOT_MAP_BUILD_SERVER_NO_RES"

    // 请不要重复查看处理！
    private const val ROBOT_TASK_IS_CHECKED = "ROBOT_TASK_IS_CHECKED"

    // 后台构建地图的任务不存在
    private const val ROBOT_MAP_BUILD_TASK_NOT_EXIT = "ROBOT_MAP_BUILD_TASK_NOT_EXIT"

    // 暂时无法使用地图构建服务，请稍后再试
    private const val ROBOT_MAP_BUILD_CAN_NOT_USE = "ROBOT_MAP_BUILD_CAN_NOT_USE"

    // 机器人巡检任务不存在
    private const val ROBOT_TASK_NOT_EXIT = "ROBOT_TASK_NOT_EXIT"

    // 设备不在线
    private const val DEVICE_OFFLINE = "DEVICE_OFFLINE"

    // 地图不存在
    private const val ROBOT_MAP_NOT_EXIT = "ROBOT_MAP_NOT_EXIT"

    // 地图构建任务冲突！
    private const val ROBOT_MAP_BUILD_TASK_CLASH = "ROBOT_MAP_BUILD_TASK_CLASH"

    // 机器人任务创建异常
    private const val ROBOT_TASK_CREATE_ERR = "ROBOT_TASK_CREATE_ERR"

    // 对象地图已被巡检任务使用
    private const val ROBOT_OBJ_MAP_IS_USED_BY_TASK = "ROBOT_OBJ_MAP_IS_USED"

    // 对象地图不存在
    private const val ROBOT_OBJ_MAP_NOT_EXIT = "ROBOT_OBJ_MAP_NOT_EXIT"

    // 地图区域分割点小于两个
    private const val INTERSECTION_POINT_LESS_THAN_TWO = "INTERSECTION_POINT_LESS_THAN_TWO"

    // 地图区域分割点大于两个
    private const val INTERSECTION_POINT_MORE_THAN_TWO = "INTERSECTION_POINT_MORE_THAN_TWO"


    /**
     * 获取机器人模块相关接口接口返回信息（根据服务器返回的消息码配置国际化消息）
     * **/
    fun getRobotServerMsg(context: Context, code: String): String {
        // Matching is exact and case-sensitive on each constant's string value, not on its name.
        // For example, "device_offline", or "DEVICE_OFFLINE" with a trailing space, falls through
        // to the else branch.
        return when (code) {
            // Every branch reads its text through context.getString, so the returned language
            // follows the resources of the Context that was passed in at call time.
            DEPT_NO_ROBOT_MAP -> {
                context.getString(R.string.str_no_map_data)
            }
            DEPT_ROBOT_MAP_VERSION_AND_CODE_EXIT -> {
                context.getString(R.string.str_shop_robot_and_version_exist)
            }
            DEPT_MAP_NOT_EXIT -> {
                context.getString(R.string.robot_map_not_create)
            }
            DEVICE_NOT_EXIST -> {
                context.getString(R.string.robot_tips_robot_none)
            }
            SHOPWEB_MEDIA_EXCEPTION -> {
                context.getString(R.string.str_image_server_exception)
            }
            PASS_EXCEPTION -> {
                context.getString(R.string.str_pass_product_exception)
            }
            ORGANIZE_EXCEPTION -> {
                context.getString(R.string.str_org_product_exception)
            }
            SHOPWEB_CHECK_EXCEPTION -> {
                context.getString(R.string.str_store_inspection_product_exception)
            }
            ROBOT_MAP_BUILD_SERVER_NO_RES -> {
                context.getString(R.string.str_server_of_build_no_response)
            }
            ROBOT_TASK_IS_CHECKED -> {
                context.getString(R.string.str_robot_task_deal_already)
            }
            ROBOT_MAP_BUILD_TASK_NOT_EXIT -> {
                context.getString(R.string.str_task_of_build_not_exist)
            }
            ROBOT_MAP_BUILD_CAN_NOT_USE -> {
                context.getString(R.string.str_server_of_build_can_not_use)
            }
            ROBOT_TASK_NOT_EXIT -> {
                context.getString(R.string.str_robot_task_not_exist)
            }
            DEVICE_OFFLINE -> {
                context.getString(R.string.device_offline_new)
            }
            ROBOT_MAP_NOT_EXIT -> {
                context.getString(R.string.str_robot_map_not_exist)
            }
            ROBOT_MAP_BUILD_TASK_CLASH -> {
                context.getString(R.string.str_task_of_build_conflict)
            }
            ROBOT_TASK_CREATE_ERR -> {
                context.getString(R.string.str_robot_create_task_fail)
            }
            // This branch matches the server value ROBOT_OBJ_MAP_IS_USED, which differs from the
            // constant's name. Changing the value to match the name would stop real responses from
            // matching.
            ROBOT_OBJ_MAP_IS_USED_BY_TASK -> {
                context.getString(R.string.str_check_map_have_another_task_use)
            }
            ROBOT_OBJ_MAP_NOT_EXIT -> {
                context.getString(R.string.str_robot_check_map_not_exist)
            }
            // This branch is listed after the others although its constant is declared first. The
            // order has no effect because every constant value is distinct.
            ROBOT_TASK_NEED_NOT_CHECK -> {
                context.getString(R.string.str_robot_task_do_not_need_deal)
            }
            // The two split-point codes map to separate strings, so fewer than two and more than
            // two split points produce different messages.
            INTERSECTION_POINT_LESS_THAN_TWO -> {
                context.getString(R.string.robot_split_region_tips)
            }
            INTERSECTION_POINT_MORE_THAN_TWO -> {
                context.getString(R.string.robot_split_region_tips_2)
            }
            else -> {
                // An unknown code comes back unchanged, so "SOME_NEW_CODE" returns
                // "SOME_NEW_CODE". Both outcomes are plain Strings, so a caller cannot tell a
                // translated message from a raw code by its type.
                code
            }
        }
    }
}
