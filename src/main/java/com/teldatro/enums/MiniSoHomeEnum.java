/*
 * Describes the five bottom tabs of a home screen, each carrying a position code, a title id, an
 * unselected icon id and a selected icon id. Callers that hold only an int code use the static
 * lookups. These scan values() in declaration order and fall back to HOME_TAB_HOME when no code
 * matches, so they never fail for an unknown code.
 */
package com.teldatro.enums;

import com.teldatro.lib_common.R;

public enum MiniSoHomeEnum {

    /**
     * 首页
     */
    HOME_TAB_HOME(0, R.string.fragment_home, R.drawable.tab_home, R.drawable.miniso_tab_home_selected),
    /**
     * 门店
     */
    HOME_TAB_SHOP(1, R.string.tab_shop, R.drawable.tab_shop, R.drawable.miniso_tab_shop_selected),
    /**
     * 管理
     */
    HOME_TAB_MANAGER(2, R.string.tab_manager, R.drawable.tab_manage, R.drawable.miniso_tab_manage_selected),
    /**
     * 消息
     */
    HOME_TAB_MESSAGE(3, R.string.tab_message, R.drawable.tab_message, R.drawable.miniso_tab_message_selected),
    /**
     * 我的
     */
    HOME_TAB_MINE(4, R.string.tab_mine, R.drawable.tab_my, R.drawable.miniso_tab_my_selected);

    /**
     * Position code 0 to 4 matched by the static lookups; the declared codes are all different, so
     * at most one constant can match a given code.
     */
    private int code;

    private int title;

    private int iconUnSelectId;

    private int iconSelectId;

    MiniSoHomeEnum(int code, int title, int iconUnSelectId, int iconSelectId) {
        this.code = code;
        this.title = title;
        this.iconUnSelectId = iconUnSelectId;
        this.iconSelectId = iconSelectId;
    }

    public int getCode() {
        return code;
    }

    public int getTitle() {
        return title;
    }

    public int getIconUnSelectId() {
        return iconUnSelectId;
    }

    public int getIconSelectId() {
        return iconSelectId;
    }

    /**
     * Linear scan over all constants; an unknown code such as 7 matches nothing and yields
     * HOME_TAB_HOME's title rather than an error.
     */
    public static int getTitle(int code) {
        for (MiniSoHomeEnum miniSoHomeEnum : MiniSoHomeEnum.values()) {
            if (miniSoHomeEnum.getCode() == code) {
                return miniSoHomeEnum.getTitle();
            }
        }
        return HOME_TAB_HOME.getTitle();
    }

    /**
     * Same scan and fallback as getTitle(int); for example code 2 returns HOME_TAB_MANAGER's
     * unselected icon id.
     */
    public static int getIconUnSelectId(int code) {
        for (MiniSoHomeEnum miniSoHomeEnum : MiniSoHomeEnum.values()) {
            if (miniSoHomeEnum.getCode() == code) {
                return miniSoHomeEnum.getIconUnSelectId();
            }
        }
        return HOME_TAB_HOME.getIconUnSelectId();
    }

    /**
     * Same scan and fallback again, so an out-of-range code shows the home tab's selected icon.
     */
    public static int getIconSelectId(int code) {
        for (MiniSoHomeEnum miniSoHomeEnum : MiniSoHomeEnum.values()) {
            if (miniSoHomeEnum.getCode() == code) {
                return miniSoHomeEnum.getIconSelectId();
            }
        }
        return HOME_TAB_HOME.getIconSelectId();
    }
}
