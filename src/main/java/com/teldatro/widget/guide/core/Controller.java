package com.teldatro.widget.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.teldatro.widget.guide.listener.OnGuideChangedListener;
import com.teldatro.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of a guide one after another over the activity's content. A guide with a label
 * is shown once per label (kept in shared preferences) unless alwaysShow is set.
 */
public class Controller {

    private static final String PREFS = "guide_mask";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener onGuideChangedListener;
    private GuideLayout current;
    private int currentIndex = -1;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages,
                      OnGuideChangedListener onGuideChangedListener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<>(pages);
        this.onGuideChangedListener = onGuideChangedListener;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the guide is already showing, has no page, or was shown before under its label. */
    public void show() {
        if (current != null || pages.isEmpty()) {
            return;
        }
        if (!alwaysShow && label != null && prefs().getBoolean(label, false)) {
            return;
        }
        if (label != null) {
            prefs().edit().putBoolean(label, true).apply();
        }
        showPage(0);
        if (onGuideChangedListener != null) {
            onGuideChangedListener.onShowed(this);
        }
    }

    public void showPage(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }
        if (current != null) {
            current.removeFromParent();
        }
        currentIndex = index;
        current = new GuideLayout(activity, pages.get(index), this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(current, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The next page, or the end of the guide after the last one. */
    public void showNextPage() {
        if (current == null) {
            return;
        }
        if (currentIndex < pages.size() - 1) {
            showPage(currentIndex + 1);
        } else {
            remove();
        }
    }

    /** Takes the mask away and ends the guide. */
    public void remove() {
        if (current == null) {
            return;
        }
        current.removeFromParent();
        current = null;
        currentIndex = -1;
        if (onGuideChangedListener != null) {
            onGuideChangedListener.onRemoved(this);
        }
    }
}
