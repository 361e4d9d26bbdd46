/*
 * Handles both click paths of an ad dialog: each one dismisses the dialog if it is still showing,
 * and when the activity's adShowType is 1 it then shows the second ad in the list.
 */
package com.dallalix.teldatro.ui

import android.app.Dialog

import com.teldatro.model.ungroup.AdBean
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.dialog.AdDialog

internal class HomeOldActivityAdDialogCallback(private val activity: HomeOldActivity, private val list: List<AdBean>) :
		AdDialog.Callback {
	override fun onAdClick(dialog: Dialog, url: String) {
		if (dialog != null && dialog.isShowing) {
			dialog.dismiss()
		}
		WebViewIntentUtils.startNewWebView(activity.transUrl1, "")
		// list[1] needs at least two ads here, or it throws IndexOutOfBoundsException.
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
