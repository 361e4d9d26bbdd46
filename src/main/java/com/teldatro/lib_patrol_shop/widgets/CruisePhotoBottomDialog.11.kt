package com.teldatro.lib_patrol_shop.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.event.CruiseRefreshDataEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.problem.UserInfo
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.RecordBean
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CruisePhotoBottomDialog(private var activity: AppCompatActivity, private var taskId: String) : ICruiseShopPhotoView {
    private val TAG = CruisePhotoBottomDialog::class.java.simpleName


    private lateinit var binding: ActivityCruiseShopPhotoBinding
    private lateinit var adapter: PhotoAdapter
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null

    private var mCallback: ICruiseVideoCallback? = null

    private var evaluationId: String? = null
    private var evaluationName: String? = null
    private var configDescribeConfig: DescribeConfig? = null
    private var isDescRequired: Boolean = false
    private var detailRules: List<DetailRuleBean>? = null
    private var reformInfo: Reform? = null

    private var mCruiseViewModel: CruiseShopViewModel? = null
    private var checkResult: LiveCheckResult? = null

    private var viewStatus = -1//试图显示状态 0:拍照的更多 1:修改重拍，2:修改 3:修改 包含语音和视频
    private var adapterPosition: Int? = null//adapter 的 position
    private var rulePosition: Int = 0 //规则 的 position
    private var isRuleCheck: Boolean = false //规则 选择的列表是否展开 的 position

    private var extraMark: String? = null //人工加上的 打分 标志，用于标记分数不跟着 rule 实时 变动
    private var score: String? = null//上次 得分
    private var newScore: String? = null//当前 得分
    private var totalScore: String? = null//满分 总分

    private var needUpDesc: String? = null
    private var needUpPicture: Int = 0 // 1 需要， 0 不需要

    private var cruiseFromType: Int? = null

    private var scoreOptions: List<ScoreOptions>? = null
    private var optionId: Int? = null //选中的 selectedId
    private var rpCcUserList: List<UserInfo>? = null //选中的 人的列表
    private var selectedQuickIds: String? = null //选中的 快速标签 ids
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Hides the views for modifying now.
     */
    private fun hideModifyNow() {
        binding.apply {
            dividerCopyUser.visibility = View.GONE
            cruiseNowTips.visibility = View.GONE
            modifyEt.visibility = View.GONE
            divider2.visibility = View.GONE
            modifyCaptureIv.visibility = View.GONE
            limitCharacterTv2.visibility = View.GONE
            modifyRecyclerView.visibility = View.GONE
        }
    }

    override fun saveLiveCheckPointsError(errorMsg: String) {
        handleErrorCode(errorMsg, errorMsg)
    }

    private fun handleErrorCode(resultCode: String, errorMessage: String) {
        KLog.i(TAG, "resultCode :$resultCode , errorMessage:$errorMessage ~!")
        // The same string is passed as both code and message, so either one matching
        // "RECORD_CHANGED" triggers a data refresh and closes the dialog, and no snackbar is
        // shown.
        if ("RECORD_CHANGED" == resultCode || "RECORD_CHANGED" == errorMessage) {
            EventBus.getDefault().post(CruiseRefreshDataEvent())
            dismiss()
            return
        }
        SnackbarUtils.showCommit(binding.root, CruiseShopUtils.convertSuccessError(resultCode, errorMessage, binding.root.context.resources))
    }

    override fun saveLiveCheckPointsSuccess(msg: String, data: LiveCheckResult?) {
        KLog.i(TAG, "saveLiveCheckPointsSuccess(msg:$msg,data:$data)~")
        // The database writes run on the IO dispatcher and are not awaited, so the event and the
        // list updates below go ahead before they finish. They stop if the activity's lifecycle
        // scope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val database = AppDatabase.getDatabase(activity)
            database.cruiseTempdbPhotoDao().insert(tempStateList)
            val resultRecord = database.inspectionRecordDao().findByInspectionId(LoginUtils.getCachedUserId(), taskId)
            // A record is inserted only when none exists for this user and task. Otherwise only
            // its inspection item id is replaced.
            if (null == resultRecord) {
                database.inspectionRecordDao().insert(inspectionRecord)
            } else {
                resultRecord.inspectionItemId = evaluationId
                database.inspectionRecordDao().update(resultRecord)
            }
        }
        checkResult = data
        mCallback?.onSaveLiveCheckSuccess(data)
        score = data?.scoreDetail?.score
        newScore = data?.score
        totalScore = data?.scoreDetail?.totalScore
        // Only the first inspList entry is read, and get(0) throws on an empty list. A missing
        // rpCcUserList keeps the previous selection.
        data?.inspList?.get(0)?.rpCcUserList?.let {
            rpCcUserList = it
        }
        if (CompanyConfigUtils.isNewCruiseUI(activity)) {
            scoreOptions?.forEach {
                // With the new UI, only the option whose id equals optionId is selected. A null
                // optionId clears every option.
                it.selected = if (optionId == null) {
                    false
                } else {
                    (it.id == optionId)
                }
            }
        } else {
            //未启用新界面，否则不会更新Options的选项
            scoreOptions?.forEachIndexed { index, score ->
                score.selected = (adapterScoreRule != null) && (index == adapterScoreRule?.selectPosition)
            }
        }

        KLog.i(TAG, "save success times:" + checkResult?.inspList?.get(0)?.times)
        //将result返回到界面
        val mQuickText = combinedMessage
        EventBus.getDefault().post(CruisePhotoChangeEvent(viewStatus,
                isDescRequired && (PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus) || PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)),
                mQuickText, adapter.list, evaluationId, true, newScore, null, extraMark, adapterPosition, rulePosition,
                isRuleCheck, needUpPicture, score, totalScore, needUpDesc, reformInfo, checkResult?.scoreDetail,
                checkResult?.inspList?.get(0), detailRules, cruiseFromType, scoreOptions, ListUtils.deepCopy(rpCcUserList)).apply {
            quickIds = selectedQuickIds
        }
        )

        val videoList = data?.inspList?.get(0)?.videoList
        if (null != videoList) {
            // Only the first attachment with attachType "1" takes the ids of videoList[0], and the
            // loop stops after it. An empty videoList throws here.
            for (i in 0 until adapter.list.size) {
                if ("1" == adapter.list[i]?.attachType) {
                    adapter.list[i]?.id = videoList[0]?.id
                    adapter.list[i]?.videoId = videoList[0]?.videoId
                    adapter.list[i]?.downloadReq = videoList[0]?.downloadReq
                    KLog.i(TAG, "saveLiveCheckPointsSuccess($i)~videoId:${videoList[0]?.videoId},downloadReq:${videoList[0]?.downloadReq}")

                    if (null != videoList[0]?.downloadReq) {
                        var isDownload = false
                        // A download is queued only if no entry in the view model already has the
                        // same downloadReq.
                        mCruiseViewModel?.videoDownloadList?.value?.forEach {
                            if (it.getDownloadReq() == videoList[0]?.downloadReq) {
                                isDownload = true
                            }
                        }

                        if (!isDownload) {
                            val recordBean = RecordBean(adapter.list[i]?.id, adapter.list[i]?.videoId, adapter.list[i]?.startTime, adapter.list[i]?.endTime)
                            recordBean.inspectionItemName = evaluationName
                            recordBean.createTime = adapter.list[i]?.startTime
                            recordBean.downloadReq = adapter.list[i]?.downloadReq
                            recordBean.finish = "0"
                            KLog.i(TAG, "新增远程下载：${recordBean.id},${recordBean.inspectionItemName},${recordBean.downloadReq}，finish:${recordBean.finish}")
                            // The new record goes to the front of the list. The same list instance
                            // is posted again so observers are notified from this background-safe
                            // call.
                            mCruiseViewModel?.videoDownloadList?.value?.add(0, recordBean)
                            mCruiseViewModel?.videoDownloadList?.postValue(mCruiseViewModel?.videoDownloadList?.value)
                        }
                    }
                    break
                }
            }
        }


        // The keyboard is hidden before dismissing, and any failure while hiding it is ignored so
        // the dismiss still happens.
        if (mBottomSheetDialog?.isShowing == true) {
            try {
                CommonUtils.hideInputMethod(activity, binding.scrollEditText)
            }catch (e:Exception){
            }
            mBottomSheetDialog?.dismiss()
        }
    }

    interface ICruiseVideoCallback {
        fun onQuickShot(isScoreModified: Boolean)
        /**
         * The empty default lets implementers skip this callback.
         */
        fun onSaveLiveCheckSuccess(data: LiveCheckResult?) {}
        fun onQuickVideoShot(seconds:String? = null)
    }
}
