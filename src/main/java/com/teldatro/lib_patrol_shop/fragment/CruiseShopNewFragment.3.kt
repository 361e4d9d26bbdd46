package com.teldatro.lib_patrol_shop.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.os.SystemClock
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.event.CruiseEvent
import com.teldatro.lib_patrol_shop.event.observeCruiseEvents
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.listener.ICruiseShopFragmentCallBack
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseShopFragmentHelper
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseShopNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(), ICruiseShopView {

    // Message ids are extension properties on this companion
    companion object

    private var callBack: ICruiseShopFragmentCallBack? = null
    private val TAG = "CruiseShopNewFragment"

    private var mDataList: List<ElemeGroupedItem>? = null

    lateinit var cruiseTaskState: CruiseTaskState
        private set

    private lateinit var planInfo: CruisePlanInfo

    private var dialog: AlertDialog.Builder? = null

    /**
     * elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not shift the
     * recorded sync time.
     */
    private var lastSyncTime = 0L

    fun refreshImages(){
        // Nothing is posted until the linkage view has its secondary adapter.
        if (binding.linkage.getSecondaryAdapter() != null) {
            CruiseShopFragmentHelper.Logger.logDataUpdate(TAG, "detailList", mDataList?.size)
            // postValue delivers on the main thread. If it is called several times before
            // delivery, only the last list is delivered.
            mCruiseViewModel.detailList.postValue(mDataList)
        }
    }

    override fun createPresenter(): CruiseShopPresenter {
        return CruiseShopPresenter()
    }

    /**
     * Activity Created
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the coroutine below and getCheckPointsDetail(), since both read the
        // lateinit cruiseTaskState and planInfo.
        getArgumentParams(savedInstanceState)
        // The database lookup runs on the IO dispatcher. When no local record exists, no target
        // check item is set.
        lifecycleScope.launch(Dispatchers.IO) {
            // 查询本地巡查记录，定位到记录中的检查项
            AppDatabase.getDatabase(mActivity).inspectionRecordDao().findByInspectionId(
                LoginUtils.getCachedUserId(),
                cruiseTaskState.taskId
            )?.let { setTargetViewShopId(it.inspectionItemId) }
        }
        CruiseSimpleUtils.clearDragCruise(requireContext())
        getCheckPointsDetail()
    }

    /**
     * 获取detail
     */
    fun getCheckPointsDetail() {
        // A taskId of "-1" always takes the non-history branch, whatever isHistory held on entry.
        if (cruiseTaskState.taskId == "-1") {
            cruiseTaskState.isHistory = false
        }
        if (cruiseTaskState.isHistory) {
            cruiseTaskState.isNeedCreate = false
            getCruiseTask()
        } else {
            // isHistory is set before branching, so a later call to this method takes the history
            // path and fetches the existing task instead of creating or locating again.
            cruiseTaskState.isHistory = true
            // taskId must be a numeric string: toInt() throws NumberFormatException otherwise,
            // here and in getCruiseTask().
            if (cruiseTaskState.taskId.toInt() > 0 && !StringUtils.isBlank(cruiseTaskState.shopId)) {
                cruiseTaskState.isNeedCreate = false
                getCruiseTask()
            } else if (cruiseTaskState.checkType == 0 && (CompanyConfigUtils
                    .getIsFixPosition(mActivity) || PermissionUtil.getInstance()?.isLocationPermissionGranted(
                    mActivity) == true)) {
                showLocation()
            } else {
                createCruiseTask()
            }
        }
    }

    private fun getCruiseTask() {
        presenter.getCruiseLiveTask(
            context,
            this,
            cruiseTaskState.shopId,
            cruiseTaskState.checkType,
            false,
            planInfo.planDetailId,
            planInfo.planTaskId,
            cruiseTaskState.taskId.toInt()
        )
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            val msgWhat = message.what
            if (msgWhat == CREATE_TASK) {
                KLog
                    .i(
                        TAG,
                        "CREATE_TASK"
                    )
                handCreateTask(mHandler)
            } else if (msgWhat == UPADATE_TASK) {
                KLog
                    .i(
                        TAG,
                        "UPADATE_TASK isCreate:" + cruiseTaskState.isCreate
                    )
                // isCreate makes this run once per task, so repeated UPADATE_TASK messages never
                // start a second sync loop or show the commit button again.
                if (!cruiseTaskState.isCreate) {
                    cruiseTaskState.isCreate = true
                    // Clears any pending sync so exactly one SYSC_TASK stays queued before the 60
                    // 000 ms (one minute) timer is armed.
                    if (mHandler.hasMessages(SYSC_TASK)) {
                        mHandler.removeMessages(SYSC_TASK)
                    }
                    lastSyncTime = SystemClock.elapsedRealtime()

                    KLog
                        .i(
                            TAG,
                            "update last sync time :$lastSyncTime"
                        )
                    mHandler.sendEmptyMessageDelayed(
                        SYSC_TASK,
                        60000L
                    )
                    sendMidLocation(mHandler)
                    callBack?.run {
                        onShowCommit()
                    }
                }
            } else {
                // Queues a fresh CREATE_TASK before the error dialog is shown; the return skips
                // the other branches.
                if (msgWhat == RESTART_TASK) {
                    mHandler.sendEmptyMessage(CREATE_TASK)
                    callBack?.run {
                        onHideOther()
                    }
                    SweetAlertDialog(
                        requireActivity(),
                        3
                    )
                        .setTitleText(
                            getString(
                                R.string.cruise_shop_data_synchronize_error
                            )
                        )
                        .setConfirmText(getString(R.string.commit))
                        .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { obj ->
                            obj.dismissWithAnimation()
                        }).show()
                    return
                }
                // Self-rescheduling loop: drops duplicates, syncs, then queues the next run 60 000
                // ms later; it keeps going until the messages are removed.
                if (msgWhat == SYSC_TASK) {
                    if (mHandler.hasMessages(SYSC_TASK)) {
                        mHandler.removeMessages(SYSC_TASK)
                    }
                    realSendShopInspection(mHandler)
                    mHandler.sendEmptyMessageDelayed(
                        SYSC_TASK,
                        60000L
                    )
                } else if (msgWhat == LOCATION_TASK) {
                    // Same pattern as the sync loop, repeating every 300 000 ms (five minutes).
                    if (mHandler.hasMessages(LOCATION_TASK)) {
                        mHandler.removeMessages(LOCATION_TASK)
                    }
                    doCheckLocation()
                    mHandler.sendEmptyMessageDelayed(
                        LOCATION_TASK,
                        300000L
                    )
                } else {
                    // Any message id not matched above is treated as a create request.
                    handCreateTask(mHandler)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun subscribeCruiseEvents() {
        observeCruiseEvents {
            on<CruiseEvent.PhotoTaken> { event ->
                handlePhotoTaken(event.position, event.photoPath)
            }
            on<CruiseEvent.VideoRecorded> { event ->
                handleVideoRecorded(event.position, event.videoPath, event.thumbPath)
            }
            on<CruiseEvent.PicListAdded> { event ->
                handlePicListAdded(event.position, event.list)
            }
            on<CruiseEvent.SavedToAlbum> { event ->
                if (event.success) {
                    Toast.makeText(
                        requireContext(),
                        event.message ?: getString(R.string.save_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        requireContext(),
                        event.message ?: getString(R.string.save_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            on<CruiseEvent.LocationChecked> { event ->
                handleLocationChecked(event.isInRange, event.distance)
            }
            on<CruiseEvent.LocationFailed> { event ->
                Toast.makeText(requireContext(), "定位失败: ${event.errorMessage}", Toast.LENGTH_SHORT).show()
            }
            on<CruiseEvent.CheckItemSaved> { event ->
                handleCheckItemSaved(event.viewShopId, event.position)
            }
            on<CruiseEvent.CheckItemSaveFailed> { event ->
                Toast.makeText(requireContext(), "保存失败: ${event.errorMessage}", Toast.LENGTH_SHORT).show()
            }
            on<CruiseEvent.Error> { event ->
                Toast.makeText(requireContext(), "错误: ${event.errorMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handlePhotoTaken(position: Int, photoPath: String) {
        KLog.i(TAG, "handlePhotoTaken", "position" to position, "path" to photoPath)
    }

    private fun handleVideoRecorded(position: Int, videoPath: String, thumbPath: String) {
        KLog.i(TAG, "handleVideoRecorded", "position" to position)
    }

    private fun handlePicListAdded(position: Int, list: List<CruiseShopParentListPic>) {
        KLog.i(TAG, "handlePicListAdded（position: $position , count： ${list.size})")
        val detailData: CruiseShopDBviewListObj? = dataHelper.getDetailData(position)
        // When no detail exists at this position the pictures are dropped, but the dialog still
        // closes and the row is still refreshed.
        detailData?.pictureList = list
        closeDialog()
        binding.linkage.updateSecondListAt(null, position)
        KLog.d(TAG, "List:${list.size}  position:$position")
    }

    private fun handleLocationChecked(isInRange: Boolean, distance: Float) {
        if (!isInRange) {
            // The distance is truncated toward zero, e.g. 152.8 m shows as 152.
            Toast.makeText(
                requireContext(),
                "距离门店 ${distance.toInt()} 米，超出范围",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleCheckItemSaved(viewShopId: String, position: Int) {
        binding.linkage.updateSecondListAt(null, position)
    }

}
