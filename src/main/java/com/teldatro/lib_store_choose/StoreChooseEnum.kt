/*
 * Maps the integer key of each store-choosing scene to a selection mode, 0 or 1, with STORE_COMMON
 * as the fallback.
 */
package com.teldatro.lib_store_choose

enum class StoreChooseEnum(var key: Int, var selectMode: Int) {
    STORE_COMMON(99, 0),
    STORE_MULTIPLE(100, 1),
    STORE_HOME(3, 0),
    STORE_POS(6, 0),
    STORE_XCXD(0, 0),
    STORE_YCXD(1, 0),
    STORE_PICTURE(4, 1),
    STORE_ALARM_CENTER(110, 0),
    STORE_All_DATA_POS(101, 0),
    STORE_INTELLIGENT(11, 0),
    STORE_SPEECH_SETTING(12, 0),
    STORE_CERTIFICATE_VALIDATE(109, 0),
    STORE_ELECTRONIC(7, 0),
    STORE_CREATE_ORDER(8, 0),
    STORE_DETECTIVE(13, 1), //卡券审核
    SALES_TOP(15, 1), //销售Top
    ATT_DETAIL(102, 1), //考勤明细
    ATT_STATISTICS(103, 1), //考勤统计
    MANAGE_STORE(111, 1), //门店管理
    MANAGE_CONTACT(112, 1), //零售通讯录
    MANAGE_JMS(18, 1), //季末扫货配置
    MANAGE_JMSYG(19, 1);      //季末扫货员工管理

    companion object {
        /**
         * Scans in declaration order and returns the first match. For example, key 102 gives 1,
         * and an unknown key such as 5 gives STORE_COMMON's 0.
         */
        fun getSelectMode(key: Int): Int {
            for (sce in values()) {
                if (sce.key == key) {
                    return sce.selectMode
                }
            }
            return STORE_COMMON.selectMode
        }

        /**
         * Uses the same lookup as getSelectMode, so an unknown key yields STORE_COMMON, never
         * null.
         */
        fun getStore(key: Int): StoreChooseEnum {
            for (sce in values()) {
                if (sce.key == key) {
                    return sce
                }
            }
            return STORE_COMMON
        }
    }

}
