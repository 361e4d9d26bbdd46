/*
 * Shows a goods list in a RecyclerView inside a data-statistics panel, with a drop-down card for
 * choosing between two sort keys. The init block sets the default key and then calls initialize,
 * which finds the views, installs a new GoodsListAdapter and wires the click listeners. Each
 * choice updates the header title and the title colours, then reports the key through
 * SetSortKeyCallBack. The owner pushes the resulting rows back through update, which switches the
 * StateView between its empty and content states.
 */
package com.teldatro.lib_data_statistics.wiget

import android.app.Activity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.teldatro.lib_data_statistics.R
import com.teldatro.lib_data_statistics.adapter.GoodsListAdapter
import com.teldatro.model.datastatistics.Data
import com.teldatro.widget.StateView

/**
 * The adapter argument is reassigned in initialize, so the list on screen and every later update
 * use the GoodsListAdapter created there.
 */
class GoodsListView(private val activity: Activity, private var adapter: GoodsListAdapter, private val callBack: SetSortKeyCallBack) : BaseDataStatisticView<Any>(activity) {

    // 1 = sales quantity, 2 = sales amount
    private var sortKey: Int

    private lateinit var tvQuantityTitle: TextView
    private lateinit var tvQuantity: TextView
    private lateinit var tvSales: TextView
    private lateinit var tvSalesTitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mStateView: StateView
    private lateinit var mCardView: CardView

    /**
     * sortKey has no initializer, so it is set here before initialize runs; 2 matches the sales
     * title that initialize puts in the header.
     */
    init {
        sortKey = 2
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_goods_list
    }

    override fun initialize() {
        setTitle(activity.getString(R.string.str_commodity_list))
        recyclerView = getRoot().findViewById(R.id.recycler_view)
        mStateView = getRoot().findViewById(R.id.stateview)
        mCardView = getRoot().findViewById(R.id.ll_select)
        tvQuantityTitle = getRoot().findViewById(R.id.tv_sales_quantity_title)
        tvSalesTitle = getRoot().findViewById(R.id.tv_sales_title)
        tvQuantity = getRoot().findViewById(R.id.tv_quantity)
        tvSales = getRoot().findViewById(R.id.tv_sales)

        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager

        adapter = GoodsListAdapter(activity)
        recyclerView.adapter = adapter
        // Tapping the header text toggles the sort card: a VISIBLE card becomes GONE, and any
        // other state, INVISIBLE included, becomes VISIBLE.
        getSelectTypeTv().setOnClickListener {
            if (mCardView.visibility == View.VISIBLE){
                mCardView.visibility = View.GONE
            }else{
                mCardView.visibility = View.VISIBLE

            }
        }
        setSelectTypeTitle(activity.getString(R.string.sale))

        // Example: tapping the quantity option sets sortKey to 1, retitles the header, closes the
        // card and passes 1 to the callback. It then gives the quantity title color_FFFF5300 and
        // sets the sales title back to FF989593.
        tvQuantity.setOnClickListener {
            sortKey = 1
            setSelectTypeTitle(activity.getString(R.string.str_sales_quantity))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvQuantityTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF5300))
            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
        }

        tvSales.setOnClickListener {
            sortKey = 2
            setSelectTypeTitle(activity.getString(R.string.sale))
            mCardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF5300))
            tvQuantityTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
        }
    }

    /**
     * Only the List type is checked at runtime, not the element type; a null argument or a
     * non-List value throws at the cast.
     */
    override fun update(o: Any?) {
        update(o as List<Data>)
    }

    /**
     * An empty list clears the adapter, notifies it and shows the empty state with the flow_none
     * message and no-data image; any other list shows the content state and hands the rows to the
     * adapter.
     */
    fun update(data: List<Data>) {
        if (data.isEmpty()) {
            adapter.clearList()
            adapter.notifyDataSetChanged()
            mStateView.showEmpty()
            mStateView.setEmptyWithMsg(R.string.flow_none, R.drawable.ic_wj_img_nodata)
        } else {
            mStateView.showContent()
            adapter.refreshList(data)
        }
    }

    /**
     * The owner implements this to reload data for the chosen key: 1 means sales quantity and 2
     * means sales amount.
     */
    interface SetSortKeyCallBack {
        fun onSortKeyClick(sortKey: Int)
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestroy() {

    }
}
