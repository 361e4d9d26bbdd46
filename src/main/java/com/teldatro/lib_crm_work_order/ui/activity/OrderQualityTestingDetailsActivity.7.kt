package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import android.widget.TextView
import com.teldatro.lib_crm_work_order.event.OrderListEvent
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.SwitchButton
import org.greenrobot.eventbus.EventBus

class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView?, OrderQualityTestingDetailsPresenter?>(), IOrderQualityTestingDetailsView {
    private lateinit var orderDetailsBean : OrderDetailsQualityTestingBean
    private lateinit var btnReward     : SwitchButton
    private lateinit var itemRewardCosts : CrmItemView
    private lateinit var itemActualCosts : CrmItemView
    private lateinit var tvSameProductReward : TextView
    private lateinit var itemPackageCosts : CrmItemView
    private lateinit var itemFinishDescribe : CrmItemView
    private lateinit var itemMatterDescribe : CrmItemView
    private lateinit var itemMatterType : CrmItemView

    var isUploading: Boolean = false

    /**
     * 显示订单信息
     */
    private fun showFinishInfo(){

        // orderDetailsBean and the views are lateinit, so this must run only after both are
        // assigned; otherwise the first access throws UninitializedPropertyAccessException.
        itemActualCosts.setContentStrOnlyShow(orderDetailsBean.costAmount)
        // The switch only displays the reward state here and cannot be toggled.
        btnReward?.isClickable = false

        // When isRewards is not true, the switch and reward row are left in their layout state.
        if (orderDetailsBean?.isRewards == true){
            btnReward?.isChecked = true
            itemRewardCosts?.setContentStrOnlyShow(orderDetailsBean.rewardAmount)
            itemRewardCosts?.visibility = View.VISIBLE
        }

        tvSameProductReward?.visibility = View.GONE

        if (StringUtils.isEmpty(orderDetailsBean.logisticsMoney)){
            itemPackageCosts?.visibility = View.GONE
        }else{
            itemPackageCosts?.visibility = View.VISIBLE
            itemPackageCosts?.setContentStrOnlyShow(orderDetailsBean.logisticsMoney)
        }

        itemFinishDescribe?.setContentStrOnlyShow(orderDetailsBean.closingNotes)

        if (!StringUtils.isEmpty(orderDetailsBean?.foreignBodyType)){
            itemMatterType?.visibility = View.VISIBLE
            // The stored type code is shown through its dictionary display name, not as raw text.
            itemMatterType?.setContentStrOnlyShow(DictUtils.getDname("foreign_body_type", orderDetailsBean?.foreignBodyType!!))
        }else{
            itemMatterType?.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(orderDetailsBean?.foreignBodyRemark)){
            itemMatterDescribe?.visibility = View.VISIBLE
            // The remark is resolved as a child name under the selected foreign_body_type entry,
            // so the type value is read here as well.
            itemMatterDescribe?.setContentStrOnlyShow(DictUtils.getChildDname("foreign_body_type", orderDetailsBean?.foreignBodyType!!, orderDetailsBean?.foreignBodyRemark!!))
        }else{
            itemMatterDescribe?.visibility = View.GONE
        }
    }

    override fun examineSuccess() {
        closeDialog()
        finish()
        EventBus.getDefault().post(OrderListEvent())
    }

    override fun onError(msg: String?) {
        closeDialog()
        // Clearing the flag after a failure allows a new upload to start.
        isUploading = false
        ToastUtil.showToast(this, msg)
    }
}
