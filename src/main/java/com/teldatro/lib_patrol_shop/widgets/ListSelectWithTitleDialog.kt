/*
 * Shows a bottom-sheet dialog with a title and one tappable row for each string in the list. The
 * constructor inflates and fills the view through initView and then wires the cancel view in
 * addEvent, so showDialog can be called right after construction. Tapping a row reports its index
 * and text to the callback and closes the sheet, while the cancel view only closes it.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.utils.DensityUtils

class ListSelectWithTitleDialog(
    private val activity: Activity,
    private val title: String,
    private val list: List<String>,
    private val callback: ListSelectCallback?
) {
    private var view: View? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var titleTv: TextView? = null
    private var contentLl: LinearLayout? = null
    private var cancelTv: TextView? = null

    /**
     * initView must run first, because addEvent uses the cancelTv that initView looks up.
     */
    init {
        initView()
        addEvent()
    }

    private fun initView() {
        bottomSheetDialog = BottomSheetDialog(activity)
        view = View.inflate(activity, R.layout.dialog_list_with_title, null)
        bottomSheetDialog!!.setContentView(view!!)

        titleTv = view?.findViewById(R.id.tv_title)
        contentLl = view?.findViewById(R.id.ll_content)
        cancelTv = view?.findViewById(R.id.tv_cancel)

        titleTv?.text = title

        // Each entry adds a 1dp divider followed by a 50dp row, so every row has a divider above
        // it; an empty list leaves only the title and the cancel view.
        for (i in list.indices) {
            val divider = View(activity)
            // A width of -1 is MATCH_PARENT, so dividers and rows span the full width.
            divider.layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dp2px(activity, 1))
            divider.background = activity.resources.getDrawable(R.drawable.bg_round_gray_f7f7f7)

            val tv = TextView(activity)
            tv.text = list[i]
            tv.gravity = Gravity.CENTER
            tv.background = activity.resources.getDrawable(R.drawable.main_btn)
            tv.setTextColor(activity.resources.getColor(R.color.main_text_gray_color))
            tv.textSize = 15f
            tv.layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dp2px(activity, 50))
            // Each listener captures its own i, so the callback gets the item's list position;
            // with a null callback the tap still dismisses the dialog.
            tv.setOnClickListener {
                callback?.onItemClick(i, list[i])
                dismissDialog()
            }

            contentLl?.addView(divider)
            contentLl?.addView(tv)
        }

    }

    private fun addEvent() {
        cancelTv?.setOnClickListener { dismissDialog() }
    }


    fun showDialog() {
        bottomSheetDialog?.show()
    }

    fun dismissDialog() {
        bottomSheetDialog?.dismiss()
    }

    interface ListSelectCallback {
        fun onItemClick(position: Int, content: String)
    }
}
