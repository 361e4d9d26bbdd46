/*
 * Holds one selectable entry for a panel list: a View with a key, title, subtitle and selected
 * flag, all public and freely mutable through setters. Equality and hashing cover all five fields.
 */
package com.tuya.sdk.lighting_sdk;

import android.view.View;

import java.util.Objects;

public class PanelItem {
    public View view;
    public String key;
    public String title;
    public String subtitle;
    public boolean selected;

    public PanelItem(View view, String key, String title,String subtitle, boolean selected) {
        this.view = view;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
    }

    public void setView(View view1) {
        view = view1;
    }

    public View getView() {
        return view;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(String ts) {
        title = ts;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSubtitle(String st){
        subtitle = st;
    }

    public void setSelected(boolean state) {
        this.selected = state;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Two items are equal only when the selected flag matches and the view, key, title and
     * subtitle each match under Objects.equals, so null fields compare equal to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PanelItem)) return false;
        PanelItem o = (PanelItem) obj;
        return this.isSelected() == o.isSelected() &&
                Objects.equals(this.getView(), o.getView()) &&
                Objects.equals(this.getKey(), o.getKey()) &&
                Objects.equals(this.getTitle(), o.getTitle()) &&
                Objects.equals(this.getSubtitle(), o.getSubtitle());
    }

    /**
     * Hashes the same five fields that equals compares, so changing any of them while the item
     * sits in a hash-based set or map key leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getView(), this.getKey(), this.getTitle(), this.getSubtitle(), this.isSelected());
    }
}
