/*
 * Shows the age breakdown of customers as a list of horizontal bars, each row giving a group's
 * name, percent and count. update() first sums all counts through addAllNum, so the adapter's bind
 * callback can size every bar from the shared mTotalNum and mPixels. Tapping a row passes that
 * group's name and person ids to mListener. initialize() builds the adapter, so it must run before
 * update().
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.DeviceUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class ReceptionDeskCustomerAgeView : BaseMemberReportNetTitleView<List<PercentVo>> {

    constructor(context: Context) : super(context) {
        initialize()
    }

    lateinit var mAgeRv: RecyclerView

    private var mAdapter: KingRecyclerViewAdapter<PercentVo>? = null

    private var mTotalNum = 0f

    private var mPixels = 0f

    private var mWidth = 0f

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_customer_age
    }

    override fun initialize() {
        mAgeRv = root.findViewById(R.id.view_reception_desk_statement_age_rv)
        showTitle(false)
        setMargin(15, 15, 15, 25)
        setBackgroundColor(Color.TRANSPARENT)
        addClickListeners()
        // The bars share 70% of the screen width; on a 1080 px wide screen that is 756 px.
        mWidth = (mContext.resources.displayMetrics.widthPixels * 0.7).toFloat()
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_reception_desk_age, object : SingleItem<PercentVo> {
            override fun bindData(holder: BaseRecyclerViewHolder, item: PercentVo, position: Int) {
                holder.setText(R.id.item_reception_desk_age_times_tv, item.name)
                holder.setText(R.id.item_reception_desk_age_percent_tv, item.percent.toString() + "%")
                holder.setText(R.id.item_reception_desk_age_count_tv, item.count.toString())
                var ageView = holder.getView<View>(R.id.item_reception_desk_age_v)
                var ageLayoutParams = ageView.layoutParams as ConstraintLayout.LayoutParams

                // Each bar gets at least 8 dp. When the total is zero, mPixels came from a
                // division by zero, and this branch keeps it out of the width.
                if (mTotalNum == 0f || item.count == 0) {
                    ageLayoutParams.width = DeviceUtils.dp2px(mContext, 8)
                } else {
                    // Example: with a 756 px span and counts 30 and 70, mPixels is 7.56, so the
                    // count-30 bar is 8 dp plus 226 px.
                    ageLayoutParams.width = DeviceUtils.dp2px(mContext, 8) + (mPixels * item.count).toInt()
                }

                // The params are assigned back so the view lays out again with the new width.
                ageView.layoutParams = ageLayoutParams

                // The listener is replaced on every bind, so a recycled row reports the item it
                // now shows.
                holder.conVerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        mListener?.itemClick(item.name, item.personIds.toString())
                    }
                })
            }
        })

        mAgeRv.layoutManager = LinearLayoutManager(mContext)
        mAgeRv.adapter = mAdapter
    }

    override fun loadNetData() {
        super.loadNetData()
    }

    override fun update(data: List<PercentVo>?) {
        if (data == null || data!!.isEmpty()) {
            showEmpty()
        } else {
            addAllNum(data)
            showContent()
        }
        // The adapter receives the data in both branches, so an empty or null result also replaces
        // the old rows.
        mAdapter!!.updata(data)

    }

    // Bar width in pixels per customer, scaled so all counts together span mWidth
    private fun addAllNum(data: List<PercentVo>) {
        mTotalNum = 0f
        for (item in data) {
            mTotalNum += item.count
        }
        // If every count is zero, mTotalNum is 0 and this gives Infinity, which bindData guards
        // against.
        mPixels = mWidth / mTotalNum
    }

    override fun onDestroy() {
    }

    override fun getThisChildObject(): Any {
        return this
    }

}
