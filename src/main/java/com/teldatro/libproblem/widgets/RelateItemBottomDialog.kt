/*
 * Shows a bottom sheet that lists related items under a title, an optional description and a count
 * label. Construction creates the dialog with its layout, clears the sheet container's background,
 * then looks up the views and attaches a vertical RecyclerView with a CruiseRelateItemAdapter.
 * setData fills the texts, gives the list to the adapter and shows or hides the count and list
 * area depending on how many items there are. After onDestroy the dialog reference is null, so
 * show and dismiss then do nothing.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.libproblem.adapter.CruiseRelateItemAdapter
import com.teldatro.model.cruise.CruiseRelateBean
import com.teldatro.widget.DividerItemDecoration
import com.socks.library.KLog

class RelateItemBottomDialog(private val activity: Activity) {
    /**
     * Created in the property initializer, which runs before the init block below, so the lookups
     * there find views in this layout.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = BottomSheetDialog(activity).apply {
        setContentView(R.layout.dialog_cruise_relateitem)
    }

    private var mTitleTv: TextView? = null
    private var mDescTv: TextView? = null
    private var countTv: TextView? = null
    private var recyclerview: RecyclerView? = null
    private var contentView: FrameLayout? = null
    private var adapter: CruiseRelateItemAdapter? = null


    init {
        val layout: FrameLayout? =
            mBottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)//获取到底部的设计区域
        // Makes the container transparent so only the inflated layout draws a background behind
        // the sheet content.
        layout?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }

    private fun init(view: BottomSheetDialog?) {
        // If the dialog is null, no lookups happen and every view field stays null; later uses all
        // go through safe calls.
        if (view != null) {
            mTitleTv = view.findViewById(R.id.title_tv)
            mDescTv = view.findViewById(R.id.desc_tv)
            countTv = view.findViewById(R.id.relate_tv_tag)
            contentView = view.findViewById(R.id.content_view)
            val rightIv = view.findViewById<ImageView>(R.id.right_iv)
            rightIv?.visibility = View.GONE
            val closeLiv = view.findViewById<ImageView>(R.id.close_iv)
            // Dismisses only while the sheet is showing; closing it twice has no effect.
            closeLiv?.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing!!) {
                    mBottomSheetDialog?.dismiss()
                }
            }
            recyclerview = view.findViewById(R.id.recycler_view)
            val closeIv = view.findViewById<ImageView>(R.id.close_iv)
            closeIv?.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing!!) {
                    mBottomSheetDialog?.dismiss()
                }
            }
            recyclerview?.layoutManager = LinearLayoutManager(activity)
            val decoration = DividerItemDecoration(activity, 1)
            recyclerview?.addItemDecoration(decoration)
            adapter = CruiseRelateItemAdapter(activity)
            recyclerview?.adapter = adapter
        }
    }

    /**
     * A null title or desc keeps the previous text, and the description is only ever made visible
     * here, never hidden again.
     */
    fun setData(title: String?, desc: String?, dataList: MutableList<CruiseRelateBean>?) {
        KLog.i(TAG, "set data title:$title , desc:$desc")
        if (title != null) {
            mTitleTv?.text = title
        }
        if (desc != null) {
            mDescTv?.visibility = View.VISIBLE
            mDescTv?.text = desc
        }
        countTv?.run {
            // The item count is formatted into dialog_score_ruler; a null list passes null as the
            // argument.
            text = context.getString(R.string.dialog_score_ruler, dataList?.size)
        }
        adapter?.refreshList(dataList)
        adapter?.notifyDataSetChanged()
        // Elvis binds tighter than >, so this reads (size ?: 0) > 0: a null or empty list hides
        // the count and list area, and 3 items show both.
        if (dataList?.size ?: 0 > 0) {
            countTv?.visibility = View.VISIBLE
            contentView?.visibility = View.VISIBLE
        } else {
            countTv?.visibility = View.INVISIBLE
            contentView?.visibility = View.GONE
        }
    }

    fun show() {
        mBottomSheetDialog?.show()
    }

    /**
     * The dialog is dismissed if showing and then dropped, so later show and dismiss calls find
     * null and do nothing.
     */
    fun onDestroy() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
        mBottomSheetDialog = null
        mTitleTv = null
        mDescTv = null
    }

    fun dismiss() {
        if (mBottomSheetDialog != null && mBottomSheetDialog?.isShowing!!) {
            mBottomSheetDialog?.dismiss()
        }
    }

    companion object {
        private val TAG: String = "ProblemStandardBottomDialog"
    }
}
