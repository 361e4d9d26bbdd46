/*
 * Sends the Flutter page's close result to the hosting bottom sheet instead of finishing normally,
 * and falls back to the default behaviour elsewhere.
 */
package com.dallalix.teldatro.widgets

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class StoreCityFlutterFragment : FlutterBoostFragment() {
    override fun finishContainer(result: MutableMap<String, Any>?) {
        (parentFragment as? StoreCityFlutterBottomSheetDialogFragment)?.let { dialogFragment ->
            dialogFragment.onFlutterContainerFinished(result)
            return
        }
        super.finishContainer(result)
    }
}
