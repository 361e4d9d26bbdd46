package com.teldatro.widget.settingview.entity;

import android.widget.FrameLayout;

/**
 * One row of a SettingView: what it shows (data) and the view that shows it (a BasicItemViewH,
 * SwitchItemView, ...); clickable rows report taps to the SettingView's click listener.
 */
public class SettingViewItemData {

    private SettingData data;
    private FrameLayout itemView;
    private boolean clickable = true;

    public SettingData getData() {
        return data;
    }

    public void setData(SettingData data) {
        this.data = data;
    }

    public FrameLayout getItemView() {
        return itemView;
    }

    public void setItemView(FrameLayout itemView) {
        this.itemView = itemView;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
