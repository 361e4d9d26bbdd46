/*
 * Shows a titled section listing Infos entries in a vertical RecyclerView, with a StateView that
 * switches between an empty message and the list. initialize runs once from the constructor, wires
 * up the adapter and relays its item clicks, which carry a list of image strings, to the ICallBack
 * set through setOnClick or mCallBack.
 */
package com.teldatro.librealproperty.wigets.infoshow

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.BroughtCustomerAdapter
import com.teldatro.librealproperty.wigets.base.BaseWithSubTitleView
import com.teldatro.model.realproperty.Infos
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.StateView

/**
 * 功能描述: 带客人信息
 */
class BroughtCustomerView(context: Context, private val activity:Activity): BaseWithSubTitleView<List<Infos>>(context) {

    private lateinit var mRecyclerView:RecyclerView

    private lateinit var mStateView:StateView

    private lateinit var mAdapter:BroughtCustomerAdapter

    var mCallBack:ICallBack? = null

    init {

        initialize()

    }

    fun setOnClick(callBack: ICallBack?) {

        this.mCallBack = callBack

    }

    override fun provideLayoutResourceID(): Int {

        return R.layout.view_brought_customer

    }

    override fun initialize() {

        setTitleFl(R.string.str_brought_customer_info)

        mRecyclerView = root.findViewById(R.id.recyclerview)

        mStateView = root.findViewById(R.id.stateview)

        val linearLayoutManager = LinearLayoutManager(activity)

        mAdapter = BroughtCustomerAdapter(activity)

        mRecyclerView.layoutManager = linearLayoutManager

        mRecyclerView.adapter = mAdapter


        // The relay dereferences mCallBack with !!, so a callback has to be registered before the
        // first item click reaches it.
        mAdapter.setOnClick(object : BroughtCustomerAdapter.ICallBack {
            override fun onItemClick(images: List<String>) {

                mCallBack!!.onItemClick(images)

            }

        })

    }

    /**
     * An empty list only switches the StateView to its empty message and icon; the adapter is not
     * refreshed in that case, so it keeps the last non-empty list it was given.
     */
    override fun update(data: List<Infos>) {

        if (ListUtils.isEmpty(data)){

            mStateView.setEmptyWithMsg(R.string.str_brought_customer_empty, R.drawable.ic_brought_customer_empty)

        }else{

            mStateView.showContent()

            mAdapter.refreshList(data)

        }

    }

    override fun getThisChildObject(): Any? {

        return this

    }

    override fun onDestroy() {


    }

    interface ICallBack{

        fun onItemClick(images: List<String>)

    }

}
