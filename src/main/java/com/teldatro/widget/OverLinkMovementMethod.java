package com.teldatro.widget;

import android.text.method.LinkMovementMethod;

/**
 * Link movement for ExpandableTextView: a tap on a ClickableSpan (the open/close suffix) fires it.
 * One shared instance, as LinkMovementMethod has.
 */
public class OverLinkMovementMethod extends LinkMovementMethod {

    private static OverLinkMovementMethod sInstance;

    public static OverLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new OverLinkMovementMethod();
        }
        return sInstance;
    }
}
