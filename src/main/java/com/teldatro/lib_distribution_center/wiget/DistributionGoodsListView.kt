/*
 * Shows a ranked list of goods in a RecyclerView, with a drop-down card that offers two sort
 * orders. initialize runs from init, binds the views from root and wires the selector, so the
 * lateinit fields are set once construction finishes. Picking an option stores a key, closes the
 * card, passes the key to SetSortKeyCallBack and highlights the matching heading, while update
 * swaps between the list and an empty state.
 */
package com.teldatro.lib_distribution_center.wiget

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_distribution_center.R
import com.teldatro.lib_distribution_center.adapter.DistributionGoodsListAdapter
import com.teldatro.model.distributioncenter.DistributionGood
import com.teldatro.widget.StateView

class DistributionGoodsListView(private val activity: Activity, private var adapter: DistributionGoodsListAdapter, private val callBack: SetSortKeyCallBack) : BaseDataStatisticView<List<DistributionGood>>(activity) {

    private lateinit var recyclerView: RecyclerView

    private lateinit var mStateView: StateView

    private lateinit var mCardView: CardView

    private lateinit var tvQuantity: TextView
    private lateinit var tvSales: TextView
    private lateinit var tvQuantityTitle: TextView
    private lateinit var tvSalesTitle: TextView

    /**
     * Starts as "distribution", matching the initial selector title str_distribution_order_amount
     * and the key that the tvSales option sends.
     */
    private var sortKey : String = "distribution"

    init {
        initialize()
    }

    override fun initialize() {
        setTitle(activity.getString(R.string.str_distribution_goods_rank))
        recyclerView = root.findViewById(R.id.recycler_view)
        mStateView = root.findViewById(R.id.stateview)
        // The option card is looked up by R.id.ll_select but is typed as a CardView, so the layout
        // must declare that id as a CardView.
        mCardView = root.findViewById(R.id.ll_select)

        tvQuantityTitle = root.findViewById(R.id.tv_sales_quantity_title)
        tvSalesTitle = root.findViewById(R.id.tv_sales_title)
        tvQuantity = root.findViewById(R.id.tv_quantity)
        tvSales = root.findViewById(R.id.tv_sales)

        var manager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = manager

        // Replaces the adapter passed in, so update refreshes the instance attached to the
        // RecyclerView.
        adapter = DistributionGoodsListAdapter(activity)
        recyclerView.adapter = adapter

        selectTypeTv.setOnClickListener {
            if (mCardView.visibility == View.VISIBLE) {
                mCardView.visibility = View.GONE
            } else {
                mCardView.visibility = View.VISIBLE
            }
        }
        setSelectTypeTitle(activity.getString(R.string.str_distribution_order_amount))
        // Both handlers store the key, retitle the selector, hide the card and call back before
        // recoloring. Choosing quantity sends "distributionNumber" and colors tvQuantityTitle with
        // color_FFFF5300.
        tvQuantity.setOnClickListener {
            sortKey = "distributionNumber"
            setSelectTypeTitle(activity.getString(R.string.str_distribution_quantity))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)

            tvQuantityTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFF5300))
            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
        }
        tvSales.setOnClickListener {
            sortKey = "distribution"
            setSelectTypeTitle(activity.getString(R.string.str_distribution_order_amount))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)

            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFF5300))
            tvQuantityTitle.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_distribution_goods_list
    }

    /**
     * An empty list clears the adapter and shows the flow_none empty state. Any other list shows
     * the content and is passed to refreshList.
     */
    override fun update(data: List<DistributionGood>) {
        if(data.isEmpty()) {
            adapter.clearList()
            adapter.notifyDataSetChanged()
            mStateView.showEmpty()
            mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
        } else {
            mStateView.showContent()
            adapter.refreshList(data)
        }
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestroy() {

    }

    /**
     * Receives either "distributionNumber" or "distribution", one for each option in the card.
     */
    interface SetSortKeyCallBack {
        fun onSortKeyClick(sortKey: String)
    }
}
