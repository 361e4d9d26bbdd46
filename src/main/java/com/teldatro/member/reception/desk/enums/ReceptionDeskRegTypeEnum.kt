/*
 * Builds the list of reception-desk registration type tabs (CUSTOMER, EMPLOYEE, OTHER) as
 * MemberShipSearchModel items with localized titles, optionally led by an "all" entry.
 */
package com.teldatro.member.reception.desk.enums

import android.content.Context
import com.teldatro.member.reception.desk.R
import com.teldatro.model.ungroup.MemberShipSearchModel

enum class ReceptionDeskRegTypeEnum(var id: Int, var titleName: Int, var isSelect: Boolean) {
    CUSTOMER(0, R.string.str_reception_desk_customer, false),
    EMPLOYEE(2, R.string.str_reception_desk_employee, false),
    OTHER(4, R.string.str_reception_desk_other, false);
    companion object {
        /**
         * Shared by every call, so each call clears and refills this same instance and a list
         * returned earlier changes with it.
         */
        private val tabs = ArrayList<MemberShipSearchModel>()
        private  fun getReceptionDeskRegTypeList(context: Context): ArrayList<MemberShipSearchModel> {
            tabs.clear()
            for (i in values().indices) {
                tabs.add(MemberShipSearchModel(values()[i].id, context.getString(values()[i].titleName), values()[i].isSelect))
            }
            return tabs
        }

        fun getAllReceptionDeskRegTypeList(context: Context): ArrayList<MemberShipSearchModel> {
            // The "all" entry uses id -1 and goes to index 0, so the result holds four items with
            // ids -1, 0, 2 and 4.
            var all = MemberShipSearchModel(-1, context.getString(R.string.all), false)
            var list = getReceptionDeskRegTypeList(context)
            list?.add(0, (all))
            return list
        }
    }
}
