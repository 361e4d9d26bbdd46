/*
 * Shows a searchable, paged list of member records. Loading goes through
 * MemberShipMessagePresenter, and results come back through the IMemberShipMessageView callbacks.
 * Search-box edits, refresh and load-more requests all call getAddressList with the current text
 * and the last filter event; refresh results replace the adapter data, while load-more results are
 * appended. A MemberShipMessageSearchEvent received on EventBus becomes the active filter and
 * starts a refresh, and the filter button opens MemberShipMessageSearchActivity with that filter.
 * Row callbacks from the adapter check login privileges before deleting a member or opening its
 * details.
 */
package com.teldatro.libmembermanage.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.event.membership.MemberShipMessageSearchEvent
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.adapter.MemberShipMessageAdapter
import com.teldatro.libmembermanage.icruiseview.IMemberShipMessageView
import com.teldatro.libmembermanage.presenter.MemberShipMessagePresenter
import com.teldatro.libmembermanage.ui.MemberShipMessageSearchActivity
import com.teldatro.model.membership.MemberShipMessageUserModel
import com.teldatro.model.membership.VipBo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MemberUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.WatermarkView

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberShipMessageFragment : BaseRefreshMvpFragment<IMemberShipMessageView, MemberShipMessagePresenter>(), IMemberShipMessageView, MemberShipMessageAdapter.MemberShipAdapterListener {

    lateinit var mSearchEt: EditText

    lateinit var mRecyclerView: RecyclerView

    lateinit var mStateView: StateView

    lateinit var mScreenTv: TextView

    /**
     * Last filter received from EventBus, or null until one arrives. It is sent with every list
     * request and forwarded under INTENT_DATA when the filter screen is opened.
     */
    private var mEvent: MemberShipMessageSearchEvent? = null
    private var keyword: String = ""
    private lateinit var mAdapter: MemberShipMessageAdapter

    override fun createPresenter(): MemberShipMessagePresenter {
        return MemberShipMessagePresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_ship_message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, so an event posted while another activity is on top is still
        // delivered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MemberShipMessageSearchEvent) {
        // The event is stored before setRefresh so that any load started by the refresh already
        // uses the new filter.
        this.mEvent = event
        this.setRefresh(true)
    }

    override fun onRetry() {

    }

    override fun fetchData() {
        loadData(false)
    }

    override fun initView() {
        mSearchEt = rootView.findViewById(R.id.ft_member_ship_message_search_et)
        mScreenTv = rootView.findViewById(R.id.ft_member_ship_message_screen_tv)
        mRecyclerView = rootView.findViewById(R.id.recyclerview)
        mStateView = rootView.findViewById(R.id.stateview)
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, true)
        this.mAdapter = MemberShipMessageAdapter(this.mActivity, this)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        this.mRecyclerView.layoutManager = linearLayoutManager
        this.mRecyclerView.adapter = mAdapter
        // The watermark is drawn only when the preference is exactly "1"; a missing preference
        // falls back to "" and leaves the list plain.
        if (SharedPreferencesUtils.getString(mActivity, "FACE_VIP_WATER_MARK_IS_OPEN", "") == "1") {
            mRecyclerView.background =
                WatermarkView(AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6), Color.parseColor("#ffffff"))
        }
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Debounce the search: reload one second after the last edit
                mHandler.removeMessages(WHAT_DELAY_LOAD)
                // Clearing pending messages first means only the last edit within one second
                // survives. For example, three keystrokes 300 ms apart produce a single load about
                // one second after the third.
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY_LOAD, 1000)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        setSomeOnClickListeners(mScreenTv)
    }

    override fun requestDataRefresh() {
        loadData(false)
    }

    override fun loadMoreData() {
        loadData(true)
    }

    /**
     * The search text is read when the delayed message fires, not when it was posted, so the
     * request carries the final typed keyword. It always asks for page 1 without load-more, so the
     * result replaces the list.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        this.keyword = mSearchEt.text.toString()
        getPresenter()!!.getAddressList(this, keyword, mEvent, 1, false)
    }

    override fun dealClickAction(v: View) {
        if (v == mScreenTv) {
            val intent = Intent(mActivity, MemberShipMessageSearchActivity::class.java)
            if (mEvent != null) {
                // The extra is attached only when a filter exists, so the search screen gets no
                // INTENT_DATA on first use.
                intent.putExtra(INTENT_DATA, mEvent as Serializable?)
            }
            startActivity(intent)
        }
    }

    override fun forceFetchData(): Boolean {
        return true
    }

    override fun getVipBoByVipIdSuccess(vipBo: VipBo) {

    }

    override fun getVipBoByVipIdError(errorMessage: String) {

    }

    /**
     * Load-more result: an empty page keeps the rows already shown and only shows the no-more
     * toast; otherwise the rows are appended.
     */
    override fun getAddressListSuccessLoad(memberShipMessageUserModels: List<MemberShipMessageUserModel>) {
        setRefresh(false)
        mStateView.showContent()
        if (memberShipMessageUserModels.isEmpty()) {
            CommonUtils.showToast(mActivity, getString(R.string.no_more))
        } else {
            mAdapter.addAll(memberShipMessageUserModels)
        }
    }

    /**
     * Refresh result: on an empty list the adapter is not updated, so its previous rows stay in
     * the data set while the empty state is shown.
     */
    override fun getAddressListSuccessRefresh(memberShipMessageUserModels: List<MemberShipMessageUserModel>) {
        setRefresh(false)
        mStateView.showContent()
        if (memberShipMessageUserModels.isNotEmpty()) {
            mAdapter.updata(memberShipMessageUserModels)
        } else {
            mStateView.showEmpty()
        }
    }

    /**
     * The same handling applies to refresh and load-more failures: the spinner stops and the empty
     * state replaces the content.
     */
    override fun getAddressListError(msg: String) {
        setRefresh(false)
        mStateView.showEmpty()
        CommonUtils.showToast(mActivity, msg)
    }

    override fun deleteMemberSuccess(s: String, position: Int) {
        CommonUtils.showToast(mActivity, s)
        // Rows are removed by the position captured when the delete was requested, followed by a
        // full redraw rather than an item-removal notification.
        mAdapter.data.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    override fun deleteMemberError(msg: String) {
        CommonUtils.showToast(mActivity, msg)
    }

    /**
     * The page argument is fixed at 1 here; only the loadMore flag tells the presenter whether
     * this is a refresh or a next page.
     */
    private fun loadData(loadMore: Boolean) {
        this.keyword = mSearchEt.text.toString()
        getPresenter()!!.getAddressList(this, keyword, mEvent, 1, loadMore)
    }


    override fun itemDelete(bean: MemberShipMessageUserModel, position: Int) {
        // The privilege is checked before vipId, so a user without FACE_DELETE sees the privilege
        // message even for a record that has no id.
        if (!LoginUtils.isPrivileges("FACE_DELETE")) {
            CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
            return
        }
        if (null == bean.vipId) {
            CommonUtils.showToast(
                mActivity,
                mActivity.getString(R.string.member_ship_message_delete_member_info_error)
            )
            return
        }
        getPresenter()!!.deleteFaceAllRecord(this, bean.vipId.toString(), position)
    }

    /**
     * After the FACE_MERGE check passes, no merge is started; the user only sees a prompt to try
     * again.
     */
    override fun itemMerge(bean: MemberShipMessageUserModel) {
        //检查是否有会员合并权限
        if (!LoginUtils.isPrivileges("FACE_MERGE")) {
            CommonUtils.showToast(mActivity, getString(R.string.privileges_none))
            return
        }
        //不做任何操作,提示用户再次点击
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    /**
     * VipBo is filled only from non-null or non-blank fields, so empty values keep VipBo's
     * defaults. The model's lastArriveDate goes into thisArriveDate, and regType is converted with
     * toInt. The PERSONNEL_DETAILS check runs after the object is built, so a denied user gets
     * only the toast.
     */
    override fun itemClick(bean: MemberShipMessageUserModel) {
        val vipBo = VipBo()
        if (bean.vipId != null) {
            vipBo.vipId = bean.vipId
        }
        if (bean.regType != null) {
            vipBo.regType = bean.regType!!.toInt()
        }
        if (bean.ticketNum != null) {
            vipBo.ticketNum = bean.ticketNum
        }
        if (!StringUtils.isBlank(bean.lastArriveDate)) {
            vipBo.thisArriveDate = bean.lastArriveDate
        }
        if (!StringUtils.isBlank(bean.name)) {
            vipBo.name = bean.name
        }
        if (bean.totalPrice != null) {
            vipBo.totalPrice = bean.totalPrice
        }
        if (!StringUtils.isBlank(bean.faceUrl)) {
            vipBo.faceUrl = bean.faceUrl
        }
        //检查是否有个人信息查看权限
        if (!LoginUtils.isPrivileges("PERSONNEL_DETAILS")) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.privileges_none))
            return
        }
        //跳转到会员信息界面
        MemberUtils.getMemberDetails(mActivity, vipBo)
    }

    companion object {

        /**
         * Extra key for the current filter event when the filter screen is opened.
         */
        const val INTENT_DATA = "MemberShipMessageSearchEvent"
        /**
         * Message code for the delayed search reload posted from the text watcher.
         */
        private const val WHAT_DELAY_LOAD = 100
    }

}
