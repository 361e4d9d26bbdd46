/*
 * A bottom-sheet dialog that offers three map refresh intervals, coded 1, 2 and 3. When the
 * content is built, the check mark shown matches currentInterval. Tapping an option reports its
 * code through the callback, moves the mark and dismisses the dialog.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.teldatro.lib_robot.R
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlack2DialogFragment

/**
 * The default callback ignores the code, so a caller that passes none gets no result from a
 * selection.
 */
class MapUpdateDialog(private val activity: Activity, private var currentInterval:Int, val callback:(status:Int)-> Unit = {typeStatus->} ) : TeldaTroBottomSheetBlack2DialogFragment() {
    override fun getDialogContentResId(): Int {
        return R.layout.dialog_update_map
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun setTitle(): String {
        return getString(R.string.str_map_refresh_remind)
    }

    override fun initContentView(contentView: View) {
        val tvEveryday = contentView.findViewById<TextView>(R.id.tv_everyday)
        val ivEverydayChoice:ImageView = contentView.findViewById(R.id.iv_everyday_choice)
        val tvEveryMonday = contentView.findViewById<TextView>(R.id.tv_every_monday)
        val ivEveryMondayChoice:ImageView = contentView.findViewById(R.id.iv_every_monday_choice)
        val tvEveryMonthFirstDay = contentView.findViewById<TextView>(R.id.tv_every_month_first_day)
        val ivEveryMonthFirstDayChoice:ImageView = contentView.findViewById(R.id.iv_every_month_first_day_choice)
        // A value other than 1, 2 or 3 matches no branch, and all three marks keep their layout
        // defaults.
        when(currentInterval){
            1 ->{
                ivEverydayChoice.isVisible = true
                ivEveryMondayChoice.isVisible = false
                ivEveryMonthFirstDayChoice.isVisible = false

            }
            2 ->{
                ivEverydayChoice.isVisible = false
                ivEveryMondayChoice.isVisible = true
                ivEveryMonthFirstDayChoice.isVisible = false

            }
            3 ->{
                ivEverydayChoice.isVisible = false
                ivEveryMondayChoice.isVisible = false
                ivEveryMonthFirstDayChoice.isVisible = true

            }
        }

        tvEveryday.setOnClickListener{
            // The callback runs before the marks change and before dismiss, so the caller receives
            // the code even though the dialog closes right after.
            callback(1)
            ivEverydayChoice.isVisible = true
            ivEveryMondayChoice.isVisible = false
            ivEveryMonthFirstDayChoice.isVisible = false
            dismiss()
        }
        tvEveryMonday.setOnClickListener{
            callback(2)
            ivEverydayChoice.isVisible = false
            ivEveryMondayChoice.isVisible = true
            ivEveryMonthFirstDayChoice.isVisible = false
            dismiss()
        }
        tvEveryMonthFirstDay.setOnClickListener{
            callback(3)
            ivEverydayChoice.isVisible = false
            ivEveryMondayChoice.isVisible = false
            ivEveryMonthFirstDayChoice.isVisible = true
            dismiss()
        }
    }

    // Only stores the value. It takes effect the next time initContentView builds the content, not
    // on views already shown.
    fun setInterval(currentInterval:Int) {
        this.currentInterval = currentInterval
    }
}
