package com.dallalix.teldatro.ui.activity

import android.view.View
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityShopSettingBinding
import com.teldatro.ui.base.ToolbarActivity

// This file is an excerpt of ShopSettingActivity. It holds the code that enables or disables
// the setting buttons according to edit mode, and the code that formats and saves the open and close dates.
// Members used here but declared elsewhere in the class:
//   fun saveShopState(shopState: Int?, closeReason: Int?, closeReasonContent: String?, location: String?, tradingArea: String?, openingDate: String?, validateDate: String?, storeArea: String?, email: String?, managerId: String?, salespersonNum: Int?, rental: Double?, phone: String?)
class ShopSettingActivity : ToolbarActivity() {
    /**
     * 店铺状态
     */
    var shopState: Int = 1
    /**
     * 店铺类型
     */
    private var shopType: Int? = null
    /**
     * 开业时间
     */
    var mOpenDate: String? = null
    /**
     * 关店时间
     */
    private var mCloseDate: String? = null

    /**
     * 使编辑设置状态
     *
     * @param edit 编辑
     */
    private fun changeEditStatus(edit: Boolean) {
        // Every call goes through mBinding with safe calls, so this does nothing while mBinding is
        // null.
        mBinding?.addressSettingButton?.setItemEnable(edit)
        mBinding?.addressSettingButton?.setArrowVisible(edit)
        mBinding?.prioritySettingButton?.setItemEnable(edit)
        mBinding?.prioritySettingButton?.setArrowVisible(edit)
        mBinding?.enterpriseSettingButton?.setItemEnable(edit)
        mBinding?.enterpriseSettingButton?.setArrowVisible(edit)
        mBinding?.openDateSettingButton?.setItemEnable(edit)
        mBinding?.openDateSettingButton?.setArrowVisible(edit)
        mBinding?.storeAreaSettingButton?.setItemEnable(edit)
        mBinding?.storeAreaSettingButton?.setArrowVisible(edit)
        // The email row is a plain layout, so it is dimmed to half alpha and its arrow is hidden
        // instead of using setItemEnable.
        mBinding?.llEmailSetting?.setEnabled(edit)
        mBinding?.llEmailSetting?.setAlpha(if (edit) 1f else 0.5f)
        mBinding?.ivEmailSettingArrow?.visibility = if (edit) View.VISIBLE else View.GONE
        mBinding?.staffNumSettingButton?.setItemEnable(edit)
        mBinding?.staffNumSettingButton?.setArrowVisible(edit)
        mBinding?.monthRentSettingButton?.setItemEnable(edit)
        mBinding?.monthRentSettingButton?.setArrowVisible(edit)
        mBinding?.shopSettingButtonStoreManage?.setItemEnable(edit)
        mBinding?.shopSettingButtonStoreManage?.setArrowVisible(edit)
        mBinding?.shopSettingButton?.setItemEnable(edit)
        mBinding?.shopSettingButton?.setArrowVisible(edit)
        // The franchisee row is only toggled for shop type 2. For other types it keeps whatever
        // state it already had.
        if (this.shopType == 2) {//加盟类型显示加盟商设置
            mBinding?.shopFranchiseeButton?.setItemEnable(edit)
            mBinding?.shopFranchiseeButton?.setArrowVisible(edit)
        }
        mBinding?.shopSettingBarcode?.setItemEnable(edit)
        mBinding?.shopSettingBarcode?.setArrowVisible(edit)
        mBinding?.shopSetttingTest?.setItemEnable(edit)
        mBinding?.shopSetttingTest?.setArrowVisible(edit)
        mBinding?.shopRentRemind?.setItemEnable(edit)
        mBinding?.shopRentRemind?.setArrowVisible(edit)
        mBinding?.shopSetttingMoreInfo?.setItemEnable(edit)
        mBinding?.shopSetttingMoreInfo?.setArrowVisible(edit)
        mBinding?.shopSettingPlanView?.setItemEnable(edit)
        mBinding?.shopSettingPlanView?.setArrowVisible(edit)
        // For the business-time row only clickability changes, not alpha.
        mBinding?.rlBusinessTime?.setClickable(edit)
        mBinding?.ivArrowSettingBusinessTime?.visibility = if (edit) View.VISIBLE else View.GONE

    }

    /**
     * 修改开始日期
     *
     * @param year       年
     * @param month      月
     * @param dayOfMonth 一个月中的日
     */
    private fun modifyOpenDate(year: Int, month: Int, dayOfMonth: Int) {
        // The month is padded but not shifted, so callers must pass it 1-based. For example, month
        // 3 and day 7 give "-03-07". Values of 10 or more are used unchanged.
        val monthStr = if (month < 10) "0" + (month) else (month).toString()
        val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val date = "$year-$monthStr-$dayStr"
        // The time is always fixed at midnight. The subtitle shows only the date part.
        mOpenDate = "$date 00:00:00"
        mBinding?.openDateSettingButton?.modifySubTitle(date)
        mBinding?.openDateSettingButton?.modifySubTitleColor(R.color.color_FF9900)
        // mOpenDate is assigned first because it is passed as the opening-date argument. Every
        // other field is passed as null.
        saveShopState(null, null, null,
                null, null, mOpenDate,
                null, null, null, null, null,
                null, null)
    }

    /**
     * 修改关闭日期
     *
     * @param year       年
     * @param month      月
     * @param dayOfMonth 一个月中的日
     */
    private fun modifyCloseDate(year: Int, month: Int, dayOfMonth: Int) {
        // The padding here works the same as for the open date, so the month must also be 1-based.
        val monthStr = if (month < 10) "0" + (month) else (month).toString()
        val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val date = "$year-$monthStr-$dayStr"
        mCloseDate = "$date 00:00:00"
        mBinding?.closeShopTime?.modifySubTitle(date)
        mBinding?.closeShopTime?.modifySubTitleColor(R.color.color_FF9900)
        // This sends the current shop state and close reason fields, with every other argument
        // null.
        saveShopState(shopState, closeReason, closeReasonContent,
                null, null, null,
                null, null, null, null, null,
                null, null)
    }

    // 关闭原因
    private var closeReason: Int? = null
    private var closeReasonContent: String? = null
    var mBinding: ActivityShopSettingBinding? = null
}
