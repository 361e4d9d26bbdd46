package com.teldatro.widget.verification;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The hidden input under a verification-code row: digits only, no cursor and no long-press menu. */
public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
    }
}
