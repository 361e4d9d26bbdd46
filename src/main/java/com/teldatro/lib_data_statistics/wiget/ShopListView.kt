/*
 * Shows a shop list in a RecyclerView inside a data-statistics panel, with a drop-down card that
 * offers three sort keys. Construction sets the default key and then runs initialize, which finds
 * the views, installs a new ShopListAdapter and wires one listener per option. Each option stores
 * its key, retitles the header, closes the card, reports the key through SetSortKeyCallBack and
 * highlights only its own title. Rows fetched for that key come back through update, which chooses
 * the StateView's empty or content state.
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
import com.teldatro.lib_data_statistics.adapter.ShopListAdapter
import com.teldatro.model.datastatistics.DataModel
import com.teldatro.widget.StateView

/**
 * The constructor's adapter is replaced in initialize, so update always works on the
 * ShopListAdapter attached to the RecyclerView there.
 */
class ShopListView(private val activity: Activity, private var adapter: ShopListAdapter, private val callBack: SetSortKeyCallBack) : BaseDataStatisticView<Any>(activity) {

    // 1 = pay orders, 2 = paid users, 3 = sales amount
    private var sortKey: Int

    private lateinit var tvPayOrderTitle: TextView
    private lateinit var tvPaidUserTitle: TextView
    private lateinit var tvSalesTitle: TextView
    private lateinit var tvPayOrder: TextView
    private lateinit var tvPaidUser: TextView
    private lateinit var tvSales: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var mStateView: StateView
    private lateinit var cardView: CardView

    /**
     * Setting sortKey before initialize matters because the property has no initializer; 3 agrees
     * with the sales title shown by default.
     */
    init {
        sortKey = 3
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_shop_list
    }

    override fun initialize() {
        setTitle(activity.getString(R.string.str_shop_list))
        recyclerView = getRoot().findViewById(R.id.recycler_view)
        mStateView = getRoot().findViewById(R.id.stateview)
        cardView = getRoot().findViewById(R.id.card_view)
        tvPayOrderTitle = getRoot().findViewById(R.id.tv_pay_order_title)
        tvPaidUserTitle = getRoot().findViewById(R.id.tv_paid_user_title)
        tvSalesTitle = getRoot().findViewById(R.id.tv_sales_title)
        tvPayOrder = getRoot().findViewById(R.id.tv_pay_order)
        tvPaidUser = getRoot().findViewById(R.id.tv_paid_user)
        tvSales = getRoot().findViewById(R.id.tv_sales)

        val layoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = layoutManager

        adapter = ShopListAdapter(activity)
        recyclerView.adapter = adapter
        // The header text opens and closes the card by toggling between VISIBLE and GONE; a card
        // in any non-VISIBLE state is shown.
        getSelectTypeTv().setOnClickListener {
            if (cardView.visibility == View.VISIBLE){
                cardView.visibility = View.GONE
            }else{
                cardView.visibility = View.VISIBLE

            }
        }
        setSelectTypeTitle(activity.getString(R.string.sale))

        // Each of the three listeners sets all three title colours, not just the new and the old
        // one, so exactly one title has color_FFFF5300 whatever was chosen before. Example:
        // tapping paid users stores 2, shows the paid-user-quantity title and sends 2 to the
        // callback. Pay orders and sales then get FF989593.
        tvPayOrder.setOnClickListener {
            sortKey = 1
            setSelectTypeTitle(activity.getString(R.string.str_pay_order_quantity))
            cardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvPayOrderTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF5300))
            tvPaidUserTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
        }

        tvPaidUser.setOnClickListener {
            sortKey = 2
            setSelectTypeTitle(activity.getString(R.string.str_paid_user_quantity))
            cardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvPayOrderTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
            tvPaidUserTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF5300))
            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
        }

        // The sales option reuses the sale string that initialize sets, so picking it after
        // another option restores the default header.
        tvSales.setOnClickListener {
            sortKey = 3
            setSelectTypeTitle(activity.getString(R.string.sale))
            cardView.visibility = View.GONE
            callBack.onSortKeyClick(sortKey)
            tvPayOrderTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
            tvPaidUserTitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF989593))
            tvSalesTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFF5300))
        }
    }

    /**
     * The generic update from the base view casts to a list of DataModel; elements are not
     * checked, and null or a non-List throws.
     */
    override fun update(o: Any?) {
        update(o as List<DataModel>)
    }

    /**
     * For an empty list the adapter is cleared and notified, then the empty state with the
     * flow_none message appears. A non-empty list switches to content first, then refreshes the
     * adapter.
     */
    fun update(data: List<DataModel>) {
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
     * Receives 1, 2 or 3, as stored by the option listeners, and is called on every tap, even when
     * the key did not change.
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
