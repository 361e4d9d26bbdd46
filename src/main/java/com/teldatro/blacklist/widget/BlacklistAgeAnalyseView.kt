/*
 * Draws one labelled horizontal bar per entry, with the bar's width set by that entry's share of
 * the sum of all entries' numbers. update first sums the numbers into mTotalNumber and then hands
 * the list to the adapter, so every bind sees the new total. Each row shows the name, the rate
 * followed by the count, and a bar sized against a fixed maximum width.
 */
package com.teldatro.blacklist.widget

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistAgeModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class BlacklistAgeAnalyseView(context: Activity) : BaseMemberReportNetTitleView<List<BlacklistAgeModel>>(context){

    lateinit var mAgeAnalyseRv: RecyclerView
    private var mAdapter: KingRecyclerViewAdapter<BlacklistAgeModel>? = null
    private var mTotalNumber = 0
    private var mLineWidth: Float = 0f

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_blacklist_age_analyse
    }

    override fun initialize() {
        mAgeAnalyseRv = root.findViewById<RecyclerView>(R.id.view_blacklist_age_analyse_rv)
        showTitle(false)
        addClickListeners()
        setMarginTop(10)

        val system = Resources.getSystem()
        // The maximum bar width is the full screen width from the system display metrics minus 180
        // dp; on a 1080 px screen at density 3 that is 1080 − 540 = 540 px.
        mLineWidth = (system.displayMetrics.widthPixels - DeviceUtils.dp2px(mContext, 180)).toFloat()

        mAdapter = KingRecyclerViewAdapter<BlacklistAgeModel>(
                mContext, R.layout.item_blacklist_age_analyse,
                object : SingleItem<BlacklistAgeModel> {
                    override fun bindData(holder: BaseRecyclerViewHolder, model: BlacklistAgeModel, position: Int) {
                        setViewHeight(holder.getView(R.id.item_blacklist_age_line_v), model.number)
                        holder.setText(R.id.item_blacklist_age_name_tv , model.typeName)
                        holder.setText(R.id.item_blacklist_age_number_tv , "${model.numberRate} ${model.number}")
                    }
                })
        mAgeAnalyseRv.layoutManager = LinearLayoutManager(mContext)
        mAgeAnalyseRv.adapter = mAdapter
    }

    override fun update(data: List<BlacklistAgeModel>) {
        // Must run before updata, because binding reads mTotalNumber.
        screeningData(data)
        showContent()
        mAdapter!!.updata(data)
    }

    private fun screeningData(list: List<BlacklistAgeModel>) {
        // Resetting first keeps repeated updates from adding onto the old total.
        mTotalNumber = 0
        for (model in list) {
            mTotalNumber += model.number
        }
    }

    // Sizes the bar width by this entry's share of the total
    private fun setViewHeight(line : View , number : Int) {
        // A zero total or a zero count gives a zero-width bar, which also keeps a zero total out
        // of the divisor.
        if (mTotalNumber == 0 || number == 0) {
            val params = line.layoutParams as FrameLayout.LayoutParams
            params.width = DeviceUtils.dp2px(mContext, 0)
            line.layoutParams = params
        } else {
            // With counts 10, 20 and 30 (total 60) and 540 px, over is 9, so the entry with 20
            // gets 180 px; toInt drops any fractional pixel.
            val over = mLineWidth / mTotalNumber
            val params = line.layoutParams as FrameLayout.LayoutParams
            params.width = (number * over).toInt()
            line.layoutParams = params
        }
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject(): Any {
        return this
    }

}
