/*
 * Maps a notification content-type string to a title string resource and an icon drawable. Each
 * companion lookup scans the constants in declaration order, compares `type` with ==, and returns
 * on the first match. An unknown type gives false from contains and 0 from both resource getters,
 * so callers must treat 0 as no resource.
 */
package com.dallalix.teldatro.module.goldcoin

import com.dallalix.teldatro.R

/**
 * The lookups match on the `type` string passed in, not on the constant's name, though each
 * constant here uses its own name as its type.
 */
enum class GoldNotifyTypeEnum constructor(val type: String, val title: Int, val img: Int) {

    TASK("TASK", R.string.gl_task, R.drawable.function_icon_rw),
    HANDBOOK("HANDBOOK", R.string.btn_manage_jiaojieben, R.drawable.function_icon_gzq),
    CHECK("CHECK", R.string.message_dj_title, R.drawable.function_icon_djzx),
    DAIBANDAN("DAIBANDAN", R.string.message_issue_title, R.drawable.function_icon_dbd),
    ATTENDENCE("ATTENDENCE", R.string.attendence_title, R.drawable.function_icon_qd),
    STOREPLAN("STOREPLAN", R.string.cruise_shop_plan, R.drawable.function_icon_jhxd),
    COSTCENTER("COSTCENTER", R.string.mine_cost_center, R.drawable.icon_cost_center);

    companion object {
        fun contains(type: String): Boolean {
            for (value in values()) {
                if (value.type == type) {
                    return true
                }
            }
            return false
        }

        fun getTitleRes(type: String): Int {
            for (value in values()) {
                if (value.type == type) {
                    return value.title
                }
            }
            return 0
        }

        fun getImgRes(type: String): Int {
            for (value in values()) {
                if (value.type == type) {
                    return value.img
                }
            }
            return 0
        }
    }
}
