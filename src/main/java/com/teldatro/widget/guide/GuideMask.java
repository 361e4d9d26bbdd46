package com.teldatro.widget.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.teldatro.widget.guide.core.Controller;
import com.teldatro.widget.guide.listener.OnGuideChangedListener;
import com.teldatro.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide mask: GuideMask.with(activity or fragment).setLabel(..).addGuidePage(..).show().
 * The label names the guide so it is shown once (alwaysShow(true) shows it every time).
 */
public class GuideMask {

    private final Activity activity;
    private String label;
    private boolean alwaysShow;
    private final List<GuidePage> pages = new ArrayList<>();
    private OnGuideChangedListener onGuideChangedListener;

    private GuideMask(Activity activity) {
        this.activity = activity;
    }

    public static GuideMask with(Activity activity) {
        return new GuideMask(activity);
    }

    public static GuideMask with(Fragment fragment) {
        return new GuideMask(fragment.requireActivity());
    }

    public GuideMask setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideMask alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public GuideMask addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public GuideMask setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    /** Shows the guide and returns its controller. */
    public Controller show() {
        Controller controller = new Controller(activity, label, alwaysShow, pages,
                onGuideChangedListener);
        controller.show();
        return controller;
    }
}
