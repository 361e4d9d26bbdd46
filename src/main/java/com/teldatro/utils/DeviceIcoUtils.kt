/*
 * Styles a device label from status and the devIcon key. Status 0 gives an unselected view with
 * grey text and the _n icon variant, and any other status gives a selected view with dark text and
 * the _c variant, except robot, which uses ico_robot. The icon is set as the left compound
 * drawable at intrinsic size, and the zeros clear the top, right and bottom drawables. A null view
 * leaves everything untouched.
 */
package com.teldatro.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R

object DeviceIcoUtils {

    fun setDeviceIcon(context: Context, videoOne: AppCompatTextView?, status: Int, devIcon: String?) {
        // Only 0 counts as the inactive state; negative and positive values alike take the
        // selected branch.
        if (status == 0) {
            videoOne?.isSelected = false
            videoOne?.setTextColor(ContextCompat.getColor(context, R.color.color_B2B2B2))
            // Matching is exact and case-sensitive, and null or an unknown key falls through to
            // the tc icon. The two when blocks differ only in drawable suffix, so a new device key
            // must be added to both, or it shows the tc icon in that state.
            when (devIcon) {
                "gbcascade" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_gbcascade_n, 0, 0, 0)
                }
                "ai" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ai_n, 0, 0, 0)
                }
                "ez" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ez_n, 0, 0, 0)
                }
                "gb" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_gb_n, 0, 0, 0)
                }
                "pf" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_pf_n, 0, 0, 0)
                }
                "tc" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tc_n, 0, 0, 0)
                }
                "dms" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_dms_n, 0, 0, 0)
                }
                "ptz" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ptz_n, 0, 0, 0)
                }
                "rtsp" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_rtsp_n, 0, 0, 0)
                }
                "robot" ->{
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_robot_n, 0, 0, 0)
                }
                else ->{
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tc_n, 0, 0, 0)
                }
            }
        } else {
            videoOne?.isSelected = true
            videoOne?.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
            when (devIcon) {
                "gbcascade" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_gbcascade_c, 0, 0, 0)
                }
                "ai" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ai_c, 0, 0, 0)
                }
                "ez" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ez_c, 0, 0, 0)
                }
                "gb" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_gb_c, 0, 0, 0)
                }
                "pf" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_pf_c, 0, 0, 0)
                }
                "tc" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tc_c, 0, 0, 0)
                }
                "dms" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_dms_c, 0, 0, 0)
                }
                "ptz" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_ptz_c, 0, 0, 0)
                }
                "rtsp" -> {
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_rtsp_c, 0, 0, 0)
                }
                "robot" ->{
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_robot, 0, 0, 0)
                }
                else ->{
                    videoOne?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_tc_c, 0, 0, 0)
                }
            }
        }
    }
}
