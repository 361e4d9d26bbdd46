/*
 * Draws a horizontal bar chart of histogram entries in a RecyclerView, where each item's bar
 * height is scaled against the largest totalPeopleNumber in the current list. update finds that
 * maximum through screeningData before handing the list to the adapter, so bindData scales every
 * bar against the same maxLine. The radio group flips isNumerical and rebinds every item, which
 * switches each item's value text between rate plus count and pvcNumber. Bar heights never change
 * with the toggle, because they always follow totalPeopleNumber.
 */
package com.teldatro.blacklist.widget

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistHistogramModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class BlacklistWeekendView(context: Context): BaseMemberReportNetTitleView<List<BlacklistHistogramModel>>(context) {

    private var mAdapter: KingRecyclerViewAdapter<BlacklistHistogramModel>? =null
    lateinit var mWeekendRv: RecyclerView
    lateinit var mNumericalRb: RadioButton
    lateinit var mAverageRb: RadioButton
    lateinit var mSelectRg: RadioGroup

    /**
     * Read at bind time, so a change only shows after the adapter rebinds its items.
     */
    private var isNumerical = true  //是否是按数量查看
    /**
     * Largest totalPeopleNumber in the list last passed to update; stays 0 for an empty list.
     */
    private var maxLine = 0   //最大的人数
    private var mLineHeight = 0F  //最大的图表高度

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_blacklist_weekend
    }

    override fun initialize() {
        showTitle(false)
        mWeekendRv = root.findViewById(R.id.item_blacklist_weekend_rv)
        mNumericalRb = root.findViewById(R.id.view_blacklist_weekend_numerical_rb)
        mAverageRb = root.findViewById(R.id.view_blacklist_weekend_average_rb)
        mSelectRg = root.findViewById(R.id.view_blacklist_weekend_select_rg)

        addClickListeners()
        setMarginTop(10)

        // Pixel height given to the bar of the entry with the most people.
        mLineHeight = DeviceUtils.dp2px(mContext, 100).toFloat()

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_blacklist_weekend, object : SingleItem<BlacklistHistogramModel> {
            override fun bindData(
                holder: BaseRecyclerViewHolder,
                model: BlacklistHistogramModel,
                i: Int
            ) {
                holder.setText(R.id.item_blacklist_weekend_name_tv, model.typeLabel)
                val view =  holder.getView<View>(R.id.item_blacklist_weekend_view_v)
                // Bar height uses totalPeopleNumber in both modes; only the text below depends on
                // isNumerical.
                setViewHeight(view, model.totalPeopleNumber)
                // Numerical mode shows the rate and then the count, separated by a space; the
                // other mode shows pvcNumber.
                val value = if (isNumerical){
                    "${model.totalPeopleNumberRate} ${model.totalPeopleNumber}"
                }else{
                    model.pvcNumber
                }
                holder.setText(R.id.item_blacklist_weekend_value_tv, value)

            }
        })

        // Horizontal layout puts the bars side by side like a chart.
        mWeekendRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mWeekendRv.adapter = mAdapter


        mSelectRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Any checked id other than the numerical button, including the average button,
                // selects the pvcNumber text.
                isNumerical = checkedId == R.id.view_blacklist_weekend_numerical_rb
                mAdapter!!.notifyDataSetChanged()
            }
        })


    }

    override fun update(data: List<BlacklistHistogramModel>) {
        this.showContent()
        // Must run before updata, since binding reads maxLine.
        screeningData(data)
        mAdapter!!.updata(data)
    }

    /**
     * 数据处理
     */
    private fun screeningData(data: List<BlacklistHistogramModel>){
        // Reset so that a new, smaller list is not scaled against an older maximum.
        maxLine = 0
        for (histogramModel in data){
            if(histogramModel.totalPeopleNumber > maxLine) maxLine = histogramModel.totalPeopleNumber
        }
    }

    /**
     * 根据比例设置高度
     */
    private fun setViewHeight(view: View, currentNumber: Int){
        // An empty list or a zero count gets a 1px bar, which also avoids dividing by a zero
        // maxLine.
        if(maxLine == 0 || currentNumber == 0){
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = 1
            view.layoutParams = layoutParams
            return
        }
        // Example: with mLineHeight 300px and maxLine 50, each person adds 6px, so a count of 20
        // gives 120px after toInt truncation. The bar's parent must be a RelativeLayout for the
        // cast below to succeed.
        val everyPeopleHeight = mLineHeight / maxLine
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = (everyPeopleHeight * currentNumber).toInt()
        view.layoutParams = layoutParams
    }

    override fun onDestroy() {
    }

    override fun getThisChildObject(): Any {
        return this
    }

}
