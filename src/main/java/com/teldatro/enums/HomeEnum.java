/*
 * Bottom-tab definitions for the home screen. Each constant ties a numeric tab code to a title
 * string and three drawable ids: unselected, selected and a second selected variant. The static
 * lookups search the constants by code, and tintDrawable is a standalone tinting helper.
 */
package com.teldatro.enums;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.teldatro.lib_common.R;

public enum HomeEnum {
    /**
     * Codes run 0 to 4 in declaration order, but the lookups compare the code field, not the
     * ordinal.
     */
    HOME_TAB_HOME(0, R.string.fragment_home, R.drawable.tab_home, R.drawable.tab_home_selected,R.drawable.miniso_tab_home_selected),
    HOME_TAB_SHOP(1, R.string.tab_shop, R.drawable.tab_shop, R.drawable.tab_shop_selected, R.drawable.miniso_tab_shop_selected),
    HOME_TAB_MANAGER(2, R.string.tab_manager, R.drawable.tab_manage, R.drawable.tab_manage_selected, R.drawable.miniso_tab_manage_selected),
    HOME_TAB_MESSAGE(3, R.string.tab_message, R.drawable.tab_message, R.drawable.tab_message_selected, R.drawable.miniso_tab_message_selected),
    HOME_TAB_MINE(4, R.string.tab_mine, R.drawable.tab_my, R.drawable.tab_my_selected,R.drawable.miniso_tab_my_selected);


    private int code;
    private int iconUnSelectId;
    private int title;
    private int iconSelectId;
    /**
     * Second selected icon; it has an instance getter but no static lookup by code.
     */
    private int iconSelectId2;
    HomeEnum( int code,int title,int iconUnSelectId,int iconSelectId,int iconSelectId2){
        this.code = code;
        this.title = title;
        this.iconUnSelectId = iconUnSelectId;
        this.iconSelectId = iconSelectId;
        this.iconSelectId2 = iconSelectId2;
    }

    public int getCode() {
        return code;
    }

    public int getTitle() {
        return title;
    }

    public int  getIconUnSelectId() {
        return iconUnSelectId;
    }

    public int getIconSelectId() {
        return iconSelectId;
    }

    public int getIconSelectId2() {
        return iconSelectId2;
    }

    /**
     * Linear search over values(). An unmatched code falls back to the home tab, so getTitle(7)
     * returns R.string.fragment_home, the same as getTitle(0).
     */
    public static int getTitle(int code){
        for (HomeEnum homeEnum : HomeEnum.values()) {
            if(homeEnum.getCode() == code){
                return  homeEnum.getTitle();
            }
        }
        return HOME_TAB_HOME.getTitle();
    }

    public static int getIconUnSelectId(int code){
        for (HomeEnum homeEnum : HomeEnum.values()) {
            if(homeEnum.getCode() == code){
                return  homeEnum.getIconUnSelectId();
            }
        }
        return HOME_TAB_HOME.getIconUnSelectId();
    }

    public static int getIconSelectId(int code){
        for (HomeEnum homeEnum : HomeEnum.values()) {
            if(homeEnum.getCode() == code){
                return  homeEnum.getIconSelectId();
            }
        }
        return HOME_TAB_HOME.getIconSelectId();
    }


    /**
     * DrawableCompat.wrap may return a different object, so callers must use the returned drawable
     * for the tint to show.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

}
