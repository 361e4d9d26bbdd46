/*
 * Shows a searchable, filterable and paged list of VipBo records, each row with a face image,
 * name, phone and a date. A drawer view sets the department id and sort, and a search box waits
 * one second after the last edit before reloading. Each reload sends the trimmed search text,
 * mDeptId, mSort and a paging flag to presenter.getClerkList. The presenter answers through the
 * view callbacks below: one replaces the list, one appends to it, and one reports failure. Tapping
 * a row opens a detail screen for a result, and that row is removed when the screen returns result
 * code 2.
 */
package com.teldatro.libmembermanage.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.MemberConstants
import com.teldatro.framework.network.NetUtils
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipClerkView
import com.teldatro.libmembermanage.presenter.MemberShipClerkPresenter
import com.teldatro.libmembermanage.widgets.MemberShipClerkDrawView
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
import com.teldatro.widget.WatermarkView

class MemberShipClerkActivity : BaseRefreshMvpActivity<IMemberShipClerkView, MemberShipClerkPresenter>(), IMemberShipClerkView {

    private var mMemberShipClerkDrawView: MemberShipClerkDrawView? = null
    lateinit var mListRv: RecyclerView
    lateinit var mSearchEt: EditText
    lateinit var mDrawFl: FrameLayout
    lateinit var mLayoutDl: DrawerLayout
    lateinit var mFilterTv: TextView

    /**
     * Stays null until the drawer selection or getShopTop sets it, and is passed both to the list
     * query and to the detail screen.
     */
    var mDeptId: Int? = null
    /**
     * Picks the date each row shows: a TIME_ASC or TIME_DESC sort shows lastArriveDate, and any
     * other sort shows createTime.
     */
    var mSort: Int? = MemberConstants.MEMBER_SELECT_SORT.TIME_ASC

    override fun getIntentData(bundle: Bundle) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_clerk
    }

    private var mAdapter: KingRecyclerViewAdapter<VipBo>? = null

    override fun addEvents() {}

    override fun createPresenter(): MemberShipClerkPresenter {
        return MemberShipClerkPresenter()
    }

    /**
     * Runs when the delayed message from the search watcher arrives and reloads the first page.
     * Unlike loadData, it shows no waiting dialog, so typing does not block the screen.
     */
    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        presenter.getClerkList(this, mSearchEt.text.trim { it <= ' ' }.toString(), mDeptId, mSort, false)
    }

    override fun initViews() {
        super.initViews()
        mSearchEt = findViewById(R.id.member_ship_clerk_search_et)
        mListRv = findViewById(R.id.member_ship_clerk_list_rv)
        mDrawFl = findViewById(R.id.ay_member_ship_clerk_draw_fl)
        mLayoutDl = findViewById(R.id.ay_member_ship_clerk_layout_dl)
        mFilterTv = findViewById(R.id.member_ship_clerk_screen_tv)

        setTitle(R.string.member_ship_message_clerk)

        mMemberShipClerkDrawView = MemberShipClerkDrawView(this)
        // Applying a drawer filter stores both values first, so that the reload and later row
        // binding use them, then loads the first page and closes the drawer.
        mMemberShipClerkDrawView!!.setListener(object : MemberShipClerkDrawView.SelectListener {
            override fun select(depId: Int?, sort: Int?) {
                mDeptId = depId
                mSort = sort
                loadData(false)
                mLayoutDl.closeDrawers()
            }
        })
        mDrawFl.addView(mMemberShipClerkDrawView!!.root)

        mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_ship_clerk, object : SingleItem<VipBo> {
            override fun bindData(holder: BaseRecyclerViewHolder, bean: VipBo, position: Int) {
                holder.setImage(R.id.item_member_ship_clerk_user_heard_tv, bean.faceUrl)
                holder.setText(R.id.item_member_ship_clerk_user_name_tv, bean.name)
                holder.setText(R.id.item_member_ship_clerk_user_phone_tv, bean.phoneNumber)
                // The sort is read when each row is bound, so after a sort change the rows show
                // the right date only once the reload rebinds them.
                if (mSort == MemberConstants.MEMBER_SELECT_SORT.TIME_ASC || mSort == MemberConstants.MEMBER_SELECT_SORT.TIME_DESC) {
                    holder.setText(R.id.item_member_ship_clerk_register_time_tv, TimeUtil.getTimeStr(mContext, bean.lastArriveDate))
                } else {
                    holder.setText(R.id.item_member_ship_clerk_register_time_tv, TimeUtil.getTimeStr(mContext, bean.createTime))
                }

                // A row tap needs the PERSONNEL_DETAILS privilege. The tap also records the row
                // position so that onActivityResult can remove that row, under request code 9999.
                holder.conVerView.setOnClickListener {
                    if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
                        CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                        return@setOnClickListener
                    }
                    mClickIndex = position
                    MemberUtils.getMemberDetailsForResult(this@MemberShipClerkActivity, bean, mDeptId, true, 9999)
                }

                val headIv: ImageView = holder.getView(R.id.item_member_ship_clerk_user_heard_tv)
                headIv.setOnClickListener {
                    IntentUtils.goToViewImage(this@MemberShipClerkActivity, headIv, bean.faceUrl, false)
                }
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

        // The watermark only appears when the stored flag is exactly "1", and a missing key falls
        // back to the default and skips it.
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            mListRv.background = WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }

        // Search is debounced: the list reloads one second after the last edit
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Dropping the pending message 100 before posting a new one restarts the
                // one-second wait. For example, three keystrokes 300 ms apart produce a single
                // reload, one second after the third keystroke.
                mHandler.removeMessages(100)
                mHandler.sendEmptyMessageDelayed(100, 1000)
            }
        })

        // The first load goes through requestDataRefresh and therefore loadData, which also calls
        // startDialog.
        startDialog(getString(R.string.waiting))
        requestDataRefresh()

        setSomeOnClickListeners(mFilterTv)
    }

    /**
     * Holds the adapter position of the last tapped row, and -1 means no row has been opened yet.
     */
    private var mClickIndex = -1
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2 for request 9999 removes the row, and it is removed by the stored
        // position rather than by identity.
        if (requestCode == 9999 && resultCode == 2 && mClickIndex != -1) {
            mAdapter!!.data.removeAt(mClickIndex)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onRetry() {
        loadData(false)
    }

    /**
     * With isDown true the presenter's answer arrives through getClerkListLoad and is appended;
     * with false it arrives through getClerkListRefresh and replaces the list. Both read the
     * current search text and filters.
     */
    private fun loadData(isDown: Boolean) {
        startDialog(getString(R.string.waiting))
        presenter.getClerkList(this, mSearchEt.text.trim { it <= ' ' }.toString(), mDeptId, mSort, isDown)
    }

    override fun dealClickAction(v: View) {
        when (v) {
            mFilterTv -> mLayoutDl.openDrawer(Gravity.END)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMemberShipClerkDrawView != null) {
            mMemberShipClerkDrawView!!.onDestory()
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        loadData(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(false)
    }

    /**
     * A non-empty page replaces the adapter contents; an empty one only switches the state view to
     * empty.
     */
    override fun getClerkListRefresh(list: List<VipBo>) {
        refreshFinish()
        loadFinish()
        closeDialog()
        if (!ListUtils.isEmpty(list)) {
            mStateView.showContent()
            mAdapter!!.updata(list)
        } else {
            mStateView.showEmpty()
        }

    }

    /**
     * An empty appended page keeps the existing rows visible and shows a no-more toast.
     */
    override fun getClerkListLoad(list: List<VipBo>) {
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
     * Any failure clears every loading indicator and shows the empty state, even if rows were
     * already loaded.
     */
    override fun getClerkListError() {
        refreshFinish()
        loadFinish()
        closeDialog()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    /**
     * Stores the shop's id as the department filter, updates the drawer's shop name, then reloads
     * the first page with it.
     */
    override fun getShopTop(shopListObj: ShopListObj) {
        closeDialog()
        mMemberShipClerkDrawView!!.setShopName(shopListObj)
        mDeptId = if (shopListObj != null) shopListObj.id else null
        requestDataRefresh()
    }

    /**
     * When the shop cannot be resolved, the list still loads, with whatever department filter is
     * already set, and the message from the server is shown.
     */
    override fun getSaveShopError(cloudTip: String) {
        closeDialog()
        requestDataRefresh()
        CommonUtils.showToast(mContext, cloudTip)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
