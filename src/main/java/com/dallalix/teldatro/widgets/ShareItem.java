package com.dallalix.teldatro.widgets;

import android.graphics.Bitmap;

/** One entry of a FlipShareView menu: its title, the title's and the row's colours and an icon. */
public class ShareItem {
    public final String title;
    public final int titleColor;
    public final int bgColor;
    public final Bitmap icon;

    public ShareItem(String title, int titleColor, int bgColor, Bitmap icon) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
        this.icon = icon;
    }
}
