/*
 * Maps an int key to a picking mode for stores or people: each constant pairs a key with a
 * selectMode, and the static lookups scan values() and fall back to STORE_COMMON when the key is
 * unknown.
 */
package com.teldatro.enums;

/**
 * @description: 旧选店选人模式区分
 */
public enum StoreChooseEnum {
    STORE_COMMON(99,0), //通用模式，支持多选，多为门店或部门层级
    STORE_MULTIPLE(100,1), //个人多选模式，说明下面为指定人员列表，可多选
    STORE_HOME(3,0), //首页模式，多为单选门店
    STORE_POS(6,0), //POS模式，多为部门直选
    STORE_XCXD(2,0), //巡店巡查选择
    STORE_YCXD(1,0), //异常巡店
    STORE_PICTURE(4,1), //动态（圈子）模式，多选，往往需要选到个人，由于实际逻辑不需要门店半选，故作为个人多选模式作出选择时区分
    STORE_DETECTIVE(13,1); //见微知著 个人多选


    public int key;
    private int selectMode; //0为普通模式，1为个人多选模式，个人多选模式不出现门店半选

    StoreChooseEnum(int key, int selectMode) {
        this.key = key;
        this.selectMode = selectMode;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * For key 13 this returns 1 from STORE_DETECTIVE; for an unlisted key such as 5 it returns
     * STORE_COMMON's 0, the ordinary mode.
     */
    public static int getSelectMode(int key) {
        for (StoreChooseEnum item : StoreChooseEnum.values()) {
            if (item.getKey() == key) {
                return item.getSelectMode();
            }
        }
        return STORE_COMMON.getSelectMode();
    }

    /**
     * Uses the same fallback as getSelectMode(int), so it never returns null.
     */
    public static StoreChooseEnum getStore(int key) {
        for (StoreChooseEnum item : StoreChooseEnum.values()) {
            if (item.getKey() == key) {
                return item;
            }
        }
        return STORE_COMMON;
    }
}
