/*
 * Serves banner items: provideLayoutResourceID names item_banner as the item layout,
 * createViewHolder wraps a given view in MyProductBannerHolder, and each bind gives that holder's
 * nested RecyclerView a new vertical LinearLayoutManager without reading the position or any item
 * data.
 */
package com.teldatro.lib_shopping_mall.delegate

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_shopping_mall.R
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.widget.recyclerviewbanner.BannerRecyclerView

/**
 * Adapter whose item view, from item_banner, holds a nested RecyclerView that is given a
 * layout manager of its own on bind.
 */
class ProBannerDelegate(activity: Activity) : BaseSimpleRecyclerViewAdapter<String?, ProBannerDelegate.MyProductBannerHolder>(activity) {


    private val mLinearLayoutManager: LinearLayoutManager
    private val mList: ArrayList<String>
    private val mActivity: Activity
    private var mPagerSnapHelper: PagerSnapHelper? = null
    private var mRecyclerView: BannerRecyclerView? = null

    init {
        mLinearLayoutManager = LinearLayoutManager(activity)
        mList = ArrayList()
        mActivity = activity
    }


    /**
     * The position is ignored, so every bound row gets the same setup.
     */
    override fun onBindViewHolder(holder: MyProductBannerHolder, position: Int) {
        // The !! throws NullPointerException when the holder's findViewById lookup for
        // item_banner_recyclerview returned null.
        val rvBannerRecycleView = holder.rvBannerRecycleView!!
        // A new manager is made per bind because a LinearLayoutManager can be attached to only one
        // RecyclerView, so sharing mLinearLayoutManager across rows would throw; the
        // single-argument constructor gives vertical orientation.
        rvBannerRecycleView.layoutManager = LinearLayoutManager(mActivity)

    }


    override fun provideLayoutResourceID() = R.layout.item_banner

    override fun createViewHolder(v: View?): MyProductBannerHolder {
        // Throws NullPointerException if a null view is passed in.
        return MyProductBannerHolder(v!!)
    }

    class MyProductBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvBannerRecycleView: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.item_banner_recyclerview)
    }
}
