package com.teldatro.widget.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a swipe menu: background (drawable or colour resource), optional image and text,
 * and its size in pixels (ViewGroup.LayoutParams.MATCH_PARENT for the row's height).
 */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private Drawable image;
    private String text;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public SwipeMenuItem setImage(int resId) {
        this.image = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public Drawable getImage() {
        return image;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setText(int resId) {
        return setText(context.getString(resId));
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
