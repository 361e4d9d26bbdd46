/*
 * Shows a blacklist entry's processing steps as a vertical list, one row per
 * BlacklistProcessModel. Construction runs initialize, which finds the RecyclerView and attaches a
 * KingRecyclerViewAdapter. That adapter's bindData fills each row's times and names and sets two
 * checkboxes and two line images from processId. It also resets a per-row toggle that shows a tip.
 * Callers then pass lists through updateData, which relies on initialize having already run.
 */
package com.teldatro.blacklist.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlacklistProcessModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView

class BlacklistDetailsProgressView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    /**
     * Row list found in initialize; the adapter and a vertical LinearLayoutManager are attached to
     * it there.
     */
    lateinit var mListRv: RecyclerView
    /**
     * Declared with a null initializer above the init block, so Kotlin runs that initializer first
     * and the assignment made in initialize survives; moving init above this line would reset the
     * adapter to null.
     */
    private var mAdapter: KingRecyclerViewAdapter<BlacklistProcessModel>? = null
    @Override
    override fun provideLayoutResourceID(): Int = R.layout.view_blacklist_details_progress

    @Override
    override fun onDestory() {

    }

    init {
        // Runs after the base class constructor, so getRoot() and mContext can be used inside
        // initialize; all views and the adapter exist once this constructor returns.
        initialize()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    override fun initialize() {
        mListRv = getRoot().findViewById(R.id.view_blacklist_details_progress_list_rv)
        // Each row is inflated from item_blacklist_details_progress and filled by the SingleItem
        // callback below for its BlacklistProcessModel.
        mAdapter = KingRecyclerViewAdapter<BlacklistProcessModel>(mContext, R.layout.item_blacklist_details_progress,
            object : SingleItem<BlacklistProcessModel> {
                @SuppressLint("ResourceAsColor")
                @Override
                override fun bindData(viewHolder: BaseRecyclerViewHolder, t: BlacklistProcessModel, position: Int) {
                    // Five text fields are copied straight from the model; rows are recycled, so
                    // each bind must overwrite every field it touches.
                    viewHolder.setText(R.id.item_black_list_details_progress_start_time_tv, t.operatorTime)
                    viewHolder.setText(R.id.item_black_list_details_progress_progress_time_tv, t.operatorProcessTime)
                    viewHolder.setText(R.id.item_black_list_details_progress_end_time_tv, t.operatorFinishTime)
                    viewHolder.setText(R.id.item_black_list_details_progress_progress_name_tv, t.operatorProcessName)
                    viewHolder.setText(R.id.item_black_list_details_progress_end_name_tv, t.operatorFinishName)
                    val mProgressCb =
                        viewHolder.getView(R.id.item_black_list_details_progress_progress_cb) as CheckBox
                    val mEndCb = viewHolder.getView(R.id.item_black_list_details_progress_end_cb) as CheckBox
                    // The start and end line images are switched between whole gray and orange
                    // drawables rather than tinted.
                    val mStartIv = viewHolder.getView(R.id.item_black_list_details_progress_start_iv) as ImageView
                    val mEndIv = viewHolder.getView(R.id.item_black_list_details_progress_end_iv) as ImageView
                    // Every branch sets all four indicators, so a recycled row never keeps the
                    // previous item's state. processId 1 checks only the progress box and makes
                    // the start line orange; 2 checks both boxes and makes both lines orange; 0
                    // and any other value leave both boxes unchecked and both lines gray.
                    when (t.processId) {
                        0 -> {
                            mProgressCb.isChecked = false
                            mEndCb.isChecked = false
                            mStartIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_gray
                                )
                            )
                            mEndIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_gray
                                )
                            )
                        }
                        1 -> {
                            mProgressCb.isChecked = true
                            mEndCb.isChecked = false
                            mStartIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_orange
                                )
                            )
                            mEndIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_gray
                                )
                            )
                        }
                        2 -> {
                            mProgressCb.isChecked = true
                            mEndCb.isChecked = true
                            mStartIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_orange
                                )
                            )
                            mEndIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_orange
                                )
                            )
                        }
                        else -> {
                            mProgressCb.isChecked = false
                            mEndCb.isChecked = false
                            mStartIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_gray
                                )
                            )
                            mEndIv.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.icon_line_gray
                                )
                            )
                        }
                    }
                    val mShopCb = viewHolder.getView(R.id.item_black_list_details_progress_shop_cb) as CheckBox
                    // Setting a new listener replaces the one from the row's previous bind, so the
                    // tip always toggles this holder's view. Binding starts the box unchecked and
                    // the tip hidden; after that, visibility changes only when the box changes.
                    mShopCb.setOnCheckedChangeListener(null)
                    mShopCb.isChecked = false
                    viewHolder.setVisibility(R.id.item_black_list_details_progress_stop_tip_tv, false)
                    mShopCb.setOnCheckedChangeListener { _, isChecked ->
                        viewHolder.setVisibility(R.id.item_black_list_details_progress_stop_tip_tv, isChecked)
                    }
                    // Only the tip text comes from the model; whether the tip is shown is decided
                    // by the checkbox above, not by depName.
                    viewHolder.setText(R.id.item_black_list_details_progress_stop_tip_tv, t.depName)
                }
            })
        // Vertical layout, one process row under another.
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
    }

    @Override
    override fun getThisChildObject(): Any {
        return this
    }

    @Override
    override fun dealClickAction(v: View) {

    }


    fun showError() {}

    /**
     * Passes the list straight to the adapter's updata; mAdapter is assigned during construction,
     * so the !! holds for any call made after the constructor returns.
     */
    fun updateData(blacklistProcessModels: List<BlacklistProcessModel>?) {
        mAdapter!!.updata(blacklistProcessModels)
    }
}
