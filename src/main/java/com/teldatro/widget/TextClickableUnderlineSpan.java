package com.teldatro.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tappable stretch of text (e.g. a phone number in a message) that calls the listener;
 * underlined when asked.
 */
public class TextClickableUnderlineSpan extends ClickableSpan {

    private final View.OnClickListener listener;
    private final boolean underline;

    public TextClickableUnderlineSpan(View.OnClickListener listener, boolean underline) {
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(underline);
    }
}
