/*
 * Shows a ranked list of the shops a member favours, each with a name and a count, under a
 * subtitle that opens a dropdown filter. initialize() builds the list and calls initPop(), which
 * fills the dropdown from a string array. Picking an option sets the subtitle, stores its id in
 * mId and calls loadNetData(), which passes mId to the listener. Results come back through
 * update(), which replaces the adapter's rows.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.app.Activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.membership.MemberDetailsLikeModel
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.MemberShipCustomerListener
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

import java.util.ArrayList

class MemberShipCustomerLikeShopView(activity: Activity)
    : BaseCustomNetTitleView<List<MemberDetailsLikeModel>>(activity) {
    private lateinit var mAdapter: KingRecyclerViewAdapter<MemberDetailsLikeModel>
    private var mListener: MemberShipCustomerListener? = null
    private lateinit var mDialog: DialogSingleDownView
    lateinit var mListShopRv:RecyclerView


    // id of the selected filter option
    private var mId: Int = 12

    init {
        initialize()
    }

    override fun initialize() {
        mListShopRv = root.findViewById(R.id.view_member_ship_customer_list_shop_rv)
        setTitleFl(mContext.getString(R.string.member_ship_customer_like_shop_name))
        setSubTitle(mContext.getString(R.string.member_ship_customer_like_shop_name_right))
        setSubTitleDrwRight(ContextCompat.getDrawable(mContext, R.drawable.crm_down))
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_view_member_ship_customer_like_shop, object : SingleItem<MemberDetailsLikeModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, t: MemberDetailsLikeModel, i: Int) {
                // The rank shown is the 1-based adapter position, so the row at position 0 shows
                // "1".
                holder?.setText(R.id.item_view_ship_customer_like_shop_index_tv, (i + 1).toString())
                holder?.setText(R.id.item_view_ship_customer_like_shop_name_tv, t?.depName)
                holder?.setText(R.id.item_view_ship_customer_like_shop_number_tv, t?.depCount.toString())
            }
        })
        mListShopRv.layoutManager = LinearLayoutManager(mContext)
        mListShopRv.adapter = mAdapter
        // Must come before the subtitle click handler is attached, because that handler reads the
        // lateinit mDialog.
        initPop()
        // Tapping the subtitle toggles the dropdown, closing it if it is open and opening it
        // otherwise.
        subTitleTv.setOnClickListener {
            if (mDialog.isShowing){
                mDialog.dismiss()
            }else{
                mDialog.show()
            }
        }
        setClickListener()
    }

    private fun initPop() {
        val list = ArrayList<MemberShipSearchModel>()
        val strings = mContext.resources.getStringArray(R.array.member_ship_details_select_default)
        strings.forEach {
            // Each entry has the form "name,id", so "X,5" gives id 5 and name X. An entry with no
            // comma throws IndexOutOfBoundsException, and a non-numeric id throws
            // NumberFormatException.
            val itemStrings = it.split(",")
            list.add(MemberShipSearchModel(itemStrings[1].toInt(), itemStrings[0], false))
        }
        mDialog = DialogSingleDownView(mContext, object : SingleDialogInterface{
            override fun selectItem(model: MemberShipSearchModel) {
                // With no listener set, a selection changes nothing: the subtitle and mId stay as
                // they were.
                if (mListener != null) {
                    setSubTitle(model.name)
                    mId= model.id
                    loadNetData()
                }
            }
        })
        mDialog.updateData(list)
        // Runs after updateData so that the default id can be matched against options already
        // loaded.
        mDialog.setDefaultId(mId)
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_customer_like_shop
    }

    override fun update(data: List<MemberDetailsLikeModel>) {
        mAdapter.updata(data)
    }

    override fun loadNetData() {
        if (mListener != null) {
            mListener!!.loadNetData(mId)
        }
    }

    override fun onDestroy() {
    }

    override fun getThisChildObject(): Any {
        return this
    }

    fun setListener(listener: MemberShipCustomerListener?) {
        mListener = listener
    }
}
