/*
 * Shows a small popup just under an anchor view with one entry that sets or cancels a watch on a
 * position. show builds the popup from R.layout.pop_window_watch and picks its text, colors and
 * icon from Params. It then places the popup at the anchor's bottom-left on screen. Clicking the
 * entry hands the same Params back through Callback, and hide dismisses the current popup and
 * drops the reference.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.teldatro.widget.BorderTextView
import com.teldatro.widget.CommonPopupWindow

class WatchActionHelper(private val activity: Activity) {
    /**
     * Carries the anchor and the identifiers that the callback gets back unchanged. isWatching
     * selects the cancel or set wording, and isWhite selects the white-text styling.
     */
    data class Params(
        val anchor: View,
        val shopId: Int?,
        val sceneId: Int,
        val position: Int,
        val isWatching: Int,
        val isWhite: Boolean
    )

    interface Callback {
        fun onSetWatch(params: Params)
    }

    private var popup: CommonPopupWindow? = null

    /**
     * Each call builds a new popup and stores it in popup. onDismiss runs for any dismissal,
     * including outside touches and hide.
     */
    fun show(params: Params, callback: Callback, onDismiss: (() -> Unit)? = null) {
        popup = CommonPopupWindow.Builder(activity)
            .setView(R.layout.pop_window_watch)
            .setWidthAndHeight(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            .setAnimationStyle(R.style.AnimDown)
            .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                override fun getChildView(view: View, layoutResId: Int) {
                    // The layout's root view must be a BorderTextView, otherwise this cast throws.
                    val topView = view as BorderTextView
                    // Only the value 1 counts as watching; any other value shows the set wording.
                    if (params.isWatching == 1) {
                        topView.text = activity.getString(R.string.cancel_watch_position)
                        // White mode sets the dark content color, white text and a white icon.
                        // Otherwise only the black icon is set, and the text and content colors
                        // keep whatever the layout gives them.
                        if (params.isWhite) {
                            topView.setContentColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_FF262626
                                )
                            )
                            topView.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                            topView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ico_notture_white,
                                0,
                                0,
                                0
                            )
                        } else {
                            topView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ico_black_notture,
                                0,
                                0,
                                0
                            )
                        }
                    } else {
                        topView.text = activity.getString(R.string.set_watch_position)
                        if (params.isWhite) {
                            topView.setContentColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_FF262626
                                )
                            )
                            topView.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                            )
                            topView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ico_nail_white,
                                0,
                                0,
                                0
                            )
                        } else {
                            topView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ico_nail_black,
                                0,
                                0,
                                0
                            )
                        }
                    }
                    // A click only forwards the Params given to show; this listener does not close
                    // the popup.
                    topView.setOnClickListener { callback.onSetWatch(params) }
                }
            })
            .setOutsideTouchable(true)
            .create()
        popup?.setOnDismissListener { onDismiss?.invoke() }
        val location = IntArray(2)
        // getLocationOnScreen fills in the anchor's top-left corner in screen pixels.
        params.anchor.getLocationOnScreen(location)
        popup?.showAtLocation(
            params.anchor,
            Gravity.NO_GRAVITY,
            location[0],
            location[1] + params.anchor.height
        )
    }

    fun hide() {
        // With no popup shown this does nothing. Clearing the field leaves no stale reference for
        // the next show.
        popup?.dismiss()
        popup = null
    }
}
