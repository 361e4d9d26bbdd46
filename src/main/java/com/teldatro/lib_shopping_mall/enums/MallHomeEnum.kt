/*
 * Maps the four mall home tabs to a code, a title string resource and unselected and selected icon
 * resources. Each companion lookup scans values() for a matching code and falls back to
 * HOME_TAB_HOME's resource when none matches, so an unknown code such as 7 gets the home tab's
 * title and icons.
 */
package com.teldatro.lib_shopping_mall.enums

import com.teldatro.lib_shopping_mall.R

/**
 * Codes run 0 to 3 in declaration order, yet lookups still compare code and never use ordinal.
 */
enum class MallHomeEnum(val code: Int, val title: Int, val iconUnSelectId: Int, val iconSelectId: Int) {
    HOME_TAB_HOME(0, R.string.mall_tab_home, R.mipmap.icon_mall_home_normal,
        R.mipmap.icon_mall_home_select),
    HOME_TAB_CATEGORY(1, R.string.mall_tab_category, R.mipmap.icon_mall_category_normal,
        R.mipmap.icon_mall_category_select),
    HOME_TAB_SHOPPING(2, R.string.mall_tab_shopping, R.mipmap.icon_mall_shopping_normal,
        R.mipmap.icon_mall_shopping_select),
    HOME_TAB_PERSONAL(3, R.string.mall_tab_personal, R.mipmap.icon_mall_personal_normal,
        R.mipmap.icon_mall_personal_select);


    companion object {
        @JvmStatic
        fun getTitle(code: Int): Int {
            // A linear scan over four entries; duplicate codes would resolve to the first
            // declared.
            for (mhe in values()) {
                if (mhe.code == code) {
                    return mhe.title
                }
            }
            return HOME_TAB_HOME.title
        }

        @JvmStatic
        fun getIconUnSelectId(code: Int): Int {
            for (mhe in values()) {
                if (mhe.code == code) {
                    return mhe.iconUnSelectId
                }
            }
            return HOME_TAB_HOME.iconUnSelectId
        }

        @JvmStatic
        fun getIconSelectId(code: Int): Int {
            for (mhe in values()) {
                if (mhe.code == code) {
                    return mhe.iconSelectId
                }
            }
            return HOME_TAB_HOME.iconSelectId
        }
    }
}
