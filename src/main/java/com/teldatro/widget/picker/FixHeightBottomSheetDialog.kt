/*
 * Every setContentView overload records the content view, and onStart resizes the sheet from it on
 * each show. For a layout id, the content is taken as the first child of the design_bottom_sheet
 * container. Content must be set before the dialog starts, since a missing parent makes fixHeight
 * throw TypeCastException. fixHeight also clears the container background and replaces its
 * gravity.
 */
package com.teldatro.widget.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 把BottomSheetDialog的peekHeight设为内容的测量高度，使内容完整显示
 */
class FixHeightBottomSheetDialog(context: Context) : BottomSheetDialog(context){
    private var mContentView: View? = null

    override fun onStart() {
        super.onStart()
        fixHeight()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        mContentView = view
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        mContentView = view
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        mContentView = findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.getChildAt(0)
    }

    private fun fixHeight() {
        val parent = mContentView?.parent
        if (parent == null) {
            throw TypeCastException("null cannot be cast to non-null type android.view.View")
        } else {
            val view = parent as View
            val behavior = BottomSheetBehavior.from(view)
            // The sheet container is made transparent, so only the content's own background shows.
            view.setBackgroundColor(context.resources.getColor(android.R.color.transparent))

            // Passing 0 for both specs means UNSPECIFIED, so the height is the content's natural
            // height without a parent limit.
            mContentView!!.measure(0, 0)
            behavior.peekHeight = mContentView?.measuredHeight!!

            val layoutParams = view.layoutParams
            if (layoutParams == null) {
                throw TypeCastException("null cannot be cast to non-null type androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams")
            } else {
                val params = layoutParams as CoordinatorLayout.LayoutParams
                params.gravity = 49
                view.layoutParams = params
            }
        }
    }
}
