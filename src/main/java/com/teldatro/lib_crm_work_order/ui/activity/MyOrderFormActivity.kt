/*
 * Shows a single DynamicFormListTabFragment inside fl_container, with a back button and a title,
 * and configures it from intent extras. getIntentData stores the extras in fields, and initViews
 * then passes them to the fragment it builds, so a value only reaches the fragment if it was read
 * before initViews ran. A main-thread EventBus handler asks that fragment to refresh its current
 * page whenever a DynamicRefreshFormListEvent is posted.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.view.View

import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityMyOrderFormBinding
import com.teldatro.lib_crm_work_order.event.DynamicRefreshFormListEvent
import com.teldatro.lib_crm_work_order.presenter.MyOrderFormPresenter
import com.teldatro.lib_crm_work_order.ui.fragment.DynamicFormListTabFragment
import com.teldatro.lib_crm_work_order.view.IMyOrderFormView
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderFormActivity
    : BaseMvpBindingActivity<IMyOrderFormView, MyOrderFormPresenter, ActivityMyOrderFormBinding>(), IMyOrderFormView {

    // Assigned only in initViews; the event handler dereferences it, so an event delivered before
    // initViews throws UninitializedPropertyAccessException.
    private lateinit var myOrderFragment: DynamicFormListTabFragment
    private var appName: String = ""

    var isEnableQuery: Boolean = false

    // getInt("id") returns 0 for a missing key, so -1 remains only if getIntentData is never
    // called.
    var appId: Int = -1

    var fieldArrJsonStr: String = ""

    private var formId = 0

    private var curTab = 0

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }


    override fun initViews() {
        binding.tvTitle.text = appName


        myOrderFragment = DynamicFormListTabFragment.getInstance(1, appId, isEnableQuery, false, false, formId, fieldArrJsonStr, curTab)

        // A copy the fragment manager restored is removed first: getInstance sets fields, not
        // arguments, so a restored copy has lost them.
        supportFragmentManager.findFragmentByTag("my_order")?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        // This tag must match the one looked up just above, or restored copies would pile up in
        // the container.
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, myOrderFragment, "my_order")
                .commit()
    }

    override fun createPresenter(): MyOrderFormPresenter {
        return MyOrderFormPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        appId = bundle.getInt("id")
        // A missing or null title extra becomes an empty title rather than null.
        appName = bundle.getString("type") ?: ""

        formId = bundle.getInt("INTENT_INT_FORM_ID", 0)
        isEnableQuery = bundle.getBoolean("INTENT_BOOLEAN_ENABLE_QUERY", false)
        fieldArrJsonStr = bundle.getString("INTENT_STRING_FIELD_JSON_STR", "")
        curTab = bundle.getInt("INTENT_INT_KEY_SHOW_STATUS_TAB_INDEX", 0)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onError(msg: String) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicRefreshFormListEvent?) {
        // The event's contents are ignored, so a null event triggers the same refresh.
        myOrderFragment.refreshCurPage(500)
    }

}
