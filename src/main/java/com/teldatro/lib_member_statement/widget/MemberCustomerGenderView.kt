/*
 * Draws a customer gender split as two triangle images whose heights scale with each gender's
 * percentage, plus a percentage label under each. The init block binds the views and click
 * handlers through initialize, then keeps the images' starting drawables so they can be put back
 * later. update shows the empty state for an empty list; otherwise entry 0 sizes the man side and
 * any later entry sizes the woman side, so a later entry overwrites an earlier one. Tapping either
 * side passes its gender label to the optional callback.
 */
package com.teldatro.lib_member_statement.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.widget.BaseMemberReportNetTitleView

class MemberCustomerGenderView(context: Context) : BaseMemberReportNetTitleView<List<PercentVo>>(context) {
    /**
     * Stays null until setIViewCallback is called, so taps before that do nothing.
     */
    private var callback: IViewCallback? = null

    fun setIViewCallback(callback: IViewCallback) {
        this.callback = callback
    }

    interface IViewCallback {
        fun onItemClick(name: String?)
    }

    lateinit var mWomanIv: ImageView
    lateinit var mWomanFl: FrameLayout
    lateinit var mManIv: ImageView
    lateinit var mManFl: FrameLayout
    lateinit var mManNumberTv: TextView
    lateinit var mWomanNumberTv: TextView
    private var mWomanDefaultDrawable: Drawable? = null
    private var mManDefaultDrawable: Drawable? = null

    init {
        // Must come before the drawable reads below: the lateinit image views are only bound
        // inside initialize.
        initialize()
        // These starting images are what the percent-not-100 branches restore after a full image
        // was swapped in.
        mWomanDefaultDrawable = mWomanIv.drawable
        mManDefaultDrawable = mManIv.drawable
    }

    override fun update(data: List<PercentVo>) {
        if (data.isNotEmpty()) {
            showContent()
            setGenderData(data)
        } else {
            showEmpty()
        }
    }

    /**
     * 设置性别数据
     * 0：男
     * 1：女
     * @param percentVos
     */
    private fun setGenderData(percentVos: List<PercentVo>) {
        for (i in percentVos.indices) {
            // Only index 0 is treated as male, so the list order decides which side each entry
            // fills.
            if (i != 0) {
                setLayoutParams(mWomanFl, mWomanIv, mWomanNumberTv, percentVos.get(i).getPercent())
                // Only an exact 100 swaps in the full triangle image; any other share restores the original.
                if (percentVos.get(i).getPercent() == 100) {
                    mWomanIv.setImageResource(R.drawable.triangle_woman_full)
                } else {
                    mWomanIv.setImageDrawable(mWomanDefaultDrawable)
                }
            } else {
                setLayoutParams(mManFl, mManIv, mManNumberTv, percentVos.get(i).getPercent())
                if (percentVos.get(i).getPercent() == 100) {
                    mManIv.setImageResource(R.drawable.triangle_man_full)
                } else {
                    mManIv.setImageDrawable(mManDefaultDrawable)
                }
            }
        }
    }

    /**
     * 设置 控件大小
     * @param frameLayout
     * @param imageView
     * @param percent
     */
    private fun setLayoutParams(
        frameLayout: FrameLayout,
        imageView: ImageView,
        textView: TextView,
        percent: Int
    ) {
        // The frame's height is the full scale, and the image inside is shrunk to a share of it.
        val params: RelativeLayout.LayoutParams =
            frameLayout.layoutParams as RelativeLayout.LayoutParams
        val params1: FrameLayout.LayoutParams =
            imageView.layoutParams as FrameLayout.LayoutParams

        // For example, a frame height of 150 with percent 33 gives 49.5, which toInt truncates to
        // 49.
        params1.height = (params.height * percent * 0.01).toInt()
        imageView.layoutParams = params1

        // The percent is passed as the format argument of the string resource.
        textView.text = mContext.getString(R.string.member_ship_from_number, percent)
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_customer_gender
    }

    override fun initialize() {
        mWomanIv = root.findViewById(R.id.view_member_statement_woman_iv)
        mWomanFl = root.findViewById(R.id.view_member_statement_woman_fl)
        mManIv = root.findViewById(R.id.view_member_statement_man_iv)
        mManFl = root.findViewById(R.id.view_member_statement_man_fl)
        mManNumberTv = root.findViewById(R.id.view_member_statement_man_number_tv)
        mWomanNumberTv = root.findViewById(R.id.view_member_statement_woman_number_tv)
        setTitleFl(R.string.member_ship_from_customer_gender)
        setMarginTop(10)
        addClickListeners()
        // The listener sits on the whole frame, so a tap anywhere in it counts, not only on the
        // triangle.
        mWomanFl.setOnClickListener(View.OnClickListener { callback?.onItemClick(FEMALE) })
        mManFl.setOnClickListener(View.OnClickListener { callback?.onItemClick(MALE) })
    }

    override fun onDestroy() {
    }

    override fun loadNetData() {
    }

    companion object {
        /**
         * These labels are what onItemClick receives.
         */
        private const val MALE = "男"
        private const val FEMALE = "女"
    }
}
