/*
 * Shows a paged list of travel records for one person, with a side drawer for filtering by date
 * range, device and area. getIntentData reads the LocusModel from the intent bundle, and initViews
 * then relies on it, so it must run first. A refresh or a load-more goes through loadData, which
 * sends the current filter fields to the presenter. The results come back through the view
 * callbacks, which update the adapter, the empty state and the loading dialog. Submitting the
 * drawer overwrites the shared filter fields and triggers a fresh refresh.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlacklistTravelDetailsAdapter
import com.teldatro.blacklist.icruiseview.IBlacklistTravelDetailsView
import com.teldatro.blacklist.presenter.BlacklistTravelDetailsPresenter
import com.teldatro.blacklist.widget.BlacklistTravelDetailsView
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlacklistTravelDetailsModel
import com.teldatro.model.membership.LocusModel
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils

class BlacklistTravelDetailsActivity : BaseRefreshMvpActivity<IBlacklistTravelDetailsView, BlacklistTravelDetailsPresenter>(), IBlacklistTravelDetailsView {

    lateinit var mListRv: RecyclerView
    lateinit var mDrawerFl: FrameLayout
    lateinit var mRootDl: DrawerLayout

    private var mAdapter: BlacklistTravelDetailsAdapter? = null
    private var mDrawerView: BlacklistTravelDetailsView? = null
    /**
     * Record taken from the "MEMBER_DATA" extra; its person id, department id and createTime drive
     * every request and the drawer.
     */
    private var mModel: LocusModel? = null

    /**
     * Filter state sent with every request; it starts with the record's date and is replaced only
     * when the drawer is submitted.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mDeviceMac: String? = null
    private var mArea: String? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_travel_details
    }

    override fun createPresenter(): BlacklistTravelDetailsPresenter {
        return BlacklistTravelDetailsPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        mModel = bundle.getSerializable("MEMBER_DATA") as LocusModel
        if (mModel != null) {
            // Keeps the first ten characters of createTime for both ends of the range, so the
            // first query starts and ends on the same value; a shorter createTime makes substring
            // throw.
            mStartTime = mModel!!.createTime.substring(0, 10)
            mEndTime = mModel!!.createTime.substring(0, 10)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.error_please_again))
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setIcon(R.drawable.icon_search)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every item selection opens the filter drawer from the end edge, including the search icon
     * set above.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        mRootDl.openDrawer(Gravity.END)
        return super.onOptionsItemSelected(item)
    }

    override fun initViews() {
        super.initViews()

        mListRv = findViewById(R.id.ay_blacklist_travel_details_list_rv)
        mDrawerFl = findViewById(R.id.ay_blacklist_travel_details_drawer_fl)
        mRootDl = findViewById(R.id.ay_blacklist_travel_details_root_dl)

        // Layout shown by showEmpty when a refresh returns no rows or fails with an empty adapter.
        mStateView.setEmptyResource(R.layout.view_blacklist_empty)

        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }
        // The title is replaced only when depName is not blank; otherwise the default title stays.
        if (!StringUtils.isBlank(mModel!!.depName)) {
            title = mModel!!.depName
        }

        mAdapter = BlacklistTravelDetailsAdapter(mContext)
        mAdapter!!.setListener(object : BlacklistTravelDetailsAdapter.ItemClickListener {
            override fun onViewClick(view: View, model: BlackListModel) {
                // Tapping a row's view opens the record's face image.
                IntentUtils.goToViewImage(this@BlacklistTravelDetailsActivity, view, model?.faceUrl, false)
            }
        })

        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        // The drawer gets the same ten-character date as the initial filter, so its default range
        // matches the first query.
        mDrawerView = BlacklistTravelDetailsView(this, mModel!!.createTime.substring(0, 10))
        mDrawerView!!.setListener(object : BlacklistTravelDetailsView.BlacklistTravelDetailsListener {
            override fun loadShopFlowTags() {
                // The dialog opened here is closed by getShopFlowTags or getShopFlowTagsError.
                startDialog(getString(R.string.waiting))
                presenter!!.getShopFlowTags(this@BlacklistTravelDetailsActivity, mModel!!.depId)
            }

            override fun loadDeviceList() {
                startDialog(getString(R.string.waiting))
                presenter!!.getDeviceList(this@BlacklistTravelDetailsActivity, mModel!!.depId)
            }

            // Stores the drawer's choices, closes the drawer and reloads from the first page with
            // the new filters.
            override fun submit(startTime: String?, endTime: String?, deviceMac: String?, area: String?) {
                mStartTime = startTime
                mEndTime = endTime
                mDeviceMac = deviceMac
                mArea = area
                mRootDl.closeDrawers()
                requestDataRefresh()
            }

        })
        mDrawerFl.addView(mDrawerView!!.root)

        // The first load runs once the adapter and drawer are wired up.
        requestDataRefresh()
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
     * A dialog is shown for every load and closed in each getLocusMore callback; isRefresh is
     * forwarded with the current filters.
     */
    private fun loadData(isRefresh: Boolean) {
        startDialog(getString(R.string.waiting))
        presenter!!.getLocusMore(this, mModel!!.personInfoId, mModel!!.depId.toString(),
                mDeviceMac, mArea, mStartTime, mEndTime, isRefresh)
    }

    override fun onRetry() {
        requestDataRefresh()
    }

    /**
     * A load-more result is appended to the existing rows; an empty page shows a "no more" toast
     * and leaves the current content visible.
     */
    override fun getLocusMoreLoad(list: List<BlacklistTravelDetailsModel>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        mStateView.showContent()
        if (!ListUtils.isEmpty(list)) {
            mAdapter!!.addAll(list)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    /**
     * A refresh result replaces all rows and scrolls back to the top; an empty result switches to
     * the empty layout.
     */
    override fun getLocusMoreRefresh(list: List<BlacklistTravelDetailsModel>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        if (!ListUtils.isEmpty(list)) {
            mStateView.showContent()
            mAdapter!!.updata(list)
            mListRv.scrollToPosition(0)
        } else {
            mStateView.showEmpty()
        }
    }

    override fun getLocusMoreError() {
        refreshFinish()
        loadFinish()
        closeDialog()
        // A failure on either refresh or load-more shows a toast, and the empty layout only when no rows are loaded.
        if (mAdapter!!.itemCount == 0) {
            mStateView.showEmpty()
        }
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Fills the drawer's device options and closes the dialog opened by loadDeviceList.
     */
    override fun getDeviceList(memberShipSelectData: List<MemberShipSelectData>) {
        closeDialog()
        mDrawerView!!.updateDeviceList(memberShipSelectData)
    }

    override fun getDeviceListError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Fills the drawer's tag options and closes the dialog opened by loadShopFlowTags.
     */
    override fun getShopFlowTags(memberShipSelectData: List<MemberShipSelectData>) {
        closeDialog()
        mDrawerView!!.updateShopFlowTags(memberShipSelectData)
    }

    /**
     * On failure the drawer's tag options are left unchanged; only the dialog is closed and a
     * toast is shown.
     */
    override fun getShopFlowTagsError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun addEvents() {}

    override fun dealClickAction(v: View) {}

}
