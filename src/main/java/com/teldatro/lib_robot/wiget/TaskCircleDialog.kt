/*
 * Shows a bottom-sheet dialog for picking one of four repeat options, indexed 0 to 3, and reports
 * the chosen index and its label through the callback. The caller may preset the index with
 * setSelect before the dialog builds its content. initContentView then highlights that row and
 * installs click handlers that move the highlight. Every highlight change rewrites the same shared
 * pair, currentSelect and currentName, and onSureClick passes whatever that pair holds at the
 * moment of confirmation.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogTaskCircleBinding
import com.teldatro.widget.dialog.TeldaTroBottomSheetBlackDialogFragment

/**
 * The callback defaults to a lambda that does nothing, so a dialog built without one still
 * confirms without error but reports the choice nowhere.
 */
class TaskCircleDialog(val activity: Activity, val callback: (select: Int, name: String) -> Unit = { select: Int, name: String -> }) : TeldaTroBottomSheetBlackDialogFragment() {
    /***************************以下为弹窗UI相关变量(请命名为viewBinding)*************************/
    private lateinit var viewBinding: DialogTaskCircleBinding

    // Inflates the layout and stores the binding that initContentView and every click handler
    // read; it has to run before initContentView.
    override fun getViewBindingView(): View {
        viewBinding = DialogTaskCircleBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /***************************以下为弹窗数据相关变量*************************/
    private var currentSelect = 0

    // Together with currentSelect, this is the pending choice that onSureClick hands to the
    // callback; the two are always written together so the label matches the index.
    private var currentName = ""

    // Only stores the index; nothing is redrawn, so a value set after initContentView has run
    // shows no highlight until the content is built again.
    fun setSelect(select: Int) {
        this.currentSelect = select
    }

    override fun onCancelClick() {
        this.dismiss()
    }

    // Reports the current pair, for example (2, the week row's text) after the week row was
    // tapped.
    override fun onSureClick() {
        callback(currentSelect, currentName)
    }

    override fun setTitle(): String {
        return getString(R.string.task_create_mission_loop)
    }

    // An empty string is returned, so no subtitle text is supplied.
    override fun setSubTitle(): String {
        return ""
    }

    // Reads currentSelect once to draw the starting state, then attaches one listener per row. The
    // listeners call ContextCompat.getColor with the activity passed to the constructor, not with
    // the fragment's own context.
    override fun initContentView() {
        // Set before the branch so index 0 keeps this resource string as its label. An index
        // outside 0 to 3 matches no branch, so no row is highlighted while the label still falls
        // back to this value and the index stays as given.
        currentName = getString(R.string.str_once)
        // Each branch gives color_FFA600 to the matching text view and color_E6E6E6 to the other
        // three, and shows only the matching icon. For example, index 3 highlights tvMonth, shows
        // ivMonth and copies tvMonth's text into currentName.
        when (currentSelect) {
            0 -> {
                viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
                viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))

                viewBinding.ivOnce.visibility = View.VISIBLE
                viewBinding.ivDay.visibility = View.GONE
                viewBinding.ivWeek.visibility = View.GONE
                viewBinding.ivMonth.visibility = View.GONE
            }

            1 -> {
                viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
                viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))

                viewBinding.ivOnce.visibility = View.GONE
                viewBinding.ivDay.visibility = View.VISIBLE
                viewBinding.ivWeek.visibility = View.GONE
                viewBinding.ivMonth.visibility = View.GONE
                currentName = viewBinding.tvDay.text.toString()
            }

            2 -> {
                viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
                viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))

                viewBinding.ivOnce.visibility = View.GONE
                viewBinding.ivDay.visibility = View.GONE
                viewBinding.ivWeek.visibility = View.VISIBLE
                viewBinding.ivMonth.visibility = View.GONE
                currentName = viewBinding.tvWeek.text.toString()
            }

            3 -> {
                viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
                viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))

                viewBinding.ivOnce.visibility = View.GONE
                viewBinding.ivDay.visibility = View.GONE
                viewBinding.ivWeek.visibility = View.GONE
                viewBinding.ivMonth.visibility = View.VISIBLE
                currentName = viewBinding.tvMonth.text.toString()
            }
        }

        // Each row handler repeats the drawing from the matching initContentView branch, so a tap
        // produces the same look as a preset index. Tapping the day row, for example, sets
        // currentSelect to 1.
        viewBinding.llOnce.setOnClickListener {
            viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
            viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))

            viewBinding.ivOnce.visibility = View.VISIBLE
            viewBinding.ivDay.visibility = View.GONE
            viewBinding.ivWeek.visibility = View.GONE
            viewBinding.ivMonth.visibility = View.GONE

            currentSelect = 0
            // Unlike the preset path, a tap on this row takes the label from tvOnce's displayed
            // text rather than from the str_once resource.
            currentName = viewBinding.tvOnce.text.toString()
        }

        viewBinding.llDay.setOnClickListener {
            viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
            viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))

            viewBinding.ivOnce.visibility = View.GONE
            viewBinding.ivDay.visibility = View.VISIBLE
            viewBinding.ivWeek.visibility = View.GONE
            viewBinding.ivMonth.visibility = View.GONE

            currentSelect = 1
            currentName = viewBinding.tvDay.text.toString()
        }

        viewBinding.llWeek.setOnClickListener {
            viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))
            viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))

            viewBinding.ivOnce.visibility = View.GONE
            viewBinding.ivDay.visibility = View.GONE
            viewBinding.ivWeek.visibility = View.VISIBLE
            viewBinding.ivMonth.visibility = View.GONE

            currentSelect = 2
            currentName = viewBinding.tvWeek.text.toString()
        }

        viewBinding.llMonth.setOnClickListener {
            viewBinding.tvOnce.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvWeek.setTextColor(ContextCompat.getColor(activity, R.color.color_E6E6E6))
            viewBinding.tvMonth.setTextColor(ContextCompat.getColor(activity, R.color.color_FFA600))

            viewBinding.ivOnce.visibility = View.GONE
            viewBinding.ivDay.visibility = View.GONE
            viewBinding.ivWeek.visibility = View.GONE
            viewBinding.ivMonth.visibility = View.VISIBLE

            currentSelect = 3
            currentName = viewBinding.tvMonth.text.toString()
        }
    }


}
