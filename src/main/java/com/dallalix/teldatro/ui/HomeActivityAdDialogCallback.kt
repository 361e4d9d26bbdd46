/*
 * Handles the two buttons of the home screen's ad dialog. Both dismiss the dialog only if it is
 * still showing. When the activity's adShowType is 1, both then show a follow-up ad.
 */
package com.dallalix.teldatro.ui

import android.app.Dialog

import com.teldatro.model.ungroup.AdBean
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.AdDialog

internal class HomeActivityAdDialogCallback(private val activity: HomeActivity, private val list: List<AdBean?>) : AdDialog.Callback {

    override fun onAdClick(dialog: Dialog, url: String) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        // Opens the activity's transUrl1 in a new web view, not the url passed to this method.
        WebViewIntentUtils.startNewWebView(activity.transUrl1, "")
        // The follow-up ad is always list[1], so with adShowType 1 the list needs at least two
        // entries.
        if (activity.adShowType == 1) {
            activity.showAdOver(list[1])
        }
    }

    override fun onCloseClick(dialog: Dialog) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        if (activity.adShowType == 1) {
            activity.showAdOver(list[1])
        }
    }
}
