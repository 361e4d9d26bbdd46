/*
 * Maps each home tab code to its unselected and selected icon drawables and turns the three
 * entries into tab entities in declaration order. getTabs passes each index as a code, so it
 * relies on every code matching its position.
 */
package com.teldatro.lib_short_video.Enum

import android.content.Context
import com.flyco.tablayout.listener.CustomTabEntity
import com.teldatro.lib_short_video.R
import com.teldatro.model.base.TabEntity

enum class VideoHomeEnum(val code: Int, val iconUnSelectId: Int, val iconSelectId: Int) {
    WORK_BENCH(0, R.drawable.ico_video_home_unselected, R.drawable.ico_video_home_selected),
    WORK_ADD(1, R.drawable.transparent, R.drawable.transparent),
    ABOUT_ME(2, R.drawable.ico_my_unselected, R.drawable.ico_my_selected);

    companion object {

        fun getIconUnSelectId(code: Int): Int {
            for (vhe in VideoHomeEnum.values()) {
                if (vhe.code == code) {
                    return vhe.iconUnSelectId
                }
            }
            // A code with no match, such as 5, falls back to the first tab's icon.
            return VideoHomeEnum.WORK_BENCH.iconUnSelectId
        }

        fun getIconSelectId(code: Int): Int {
            for (vhe in VideoHomeEnum.values()) {
                if (vhe.code == code) {
                    return vhe.iconSelectId
                }
            }
            return VideoHomeEnum.WORK_BENCH.iconSelectId
        }

        private val tabs = ArrayList<CustomTabEntity>()
        fun getTabs(context: Context): ArrayList<CustomTabEntity> {
            // The same list instance is cleared and refilled on each call, so a list returned
            // earlier changes too.
            tabs.clear()
            for (i in VideoHomeEnum.values().indices) {
                tabs.add(TabEntity(getIconSelectId(i), getIconUnSelectId(i)))
            }
            return tabs
        }
    }

}
