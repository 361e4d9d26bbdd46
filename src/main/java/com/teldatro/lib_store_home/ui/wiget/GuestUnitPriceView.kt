/*
 * Shows up to three guest-unit-price rows for a shop and sends the user to the ticket list. The
 * title, the detail icon and any row tap reported through the adapter callback all navigate to
 * "/lib_pos/TicketListActivity" with favorShop under "INTENT_PARCEL_TAG". Because favorShop is a
 * var read inside each click, the value current at tap time is sent.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_store_home.adapter.GuestUnitPriceAdapter
import com.teldatro.lib_store_home.databinding.ViewGuestUnitPriceBinding
import com.teldatro.lib_store_home.model.GuestUnitPriceModel
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.BaseCustomView

class GuestUnitPriceView(val context: Context,var favorShop:FavorShop) : BaseCustomView<ViewGuestUnitPriceBinding>(context) {
    private lateinit var adapter:GuestUnitPriceAdapter

    override fun provideLayoutResourceID(): Int=-1

    override fun initialize() {
        binding.tvTitle1.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
            OvoRouter.build("/lib_pos/TicketListActivity").with(bundle).navigation()
        }
        binding.ivDetail.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
            OvoRouter.build("/lib_pos/TicketListActivity").with(bundle).navigation()
        }

        adapter = GuestUnitPriceAdapter(context){
            val bundle = Bundle()
            bundle.putParcelable("INTENT_PARCEL_TAG",favorShop)
            OvoRouter.build("/lib_pos/TicketListActivity").with(bundle).navigation()
        }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.rv.layoutManager = linearLayoutManager

        binding.rv.adapter = adapter
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject() = this

    override fun onDestory() {}

    /**
     * Needs initialize to have created adapter first, since a lateinit property throws if read
     * before it is set. An empty list is replaced by three "--" placeholder rows, and a longer
     * list is cut to its first three items. So five items show items 0 to 2, and two items show
     * both. subList is a view over the caller's list, not a copy.
     */
    fun setData(list:MutableList<GuestUnitPriceModel>){
        if(list.isEmpty()){
            val list = mutableListOf<GuestUnitPriceModel>()
            list.add(GuestUnitPriceModel(0,"--","--"))
            list.add(GuestUnitPriceModel(0,"--","--"))
            list.add(GuestUnitPriceModel(0,"--","--"))
            adapter.submitList(list)
        }else{
            adapter.submitList(list.subList(0, if(list.size <= 3) list.size else 3))
        }
    }

}
