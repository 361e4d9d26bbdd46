/*
 * Catalogues the CRM modules by privilege name and links each name to a numeric code, a display
 * string resource and an icon drawable. Each companion lookup scans the entries in declaration
 * order and compares the given name with ==, so matching is exact and case-sensitive. A null name
 * matches nothing, because every entry has a non-null name. Unknown names fall back to
 * CRM_MODULE_BRANDING for the string and the icon, to -100 for the code, and to false in
 * hasPrivilege.
 */
package com.teldatro.enums

import com.teldatro.lib_common.R
import kotlin.jvm.JvmStatic

/**
 * All four properties are var, so reassigning one at runtime changes what every lookup returns for
 * that entry.
 */
enum class CrmModuleEnum(var code: Int,var showName:Int,var privilegeName: String?,var drawableOther:Int) {
    CRM_MODULE_BRANDING(1, R.string.crm_brand_manager, "CRM_MODULE_BRANDING", R.drawable.icon_branding),
    CRM_MODULE_MY_CLUE(2, R.string.crm_my_clue, "CRM_MODULE_MY_CLUE", R.drawable.crm_icon_my_clue),
    CRM_MODULE_REGIONAL_CLUE(3, R.string.crm_area_clue, "CRM_MODULE_REGIONAL_CLUE", R.drawable.crm_icon_area_clue),
    CRM_MODULE_CLUE_OPEN_SEA(4, R.string.crm_clue_sea, "CRM_MODULE_CLUE_OPEN_SEA", R.drawable.crm_icon_clue_sea),
    CRM_MODULE_CONTRACT(5, R.string.crm_ht, "CRM_MODULE_CONTRACT", R.drawable.crm_icon_contract),
    CRM_MODULE_TARGET(6, R.string.crm_target, "CRM_MODULE_TARGET", R.drawable.crm_icon_target),
    CRM_MODULE_LOGISTICS(7, R.string.crm_wlgz, "CRM_MODULE_LOGISTICS", R.drawable.crm_icon_logistics),
    CRM_MODULE_CARD_HOLDER(8, R.string.crm_business_card_holder, "CRM_MODULE_CARD_HOLDER", R.drawable.crm_icon_business_card),
    CRM_MODULE_WORK_REPORT(9, R.string.crm_work_report, "CRM_MODULE_WORK_REPORT", R.drawable.crm_icon_work_report),
    CRM_MODULE_CODE(10, R.string.crm_payee_code, "CRM_MODULE_CODE", R.drawable.crm_icon_payee_code),
    CRM_MODULE_CUSTOMER_MANAGE(11, R.string.str_customer_manager, "CRM_MODULE_CUSTOMER_MANAGE", R.drawable.crm_icon_customer_manage),
    CRM_MODULE_ADVANCE_SHIPMENT(12, R.string.crm_pre_delivery_str, "CRM_MODULE_ADVANCE_SHIPMENT", R.drawable.crm_icon_pre_delivery),
    /**
     * Lookups find this entry by CRM_MODULE_CUSTOMER_ANALYSIS, not by the constant's own name, so
     * passing CRM_MODULE_CUSTOMER_INFO_ANALYSE gets -100 from getCode.
     */
    CRM_MODULE_CUSTOMER_INFO_ANALYSE(13, R.string.crm_customer_info_analyse, "CRM_MODULE_CUSTOMER_ANALYSIS", R.drawable.crm_icon_brand_customer_info),
    CRM_MODULE_DELAY_SERVICE(14, R.string.crm_delay_service, "CRM_MODULE_DELAY_SERVICE", R.drawable.crm_icon_delay_service),
    CRM_MODULE_PRODUCT_CENTER(15, R.string.str_product_center, "CRM_MODULE_PRODUCT_CENTER", R.drawable.crm_icon_product_center),
    CRM_MODULE_INTELLIGENCE_REPORT(16, R.string.str_spy, "CRM_MODULE_INTELLIGENCE_REPORT", R.drawable.crm_icon_spy),
    CRM_MODULE_DISCOUNT_APPLICATION(17, R.string.str_crm_special_price_apply, "CRM_MODULE_DISCOUNT_APPLICATION", R.drawable.crm_icon_special_discount_application);

    companion object {

        @JvmStatic
        fun  getCode(privilegeName: String?): Int {
            for (e in CrmModuleEnum.values()) {
                if (e.privilegeName == privilegeName) {
                    return e.code
                }
            }
            // -100 lies outside the 1 to 17 range used by the entries, so callers can tell a
            // missing name from a real module code.
            return -100
        }

        @JvmStatic
        fun  getDrawable(privilegeName: String?): Int {
            for (e in CrmModuleEnum.values()) {
                if (e.privilegeName == privilegeName) {
                    return e.drawableOther
                }
            }
            return CrmModuleEnum.CRM_MODULE_BRANDING.drawableOther
        }

        /**
         * 根据tag获取对应资源
         */
        @JvmStatic
        fun  getString(privilegeName: String?): Int {
            for (e in CrmModuleEnum.values()) {
                if (e.privilegeName == privilegeName) {
                    return e.showName
                }
            }
            return CrmModuleEnum.CRM_MODULE_BRANDING.showName
        }

        /**
         * Only checks whether the name is listed here and reads no user or permission data; for
         * example, "CRM_MODULE_TARGET" gives true and "crm_module_target" gives false.
         */
        fun  hasPrivilege(privilegeName: String?): Boolean {
            for (e in CrmModuleEnum.values()) {
                if (e.privilegeName == privilegeName) {
                    return true
                }
            }
            return false
        }
    }
}
