/*
 * Shows one app's dynamic-form work orders in two tabs, "my orders" and "to handle", each a
 * DynamicFormListTabFragment in the same container, and switches tabs by hiding one fragment and
 * showing the other. getIntentData fills the fields that initViews passes to both fragments.
 * initViews uses the views that findViews binds, and in this class only addEvents calls findViews,
 * so addEvents has to run before initViews. Two EventBus handlers keep the screen current: one
 * refreshes both lists and the other shows or hides the unread-count badge, which initViews seeds
 * by posting the intent's count.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityDynamicFormOrderListBinding
import com.teldatro.lib_crm_work_order.event.DynamicRefreshFormListEvent
import com.teldatro.lib_crm_work_order.event.DynamicRefreshMessageCountEvent
import com.teldatro.lib_crm_work_order.presenter.DynamicFormOrderListPresenter
import com.teldatro.lib_crm_work_order.ui.fragment.DynamicFormListTabFragment
import com.teldatro.lib_crm_work_order.view.IDynamicFormOrderListView
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicFormOrderListActivity : BaseMvpBindingActivity<IDynamicFormOrderListView, DynamicFormOrderListPresenter, ActivityDynamicFormOrderListBinding>(), IDynamicFormOrderListView {
    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private lateinit var llMyOrder: LinearLayout
    lateinit var ivMyOrder: ImageView
    private lateinit var tvMyOrder: TextView
    private lateinit var llHandleOrder: LinearLayout
    lateinit var ivHandleOrder: ImageView
    private lateinit var tvHandleOrder: TextView
    private lateinit var ctvMessageCount: CircleTextView
    /**
     * Stays -1 until getIntentData reads the "id" extra, and is passed unchanged to both
     * fragments.
     */
    var appId: Int = -1
    private var appName: String = ""
    var appMessageCount: Int = 0
    private var defaultTabIndex = 0
    var isEnableQuery = false
    private lateinit var myOrderFragment: DynamicFormListTabFragment
    private lateinit var handleOrderFragment: DynamicFormListTabFragment
    var fieldArrJsonStr = ""

    override fun createPresenter(): DynamicFormOrderListPresenter {
        return DynamicFormOrderListPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_dynamic_form_order_list
    }

    override fun getIntentData(bundle: Bundle) {
        bundle.let {
            // Bundle.getInt returns 0 when a key is missing, so an absent "id" or "data" yields 0,
            // not -1.
            appId = it.getInt("id")
            appMessageCount = it.getInt("data")
            appName = it.getString("type") ?: ""
            // 0 opens the "my orders" tab, and any other value opens the "to handle" tab, both in
            // initViews and in setTab.
            defaultTabIndex = it.getInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
            isEnableQuery = it.getBoolean("INTENT_BOOLEAN_ENABLE_QUERY", false)
            fieldArrJsonStr = it.getString("INTENT_STRING_FIELD_JSON_STR", "")
        }

    }

    override fun addEvents() {
        findViews()
        ivClose.setOnClickListener {
            finish()
        }
        llMyOrder.setOnClickListener {
            // Clicks that isFastRepeatClick(600) reports as repeats are dropped, so rapid taps do
            // not queue extra transactions.
            if (!CommonUtils.isFastRepeatClick(600)) {
                setTab(0)
                // Hiding and showing, instead of replacing, keeps both fragments alive, so each
                // keeps its loaded list while the other tab is shown.
                supportFragmentManager.beginTransaction().hide(handleOrderFragment).show(myOrderFragment).commit()
            }
        }
        llHandleOrder.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                setTab(1)
                supportFragmentManager.beginTransaction().hide(myOrderFragment).show(handleOrderFragment).commit()
            }
        }
    }

    /**
     * Only restyles the tab headers: 0 makes "my orders" yellow with color_ff9900, and any other
     * index makes "to handle" yellow. The caller swaps the fragments.
     */
    private fun setTab(index: Int) {
        if (index == 0) {
            ivMyOrder.setImageResource(R.drawable.crm_my_work_order_yellow)
            tvMyOrder.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
            ivHandleOrder.setImageResource(R.drawable.crm_waiting_handle_black)
            tvHandleOrder.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
        } else {
            ivMyOrder.setImageResource(R.drawable.crm_my_work_order_black)
            tvMyOrder.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            ivHandleOrder.setImageResource(R.drawable.crm_waiting_handle_yellow)
            tvHandleOrder.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900))
        }
    }

    /**
     * Every view field is lateinit, so reading one before this runs throws
     * UninitializedPropertyAccessException.
     */
    fun findViews() {
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        llMyOrder = findViewById(R.id.ll_my_order)
        ivMyOrder = findViewById(R.id.iv_my_order)
        tvMyOrder = findViewById(R.id.tv_my_order)
        llHandleOrder = findViewById(R.id.ll_handle_order)
        ivHandleOrder = findViewById(R.id.iv_handle_order)
        tvHandleOrder = findViewById(R.id.tv_handle_order)
        ctvMessageCount = findViewById(R.id.ctv_message_count)
    }

    override fun initViews() {
        tvTitle.text = appName
        // The two fragments get the same arguments except the first (1 versus 2) and the fourth
        // (true versus false).
        myOrderFragment = DynamicFormListTabFragment.getInstance(1, appId, isEnableQuery, true, false, 0, fieldArrJsonStr, 0)
        handleOrderFragment = DynamicFormListTabFragment.getInstance(2, appId, isEnableQuery, false, false, 0, fieldArrJsonStr, 0)
        // Copies the fragment manager restored are removed first: getInstance sets fields, not
        // arguments, so a restored copy has lost them.
        supportFragmentManager.findFragmentByTag("my_order")?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        supportFragmentManager.findFragmentByTag("handle_order")?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        // The tags added here are the ones the lookups above search for, so a later restore can
        // find and remove these fragments.
        supportFragmentManager.beginTransaction().add(R.id.fl_container, myOrderFragment, "my_order").commit()
        supportFragmentManager.beginTransaction().add(R.id.fl_container, handleOrderFragment, "handle_order").commit()
        // For example, an index of 1 or 5 shows the "to handle" list, and only 0 shows "my
        // orders".
        if (defaultTabIndex == 0) {
            supportFragmentManager.beginTransaction().hide(handleOrderFragment).show(myOrderFragment).commit()
        } else {
            supportFragmentManager.beginTransaction().hide(myOrderFragment).show(handleOrderFragment).commit()
        }
        setTab(defaultTabIndex)
        // Sends the intent's unread count through the same event type that the badge handler below
        // receives, so the initial badge goes through the same code path as later updates.
        EventBus.getDefault().post(DynamicRefreshMessageCountEvent(appMessageCount))
    }

    override fun onError(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicRefreshFormListEvent?) {
        // The event carries nothing that is read here, so both tabs are refreshed, each with the
        // same argument 500.
        myOrderFragment.refreshCurPage(500)
        handleOrderFragment.refreshCurPage(500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicRefreshMessageCountEvent) {
        // A count of 0 or below hides the badge with GONE, so it takes no space. A count of 3
        // shows a red badge reading 3.
        if (event.count > 0) {
            ctvMessageCount.visibility = View.VISIBLE
            ctvMessageCount.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.message_red_h
                )
            )
            ctvMessageCount.setNotifiText(event.count)
        } else {
            ctvMessageCount.visibility = View.GONE
        }
    }
}
