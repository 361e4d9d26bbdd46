/*
 * Presents two action buttons whose labels and targets depend on whether the user has the
 * CUSTOMER_SERVICE privilege. Privileged users go to work order selection and to their order list.
 * Other users open the same dynamic form order list, with the first button selecting tab 0 and the
 * second tab 1. The privilege is checked again inside each click listener, so navigation follows
 * the privilege at click time rather than the labels set in initViews.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.CrmWorkOrderManageLayoutBinding
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils

class CrmWorkOrderMangerActivity: ToolbarActivity() {
    private var mBinding: CrmWorkOrderManageLayoutBinding? = null

    override fun provideViewBindingView(): View? {
        mBinding = CrmWorkOrderManageLayoutBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun initViews() {
        title = getString(R.string.btn_order_manage)
        mToolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F5F7FA))
        // The label choice here must match the branch each click listener below takes.
        if(LoginUtils.isPrivileges("CUSTOMER_SERVICE")) {
            mBinding?.tvAction1?.text = getString(R.string.submit_work_order)
            mBinding?.tvAction2?.text = getString(R.string.my_work_order)
        } else {
            mBinding?.tvAction1?.text = getString(R.string.monitoring_repair)
            mBinding?.tvAction2?.text = getString(R.string.repair_handle)
        }
        mBinding?.tvAction1?.setOnClickListener {
            if(LoginUtils.isPrivileges("CUSTOMER_SERVICE")) {
                OvoRouter.build("/lib_crm_work_order/SelectWOrderActivity").navigation()
            } else {
                // Both non-privileged buttons send the same id, type and data; only
                // INTENT_INT_KEY_SHOW_TAB_INDEX differs between them.
                val bundle = Bundle()
                bundle.putInt("id", 27)
                bundle.putString("type",  getString(R.string.crm_device_repairs))
                bundle.putInt("data", 0)
                bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 0)
                OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(bundle).navigation()
            }
        }
        mBinding?.tvAction2?.setOnClickListener {
            if(LoginUtils.isPrivileges("CUSTOMER_SERVICE")) {
                var bundle = Bundle()
                bundle.putInt("type", 0)
                OvoRouter.build("/lib_crm_work_order/OrderListActivity").with(bundle).navigation()
            } else {
                val bundle = Bundle()
                bundle.putInt("id", 27)
                bundle.putString("type",  getString(R.string.crm_device_repairs))
                bundle.putInt("data", 0)
                bundle.putInt("INTENT_INT_KEY_SHOW_TAB_INDEX", 1)
                OvoRouter.build("/lib_crm_work_order/DynamicFormOrderListActivity").with(bundle).navigation()
            }
        }
    }

    /**
     * Events are wired in initViews, so this override and the ones after it are left empty.
     */
    override fun addEvents() {
    }

    override fun onClick(p0: View?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(msg: Message?) {

    }

}
