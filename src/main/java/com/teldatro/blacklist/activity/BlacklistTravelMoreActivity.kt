/*
 * Shows a paged list of one blacklisted member's shop visit records, loaded through the presenter
 * using the member's personInfoId and an optional comma-joined shop id filter. The member model
 * comes from the launch bundle, and initViews builds the list and triggers the first refresh. The
 * presenter answers through getLocusRefresh, getLocusLoad or getLocusError, which stop the loading
 * indicators and update the list or the state view. A MemberShipMultipleShopEvent replaces the
 * shop filter and reloads from the first page, and tapping a row opens that record's detail
 * screen.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistTravelMoreView
import com.teldatro.blacklist.presenter.BlacklistTravelMorePresenter
import com.teldatro.event.membership.MemberShipMultipleShopEvent
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.LocusModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BlacklistTravelMoreActivity : BaseRefreshMvpActivity<IBlacklistTravelMoreView, BlacklistTravelMorePresenter>(), IBlacklistTravelMoreView {

    private var mAdapter: KingRecyclerViewAdapter<LocusModel>? = null

    lateinit var mListRv: RecyclerView

    private var mModel: BlackListModel? = null

    /**
     * Stays null until a shop event arrives, and is passed to the presenter unchanged.
     */
    private var mDepIds: String? = null


    override fun createPresenter(): BlacklistTravelMorePresenter {
        return BlacklistTravelMorePresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // The bundle must carry a BlackListModel under MEMBER_DATA, because this non-null cast
        // throws otherwise.
        mModel = bundle.getSerializable("MEMBER_DATA") as BlackListModel
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_right, menu)
        val actionCommit = menu.findItem(R.id.action_commit)
        actionCommit.setIcon(R.drawable.icon_search)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Any selected menu item opens the shop search in multi-select mode, not just the search
     * action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val bundle = Bundle()
        bundle.putBoolean("MULTIPLE_SELECT", true)
        ARouter
                .getInstance()
                .build("/lib_member_reception_list/MemberShipDeviceSearchActivity")
                .with(bundle)
                .navigation()
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MemberShipMultipleShopEvent) {
        mDepIds = ""
        val builder = StringBuilder()
        // Joins the shop ids with commas and no trailing separator. For example, ids 3, 7 and 9
        // give "3,7,9", and an empty shop list gives an empty string.
        for (i in 0 until event.shops.size) {
            if (i != 0) {
                builder.append(",")
            }
            builder.append(event.shops[i].id)
        }
        mDepIds = builder.toString().trim { it <= ' ' }
        // A new filter invalidates the loaded pages, so the list reloads from the first page.
        requestDataRefresh()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_travel_more
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.member_ship_customer_shop_trajectory)
        mListRv = findViewById(R.id.ay_blacklist_travel_more_list_rv)
        mStateView.setEmptyResource(R.layout.view_blacklist_empty)
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_blacklist_travel_more, object : SingleItem<LocusModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: LocusModel, viewType: Int) {
                holder.setText(R.id.item_black_list_travel_more_shop_name_tv, model.depName)
                // Keeps only the first ten characters of createTime, so a shorter string throws
                // here.
                holder.setText(R.id.item_black_list_travel_more_shop_time_tv, model.createTime.substring(0, 10))
                holder.getConVerView().setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable("MEMBER_DATA", model)
                    ARouter.getInstance().build("/lib_member_blacklist/BlacklistTravelDetailsActivity").with(bundle).navigation()
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // Starts the first page load once the adapter is attached.
        requestDataRefresh()
    }

    override fun onRetry() {
        loadData(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    /**
     * 加载轨迹数据
     *
     * @param isRefresh 为 true 时刷新，否则加载下一页
     */
    private fun loadData(isRefresh: Boolean) {
        // Without a member model nothing is requested and no dialog is shown.
        if (mModel != null) {
            startDialog(getString(R.string.waiting))
            presenter!!.getLocus(this, mModel!!.personInfoId, mDepIds, isRefresh)
        }
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getLocusError() {
        closeDialog()
        refreshFinish()
        loadFinish()
        // The empty view appears only if no rows are shown yet, so a failed load-more keeps the
        // rows already loaded.
        if ((mAdapter?.itemCount ?: 0) == 0) {
            mStateView.showEmpty()
        }
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Handles a first-page result by replacing the list contents through updata.
     */
    override fun getLocusRefresh(list: List<LocusModel>) {
        closeDialog()
        refreshFinish()
        loadFinish()
        mStateView.showContent()

        if (!ListUtils.isEmpty(list)) {
            mAdapter!!.updata(list)
        } else {
            // showContent has already run, so an empty first page switches the view back to the
            // empty state.
            mStateView.showEmpty()
        }
    }

    /**
     * Handles a next-page result by appending it to the rows already shown.
     */
    override fun getLocusLoad(list: List<LocusModel>) {
        closeDialog()
        refreshFinish()
        loadFinish()
        mStateView.showContent()

        if (!ListUtils.isEmpty(list)) {
            mAdapter!!.addAll(list)
        } else {
            // An empty next page means there is nothing more to load, so the existing rows stay
            // and a toast says so.
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }

    }
}
