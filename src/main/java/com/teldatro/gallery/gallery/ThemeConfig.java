package com.teldatro.gallery.gallery;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Look of the picker screens: title bar colours, back and check icons, the preview background and
 * whether a line is drawn under the title bar. Built with {@link Builder}.
 */
public class ThemeConfig implements Serializable {

    private final int titleBarTextColor;
    private final int titleBarBgColor;
    private final int titleBarIconColor;
    private final int iconBack;
    private final int iconCheck;
    private final int iconUnCheck;
    private final transient Drawable previewBg;
    private final boolean hasLine;

    private ThemeConfig(Builder builder) {
        this.titleBarTextColor = builder.titleBarTextColor;
        this.titleBarBgColor = builder.titleBarBgColor;
        this.titleBarIconColor = builder.titleBarIconColor;
        this.iconBack = builder.iconBack;
        this.iconCheck = builder.iconCheck;
        this.iconUnCheck = builder.iconUnCheck;
        this.previewBg = builder.previewBg;
        this.hasLine = builder.hasLine;
    }

    public int getTitleBarTextColor() {
        return titleBarTextColor;
    }

    public int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public int getTitleBarIconColor() {
        return titleBarIconColor;
    }

    public int getIconBack() {
        return iconBack;
    }

    public int getIconCheck() {
        return iconCheck;
    }

    public int getIconUnCheck() {
        return iconUnCheck;
    }

    public Drawable getPreviewBg() {
        return previewBg;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public static class Builder {
        private int titleBarTextColor = Color.BLACK;
        private int titleBarBgColor = Color.WHITE;
        private int titleBarIconColor = Color.BLACK;
        private int iconBack;
        private int iconCheck;
        private int iconUnCheck;
        private Drawable previewBg;
        private boolean hasLine;

        public Builder setTitleBarTextColor(int titleBarTextColor) {
            this.titleBarTextColor = titleBarTextColor;
            return this;
        }

        public Builder setTitleBarBgColor(int titleBarBgColor) {
            this.titleBarBgColor = titleBarBgColor;
            return this;
        }

        public Builder setTitleBarIconColor(int titleBarIconColor) {
            this.titleBarIconColor = titleBarIconColor;
            return this;
        }

        public Builder setIconBack(int iconBack) {
            this.iconBack = iconBack;
            return this;
        }

        public Builder setIconCheck(int iconCheck) {
            this.iconCheck = iconCheck;
            return this;
        }

        public Builder setIconUnCheck(int iconUnCheck) {
            this.iconUnCheck = iconUnCheck;
            return this;
        }

        public Builder setPreviewBg(Drawable previewBg) {
            this.previewBg = previewBg;
            return this;
        }

        public Builder setHasLine(boolean hasLine) {
            this.hasLine = hasLine;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
