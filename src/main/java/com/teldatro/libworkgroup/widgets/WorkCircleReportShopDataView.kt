/*
 * A compound LinearLayout that shows one or two title-and-count pairs from the item_shop_data
 * layout. The single-pair constructor hides the first block and puts its data into the second
 * slot; the two-pair constructor fills both slots. The count text uses a font loaded from the
 * app's assets.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.libworkgroup.R

class WorkCircleReportShopDataView : LinearLayout{
    /**
     * Inflating with this as the root returns this view itself, which is why the cast to
     * LinearLayout works.
     */
    private lateinit var rootView: LinearLayout
    private lateinit var tvFirstTitle: TextView
    private lateinit var tvSecondTitle: TextView
    private lateinit var llFirst: LinearLayout
    private lateinit var tvFirstCount: TextView
    private lateinit var tvSecondCount: TextView

    /**
     * A single pair goes into the second slot, and the first block is set to GONE so it takes up
     * no space.
     */
    constructor(mContext: Context, titleOne: String, countOne: String) : super(mContext) {
        initView(mContext)
        llFirst.visibility = View.GONE
        tvSecondTitle.setText(titleOne)
        tvSecondCount.setText(countOne)
        var typeFace: Typeface = Typeface.createFromAsset(mContext.assets, "font/sz_teldatro_regular.otf")
        tvSecondCount.setTypeface(typeFace)
    }

    constructor(mContext: Context, titleOne: String, countOne: String, titleTwo: String, countTwo: String) : super(mContext) {
        initView(mContext)
        tvFirstTitle.setText(titleOne)
        tvFirstCount.setText(countOne)
        tvSecondTitle.setText(titleTwo)
        tvSecondCount.setText(countTwo)
        var typeFace: Typeface = Typeface.createFromAsset(mContext.assets, "font/sz_teldatro_regular.otf")
        tvFirstCount.setTypeface(typeFace)
        tvSecondCount.setTypeface(typeFace)
    }

    /**
     * Each constructor calls this first, because the lateinit fields are read right after it.
     */
    private fun initView (context: Context) {
        rootView = View.inflate(context, R.layout.item_shop_data, this) as LinearLayout
        llFirst = rootView.findViewById(R.id.ll_first)
        tvFirstTitle = rootView.findViewById(R.id.tv_first_title)
        tvSecondTitle = rootView.findViewById(R.id.tv_second_title)
        tvFirstCount = rootView.findViewById(R.id.tv_first_count)
        tvSecondCount = rootView.findViewById(R.id.tv_second_count)
    }
}
