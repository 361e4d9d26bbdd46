/*
 * Shows a store-scoped list of VipBo records in a refreshable, load-more RecyclerView screen built
 * on an MVP base activity. On start the presenter's getShopTop reports a store; that callback, or
 * getSaveShopError on failure, triggers requestDataRefresh, which calls loadData and then the
 * presenter's getDoubtClerkList. The presenter answers through the refresh, load-more or error
 * callbacks. A ChooseStoreEvent replaces the store and reloads. A row tap opens member details for
 * a result, and a matching result removes that row.
 */
package com.teldatro.libmembermanage.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipDoubtClerkView
import com.teldatro.libmembermanage.presenter.MemberShipDoubtClerkPresenter
import com.teldatro.model.membership.VipBo
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.WatermarkView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberShipDoubtClerkActivity : BaseRefreshMvpActivity<IMemberShipDoubtClerkView, MemberShipDoubtClerkPresenter>(),
        IMemberShipDoubtClerkView {

    override fun createPresenter(): MemberShipDoubtClerkPresenter {
        return MemberShipDoubtClerkPresenter()
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_doubt_clerk
    }

    /**
     * Only the filter layout is handled: it opens the device search screen through ARouter,
     * passing 4 under the reg-type key.
     */
    override fun dealClickAction(v: View) {
        if (v == mFilterLl) {
            val bundle = Bundle()
            bundle.putInt("MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE", 4)
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity")
                    .with(bundle)
                    .navigation()
        }
    }

    override fun initViews() {
        mClerkShopTv = findViewById<View>(R.id.member_ship_doubt_clerk_shop_tv) as TextView
        mClerkListRv = findViewById<View>(R.id.member_ship_doubt_clerk_list_rv) as RecyclerView
        mStateSv = findViewById<View>(R.id.member_ship_doubt_clerk_state_sv) as StateView
        mFilterLl = findViewById<View>(R.id.member_ship_doubt_clerk_shop_ll) as LinearLayout

        setTitle(R.string.member_type_like_employee)

        initAdapter()

        // This dialog stays open until getShopTop or getSaveShopError closes it.
        startDialog(getString(R.string.waiting))

        presenter!!.getShopTop(this)

        // The list is loaded once a store id is known; getShopTop, or getSaveShopError on failure,
        // triggers the load.
        if (mDepId != null) {
            requestDataRefresh()
        }

        setSomeOnClickListeners(mFilterLl)
    }

    private fun initAdapter() {
        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_manager_doubt_clerk, object : SingleItem<VipBo> {
            override fun bindData(holder: BaseRecyclerViewHolder, vipBo: VipBo, position: Int) {
                val view = holder.getView(R.id.item_member_ship_doubt_clerk_head_iv) as ImageView
                GlideUtils.create(mContext, vipBo.faceUrl, view) //头像

                holder.setText(R.id.item_member_ship_doubt_clerk_name_tv, vipBo.name) //姓名
                holder.setText(R.id.item_member_ship_doubt_clerk_last_time_tv, TimeUtil.getTimeStr(mContext, vipBo.lastArriveDate)) //最后接待日期

                holder.conVerView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Stores the bound position so that onActivityResult knows which row to
                        // drop when the details screen returns.
                        mClickIndex = position

                        // Without the PERSONNEL_DETAILS privilege only a toast is shown and the
                        // details screen is not opened.
                        if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
                            CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                        } else {
                            // The request code 9999 must match the one checked in
                            // onActivityResult.
                            MemberUtils.getMemberDetailsForResult(this@MemberShipDoubtClerkActivity, vipBo, mDepId, true, 9999)
                        }
                    }
                })

                // Tapping the avatar opens the image viewer instead of the details screen.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        IntentUtils.goToViewImage(this@MemberShipDoubtClerkActivity, view, vipBo.faceUrl, false)
                    }
                })
            }
        })
        mClerkListRv!!.layoutManager = LinearLayoutManager(mContext)
        mClerkListRv!!.adapter = mAdapter
        // The watermark is drawn only when the stored flag is exactly "1"; its text joins user
        // values 5 and 6.
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            mClerkListRv!!.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 9999 with result code 2 changes the list; for example, if row 3 was tapped
        // and details returns 2, item 3 is removed and the whole list is redrawn.
        if (requestCode == 9999 && resultCode == 2) {
            if (mClickIndex != -1) {
                mAdapter!!.data.removeAt(mClickIndex)
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onRetry() {
        // Retry reloads from the first page rather than appending.
        loadData(false)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Passing true makes the presenter fetch the next page, which arrives in
        // getDoubtClerkListLoadMore.
        loadData(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(false)
    }


    /**
     * Shows the waiting dialog and sends the current mDepId, which may still be null, to the
     * presenter.
     */
    fun loadData(isDown: Boolean) {
        startDialog(getString(R.string.waiting))
        presenter!!.getDoubtClerkList(this, mDepId, isDown)
    }

    /**
     * With POSTING mode and priority 10, this subscriber runs before lower-priority ones, and
     * cancelEventDelivery stops them from getting the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    fun onEventMainThread(event: ChooseStoreEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        mShopListObj = event.shopListObj
        mClerkShopTv!!.text = mShopListObj!!.name
        // Switching store replaces mDepId, so the following refresh and later pages use the new
        // store.
        mDepId = mShopListObj!!.id
        requestDataRefresh()
    }

    override fun onDestroy() {
        // The subscriber is unregistered only if it was registered, since unregistering an
        // unregistered subscriber is not needed.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 到店记录-置顶店铺
     * @param shopListObj
     */
    override fun getShopTop(shopListObj: ShopListObj) {
        // The stored store name and id feed the header text and every later list request.
        closeDialog()
        mShopListObj = shopListObj
        mClerkShopTv!!.text = mShopListObj!!.name
        mDepId = mShopListObj!!.id
        requestDataRefresh()
    }

    override fun getSaveShopError(s: String) {
        closeDialog()
        // Still reloads, with whatever mDepId holds, so the screen does not stay blank after the
        // store lookup fails.
        requestDataRefresh()
        CommonUtils.showToast(mContext, s)
    }

    /**
     * 到店记录-可疑店员
     * @param list
     * @param total
     */
    override fun getDoubtClerkListRefresh(list: List<VipBo>, total: Int) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // A refresh replaces the adapter data, and an empty result shows the empty state.
        if (!ListUtils.isEmpty(list)) {
            mStateSv!!.showContent()
            mAdapter!!.updata(list)
        } else {
            mStateSv!!.showEmpty()
        }
    }

    override fun getDoubtClerkListLoadMore(list: List<VipBo>, total: Int) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // Content stays visible on load-more even when the page is empty; only the no-more toast
        // is added.
        mStateSv!!.showContent()
        if (!ListUtils.isEmpty(list)) {
            mAdapter!!.addAll(list)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    override fun getDoubtClerkListError(errorMessage: String) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // Any load error switches to the empty state, even if rows were already shown.
        mStateSv!!.showEmpty()
    }
    /**
     * These views are bound in initViews, so they must not be used before onCreate reaches it.
     */
    lateinit var mClerkShopTv: TextView
    lateinit var mClerkListRv: RecyclerView
    lateinit var mStateSv: StateView
    lateinit var mFilterLl: LinearLayout

    //筛选出的店id
    private var mDepId: Int? = null

    /**
     * Holds the last store from getShopTop or from a ChooseStoreEvent.
     */
    private var mShopListObj: ShopListObj? = null

    private var mAdapter: KingRecyclerViewAdapter<VipBo>? = null

    /**
     * -1 means no row has been tapped; it is not reset after a row is removed.
     */
    private var mClickIndex = -1
}
