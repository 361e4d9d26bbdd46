/*
 * Lists one row per PercentVo in a vertical RecyclerView, each with a name, a percentage, a count
 * and a horizontal bar whose width follows its count. update sums all counts into mTotalNum and
 * derives mPixels from 52% of the screen width, then hands the list to the adapter. The adapter's
 * bind callback reads both fields to size each bar. Tapping a row passes its name and person ids
 * to the base view's listener.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.widget.BaseMemberReportNetTitleView

class ReceptionDeskCustomerShopNumView(context: Context) : BaseMemberReportNetTitleView<List<PercentVo>>(context) {
   lateinit var mShopNumRv: RecyclerView
    private lateinit var mAdapter: KingRecyclerViewAdapter<PercentVo>
    /**
     * Bar pixels per unit of count: a 1080 px screen gives 561.6 px, and counts of 3 and 5 give
     * 70.2 per unit, so bars of 210 and 351 px.
     */
    var mPixels: Float = 0f
    /**
     * Sum of all counts in the current list; bindData checks it so that a zero total yields
     * zero-width bars.
     */
    var mTotalNum: Float = 0f
    private val mWidth: Float

    /**
     * initialize runs first and builds the adapter, but mWidth is only read when rows are bound
     * after update, and by then it is set.
     */
    init {
        initialize()
        mWidth = mContext.resources.displayMetrics.widthPixels.times(0.52).toFloat()
    }

    override fun onDestroy() {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_customer_shop_num
    }

    override fun initialize() {


         mShopNumRv=getRoot().findViewById(R.id.view_reception_desk_shop_num_rv)
        showTitle(false)//不显示类名头
        setMargin(15, 15, 15, 0)
        setBackgroundColor(Color.TRANSPARENT)
        addClickListeners()

        mAdapter= KingRecyclerViewAdapter<PercentVo>(mContext, R.layout.item_reception_desk_column,
                object :SingleItem<PercentVo>{
                    override fun bindData(holder: BaseRecyclerViewHolder, vo: PercentVo, position: Int) {

                        holder?.setText(R.id.item_reception_desk_column_times_tv,vo.name)
                        holder?.setText(R.id.item_reception_desk_column_percent_tv,"${vo.percent}%")
                        holder?.setText(R.id.item_reception_desk_column_count_tv,"${vo.count}")

                        val view= holder?.getView<View>(R.id.item_reception_desk_column_v)
                        // The bar must be a RelativeLayout child for this cast to succeed.
                        val params=view?.layoutParams as RelativeLayout.LayoutParams

                        // Zero totals and zero counts both get an empty bar instead of being
                        // scaled.
                        if (mTotalNum==0f||vo.count==0){
                            params.width=0
                        }else{
                            params.width=(mPixels*vo.count).toInt()
                        }
                        view.layoutParams=params
                        // The listener is set again on every bind, so a recycled row reports the
                        // item it currently shows.
                        holder?.conVerView?.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                mListener?.itemClick(vo.name,vo.personIds.toString())

                            }
                        } )
                    }

                })
        mShopNumRv.layoutManager=LinearLayoutManager(mContext)
        mShopNumRv.adapter=mAdapter
    }

    /**
     * Totals are recomputed only for a non-empty list; the adapter is still handed the list when
     * it is null or empty.
     */
    override fun update(data: List<PercentVo>?) {
        if (data!=null&& data.isNotEmpty()){
            addAllNum(data)
            showContent()
        }else {
            showEmpty();
        }
        mAdapter.updata(data)

    }

    /**
     * 求总数和每一个数量所占的像素
     * @param data
     */
    private fun addAllNum(data: List<PercentVo>) {

        // The sum is reset before adding, so each update scales against its own list only.
        mTotalNum = 0f
        for (bean in data){
            mTotalNum+=bean.count.toFloat()
        }

        // If every count is zero this gives infinity, which the mTotalNum check in bindData keeps
        // out of the bar width.
        mPixels=(mWidth)/ mTotalNum

    }
}
