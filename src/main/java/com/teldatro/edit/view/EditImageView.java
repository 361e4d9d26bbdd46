package com.teldatro.edit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image of the editor: the picture being edited, and the sticker thumbnails. */
public class EditImageView extends AppCompatImageView {

    public EditImageView(Context context) {
        super(context);
    }

    public EditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
