/*
 * Draws two horizontal bars whose widths split a fixed pixel length in proportion to the counts of
 * the first two list entries, labelling each with its rate and count. initialize computes that
 * length from the screen width. update sums all counts in searchMaxWidth to get pixels per unit,
 * then sizes the bars. An empty list or a zero total falls back to restore, which gives both bars
 * a 10dp stub and "0% 0" labels.
 */
package com.teldatro.blacklist.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistSexModel
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

/**
 * Description : 男女分析类
 */
class BlacklistSexAnalyseView(context: Context) : BaseMemberReportNetTitleView<List<BlacklistSexModel>>(context) {
    lateinit var mLineFl: FrameLayout
    lateinit var mLineMaleV: View
    lateinit var mMaleNumberTv: TextView
    lateinit var mLineFemaleV: View
    lateinit var mFemaleNumberTv: TextView

    /**
     * Pixels per unit of count, recomputed as mLineWidth / mTotalNumber on each update whose total
     * is non-zero.
     */
    private var mEveryPixel  = 0f
    private var mLineWidth = 0f  // 最大长度
    private var mTotalNumber = 0
    @Override
    override fun provideLayoutResourceID(): Int = R.layout.view_blacklist_sex


    @Override
    override fun onDestroy() {

    }

    init {
        initialize()
    }

    @Override
    override fun initialize() {
        showTitle(false)
        mLineFemaleV   = getRoot().findViewById(R.id.view_blacklist_sex_line_female_v)
        mLineMaleV = getRoot().findViewById(R.id.view_blacklist_sex_line_male_v)
        mLineFl = getRoot().findViewById(R.id.view_blacklist_sex_line_fl)
        mMaleNumberTv = getRoot().findViewById(R.id.view_blacklist_sex_male_number_tv)
        mFemaleNumberTv = getRoot().findViewById(R.id.view_blacklist_sex_female_number_tv)
        addClickListeners()
        setMarginTop(10)
        try {
            // Screen width minus 15dp, in pixels; if this throws, the catch falls back to a fixed
            // 1080 px.
            val resolution = mContext.resources.displayMetrics.widthPixels - DeviceUtils.dp2px(mContext, 15).toFloat()
            mLineWidth = resolution
        } catch (e: Exception) {
            mLineWidth = 1080.toFloat()
            e.printStackTrace()
        }
    }

    @Override
    override fun update(data: List<BlacklistSexModel>) {

        showContent()
        if (data.isNotEmpty()) {
            searchMaxWidth(data)
            // searchMaxWidth has already called restore when the total is 0, so returning here
            // avoids scaling by a stale mEveryPixel.
            if (mTotalNumber == 0) return
            // Width = count × mEveryPixel. Example: mLineWidth 1035 px and counts 30 and 70 give
            // 10.35 px per unit, so bars of 310 and 724 px after truncation.
            setLineWidth(mLineMaleV, (data[0].number * mEveryPixel).toInt())
            mMaleNumberTv.text = (data[0].numberRate + " " + data[0].number)
            if (data.size > 1) {
                setLineWidth(mLineFemaleV, (data[1].number * mEveryPixel).toInt())
                mFemaleNumberTv.text = (data[1].numberRate + " " + data[1].number)
            } else {
                setLineWidth(mLineFemaleV, DeviceUtils.dp2px(mContext, 10))
                mFemaleNumberTv.text = ("0% 0")
            }
        } else {
            restore()
        }
    }

    @Override
    override fun getThisChildObject(): Any {
        return this
    }



    private fun searchMaxWidth(indexHomeTrendReportModels: List<BlacklistSexModel>) {
        mTotalNumber = 0
        for (lineModel in indexHomeTrendReportModels) {
            mTotalNumber = mTotalNumber + lineModel.number
        }
        if (mTotalNumber == 0){
            restore()
        }else{
            mEveryPixel = mLineWidth / mTotalNumber
        }

    }


    private fun setLineWidth(view: View?, width: Int) {
        // The cast needs the bar's parent to be a FrameLayout; reassigning layoutParams makes the
        // view lay out again with the new width.
        val params = view!!.layoutParams as FrameLayout.LayoutParams
        params.width = width
        view.layoutParams = params
    }

    private fun restore() {
        setLineWidth(mLineMaleV, DeviceUtils.dp2px(mContext, 10))
        mMaleNumberTv.text = ("0% 0")
        setLineWidth(mLineFemaleV, DeviceUtils.dp2px(mContext, 10))
        mFemaleNumberTv.text = ("0% 0")
    }
}
