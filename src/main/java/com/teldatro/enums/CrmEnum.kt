/*
 * Defines the three CRM tabs, each holding a code, a title string resource and unselected and
 * selected icon drawables; each companion lookup scans the entries for a matching code.
 */
package com.teldatro.enums

import com.teldatro.lib_common.R

enum class CrmEnum(val code: Int,val title:Int,val iconUnSelectId:Int,val iconSelectId:Int) {

    CRM_TAB_CRM(0, R.string.manager_crm, R.drawable.crm_crm_normal, R.drawable.crm_crm_selected),
    CRM_TAB_SHOP(1, R.string.crm_data, R.drawable.crm_sjkb_normal, R.drawable.crm_sjkb_selected),
    CRM_TAB_MANAGER(2, R.string.crm_un_done, R.drawable.crm_db_normal, R.drawable.crm_db_selected);

    companion object {

        fun  getTitle(code: Int): Int {
            for (e in CrmEnum.values()) {
                if (e.code == code) {
                    return e.title
                }
            }
            // Codes outside 0 to 2, such as -1 or 3, get the CRM_TAB_CRM title, and the two icon
            // lookups below fall back to the same entry.
            return CrmEnum.CRM_TAB_CRM.title
        }

        fun  getIconUnSelectId(code: Int): Int {
            for (e in CrmEnum.values()) {
                if (e.code == code) {
                    return e.iconUnSelectId
                }
            }
            return CrmEnum.CRM_TAB_CRM.iconUnSelectId
        }

        fun  getIconSelectId(code: Int): Int {
            for (e in CrmEnum.values()) {
                if (e.code == code) {
                    return e.iconSelectId
                }
            }
            return CrmEnum.CRM_TAB_CRM.iconSelectId
        }
    }
}
