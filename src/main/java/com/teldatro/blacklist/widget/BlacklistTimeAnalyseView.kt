/*
 * Shows a bar chart in a sideways-scrolling RecyclerView, with one bar per BlacklistHistogramModel
 * plus its label and total. update first finds the largest total in screeningData. It then hands
 * the list to the adapter, whose bindData scales each bar's height against that maximum so the
 * tallest fills 100dp. An empty list shows the empty state instead.
 */
package com.teldatro.blacklist.widget

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistHistogramModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class BlacklistTimeAnalyseView(context: Context) : BaseMemberReportNetTitleView<List<BlacklistHistogramModel>>(context) {


    lateinit var mTimeRv: RecyclerView
    private var mAdapter : KingRecyclerViewAdapter<BlacklistHistogramModel>? = null

    private var  mLineHeight = 0f  // 线的最大高度
    /**
     * Largest totalPeopleNumber in the current data; bindData reads it, so it must be set before
     * the adapter gets the list.
     */
    private  var  maxLine = 0      // 最大值多少

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int = R.layout.view_blacklist_time

    override fun onDestroy() {

    }

    override fun initialize() {
        showTitle(false)
        mTimeRv = getRoot().findViewById(R.id.view_blacklist_time_rv)
        setMarginTop(10)
        addClickListeners()
        mLineHeight =  DeviceUtils.dp2px(mContext, 100).toFloat()
        mAdapter = KingRecyclerViewAdapter<BlacklistHistogramModel>(mContext,R.layout.item_blacklist_time_analys,object :SingleItem<BlacklistHistogramModel>{
            override fun bindData(viewHolder: BaseRecyclerViewHolder, t: BlacklistHistogramModel, position: Int) {
                viewHolder.setText(R.id.item_blacklist_time_name_tv, t.typeLabel)
                val lineV = viewHolder.getView<View>(R.id.item_blacklist_time_view_v)
                setViewHeight(lineV,t.totalPeopleNumber)
                viewHolder.setText(R.id.item_blacklist_time_value_tv, t.totalPeopleNumber.toString())
            }
        })
        mTimeRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        mTimeRv.adapter = mAdapter
    }

    override fun update(data: List<BlacklistHistogramModel>) {
        if(!ListUtils.isEmpty(data)){
            showContent()
            // Must run before updata, or rows bound with the old maxLine would be scaled against
            // the previous data.
            screeningData(data)
            mAdapter!!.updata(data)
            // Runs after updata, so the scroll applies to the new list.
            mTimeRv.scrollToPosition(8)
        }else{
            showEmpty()
        }
    }

    override fun getThisChildObject(): Any {
        return  this
    }

    /**
     * Starts from 0, so a list whose totals are all 0 or negative leaves maxLine at 0 and
     * setViewHeight draws every bar 1 px high.
     */
    private fun screeningData(data : List<BlacklistHistogramModel>) {
        maxLine = 0
        for (lineModel in data) {
            maxLine = if(lineModel.totalPeopleNumber > maxLine){
                lineModel.totalPeopleNumber
            }else{
                maxLine
            }
        }

    }


    /**
     * Height = value × (mLineHeight / maxLine). Example: if 100dp is 300 px and maxLine is 50,
     * each unit is 6 px and a total of 20 gives 120 px. A zero value or zero maximum gets 1 px so
     * the bar still exists; the cast needs the bar's parent to be a RelativeLayout.
     */
    private fun setViewHeight(view: View, value : Int) {
        val everyPixel: Float
        if(maxLine == 0 || value == 0){
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.height = 1
            view.layoutParams = params
        }else{
            everyPixel = mLineHeight / maxLine
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.height = (value * everyPixel).toInt()
            view.layoutParams = params
        }

    }


}
