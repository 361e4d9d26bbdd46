/*
 * Describes three reception-desk tab kinds, each pairing a code with a title string resource and
 * unselected and selected icon drawables. The companion's per-code getters return the matching
 * entry's value and fall back to CUSTOMER for unknown codes. getTitles and getTabs walk indexes 0
 * until values().size and pass each index to those getters as a code, so they depend on the codes
 * running 0, 1, 2 in declaration order.
 */
package com.teldatro.enums

import android.content.Context
import com.flyco.tablayout.listener.CustomTabEntity
import com.teldatro.lib_common.R
import com.teldatro.model.base.TabEntity

enum class MemberReceptionDeskEnum(val code: Int, val title: Int, val iconUnSelectId: Int, val iconSelectId: Int) {
    CUSTOMER(0, R.string.str_reception_desk_customer, R.drawable.icon_reception_custom_no, R.drawable.icon_reception_custom_yes),
    EMPLOYEE(1, R.string.str_reception_desk_employee, R.drawable.icon_reception_employee_no, R.drawable.icon_reception_employee_yes),
    OTHER(2, R.string.str_reception_desk_other, R.drawable.icon_reception_other_no, R.drawable.icon_reception_other_yes);
    companion object{

        /**
         * One list is shared by every getTabs call; each call clears and refills it, so a list
         * returned earlier changes too.
         */
        private val tabs by lazy { arrayListOf<CustomTabEntity>() }
        fun getTitle(code : Int) : Int{
            when(code){
                CUSTOMER.code->return CUSTOMER.title
                EMPLOYEE.code->return EMPLOYEE.title
                OTHER.code->return OTHER.title
            }
            // Unknown codes fall back to CUSTOMER, e.g. getTitle(5) returns CUSTOMER's title.
            return CUSTOMER.title
        }
        fun getTitles(context : Context): Array<String> {
            val array = arrayOfNulls<String>(MemberReceptionDeskEnum.values().size)
            val length = MemberReceptionDeskEnum.values().size
            for (i in 0 until length){
                array[i] = context.getString(getTitle(i))
            }
            // The loop filled every slot from 0 to size - 1, so no null remains behind the cast.
            return array as Array<String>
        }

        fun getIconUnSelectId(code: Int) : Int{
            when(code){
                CUSTOMER.code->return CUSTOMER.iconUnSelectId
                EMPLOYEE.code->return EMPLOYEE.iconUnSelectId
                OTHER.code->return OTHER.iconUnSelectId
            }
            return CUSTOMER.iconUnSelectId
        }

        fun getIconSelectId(code: Int) : Int{
            when(code){
                CUSTOMER.code->return CUSTOMER.iconSelectId
                EMPLOYEE.code->return EMPLOYEE.iconSelectId
                OTHER.code->return OTHER.iconSelectId
            }
            return CUSTOMER.iconSelectId
        }

        fun getTabs(context : Context) : ArrayList<CustomTabEntity>{
            tabs.clear()
            val length = MemberReceptionDeskEnum.values().size
            for (i in 0 until length){
                // The selected icon is passed before the unselected one.
                tabs.add(TabEntity(context.getString(getTitle(i)), getIconSelectId(i),  getIconUnSelectId(i)))
            }
            return tabs
        }
    }
}
