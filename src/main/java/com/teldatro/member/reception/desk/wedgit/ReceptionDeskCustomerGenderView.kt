/*
 * Draws two horizontal bars sized by the counts in a list of PercentVo, with each count and
 * percentage as text and a tap area under each bar that matches its width. update sums all counts
 * through searchMaxWidth to get pixels per customer from 85% of the screen width. It then sizes
 * the male row from the first element and the female row from the second. When the list is empty
 * or the counts sum to zero, restore shows both rows as 10 dp stubs with zero labels. The views
 * are looked up in initialize, which init runs, so update relies on that having happened.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class ReceptionDeskCustomerGenderView(context: Context) : BaseMemberReportNetTitleView<List<PercentVo>>(context) {
    /**
     * Pixels of bar length per counted customer, set by searchMaxWidth as mLineWidth divided by
     * the total count; 918 px over a total of 100 gives 9.18.
     */
    private var mEveryPixel: Float = 0f
    /**
     * 男线
     */
    lateinit var mLineMaleV: View
    /**
     * 女线
     */
    lateinit var mLineFemaleV: View
    /**
     * 线容器
     */
    lateinit var mLineFl: FrameLayout
    /**
     * 男顾客数量
     */
    lateinit var mMaleNumberTv: TextView
    /**
     * 男顾客百分比数量
     */
    lateinit var mMalePercentTv: TextView
    /**
     * 女顾客百分比数量
     */
    lateinit var mFemalePercentTv: TextView
    /**
     * 女顾客数量
     */
    lateinit var mFemaleNumberTv: TextView

    /**
     * 女点击按钮
     */
    lateinit var mFemaleClick: View
    /**
     * Full bar length in pixels, 85% of the screen width; on a 1080 px wide screen this is 918.
     */
    private var mLineWidth: Float = 0f

    /**
     * 男点击按钮
     */
    lateinit var mMaleClick: View

    /**
     * Sum of count over every element of the last list given to update; zero means no bar is
     * scaled.
     */
    private var mTotalNumber: Int = 0


    init { //请先调用 initialize 否则方法将失效
        initialize()
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_customer_gender
    }

    /**
     * Binds the child views from the layout root and sets up the base click handling; the bar
     * length must be fixed here before any update divides it.
     */
    override fun initialize() {
        mLineFemaleV = getRoot().findViewById(R.id.view_desk_sex_line_female_v)
        mLineMaleV = getRoot().findViewById(R.id.view_desk_sex_line_male_v)
        mLineFl = getRoot().findViewById(R.id.view_desk_sex_line_fl)
        mMaleNumberTv = getRoot().findViewById(R.id.view_desk_sex_male_number_tv)
        mMalePercentTv = getRoot().findViewById(R.id.view_desk_sex_male_percent_tv)
        mFemalePercentTv = getRoot().findViewById(R.id.view_desk_sex_female_percent_tv)
        mFemaleNumberTv = getRoot().findViewById(R.id.view_desk_sex_female_number_tv)
        mFemaleClick = getRoot().findViewById(R.id.view_desk_sex_female_click)
        mMaleClick = getRoot().findViewById(R.id.view_desk_sex_male_click)
        showTitle(false)//不显示类名头
        setMargin(15, 15, 15, 0)
        setBackgroundColor(Color.TRANSPARENT)
        addClickListeners()
        mLineWidth = mContext.resources.displayMetrics.widthPixels.times(0.85).toFloat()

    }

    /**
     * Only the first two elements are read: element 0 drives the male row and element 1 the female
     * row, while the scaling total covers every element.
     */
    override fun update(data: List<PercentVo>) {
        showContent()
        if (!data.isNullOrEmpty()){
            searchMaxWidth(data)
            // With a zero total, searchMaxWidth has already reset the bars, so the taps are
            // detached and no bar is scaled.
            if (mTotalNumber == 0) { mMaleClick.setOnClickListener(null); mFemaleClick.setOnClickListener(null); return }

            // The conversion truncates toward zero: a count of 30 at 9.18 px each gives 275.4, so
            // the bar is 275 px wide.
            val mMalePixel = (data[0].count * mEveryPixel).toInt()
            setLineWidth(mLineMaleV, mMalePixel, mMaleClick)
            mMaleNumberTv.text = data[0].count.toString()
            mMalePercentTv.text = data[0].percent.toString()+"%"
            // The tap passes the row's name and its person ids as text to the listener, if one is
            // set.
            mMaleClick.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mListener?.itemClick(data[0].name,data[0].personIds.toString())
                }
            })

            val mFemalePixel = (data[1].count * mEveryPixel).toInt()
            setLineWidth(mLineFemaleV, mFemalePixel, mFemaleClick)
            mFemaleNumberTv.text = data[1].count.toString()
            mFemalePercentTv.text = data[1].percent.toString()+"%"
            mFemaleClick.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mListener?.itemClick(data[1].name,data[1].personIds.toString())
                }
            })
        }else {
            restore()
        }

    }

    override fun loadNetData() {
        super.loadNetData()
    }

    /**
     * Recomputes the total and the per-customer size from scratch on each call, so values from an
     * earlier list never carry over.
     */
    private fun searchMaxWidth(data: List<PercentVo>) {
        mTotalNumber = 0
        for (vo in data) {
            mTotalNumber += vo.count
        }
        // A zero total is never divided by here; the reset stubs take the place of an empty chart.
        if (mTotalNumber == 0) {
            restore()
        } else {
            mEveryPixel = mLineWidth / mTotalNumber
        }
    }


    /**
     * 重新设置宽度
     */
    private fun setLineWidth(line: View, Pixel: Int, txtView: View?) {
        // The bar must sit in a FrameLayout for this cast to succeed; the same width goes to the
        // tap area so its hit region matches the bar.
        val params = line.layoutParams as FrameLayout.LayoutParams
        params.width = Pixel
        line.layoutParams = params


        // restore passes null, so only the bars shrink and the tap areas keep their last width.
        if (txtView != null) {
            val paramsTxt = txtView.layoutParams as ConstraintLayout.LayoutParams
            paramsTxt.width = Pixel
            txtView.layoutParams = paramsTxt
        }
    }

    /**
     * Shows both rows as empty, with 10 dp stub bars and zero counts and percentages, and leaves
     * the click listeners as they are.
     */
    private fun restore() {
        setLineWidth(mLineMaleV, DeviceUtils.dp2px(mContext, 10), null)
        mMaleNumberTv.text = "0"
        mMalePercentTv.text = "0%"
        setLineWidth(mLineFemaleV, DeviceUtils.dp2px(mContext, 10), null)
        mFemaleNumberTv.text = "0"
        mFemalePercentTv.text = "0%"
    }
}
