/*
 * Hosts two list fragments for one app's HR forms in a single container and switches between them
 * with a two-tab bar. getIntentData must run before initViews, because the app id, query flag and
 * field JSON read from the extras are passed into both fragments when they are built. Both
 * fragments stay added and are toggled by hide and show, and setTab restyles the tab icons and
 * labels to match. The add button asks the presenter for the app's form types, getFormTypes shows
 * them in a dialog, and a pick opens the form details route. EventBus events refresh both lists
 * and set the message badge.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.databinding.ActivityHrFormMainBinding
import com.teldatro.lib_crm_work_order.event.DynamicRefreshFormListEvent
import com.teldatro.lib_crm_work_order.event.DynamicRefreshMessageCountEvent
import com.teldatro.lib_crm_work_order.presenter.HrFormMainPresenter
import com.teldatro.lib_crm_work_order.ui.fragment.DynamicFormListTabFragment
import com.teldatro.lib_crm_work_order.ui.fragment.HrFormCountListFragment
import com.teldatro.lib_crm_work_order.view.IHrFormMainView
import com.teldatro.lib_crm_work_order.wiget.AddOrderDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 人事单据主页
 */
class HrFormMainActivtiy :
    BaseMvpBindingActivity<IHrFormMainView, HrFormMainPresenter, ActivityHrFormMainBinding>(),
    IHrFormMainView {
    //========== 控件属性 start ==========
    private lateinit var myOrderFragment: HrFormCountListFragment       //我的
    private lateinit var handleOrderFragment: DynamicFormListTabFragment  //待处理
    //========== 控件属性 end ==========

    //========== 数据属性 start ==========
    var appId = -1              //应用id
    private var appName = ""            //应用名称
    var appMessageCount = 0     //消息数量
    private var defaultTabIndex = 0
    private var isEnableQuery = false  //是否启用查询
    var mFormTypeInfoList: List<DynamicFormTypeInfo> = emptyList()
    var fieldArrJsonStr = ""
    //========== 数据属性 end ==========

    //========== 生命周期方法 start ==========
    override fun getIntentData(bundle: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so an absent "id" gives appId 0 rather than
        // the -1 default.
        appId = bundle.getInt("id")
        appMessageCount = bundle.getInt("data")
        appName = bundle.getString("type") ?: ""
        defaultTabIndex = bundle.getInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
        isEnableQuery = bundle.getBoolean("INTENT_BOOLEAN_ENABLE_QUERY", false)
        fieldArrJsonStr = bundle.getString("INTENT_STRING_FIELD_JSON_STR", "")
    }

    override fun createPresenter(): HrFormMainPresenter = HrFormMainPresenter()

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        };
        // Hide and show keep both fragments and their state alive while switching, which a replace
        // would not.
        binding.llMyOrder.setOnClickListener {
           if(CommonUtils.isFastRepeatClick(600L)){
               return@setOnClickListener
           }
            setTab(0);
            supportFragmentManager.beginTransaction().hide(handleOrderFragment).show(myOrderFragment).commit();
        };
        binding.ivAdd.setOnClickListener {
            if(CommonUtils.isFastRepeatClick(600L)){
                return@setOnClickListener
            }
           // The dialog is not opened here; it opens when the presenter answers through
           // getFormTypes.
           presenter?.getAppFormInfoList(this,appId);
        };
       binding.llHandleOrder.setOnClickListener {
           if(CommonUtils.isFastRepeatClick(600L)){
               return@setOnClickListener
           }
           setTab(1);
           supportFragmentManager.beginTransaction().hide(myOrderFragment).show(handleOrderFragment).commit();
       };
    }

    private fun setTab(index: Int) {
        // Only 0 selects the first tab, and any other index styles the second. This matches
        // initViews, where a defaultTabIndex of 2 also shows the pending fragment.
        if (index == 0) {
            //1.我的
            binding.ivMyOrder.setImageResource(R.drawable.crm_my_work_order_yellow);
            binding.tvMyOrder.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900));
            binding.ivHandleOrder.setImageResource(R.drawable.crm_waiting_handle_black);
            binding.tvHandleOrder.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
        } else {
            //2.待处理
            binding.ivMyOrder.setImageResource(R.drawable.crm_my_work_order_black);
            binding.tvMyOrder.setTextColor(ContextCompat.getColor(this, R.color.text_333333));
            binding.ivHandleOrder.setImageResource(R.drawable.crm_waiting_handle_yellow);
            binding.tvHandleOrder.setTextColor(ContextCompat.getColor(this, R.color.color_ff9900));
        }
    }

    override fun initViews() {
        // The pending list gets the same app id, query flag and field JSON as the first fragment,
        // and the other arguments to getInstance are fixed values.
        myOrderFragment = HrFormCountListFragment(appId, isEnableQuery,fieldArrJsonStr);
        handleOrderFragment = DynamicFormListTabFragment.getInstance(2, appId, isEnableQuery, false, true, 0, fieldArrJsonStr, 0);

        // Copies the fragment manager restored are removed first: getInstance sets fields, not
        // arguments, so a restored copy has lost them.
        supportFragmentManager.findFragmentByTag("my_order")?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        supportFragmentManager.findFragmentByTag("handle_order")?.let { supportFragmentManager.beginTransaction().remove(it).commit() }

        // Transactions are committed one after another and run in that order. The stale copies are
        // therefore gone before the fresh fragments are added under the same tags, and the
        // hide/show below applies to the newly added ones.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, myOrderFragment, "my_order")
            .commit()

        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, handleOrderFragment, "handle_order")
            .commit()

        // Both fragments are added visible, so one is hidden at once to leave only the chosen tab
        // on screen.
        if (defaultTabIndex == 0) {
            supportFragmentManager.beginTransaction().hide(handleOrderFragment)
                .show(myOrderFragment).commit();
        } else {
            supportFragmentManager.beginTransaction().hide(myOrderFragment)
                .show(handleOrderFragment).commit();
        }
        setTab(defaultTabIndex);

        // Posts the starting count from the intent so the badge and any other subscriber reflect
        // it. This activity's own handler below receives it only if the activity is registered
        // with EventBus at that point.
        EventBus.getDefault().post(DynamicRefreshMessageCountEvent(appMessageCount));
    }
    //========== 生命周期方法 end ==========

    //========== 界面回调 start ==========
    /**
     * 获取所有表单主列表（类型/id）
     */
    override fun getFormTypes(formTypeList: List<DynamicFormTypeInfo>) {
        // The list is stored even when it is empty, and an empty list shows a toast instead of the
        // dialog.
        mFormTypeInfoList = formTypeList;
        if (!ListUtils.isEmpty(formTypeList)) {
            val addOrderDialog = AddOrderDialog(this, mFormTypeInfoList.toMutableList(), object : AddOrderDialog.ICallBack {
                override fun onIconClick(orderType: DynamicFormTypeInfo) {
                    val bundle = Bundle()
                    // The details route receives the chosen type, a "type" value of 3 and the
                    // type's purview, using 0 when purview is null.
                    bundle.putInt("type", 3)
                    bundle.putInt("INTENT_DYNAMIC_FORM_PURVIEW", orderType.purview ?: 0)
                    bundle.putSerializable("INTENT_FORM_TYPE_INFO_DATA", orderType)
                    OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity").with(bundle)
                        .navigation()
                }
            })
            addOrderDialog.show(supportFragmentManager, "dialog");
        } else {
            ToastUtil.showShortToast(this, getString(R.string.no_data));
        }

    }

    /**
     * 错误信息
     */
    override fun onError(msg: String) {
        ToastUtil.showToast(this, msg)

    }

    //========== 界面回调 end ==========

    override fun dealClickAction(v: View) {
    }

    //========== Eventbus事件 start ==========
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicRefreshFormListEvent?) {
        myOrderFragment.updateData()
        handleOrderFragment.refreshCurPage(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicRefreshMessageCountEvent) {
        // A count of zero or below hides the badge. For example, a count of 3 shows the badge in
        // red with 3.
        if (event.count > 0) {
            binding.ctvMessageCount.visibility = View.VISIBLE
            binding.ctvMessageCount.setBackgroundColor(ContextCompat.getColor(this, R.color.message_red_h))
            binding.ctvMessageCount.setNotifiText(event.count)
        } else {
            binding.ctvMessageCount.visibility = View.GONE
        }
    }
    //========== Eventbus事件 end ==========
}
