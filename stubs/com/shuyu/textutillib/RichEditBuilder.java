// Stand-in for com.shuyu.textutillib (RichEditText / textutillib), not served by any registry: only the members this project calls.
package com.shuyu.textutillib;

import android.graphics.Color;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.UserModel;

import java.util.List;

/** Configures a RichEditText: its user list, the mention colour and the "@"/"#" listener. */
public class RichEditBuilder {
    private RichEditText editText;
    private List<UserModel> userModels;
    private String colorAtUser;
    private OnEditTextUtilJumpListener jumpListener;

    public RichEditBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public RichEditBuilder setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
        return this;
    }

    /** Colour as "#rrggbb" (or "#aarrggbb"). */
    public RichEditBuilder setColorAtUser(String colorAtUser) {
        this.colorAtUser = colorAtUser;
        return this;
    }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener listener) {
        this.jumpListener = listener;
        return this;
    }

    public RichEditText builder() {
        if (editText == null) {
            throw new IllegalStateException("RichEditBuilder needs an edit text");
        }
        int color = Color.parseColor("#f77521");
        if (colorAtUser != null && !colorAtUser.isEmpty()) {
            try {
                color = Color.parseColor(colorAtUser);
            } catch (IllegalArgumentException e) {
                // keeps the default colour
            }
        }
        editText.setup(userModels, color, jumpListener);
        return editText;
    }
}
