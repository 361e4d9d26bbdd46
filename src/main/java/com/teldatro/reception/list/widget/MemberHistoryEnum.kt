/*
 * Defines the filter options for member history screens as enum entries grouped by an integer
 * type. Each entry carries an id, a string resource for its label, a default checked flag and its
 * group. The companion method filters entries by group in declaration order and turns them into
 * MemberShipSearchModel rows with resolved labels. Ids repeat across groups, so an id only
 * identifies an option within its group.
 */
package com.teldatro.reception.list.widget

import android.content.Context

import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R

/**
 * @desc 会员管理全部状态参数
 */
enum class MemberHistoryEnum(var id: Int, var titleName: Int, var isCheck: Boolean, var type: Int) {

    /**
     * In this group the default-checked entry is listed first even though its id, 2, is the
     * highest.
     */
    VALID_UNLIMITED(2, R.string.infinite, true, Type.CAN_RECOGNIZED),
    VALID_VALID(0, R.string.valid, false, Type.CAN_RECOGNIZED),
    VALID_INVALID(1, R.string.invalid, false, Type.CAN_RECOGNIZED),

    /**
     * For example, requesting Type.ERROR yields six rows with ids -1, 0, 1, 4, 5 and 6, and only
     * the first is checked.
     */
    ERROR_ALL(-1, R.string.all, true, Type.ERROR),
    ERROR_FACE_OCCLUSION(0, R.string.str_face_occlusion, false, Type.ERROR),
    ERROR_FACE_BLUR(1, R.string.str_face_blur, false, Type.ERROR),
    ERROR_WRONG_ANGLE(4, R.string.str_wrong_angle, false, Type.ERROR),
    ERROR_NO_FACE(5, R.string.str_no_face, false, Type.ERROR),
    ERROR_OTHER(6, R.string.other, false, Type.ERROR),
    IDENTITY_ALL(-1, R.string.all, true, Type.IDENTITY),
    IDENTITY_NEW(0, R.string.ticket_member_new_customer, false, Type.IDENTITY),
    IDENTITY_MEMBER(1, R.string.ticket_member_member, false, Type.IDENTITY),
    IDENTITY_EMPLOYEE(2, R.string.ticket_member_employee, false, Type.IDENTITY),
    IDENTITY_CUSTOMER(3, R.string.ticket_member_customer, false, Type.IDENTITY),
    IDENTITY_OTHER(4, R.string.ticket_member_like_employee, false, Type.IDENTITY),
    /**
     * These repetition options are filed under Type.VALID, so a request for VALID returns these
     * four rows.
     */
    REPETITION_ALL(0, R.string.member_ship_entering_store_history_pattern_default, true, Type.VALID),
    REPETITION_DAY(1, R.string.str_repetition_day, false, Type.VALID),
    REPETITION_TIME(2, R.string.str_repetition_time, false, Type.VALID),
    REPETITION_HOUR(3, R.string.str_repetition_hour, false, Type.VALID);

    /**
     * Only holds the integer group codes compared against each entry's type.
     */
    interface Type {
        companion object {
            const val CAN_RECOGNIZED = 0
            const val ERROR = 1
            const val IDENTITY = 2
            const val VALID = 3
        }
    }

    companion object {

        /**
         * A single list is reused by every call, so a list returned earlier is cleared and
         * refilled by the next call.
         */
        private val mData = ArrayList<MemberShipSearchModel>()

        fun getMemberShipSearchModelForType(context: Context, type: Int): List<MemberShipSearchModel> {
            mData.clear()
            for (item in values()) {
                // isCheck is a var on a shared enum constant, so any change to it carries into
                // every later call's defaults.
                if (item.type == type) mData.add(MemberShipSearchModel(item.id, context.getString(item.titleName), item.isCheck))
            }
            return mData
        }

    }

}
