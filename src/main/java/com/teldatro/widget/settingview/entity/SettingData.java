package com.teldatro.widget.settingview.entity;

import android.graphics.drawable.Drawable;

/**
 * What one settings row shows: icon (drawable, tinted with iconColor when set), title, sub title
 * (with its colour and size in sp), the arrow (a drawable replacing the default, or hidden), the
 * row background, and for switch rows whether the switch is on. tagId tells the click listener
 * which row it was. Colours of 0 mean the default.
 */
public class SettingData {

    private String title;
    private String subTitle;
    private Drawable drawable;
    private Drawable background;
    private Drawable arrow;
    private boolean arrowVisible = true;
    private int iconColor;
    private int titleColor;
    private int subTitleColor;
    private int subTitleSize;
    private int tagId;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getArrow() {
        return arrow;
    }

    public void setArrow(Drawable arrow) {
        this.arrow = arrow;
    }

    public boolean isArrowVisible() {
        return arrowVisible;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public int getSubTitleSize() {
        return subTitleSize;
    }

    public void setSubTitleSize(int subTitleSize) {
        this.subTitleSize = subTitleSize;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
