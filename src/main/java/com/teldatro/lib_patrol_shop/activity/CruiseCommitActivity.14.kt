package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.dblib.DbService
import com.teldatro.event.cruiseshop.CruiseAppendixEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseCommitResultDialog
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ContentVo
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.ungroup.Device
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CruiseCommitActivity : ToolbarActivity() {
    lateinit var binding: ActivityCruiseCommitBinding

    var mShopListObj: ShopListObj? = null

    private var resultDialog: CruiseCommitResultDialog? = null
    private var checkType = 0
    private var latitude = 0.0
    private var longitude = 0.0
    //是否通过审批
    private var approveState = false
    //是否不通过
    private var unApproveState = false
    //审核配置
    private var cruiseCheckConfigList: List<CruiseCheckConfigBean>? = ArrayList()
    //今日执行
    private var cruiseTaskList: MutableList<CruiseTask> = ArrayList() //今日执行
    private var mDeviceList: List<Device> = ArrayList() //巡更设备列表
    private var shopId: String? = null
    @JvmField
    var mTaskId: String? = null
    private var managerPath: String? = null //负责人签名
    private var personPath: String? = null //签名
    private var dialog: AlertDialog.Builder? = null
    private var isFromIntrospection = false

    companion object {
        /**
         * These values are the ones checkType is compared against when routing and when deciding
         * the responsible-person setting.
         */
        val TYPE_CRUSE_REMOTE = 1 //巡检
        val TYPE_CRUSE_SHOP_PATROL = 0 //巡店

    }

    /**
     * 0 selects approve and 1 selects reject, which also shows the reason row. Any other value
     * changes nothing. The two flags are never both true and stay false until a choice is made.
     */
    fun changeApproveState(positon: Int) {
        if (positon == 0) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFEEF8F2), ContextCompat.getColor(this, R.color.color_FFB4DEC6), 2)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_select, 0, 0, 0)
            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7), ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_unselect, 0, 0, 0)
            binding.llReason.visibility = View.GONE
            approveState = true
            unApproveState = false
        } else if (positon == 1) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7), ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_unselect, 0, 0, 0)
            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFFFF4F4), ContextCompat.getColor(this, R.color.color_FFFBBBBB), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_select, 0, 0, 0)
            binding.llReason.visibility = View.VISIBLE
            approveState = false
            unApproveState = true
        }
    }

    /**
     * A null checked value counts as unchecked. An empty list gives false.
     */
    fun isHaveSelect(contentVos: List<ContentVo>): Boolean {
        for (contentVo in contentVos) {
            if (contentVo.checked != null && contentVo.checked!!.toInt() == 1) {
                return true
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseAppendixEvent?) {
        if (event == null) {
            return
        }
        // Replaces the whole configuration, which may become null.
        cruiseCheckConfigList = event.cruiseCheckConfigList
    }

    //巡店执行
    private fun getCruiseLiveTaskList() {
        CruiseShopApi.getInstance().getCruiseLiveTaskList(
            CruiseShopParamsSet.getCruiseLiveTask(this, shopId,
                if (isFromIntrospection) 12 else checkType, -1, -1), object : OnResponseCallback<List<CruiseTask?>?>() {
                override fun onSuccess(result: List<CruiseTask?>?) {
                    if (result != null) {
                        for (cruiseTask in result) {
                            // Tasks whose multi-commit state is 1 are left out of the underway
                            // list. Entries are appended to whatever earlier calls added, because
                            // the list is never cleared here.
                            if (cruiseTask!!.getMultiCommitState() != 1) {
                                cruiseTaskList.add(cruiseTask)
                            }
                        }
                    }
                    // If the dialog does not exist yet, the tasks stay in cruiseTaskList but are
                    // not pushed to it.
                    if (resultDialog != null) {
                        resultDialog!!.updateUnderway(cruiseTaskList)
                    }
                }
            })
    }

    //获取折线图数据
    private fun getAvgScore() {
        CruiseShopApi.getInstance().getAvgScore(
            CruiseShopParamsSet.getAvgScore(this, shopId), object : OnResponseCallback<List<CruiseScoreTrendBean>?>() {
                override fun onSuccess(scoreTrendList: List<CruiseScoreTrendBean>?) {
                    // The chart is only initialised when at least one entry has a score.
                    if (!ListUtils.isEmpty(filterScoreTrend(scoreTrendList as MutableList<CruiseScoreTrendBean>))) {
                        if (resultDialog != null) {
                            resultDialog!!.initLineChart(filterScoreTrend(scoreTrendList)!!)
                        }
                    }
                }
            })
    }

    //获取附近门店
    private fun getNearShop() {
        CruiseShopApi.getInstance().postLocationShop(
            CruiseShopParamsSet.getNearsShop(this, latitude, longitude), object : OnResponseCallback2<List<ShopListObj>?>() {
                override fun onSuccess(shopList: List<ShopListObj>?) {
                    if (resultDialog != null) {
                        resultDialog!!.setNearShop(shopList as MutableList<ShopListObj>?)
                    }
                }
            })
    }

    //获取巡店任务详情后进入巡店页面
    fun getCruiseLiveTaskDetail(taskID: Int) {
        CruiseShopApi.getInstance().getCruiseLiveTaskDetail(
            CruiseShopParamsSet.getCruiseLiveTaskDetail(taskID), object : OnResponseCallback<CruiseLiveTaskResult?>() {
                override fun onSuccess(result: CruiseLiveTaskResult?) {
                    super.onSuccess(result)
                    if (result == null) {
                        ToastUtil.showToast(mContext,
                            mContext.getString(R.string.cruise_task_get_info_failed))
                        return
                    }
                    // The parent shop list is cleared so it is not carried inside the serialized
                    // result put into the bundle.
                    result.parentViewShopBoList = null
                    // Navigation only happens when shopId is set; otherwise the result is dropped
                    // without notice.
                    shopId?.let { startCruiseShopActivity(it, true, result) }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun getCheckTime(taskId: String?) {
        CruiseShopApi.getInstance().getCheckTime(
            CruiseShopParamsSet.getSumbitCheckTime(this, taskId), object : OnResponseCallback<String>() {

                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    val jsonObject = JSONObject(result)
                    val isError = jsonObject.optBoolean("isError")
                    // "data" holds a nested JSON object. Its startTime and endTime are shown as
                    // received, and a missing key shows as an empty string.
                    if (!isError) {
                        val data = jsonObject.optString("data")
                        mStartTime = JSONObject(data).optString("startTime")
                        mEndTime = JSONObject(data).optString("endTime")
                        binding.btvStartTime.text = mStartTime
                        binding.btvEndTime.text = mEndTime
                    }
                }
            })
    }

    //进入巡店页面
    fun startCruiseShopActivity(deptId: String, isHistory: Boolean, result: CruiseLiveTaskResult?) {
        var path: String? = null
        val bundle = Bundle()
        bundle.putString("INTENT_SHOP_ID", deptId)
        bundle.putBoolean("boolean", isHistory)
        bundle.putBoolean("datatype", isFromIntrospection)
        // "shop_list" is only added when a shop object was set. History tasks also carry their id
        // and the full result.
        if (mShopListObj != null) {
            bundle.putSerializable("shop_list", mShopListObj)
        }
        if (isHistory && result != null) {
            bundle.putString("id", result.taskId)
            bundle.putSerializable("data", result)
        }
        // Type 1 (remote) needs the device list. Type 0 and every other value share the same
        // routing. The photo-sign page is only reached for new tasks, never for history.
        when (checkType) {
            0 -> {
                if (!isHistory) {
                    path =
                        if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity" else if (CompanyConfigUtils.isNewCruiseUI(
                                this)
                        ) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    path =
                        if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
            // The device list loads asynchronously. If it is still empty, the user gets a toast
            // and no page opens.
            1 -> if (ListUtils.isEmpty(mDeviceList)) {
                CommonUtils.showToast(mContext, mContext.resources.getString(R.string.no_device_info))
                return
            } else {
                bundle.putSerializable("list", mDeviceList as java.io.Serializable)
                path =
                    if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseRemoteChangeActivity" else "/lib_patrol_shop/CruiseVideoChangeActivity"
            }
            else -> {
                if (!isHistory) {
                    path =
                        if (CompanyConfigUtils.getPhotoSign(mContext)) "/lib_patrol_shop/CruiseShopTakePhotoActivity" else if (CompanyConfigUtils.isNewCruiseUI(
                                this)
                        ) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                } else {
                    path =
                        if (CompanyConfigUtils.isNewCruiseUI(this)) "/lib_patrol_shop/CruiseShopChangeActivity" else "/lib_patrol_shop/CruiseShopUnionActivity"
                }
            }
        }
        OvoRouter.build(path).with(bundle).navigation()
    }

    /**
     * 获取设备列表
     */
    private fun getDeviceListForYCXD() {
        CruiseShopApi.getInstance().getDeviceList(
            CruiseShopParamsSet.getDeviceList(shopId!!.toInt()), object : OnResponseCallback<List<Device?>>() {
                override fun onSuccess(result: List<Device?>?) {
                    super.onSuccess(result)
                    if (ListUtils.isEmpty(result)) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_device_info))
                        return
                    }
                    // The list is only replaced on a non-empty reply, so an empty reply keeps the
                    // previous devices.
                    mDeviceList = result!!
                }
            })
    }

    /**
     * Keeps entries whose deptScore is neither null nor empty. Null input gives an empty list,
     * never null. Example: scores "80", "" and null give one entry.
     */
    fun filterScoreTrend(cruiseScoreTrendList: MutableList<CruiseScoreTrendBean>?): List<CruiseScoreTrendBean>? {
        val cruiseScoreTrendBeen: MutableList<CruiseScoreTrendBean> = ArrayList()
        if (cruiseScoreTrendList != null) {
            for (cruiseScoreTrendBean in cruiseScoreTrendList) {
                if (!TextUtils.isEmpty(cruiseScoreTrendBean.deptScore)) {
                    cruiseScoreTrendBeen.add(cruiseScoreTrendBean)
                }
            }
        }
        return cruiseScoreTrendBeen
    }

    val isResponsiblePerson: Boolean
        get() = if (checkType == TYPE_CRUSE_REMOTE || checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
            CompanyConfigUtils.getResponsiblePerson(this)
        } else false

    fun clearDbAndSign() {
        // Runs on the IO dispatcher. It removes the saved submission for this task and both
        // signature files, then resets the cached detail items to an empty JSON array.
        this.lifecycleScope.launch(Dispatchers.IO){
            DbService.getInstance(this@CruiseCommitActivity).deleteCruiseSubmitByTaskId(mTaskId.toString())
            managerPath?.let { FileUtils.deleteFile(it) }
            personPath?.let { FileUtils.deleteFile(it) }
            SPUtils.getInstance(applicationContext).put("cruise_detail_items", "[]")
        }
    }

}
