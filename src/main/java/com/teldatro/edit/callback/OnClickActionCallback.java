package com.teldatro.edit.callback;

import android.view.View;

/** A tapped item of the editor's lists, with the path it stands for. */
public interface OnClickActionCallback {
    void onClick(View view, String path);
}
