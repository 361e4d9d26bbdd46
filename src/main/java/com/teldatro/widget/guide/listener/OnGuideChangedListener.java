/*
 * Callback interface told, with the guide Controller, when a guide is shown and removed.
 */
package com.teldatro.widget.guide.listener;

import com.teldatro.widget.guide.core.Controller;

/**
 * guide status listener
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);

}
