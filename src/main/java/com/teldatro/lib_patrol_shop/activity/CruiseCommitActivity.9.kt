package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_common.databinding.DialogCruiseCommitTimeBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseCommitResultDialog
import com.teldatro.lib_patrol_shop.event.CruiseTaskCommitBean
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.patrols.CruiseCompleteInfo
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.RecorderUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CruiseCommitActivity : ToolbarActivity() {
    private var mCommitDialog: MaterialLoadingDialog? = null
    private var mTimeDisposable1: Disposable? = null
    private lateinit var binding: ActivityCruiseCommitBinding
    private var isDestroy: Boolean = false

    private var mLoadingDialog: MaterialLoadingDialog? = null
    private var dialogTimeError: MaterialDialog? = null
    private var resultDialog: CruiseCommitResultDialog? = null
    private var mData: CruiseCompleteInfo? = null
    private var checkType: Int = 0
    private var isFromIntrospection = false
    private var hasCommit = false
    private var mAdInfo: AdversieObj? = null
    private var mTaskId: String? = null
    private var aMapLocation: DefLocation? = null
    private var recorderUtil: RecorderUtil? = null
    private var dialog: AlertDialog.Builder? = null
    private var mTimeDisposable: Disposable? = null


    private fun showTimeErrorDialog(currentTime: Int, minTime: Int) {
        KLog.i("CruiseCommitActivity", "showTimeErrorDialog($currentTime,$minTime")
        // The commit loading dialog is closed first so it does not sit over the error dialog.
        mCommitDialog?.dismiss()
        // The dialog instance is reused, but its content view is inflated again on every call, so
        // the values are always fresh.
        if (dialogTimeError == null) {
            dialogTimeError = MaterialDialog(this)
        }
        val timeDialogBinding = DialogCruiseCommitTimeBinding.inflate(layoutInflater)
        timeDialogBinding.titleTv.text = getString(R.string.cruise_time_not_enough)
        timeDialogBinding.currentTagTv.text = getString(R.string.cruise_current_time)
        timeDialogBinding.minTagTv.text = getString(R.string.cruise_min_time)
        timeDialogBinding.requireTagTv.text = getString(R.string.cruise_need_time)
        timeDialogBinding.currentTv.text = DateChangeUtils.formatTwo(applicationContext, currentTime)
        timeDialogBinding.minTv.text = DateChangeUtils.formatTwo(applicationContext, minTime)
        // The time still required is minTime minus currentTime. For example, a minimum of 600 and
        // a current 420 show 180.
        timeDialogBinding.requireTv.text = DateChangeUtils.formatTwo(applicationContext, minTime - currentTime)
        dialogTimeError?.setContentView(timeDialogBinding.root)?.setTitle(getString(R.string.cruise_time_not_enough))?.setCancelable(true)?.setNegativeButton(R.string.cruise_shop_continue2, View.OnClickListener {
            dialogTimeError?.dismiss()
        })
        dialogTimeError?.show()
    }


    private fun handlerLiveTaskResult(data: CruiseCommitResult?) {
        KLog.i("CruiseCommitActivity", "handlerLiveTaskResult~$data")
        mCommitDialog?.dismiss()
        //发送事件给其他界面
        realSendShopInspection()
        EventBus.getDefault().post(CruiseTaskCommitBean(true))
        hasCommit = true
        //上传成功后，则删除过期的staticCruiseTask照片
        deleteOverdueCruiseCommit()
        // With no result data there is no result dialog. The activity finishes with result code
        // 8225 and EXTRA_IS_FINISH set to true for the caller to read.
        if (data != null) {
            showCommitSuccess(data)

            //显示结果弹窗后，清除悬浮窗数据值
            lifecycleScope.launch(Dispatchers.IO) {
                KLog.i("CruiseCommitActivity", "handlerLiveTaskResult~直接清空悬浮CRUISE_UNDERWAY, ")
                EasyDataStore.putData(this@CruiseCommitActivity, "CRUISE_UNDERWAY", "");
                mTaskId?.let {
                    AppDatabase.getDatabase(this@CruiseCommitActivity).cruiseTempdbPhotoDao().deleteByParams("taskId", it)
                }
            }
        } else {
            ToastUtil.showToast(applicationContext, getString(R.string.message_submit_success))
            val intent = Intent()
            intent.putExtra(EXTRA_IS_FINISH, true)
            setResult(8225, intent)
            finish()
        }
    }


    private fun showCommitSuccess(data: CruiseCommitResult) {
        KLog.i("CruiseCommitActivity", "showCommitSuccess~")
        // The scores are copied from mData onto the result before the dialog is built, so the
        // dialog can show them. revertScoreDisplay falls back to 0 when mData or the field is
        // null.
        data.redudenceScore = mData?.redudenceScore?.toString()
        data.revertScoreDisplay = mData?.revertScoreDisplay?.toInt() ?: 0
        resultDialog = CruiseCommitResultDialog.getInstance(data, mAdInfo, mTaskId, object : CruiseCommitResultDialog.ICruiseResultCallback {
            override fun goCapture() {
                ARouter.getInstance().build(RouterConfig.BEAUTY_ASSISTANT).navigation()
            }

            override fun goQualityCheckList(taskId: String?) {
                taskId?.let {
                    DataInitUtils.goQualityCheckDetail(this@CruiseCommitActivity, it, QualityCheckDetailActivity.FROM_CRUISE)
                }
            }

            override fun goQuestionChecklist(taskId: String?) {
                taskId?.let {
                    ARouter.getInstance().build(RouterConfig.HOME_QUESTION_CHECK).withString(RouterConfig.QUESTION_TASK_ID, it).navigation()
                }
            }

            override fun gotoSelectNumberList(taskId: String) {
                ShopSelectHelpUtils.gotoShopSelectNumberList(this@CruiseCommitActivity, taskId)
            }

            override fun goSelectNumberFeedBackList(taskId: String) {
                DataInitUtils.gotoFeedbackDetail(this@CruiseCommitActivity, taskId)
            }

        })
        getCruiseLiveTaskList()
        getAvgScore()
        // Nearby shops are fetched only for checkType 0 when the page was not opened from
        // introspection.
        if (checkType == 0 && !isFromIntrospection) {
            getNearShop()
        }
        // The dialog is not cancelable, so it can only be left through its own actions.
        resultDialog?.setCancelable(false)
        resultDialog?.show(supportFragmentManager, "dialogFragment")
    }

    /**
     * 提示用户重新定位
     */
    private fun showReLocationDialog() {
        // The builder is kept, but each show() creates a new dialog.
        if (dialog == null) dialog = AlertDialog.Builder(this@CruiseCommitActivity)
        dialog?.setMessage(R.string.cruise_no_location_complete)
            ?.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            ?.setPositiveButton(R.string.message_re_submit) { dialog, _ ->
                dialog.dismiss()
                showLocation()
            }?.show()
    }

    /**
     * 开始定位支持主线程
     */
    private fun showLocation() {
        KLog.i("CruiseCommitActivity", "showLocation()~")
        LocationHelper.getInstance(this@CruiseCommitActivity)?.requestLocation(this@CruiseCommitActivity, 1002)
        // The dialog is built once, so its message is only set on first creation.
        if (mLoadingDialog == null) {
            mLoadingDialog = MaterialLoadingDialog(this).also {
                it.setCancelable(true)
            }
            mLoadingDialog?.setMessage(getString(R.string.shop_choose_location_loading))
        }
        mLoadingDialog?.show()
        // 定位等待10秒后回到主线程处理
        lifecycleScope.launch(Dispatchers.IO) {
            // The loading dialog is dismissed after 10 seconds whether or not a location has
            // arrived. The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            delay(10 * 1000)
            withContext(Dispatchers.Main) {
                mLoadingDialog?.dismiss()
            }
        }
    }


    //如果未定位到目的地地址，根据当前的经纬度再请求一次是否可以定位到政策的目的地
    private fun tryLocationJustOnce() {
        KLog.i("CruiseCommitActivity", "tryLocationJustOnece()~${aMapLocation?.address}")
        // A second location request is made only while no address is known.
        if (aMapLocation?.address == null) {
            LocationHelper.getInstance(this@CruiseCommitActivity)?.requestLocation(this@CruiseCommitActivity, 1002, true)
        }
    }

    //页面刷新
    private fun refreshUI() {
        mData?.let {
            // The value "1" shows redudenceScore against totalScore, for example "12.0/100". Any
            // other value shows scoreStr.
            if (mData?.revertScoreDisplay?.equals("1") == true) {
                binding.tagScoreTv.text = getString(R.string.tag_score_tv2)
                binding.scoreTv.text = "${mData?.redudenceScore?.toFloat()}/${(mData?.totalScore)}"
            } else {
                //  1 为负分模式 0 为满分值模式
                binding.scoreTv.text = "${mData?.scoreStr}"
                binding.tagScoreTv.text = getString(R.string.tag_score_tv)
            }
            // "%%" is a literal percent sign, so a score of 85 shows as "85%".
            binding.scoreRatioTv.text = String.format("%s%%", it.score)
            binding.moneyTv.text = it.moneyStr
            binding.rightTv.text = it.passCount
            binding.wrongTv.text = it.notPassCount
            binding.unfitTv.text = it.notWorkCount
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to UMShareAPI so its share callbacks can complete.
        UMShareAPI.get(this@CruiseCommitActivity).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this@CruiseCommitActivity).release()
        destroyLocation()
    }

    /**
     * The isDestroy flag makes this run once only, so a direct call followed by onDestroy does not
     * release the location helper twice.
     */
    fun destroyLocation() {
        if (!isDestroy) {
            LocationHelper.getInstance(this@CruiseCommitActivity)?.onDestroy()
            isDestroy = true
            mTimeDisposable?.let {
                if (!it.isDisposed) {
                    mTimeDisposable?.dispose()
                    mTimeDisposable = null
                }
            }
            mTimeDisposable1?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    mTimeDisposable1 = null
                    //自动停止录音
                    recorderUtil?.stopRecording()
                }
            }
        }
    }

    companion object {
        private val EXTRA_IS_FINISH = "acceptanceCommit"
    }
}
