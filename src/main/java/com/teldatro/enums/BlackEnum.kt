/*
 * Describes the three blacklist tabs, each pairing a numeric code with a title string resource and
 * with unselected and selected icon drawables. The companion looks up each attribute by code and
 * falls back to BLACKLIST_REMIND when no entry matches. getTitles and getTabs walk the entries by
 * index and pass that index as the code, which works because the codes 0, 1 and 2 follow
 * declaration order.
 */
package com.teldatro.enums

import android.content.Context
import com.flyco.tablayout.listener.CustomTabEntity
import com.teldatro.lib_common.R
import com.teldatro.model.base.TabEntity

enum class BlackEnum(val code: Int,val title:Int,val iconUnSelectId:Int,val iconSelectId:Int){
    BLACKLIST_REMIND(0, R.string.membership_blacklist_arrive_remind, R.drawable.blacklist_toolbar_icon_remind, R.drawable.blacklist_toolbar_icon_remind_selected),
    BLACKLIST_DATABASE(1, R.string.membership_blacklist_storage, R.drawable.blacklist_toolbar_icon_blacklist, R.drawable.blacklist_toolbar_icon_blacklist_selected),
    BLACKLIST_REPORT(2, R.string.membership_blacklist_analysis, R.drawable.blacklist_toolbar_icon_analysis, R.drawable.blacklist_toolbar_icon_analysis_selected);

    companion object {
        /**
         * Every getTabs call shares this list: it is cleared, refilled and returned as the same
         * instance, so a list obtained earlier changes on the next call.
         */
        private val tabs = ArrayList<CustomTabEntity>()

        //根据code拿到名称的Id
        fun  getTitle(code: Int): Int {
            for (e in BlackEnum.values()) {
                if (e.code == code) {
                    return e.title
                }
            }
            return BlackEnum.BLACKLIST_REMIND.title
        }

        fun  getTitles(context: Context): Array<String?> {
            val titles = arrayOfNulls<String>(BlackEnum.values().size)
            for (i in BlackEnum.values().indices) {
                titles[i] = context.getString(getTitle(i))
            }
            return titles
        }

        fun  getIconUnSelectId(code: Int): Int {
            for (e in BlackEnum.values()) {
                if (e.code == code) {
                    return e.iconUnSelectId
                }
            }
            return BlackEnum.BLACKLIST_REMIND.iconUnSelectId
        }

        fun  getIconSelectId(code: Int): Int {
            for (e in BlackEnum.values()) {
                if (e.code == code) {
                    return e.iconSelectId
                }
            }
            return BlackEnum.BLACKLIST_REMIND.iconSelectId
        }

        //获取底部按钮列表
        fun  getTabs(context: Context): ArrayList<CustomTabEntity> {
            tabs.clear()
            for (i in BlackEnum.values().indices) {
                // The arguments go to TabEntity as title, then selected icon, then unselected
                // icon; for i = 1 this gives the storage title with the blacklist selected and
                // normal icons.
                tabs.add(TabEntity(context.getString(getTitle(i)), getIconSelectId(i), getIconUnSelectId(i)))
            }
            return tabs
        }
    }
}
