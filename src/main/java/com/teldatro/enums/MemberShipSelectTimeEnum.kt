/*
 * Lists time ranges for filtering member activity: id -1 for all, then 1, 3, 6 and 12. getTimes
 * turns each entry, in declaration order, into a MemberShipSearchModel with its id, resolved name
 * text and check flag. It refills one shared list on every call.
 */
package com.teldatro.enums

import android.content.Context
import com.teldatro.lib_common.R
import com.teldatro.model.ungroup.MemberShipSearchModel

/**
 * Description 会员动态 时间 选择
 */
enum class MemberShipSelectTimeEnum(private val id: Int, nameItem: Int, private var isCheck: Boolean, private val isSelection: Boolean) {
    MEMBER_MONTH_ALL(-1, R.string.all, false, false),
    MEMBER_MONTH_1(1, R.string.member_ship_trajectory_month_1, false, false),
    MEMBER_MONTH_3(3, R.string.member_ship_trajectory_month_3, false, false),
    MEMBER_MONTH_6(6, R.string.member_ship_trajectory_month_6, false, false),
    MEMBER_MONTH_12(12, R.string.member_ship_trajectory_month_12, false, false);
    private var nameRes = nameItem

    companion object {
        /**
         * Each getTimes call clears and refills this list, so a reference returned earlier sees
         * the new items.
         */
        private val mSearchModelList: ArrayList<MemberShipSearchModel> = ArrayList()
        // 获得选择 时间段
        fun getTimes(context: Context): ArrayList<MemberShipSearchModel> {
            mSearchModelList.clear()
            values().forEach {
                // Every entry declares isCheck false and nothing in this enum changes it, so each
                // item is built unchecked.
                mSearchModelList.add(MemberShipSearchModel(it.id, context.getString(it.nameRes), it.isCheck))
            }
            return mSearchModelList
        }
    }
}
