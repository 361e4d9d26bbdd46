/*
 * Holds only compile-time constants, grouped by nested interfaces whose companion objects act as
 * namespaces, so callers read values such as
 * ConstantsStatistic.HierarchicalModuleAssemblies.Member.CLICK_RECEPTION without creating any
 * object. Two numbering schemes sit side by side: string codes for modules and their actions, and
 * integer module ids in ModuleId. Event names, action types, storage keys, a notification id and
 * storage names sit beside them. There is no behaviour here, so changing a value changes what
 * every reader of that constant sees.
 */
package com.teldatro.lib_statistic

interface ConstantsStatistic{

    /**
     * Codes nest by prefix: a module's two-digit ID starts its four-digit entries, and those in
     * turn start six-digit entries, so the code alone shows which module an action belongs to.
     */
    interface HierarchicalModuleAssemblies {
        /**
         * 02-会员
         */
        interface Member {
            companion object {

                const val ID = "02"

                /**
                 * 接待
                 */
                const val SHOW_RECEPTION = "0201"
                /**
                 * Example: ID "02" plus "01" gives SHOW_RECEPTION "0201", and appending "01" gives
                 * this "020101"; CLICK_RECEPTION_DETAIL takes the next suffix, "02".
                 */
                const val CLICK_RECEPTION = "020101"
                const val CLICK_RECEPTION_DETAIL = "020102"

                /**
                 * 接待记录
                 */
                const val SHOW_HISTORY = "0202"
                const val CLICK_HISTORY_FILTER = "020201"
                const val CLICK_HISTORY_DETAIL = "020202"
                const val CLICK_HISTORY_DETAIL_SETTING = "020203"
            }
        }

        /**
         * 03-会员报告
         */
        interface MemberReport {
            companion object {

                const val ID = "03"

            }
        }

        /**
         * 04-在线学堂
         */
        interface LiveCollege {
            companion object {

                const val ID = "04"

                const val CLICK_COURSE_RANK = "040101"
                const val SHOW_LIVE = "0401"
                const val SHOW_EXAM = "0402"
                const val SHOW_COURSE = "0403"

            }
        }

        /**
         * 05-门店综合
         */
        interface StoreReport {
            companion object {

                const val ID = "05"

            }
        }

        /**
         * 06-小秘书
         */
        interface SmallSecret {
            companion object {

                const val ID = "06"

                const val CLICK_SMALL_SECRET = "060101"

            }
        }

        /**
         * 07-找回 Banner
         */
        interface Banner {
            companion object {

                const val ID = "07"

                /**
                 * Unlike the other click codes, this one has four digits, the length used
                 * elsewhere for show entries.
                 */
                const val CLICK_BANNER = "0701"
            }
        }

        /**
         * 08-操作回溯
         */
        interface TraceBack {
            companion object {
                const val ID = "08"

                const val SHOW_DETAIL = "0801"
                const val DOWNLOAD_DETAIL = "080101"
            }
        }

        /**
         * 09-门店巡查
         */
        interface PatrolReport {
            companion object {
                const val ID = "09"

                const val CLICK_SUBSCRIBE = "090101"
                const val CLICK_RECORD = "090102"
            }
        }

        /**
         * 10-工作圈
         */

        interface WorkCircle {
            companion object {
                const val ID = "10"

                /**
                 * This show entry has six digits, so the length of a code does not by itself tell
                 * a show from a click.
                 */
                const val SHOW_REPORT = "100101"
                const val CLICK_ADD = "100102"
            }
        }

        /**
         * 11-日历任务
         */

        interface TaskCalendar {
            companion object {
                const val ID = "11"

                const val CLICK_CREATE_TASK = "110101"
            }
        }

    }

    /**
     * 步骤模块id
     */
    interface ModuleId {
        /**
         * These integers do not follow the string IDs above: Member is "02" there but 27 here, so
         * one cannot be derived from the other.
         */
        companion object {
            const val LIVE_COLLEGE = 14 //在线学堂
            const val WORK_CIRCLE = 4  //工作圈

            const val MEMBER= 27 //会员
            const val MEMBER_REPORT= 28 //会员报告
            const val STORE_REPORT= 29 //门店综合
            const val LITTLE_SECRETARY= 30 //小秘书
            const val BANNER= 31 //banner
            const val TICKET_TRACK= 32 //门店综合 工单跟踪
            const val PATROL_STORE_REPORT= 33 //门店综合、门店状态检测
            const val TASK_CALENDAR= 34 //日历任务
        }
    }


    /**
     * 事件类型
     */
    interface EventName {
        companion object {
            const val CLICK = "click"
            const val SHOW = "show"
        }
    }

    /**
     * 操作类型
     */
    interface ActionType {
        /**
         * These are integer action types, kept apart from the string event names in EventName.
         */
        companion object {
            const val SHOW = 0
            const val OTHER_ACTION = 1
            const val WHOLE = 2
        }
    }

    interface SpKey {
        companion object {
            /**
             * Lookups match the string literal, not the constant's name, so renaming a constant
             * keeps its key while editing a literal gives a different key; every key here has a
             * distinct literal.
             */
            const val KEY_STATISTICS_CONTENT = "StatisticContent"//数据记录，记录动作的key
            const val KEY_STATISTICS_CONTENT_TEMP = "StatisticContentTemp"//数据记录，记录动作的key
            const val KEY_STATISTICS_CURRENT_CONTENT_SAVE_NAME = "CurrentSaveJosnStrName"//数据记录，记录当前日志的json数据
            const val KEY_STATISTICS_CURRENT_ABNORMAL_SAVE_NAME = "CurrentAbnormalSaveStrName"//数据记录，记录当前非正常日志的json数据
        }
    }

    //通知条Id
    interface NotificationIds{
        companion object{
            const val UPLOAD_STATIC_ID = 7001//通知Id
        }
    }

    companion object {
        const val SP_NAME = "StatisticSp"
        const val SP_NAME_START_TIME = "StatisticStartTime"
    }
}
