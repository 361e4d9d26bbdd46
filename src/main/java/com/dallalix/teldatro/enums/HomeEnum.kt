/*
 * Binds five integer codes, 0 to 4, each to one string resource and two drawable resources, and
 * resolves those resources by code. The three lookups scan values() in declaration order and
 * return the matching entry's field. Because the codes are distinct, at most one entry can match.
 * Any other code falls back to HOME_TAB_HOME, so an out-of-range code never throws but quietly
 * yields the first entry's resources. tintDrawable does not use the entries and only applies a
 * color state list to a drawable.
 */
package com.dallalix.teldatro.enums

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import com.dallalix.teldatro.R

enum class HomeEnum(val code: Int,
                    @param:StringRes
                    val title: Int,
                    @param:DrawableRes
                    val iconUnSelectId: Int,
                    @param:DrawableRes
                    val iconSelectId: Int) {

    HOME_TAB_HOME(0,R.string.str_ai_new_home_dialogue, R.drawable.tab_home,R.drawable.tab_home_selected),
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

            // Unknown codes fall through to here. For example, getTitle(9) matches no entry and
            // returns HOME_TAB_HOME's title.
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
            // Callers must pass a non-null drawable, because the !! throws on null. Passing null
            // colors clears any tint.
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTintList(wrappedDrawable, colors)
            return wrappedDrawable
        }
    }

}
