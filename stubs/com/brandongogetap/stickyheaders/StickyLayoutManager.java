// Stand-in for com.brandongogetap.stickyheaders (StickyHeaders), not served by any registry: only the members this project calls.
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

/**
 * A vertical list layout for adapters whose items include section headers. This stand-in lays the
 * headers out in the list like other rows (they scroll away instead of sticking at the top).
 */
public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
    }
}
