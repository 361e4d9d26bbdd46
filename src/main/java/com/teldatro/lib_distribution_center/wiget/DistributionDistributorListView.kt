/*
 * Shows a ranked list of distributors in a RecyclerView inside a statistic panel, with a drop-down
 * card for choosing the sort order. The init block runs initialize, which assigns every lateinit
 * view from root and installs the click handlers, so these views exist only once construction
 * finishes. Picking one of three options stores a sort key, closes the card, reports the key
 * through SetSortKeyCallBack and recolors the column headings. The list itself changes only when
 * new data reaches update, which shows either the rows or an empty state.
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
import com.teldatro.lib_distribution_center.adapter.DistributionDistributorListAdapter
import com.teldatro.model.distributioncenter.DistributionDistributor
import com.teldatro.widget.StateView

class DistributionDistributorListView(private val activity: Activity, private var adapter: DistributionDistributorListAdapter, private val callBack: SetSortKeyCallBack) : BaseDataStatisticView<List<DistributionDistributor>>(activity) {

    private lateinit var recyclerView: RecyclerView

    private lateinit var mStateView: StateView

    private lateinit var mCardView: CardView

    /**
     * Column headings for the sort options; the heading that matches the active key is drawn in
     * color_FFFF5300 and the others in FF989593.
     */
    private lateinit var tvDistributor: TextView
    private lateinit var tvDistributorNumber: TextView
    private lateinit var tvDistributorOrder: TextView
    private lateinit var tvDistributorAmount: TextView
    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView

    /**
     * Starts as "distribution", which matches the selector title set in initialize and the key
     * that the tv3 option sends.
     */
    private var sortKey : String = "distribution"

    init {
        initialize()
    }

    override fun initialize() {
        setTitle(activity.getString(R.string.str_distribution_goods_rank))
        recyclerView = root.findViewById(R.id.recycler_view)
        mStateView = root.findViewById(R.id.stateview)
        mCardView = root.findViewById(R.id.card_view)

        tvDistributor = root.findViewById(R.id.tv_distributor)
        tvDistributorNumber = root.findViewById(R.id.tv_distributor_number)
        tvDistributorOrder = root.findViewById(R.id.tv_distributor_order)
        tvDistributorAmount = root.findViewById(R.id.tv_distributor_amount)

        tv1 = root.findViewById(R.id.tv_1)
        tv2 = root.findViewById(R.id.tv_2)
        tv3 = root.findViewById(R.id.tv_3)

        // A LinearLayoutManager built from a context alone lays the rows out vertically.
        var manager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = manager

        // This new adapter replaces the one passed to the constructor, so update writes to the
        // instance attached here.
        adapter = DistributionDistributorListAdapter(activity)
        recyclerView.adapter = adapter

        // Tapping the selector title shows the option card when it is hidden and hides it when it
        // is visible.
        selectTypeTv.setOnClickListener {
            if (mCardView.visibility == View.VISIBLE) {
                mCardView.visibility = View.GONE
            } else {
                mCardView.visibility = View.VISIBLE
            }
        }
        setSelectTypeTitle(activity.getString(R.string.str_distributor_amount))
        // Every option handler runs the same steps in order: store the key, retitle the selector,
        // close the card, notify the callback, then highlight its own heading. For example,
        // tapping tv1 sends "subordinateNum" and colors only tvDistributorNumber.
        tv1.setOnClickListener {
            sortKey = "subordinateNum"
            setSelectTypeTitle(activity.getString(R.string.str_distributor_number))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvDistributorNumber.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFF5300))
            tvDistributorAmount.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
            tvDistributorOrder.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
        }
        tv2.setOnClickListener {
            sortKey = "distributionOrderNum"
            setSelectTypeTitle(activity.getString(R.string.str_distributor_order))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvDistributorNumber.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
            tvDistributorOrder.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFF5300))
            tvDistributorAmount.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))

        }
        tv3.setOnClickListener {
            sortKey = "distribution"
            setSelectTypeTitle(activity.getString(R.string.str_distributor_amount))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvDistributorNumber.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
            tvDistributorOrder.setTextColor(ContextCompat.getColor(mContext,R.color.FF989593))
            tvDistributorAmount.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFF5300))
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_distributor_list
    }

    /**
     * On an empty list the adapter is cleared and notified here, because refreshList runs only in
     * the else branch; the state view then shows the flow_none message with the no-data image. A
     * non-empty list switches the view back to content before it is handed to refreshList.
     */
    override fun update(data: List<DistributionDistributor>) {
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
     * The host implements this to receive the chosen key: "subordinateNum", "distributionOrderNum"
     * or "distribution".
     */
    interface SetSortKeyCallBack {
        fun onSortKeyClick(sortKey: String)
    }
}
