/*
 * Drawer panel that lets the user pick a store and a sort order, then hands both to a
 * SelectListener when confirm is tapped. A store reaches the panel either as a ChooseStoreEvent on
 * the default EventBus or through setShopName, and both paths fill mShopListObj, mDepId and the
 * name label. The sort is kept in mSort by the radio-group listener. The view registers with
 * EventBus while initializing, so onDestory must run to unregister it.
 */
package com.teldatro.libmembermanage.widgets

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.common.MemberConstants
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.libmembermanage.R
import com.teldatro.result.ShopListObj
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The init block calls initialize at once, so every lateinit view is bound before any other member
 * can use it.
 */
class MemberShipClerkDrawView(activity: Activity) : BaseCustomView<ViewBinding>(activity) {

    lateinit var mNameTv: TextView
    lateinit var mSortRg: RadioGroup
    lateinit var mEnterTimeRb: RadioButton
    lateinit var mResetTv: TextView
    lateinit var mConfirmTv: TextView

    /**
     * The store last chosen; it is null until one is chosen and again after reset.
     */
    private var mShopListObj: ShopListObj? = null

    /**
     * Sent as depId on confirm, so it stays null, and the listener receives null, when no store
     * has been chosen.
     */
    private var mDepId: Int? = null
    /**
     * Starts as TIME_ASC and is changed only by the radio-group listener.
     */
    private var mSort: Int? = MemberConstants.MEMBER_SELECT_SORT.TIME_ASC
    private var mListener: SelectListener? = null

    init {
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_member_ship_clerk_view
    }

    override fun initialize() {
        mNameTv = getRoot().findViewById(R.id.view_member_ship_shop_name_tv) as TextView
        mSortRg = getRoot().findViewById(R.id.view_member_ship_shop_sort_rg) as RadioGroup
        mEnterTimeRb = getRoot().findViewById(R.id.view_member_ship_shop_enter_time_desc_rb) as RadioButton
        mResetTv = getRoot().findViewById(R.id.view_member_ship_clerk_reset_tv) as TextView
        mConfirmTv = getRoot().findViewById(R.id.view_member_ship_clerk_confirm_tv) as TextView

        // Registered here and released in onDestory; without that call the default EventBus keeps
        // a reference to this view.
        EventBus.getDefault().register(this)

        // Maps each known radio button id to a sort constant; any other id leaves mSort unchanged.
        mSortRg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.view_member_ship_shop_enter_time_desc_rb) {
                    mSort = MemberConstants.MEMBER_SELECT_SORT.TIME_DESC
                } else if (checkedId == R.id.view_member_ship_shop_enter_time_asc_rb) {
                    mSort = MemberConstants.MEMBER_SELECT_SORT.TIME_ASC
                } else if (checkedId == R.id.view_member_ship_shop_register_time_desc_rb) {
                    mSort = MemberConstants.MEMBER_SELECT_SORT.REGISTER_DESC
                } else if (checkedId == R.id.view_member_ship_shop_register_time_asc_rb) {
                    mSort = MemberConstants.MEMBER_SELECT_SORT.REGISTER_ASC
                }
            }

        })

        val v = arrayOf(mResetTv, mConfirmTv, mNameTv)
        // Hands the three views to the base class's click handling; dealClickAction tells them
        // apart by identity.
        setSomeOnClickListeners(*v)
    }

    override fun onDestory() {
        // The guard makes a repeated call do nothing instead of unregistering a subscriber that is
        // no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dealClickAction(v: View) {
        if (v == mNameTv) {
            val bundle = Bundle()
            bundle.putInt("MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE", 2)
            // Opens the device search screen through ARouter with the flag in the bundle;
            // navigation returns nothing to this view, which learns of a store only through
            // ChooseStoreEvent or setShopName.
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity")
                    .with(bundle)
                    .navigation()
        } else if (v == mResetTv) {
            mShopListObj = null
            mDepId = null
            // The reset does not write mSort itself: checking this button fires the radio-group
            // listener, if it was not already checked, and the listener sets TIME_DESC.
            mEnterTimeRb.isChecked = true
            mNameTv.text = ""
        } else if (v == mConfirmTv) {
            // Sends the current store id, which is null if none was chosen, together with the
            // current sort.
            mListener?.select(mDepId, mSort)
        }
    }

    /**
     * Priority 9 runs this subscriber before lower-priority ChooseStoreEvent subscribers, and
     * cancelling delivery in POSTING mode keeps the event from reaching them.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 9)
    fun onEventMainThread(event: ChooseStoreEvent) {
        EventBus.getDefault().cancelEventDelivery(event)
        mShopListObj = event.shopListObj
        mNameTv.text = mShopListObj!!.name
        mDepId = mShopListObj!!.id
    }

    /**
     * Sets the store directly, like the event handler but without EventBus; the argument must be
     * non-null, or the !! below throws.
     */
    fun setShopName(shopListObj: ShopListObj?) {
        mShopListObj = shopListObj
        mNameTv.text = mShopListObj!!.name
        mDepId = mShopListObj!!.id
    }

    fun setListener(listener: SelectListener?) {
        mListener = listener
    }

    override fun getThisChildObject(): Any {
        return this
    }

    /**
     * Called on confirm; depId may be null, and sort holds one of the MEMBER_SELECT_SORT values
     * assigned above.
     */
    interface SelectListener {
        fun select(depId: Int?, sort: Int?)
    }
}
