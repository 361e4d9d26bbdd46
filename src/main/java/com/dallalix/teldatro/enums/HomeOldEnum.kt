/*
 * Holds the same five codes and the same lookup, fallback and tint logic as HomeEnum. It differs
 * only in the title and icons of entry 0, HOME_TAB_HOME. Each lookup walks values() in order and
 * returns the field of the one entry whose code matches. A code outside 0 to 4 falls back to
 * HOME_TAB_HOME, so callers get this enum's entry 0 resources rather than an error. Code that
 * switches between the two enums keeps the same code numbering, and only entry 0's resources
 * change.
 */
package com.dallalix.teldatro.enums

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import com.dallalix.teldatro.R

enum class HomeOldEnum(val code: Int,
                    @param:StringRes
                    val title: Int,
                    @param:DrawableRes
                    val iconUnSelectId: Int,
                    @param:DrawableRes
                    val iconSelectId: Int) {

    HOME_TAB_HOME(0,R.string.fragment_home, R.drawable.tab_home_old,R.drawable.tab_home_old_selected),
    HOME_TAB_SHOP(1,R.string.tab_shop, R.drawable.tab_shop,R.drawable.tab_shop_selected),
    HOME_TAB_MANAGER(2,R.string.tab_manager, R.drawable.tab_manage,R.drawable.tab_manage_selected),
    HOME_TAB_TODO(3,R.string.problem_edit_check, R.drawable.tab_pending,R.drawable.tab_pending_selected),
    HOME_TAB_MINE(4,R.string.tab_mine, R.drawable.tab_my,R.drawable.tab_my_selected);


    companion object {

        @JvmStatic
        fun getTitle(code: Int): Int {
            for (sourceTypeEnum in values()) {
                if (sourceTypeEnum.code == code) {
                    return sourceTypeEnum.title
                }
            }

            // For any code outside 0 to 4, for example -1, the result is HOME_TAB_HOME's title,
            // fragment_home.
            return HOME_TAB_HOME.title
        }

        @JvmStatic
        @DrawableRes
        fun getIconUnSelectId(code: Int): Int {
            for (sourceTypeEnum in values()) {
                if (sourceTypeEnum.code == code) {
                    return sourceTypeEnum.iconUnSelectId
                }
            }

            return HOME_TAB_HOME.iconUnSelectId
        }

        @JvmStatic
        @DrawableRes
        fun getIconSelectId(code: Int): Int {
            for (sourceTypeEnum in values()) {
                if (sourceTypeEnum.code == code) {
                    return sourceTypeEnum.iconSelectId
                }
            }

            return HOME_TAB_HOME.iconSelectId
        }

        @JvmStatic
        fun tintDrawable(drawable:Drawable?,colors: ColorStateList?):Drawable{
            // The drawable must be non-null or the !! throws. A null colors list clears the tint.
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTintList(wrappedDrawable, colors)
            return wrappedDrawable
        }
    }

}
