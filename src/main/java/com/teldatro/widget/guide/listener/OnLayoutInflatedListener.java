package com.teldatro.widget.guide.listener;

import android.view.View;

import com.teldatro.widget.guide.core.Controller;

/**
 * The interface On layout inflated listener.
 */
public interface OnLayoutInflatedListener {
    /**
     * When tip view inflated, callback it.
     */
    void onLayoutInflated(View view, Controller controller);
}
