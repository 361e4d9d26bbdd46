/*
 * Builds a form row whose value is chosen from a dialog and stored as text in the
 * HandoverBookSubItemBo it was given. The constructor's type picks the dialog. Type 0 opens a
 * single-choice list and type 1 a multiple-choice list, both over the comma-separated options in
 * confValue. Type 2 opens a date picker, and any other type makes taps do nothing. Each confirm
 * writes the same string to the select text and to subItemBo.content, so the row shows exactly
 * what is stored. On creation, an existing content value is shown highlighted; otherwise the
 * placeholder is shown.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.utils.StringUtils
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

class WorkCircleSubModuleSelectView(private val activity: Activity, private var type: Int, private val subItemBo: HandoverBookSubItemBo) : FrameLayout(activity) {

    lateinit var title: TextView
    lateinit var select: TextView
    lateinit var ivArrow: ImageView
    private var workCircleSelectDialog: WorkCircleSelectDialog? = null

    private var ymdDialog: SweetYMDHMDialog? = null

    /**
     * Options parsed once from confValue in initView and shared by every dialog this row opens.
     */
    private var selectList: MutableList<String>? = null

    init {
        initView()
        addEvent()
    }


    private fun initView() {
        View.inflate(context, R.layout.view_workcircle_submodule_select, this)
        title = findViewById(R.id.tv_workcircle_sub_title)
        select = findViewById(R.id.tv_workcircle_sub_select)
        ivArrow = findViewById(R.id.iv_arrow)

        title.text = subItemBo.confName
        if (subItemBo.isRequired == 1) {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }
        selectList = mutableListOf()
        // Splits on commas, so "a,b" gives two options. A null confValue leaves the list empty,
        // while an empty string splits into a single empty string.
        subItemBo.confValue?.split(Regex(","))?.let {
            if (!ListUtils.isEmpty(it)) {
                for (item in it) {
                    selectList!!.add(item)
                }
            }
        }
        // A blank content falls back to the placeholder; if that is empty too, the layout's own
        // text stays.
        if (!StringUtils.isBlank(subItemBo.content)) {
            select.text = subItemBo.content
            select.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
        } else if (!StringUtils.isEmpty(subItemBo.placeholder)) {
            select.text = subItemBo.placeholder
        }
    }

    private fun addEvent() {
        // Both the text and the arrow open the same dialog.
        select.setOnClickListener { click() }
        ivArrow.setOnClickListener { click() }
    }

    // type 0: single choice, 1: multiple choice, 2: date
    private fun click() {
        when (type) {
            0 -> {
                // Passes false here and true for type 1, and a fresh dialog is created on every
                // tap.
                workCircleSelectDialog = WorkCircleSelectDialog(context, false, selectList!!, object : WorkCircleSelectDialog.SelectCallback {
                    override fun onConfirmClick(list: List<String>) {
                        val sb = StringBuilder()
                        list!!.forEach {
                            sb.append("$it,")
                        }
                        // Drops the trailing comma by cutting off the last character, so ["a"]
                        // builds "a," and stores "a".
                        val selectContent = sb.toString().substring(0, sb.toString().length - 1)
                        select.text = selectContent

                        select.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                        workCircleSelectDialog!!.dismissDialog()
                        subItemBo.content = sb.toString().substring(0, sb.toString().length - 1)
                    }
                })

                workCircleSelectDialog!!.showDialog()
            }
            1 -> {
                workCircleSelectDialog = WorkCircleSelectDialog(context, true, selectList!!, object : WorkCircleSelectDialog.SelectCallback {
                    override fun onConfirmClick(list: List<String>) {
                        val sb = StringBuilder()
                        list!!.forEach {
                            sb.append("$it,")
                        }
                        // removeSuffix strips the single trailing comma, so ["a","b"] builds
                        // "a,b," and stores "a,b".
                        val selectContent = sb.toString().removeSuffix(",")
                        select.text = selectContent

                        select.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                        workCircleSelectDialog!!.dismissDialog()
                        subItemBo.content = sb.toString().removeSuffix(",")
                    }
                })
                workCircleSelectDialog!!.showDialog()
            }
            2 -> {
                ymdDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        // Year, month and day are joined with slashes exactly as received, with no
                        // zero padding. The shown value and the stored value are the same string.
                        select.text = "${year}/${month}/${date}"
                        select.setTextColor(ContextCompat.getColor(context, R.color.color_ff9900))
                        ymdDialog!!.dismiss()
                        subItemBo.content = "${year}/${month}/${date}"
                    }

                    // Cancel only closes the picker, so the previous text and content stay
                    // unchanged.
                    override fun cancel() {
                        ymdDialog!!.dismiss()
                    }
                }, 1)
                ymdDialog!!.show()
            }
            else -> {

            }

        }
    }

}
