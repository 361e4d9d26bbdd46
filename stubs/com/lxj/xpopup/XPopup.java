// Stand-in for com.lxj.xpopup (XPopup), not served by any registry: only the members this project calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    /** Settings for the next popup shown. */
    public static class Builder {
        private final Context context;
        private boolean autoOpenSoftInput;

        public Builder(Context context) {
            this.context = context;
        }

        /** Shows the keyboard with the popup. */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setAutoOpenSoftInput(autoOpenSoftInput);
            return popupView;
        }
    }
}
