/*
 * Holds the display name, the description and the int settings of one leave type. Each is read and
 * written through plain accessors with no validation.
 */
package com.teldatro.lib_sign.data;

/**
 * 审批设置实体类
 */
public class VacationRule {

    /**
     * These fields have package-private access, so other classes in com.teldatro.lib_sign.data can
     * also use them directly.
     */
    String name;
    String describe;
    int unit; //1按照小时，0按照天
    int vacationType;
    int dayTime; //按照天的时间 1上午 2下午 3全天
    int isShow; //是否可见 0不可见 1可见

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * Stores any int; nothing here limits unit to the two values noted on the field.
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getVacationType() {
        return vacationType;
    }

    public void setVacationType(int vacationType) {
        this.vacationType = vacationType;
    }

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
