// Stand-in for com.geetest.onelogin (Geetest OneLogin carrier sign-in SDK), not served by any registry: only the members this project calls.
package com.geetest.onelogin.config;

import android.view.View;

/** A custom view added to the one-tap sign-in page. */
public class AuthRegisterViewConfig {
    private final View view;
    private final int rootViewId;

    private AuthRegisterViewConfig(View view, int rootViewId) {
        this.view = view;
        this.rootViewId = rootViewId;
    }

    public View getView() { return view; }
    public int getRootViewId() { return rootViewId; }

    public static class Builder {
        private View view;
        private int rootViewId;

        public Builder setView(View view) { this.view = view; return this; }
        public Builder setRootViewId(int id) { rootViewId = id; return this; }
        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(view, rootViewId); }
    }
}
