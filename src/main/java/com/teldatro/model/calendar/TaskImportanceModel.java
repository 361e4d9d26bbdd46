/*
 * Holds one importance level entry as four ints: a text colour id, a text id, a resource id and a
 * flag for whether it is the current level. All four default to 0, and the class only stores what
 * callers set.
 */
package com.teldatro.model.calendar;

/**
 * @desc 重要性等级模型
 */

public class TaskImportanceModel {

    private int textColorId;

    private int textId;

    private int resId;

    private int isCurrentImportance;

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getIsCurrentImportance() {
        return isCurrentImportance;
    }

    public void setIsCurrentImportance(int isCurrentImportance) {
        this.isCurrentImportance = isCurrentImportance;
    }
}
