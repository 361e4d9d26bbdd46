/*
 * Shows a ranked list of PercentVo rows in a vertical RecyclerView inside a report view with no
 * title and a transparent background. The constructor runs initialize, which finds the list,
 * builds the adapter and attaches it. After that, update either fills the adapter or switches to
 * the empty state. Tapping a row passes its name and personIds text to mListener.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.PercentVo
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.BaseMemberReportNetTitleView

class ReceptionDeskCustomerTagView(context: Context) : BaseMemberReportNetTitleView<List<PercentVo>>(context) {

    /**
     * Set in initialize from the inflated root. Because it is lateinit, reading it before the init
     * block has run throws.
     */
    lateinit var mTagNumRv : RecyclerView

    private var mAdapter: KingRecyclerViewAdapter<PercentVo>? = null

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_customer_tag
    }

    override fun initialize() {
        mTagNumRv = root.findViewById<RecyclerView>(R.id.view_reception_desk_customer_tag_num_rv)
        showTitle(false)
        setMargin(15, 15, 15, 0)
        setBackgroundColor(Color.TRANSPARENT)
        addClickListeners()

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_reception_desk_custom_tag, object : SingleItem<PercentVo> {
            override fun bindData(holder: BaseRecyclerViewHolder, vo: PercentVo, i: Int) {
                // The colour follows the adapter position, not vo.sort: positions 0, 1 and 2 get
                // red, and position 3 onward gets the dark text colour. Both branches are needed
                // so that recycled holders are reset.
                if (i<3) {
                    holder.setTextColor(R.id.item_reception_desk_customer_tag_rank_tv, R.color.red)
                }else{
                    holder.setTextColor(R.id.item_reception_desk_customer_tag_rank_tv, R.color.main_text_dark_color)
                }
                holder.setText(R.id.item_reception_desk_customer_tag_rank_tv, vo.sort.toString())
                holder.setText(R.id.item_reception_desk_customer_tag_name_tv, vo.name)
                holder.setText(R.id.item_reception_desk_customer_tag_num_tv, vo.count.toString())
                // The percent text is built from a string resource that takes vo.percent as its
                // format argument.
                holder.setText(R.id.item_reception_desk_customer_tag_percent_tv, mContext.getString(R.string.member_ship_from_number, vo.percent))
                holder.conVerView.setOnClickListener{
                    // A tap does nothing while mListener is null, and personIds is sent as its
                    // toString text.
                    mListener?.itemClick(vo.name, vo.personIds.toString())
                }
            }

        })

        mTagNumRv.layoutManager = LinearLayoutManager(mContext)
        mTagNumRv.adapter = mAdapter
    }

    override fun update(data: List<PercentVo>) {
        // showContent runs first so that a filled list becomes visible. For an empty list the view
        // then switches to the empty state, while the adapter keeps whatever rows it already held.
        showContent()
        if (!ListUtils.isEmpty(data)) {
            // The !! relies on initialize having set mAdapter during construction.
            mAdapter!!.updata(data)
        } else {
            showEmpty()
        }
    }


    override fun getThisChildObject(): Any? {
        return this
    }

    override fun onDestroy() {

    }

}
