package com.teldatro.lib_patrol_shop.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CruiseCommitNewActivity : ToolbarActivity() {
    private var hasCommit = false
    var checkType = 0
    private var mAdInfo: AdversieObj? = null
    var mTaskId: String? = null

    lateinit var binding: ActivityCruiseCommitNewBinding
    /**
     * 巡店签名提交数据
     */
    var mData: CruiseCompleteInfo? = null
    var mCommitDialog: MaterialLoadingDialog? = null

    private var dialog: AlertDialog.Builder? = null
    var mLoadingDialog: MaterialLoadingDialog? = null
    private var configSnapBean: ConfigSnap? = null

    private var aMapLocation: DefLocation? = null

    fun handlerLiveTaskResult(data: CruiseCommitResult?) {
        KLog.i("CruiseCommitNewActivity", "handlerLiveTaskResult~$data")
        mCommitDialog?.dismiss()
        realSendShopInspection()
        EventBus.getDefault().post(CruiseTaskCommitBean(true))
        hasCommit = true
        deleteOverdueCruiseCommit()
        if (data != null) {
            showCommitSuccess(data)
            // Runs on IO because the data store write and the Room delete are blocking calls, and
            // Room rejects queries on the main thread by default.
            lifecycleScope.launch(Dispatchers.IO) {
                KLog.i("CruiseCommitNewActivity", "handlerLiveTaskResult~直接清空悬浮CRUISE_UNDERWAY, ")
                // Clears CRUISE_UNDERWAY once the submit succeeds, so no patrol is still shown as
                // in progress.
                EasyDataStore.putData(
                    this@CruiseCommitNewActivity,
                    "CRUISE_UNDERWAY",
                    ""
                )

                // Cached photos are removed only when a task id is known; with a null mTaskId they
                // are kept.
                mTaskId?.let {
                    AppDatabase.getDatabase(this@CruiseCommitNewActivity)
                        .cruiseTempdbPhotoDao().deleteByParams("taskId", it)
                }
            }
        } else {
            ToastUtil.showToast(applicationContext, getString(R.string.message_submit_success))
            val intent = Intent()
            intent.putExtra(EXTRA_IS_FINISH, true)
            // Without a result body there is no dialog, so the screen closes at once and returns
            // EXTRA_IS_FINISH = true with result code 8225.
            setResult(8225, intent)
            finish()
        }
    }

    private fun showCommitSuccess(data: CruiseCommitResult) {
        KLog.i("CruiseCommitNewActivity", "showCommitSuccess~")
        // Copies the score fields from the submitted data onto the result so the dialog shows
        // them. A null revertScoreDisplay becomes 0, but a non-numeric string would throw
        // NumberFormatException.
        data.redudenceScore = mData?.redudenceScore?.toString()
        data.revertScoreDisplay = mData?.revertScoreDisplay?.toInt() ?: 0
        resultDialog = CruiseSuccessDialog.getInstance(
            data,
            mAdInfo,
            mTaskId,
            checkType,
            object : CruiseSuccessDialog.ICruiseResultCallback {
                override fun callback(num: Int) {
                    KLog.i("CruiseCommitNewActivity", "CruiseSuccessDialog~callback~num:$num")
                    // 0 means continue patrolling: finish this screen, then open the scanning
                    // screen. Any other value only finishes.
                    when (num) {
                        0 -> { //继续巡店
                            // The submit-success point is recorded once when the dialog opens and
                            // again on either button, both only for TYPE_CRUSE_SHOP_PATROL.
                            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                                WDZBuriedPointManager.getInstance().addPoint(
                                    this@CruiseCommitNewActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageName,
                                    BuriedPointEventType.Common
                                )
                            }
                            resultDialog?.dismiss()
                            finish()
                            ActivityCenter.sToTourScanningActivity(this@CruiseCommitNewActivity)
                        }

                        else -> {
                            //查看巡店记录
                            showToast(getString(R.string.message_submit_success))

                            if (checkType == TYPE_CRUSE_SHOP_PATROL) {
                                WDZBuriedPointManager.getInstance().addPoint(
                                    this@CruiseCommitNewActivity,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageId,
                                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageName,
                                    BuriedPointEventType.Common
                                )
                            }
                            resultDialog?.dismiss()
                            finish()
                        }
                    }
                }
            })
        //获取直播回放
        getCruiseLiveTaskList()
        getAvgScore()
        // Recommended shops are fetched only when checkType is 0.
        if (checkType == 0) {
            //走推荐门店
            getRecommendShop()
        }
        // The dialog cannot be cancelled, so it closes only through one of the callback choices
        // above.
        resultDialog?.isCancelable = false
        resultDialog?.show(supportFragmentManager, "dialogFragment")
        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                this,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUCCESS.pageName,
                BuriedPointEventType.Common
            )
        }

    }

    private var resultDialog: CruiseSuccessDialog? = null

    private fun showReLocationDialog() {
        // One builder is kept and reused, so repeated prompts do not create new builders.
        if (dialog == null) {
            dialog = AlertDialog.Builder(this)
        }
        // Inside these lambdas, dialog is the clicked DialogInterface, not the builder field.
        dialog?.setMessage(R.string.cruise_no_location_complete)?.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }?.setPositiveButton(R.string.message_re_submit) { dialog, _ ->
            dialog.dismiss()
            showLocation()
        }?.show()
    }

    private fun showLocation() {
        KLog.i("CruiseCommitNewActivity", "${this::showLocation.name}()~")
        LocationHelper.getInstance(this)?.requestLocation(this, 1002)

        // The loading dialog is built once. It is cancelable, so the user can stop waiting before
        // the 30-second check.
        if (null == mLoadingDialog) {
            mLoadingDialog = MaterialLoadingDialog(this)
            mLoadingDialog?.setCancelable(true)
            mLoadingDialog?.setMessage(getString(R.string.shop_choose_location_loading))
        }
        mLoadingDialog?.show()
        // When isOpretail is true, no timed check is scheduled, and the loading dialog stays until
        // the location result handles it.
        if (VersionUtil.getInstance(this)?.isOpretail == true) {
            return
        }
        // After 30 seconds, check the location result on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            delay(30 * 1000L)
            withContext(Dispatchers.Main) {
                showLocationResult(this@CruiseCommitNewActivity)
            }
        }
    }

    private fun tryLocationJustOnce() {
        KLog.i("CruiseCommitNewActivity", "tryLocationJustOnece()~aMapLocation?.address：${aMapLocation?.address}")
        // Asks for a location only when no address is known yet, and only with fixed-position
        // config or location permission.
        if (aMapLocation?.address == null) {
            if (CompanyConfigUtils.getIsFixPosition(this) || PermissionUtil.getInstance()
                    ?.isLocationPermissionGranted(this) == true
            ) {
                LocationHelper.getInstance(this)?.requestLocation(this, 1002, true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshUI() {
        // Leaves the views unchanged when mData is null.
        if (mData != null) {
            if (configSnapBean?.maskScore == true) {
                binding.scoreTv.text = "*/${mData?.totalScore}"//总数
                binding.scoreRatioTv.text = "*%"//总占比
                binding.tvScore.text = "*"
                binding.tvScorePercent.text = "*%"
            } else {
                // A revertScoreDisplay of "1" shows the restored score instead of the real score,
                // in both the header and the summary.
                if (mData?.revertScoreDisplay == "1") {//显示还原分
                    binding.tagScoreTv.text = getString(R.string.tag_score_tv2)
                    binding.scoreTv.text = "${mData?.redudenceScore?.toFloat()}/${mData?.totalScore}"//总数
                    binding.tvScoreTitle.text = getString(R.string.tag_score_tv2_new)
                    binding.tvScore.text = "${mData?.redudenceScore?.toFloat()}"
                } else {
                    binding.tagScoreTv.text = getString(R.string.tag_score_tv)
                    binding.scoreTv.text = mData?.scoreStr.toString()
                    binding.tvScoreTitle.text = getString(R.string.score)
                    binding.tvScore.text = "${mData?.realScore}"
                }
                binding.scoreRatioTv.text = "${mData?.score}%"//总占比
                binding.tvScorePercent.text = "${mData?.score}%"
            }
            // Money and pass, fail and not-applicable counts are shown whether or not scores are
            // masked.
            binding.moneyTv.text = mData?.moneyStr
            binding.rightTv.text = mData?.passCount
            binding.wrongTv.text = mData?.notPassCount
            binding.unfitTv.text = mData?.notWorkCount
        }
    }

}
