package com.teldatro.lib_patrol_shop.widgets

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.RecordBean
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CruisePhotoBottomDialog(private var activity: AppCompatActivity)
    : ICruiseShopPhotoView {
    private val TAG: String = javaClass.simpleName
    private lateinit var adapter: PhotoAdapter
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null
    private var mCruiseViewModel: CruiseShopViewModel? = null
    private var mCallback: ICruiseVideoCallback? = null
    private var binding: ActivityCruiseShopPhotoBinding =
            ActivityCruiseShopPhotoBinding.inflate(activity.layoutInflater)
    private var mBottomSheetDialog: BottomSheetDialog? = null

    private var configDescribeConfig: DescribeConfig? = null
    private var scoreOptions: List<ScoreOptions>? = null

    private var evaluationId: String? = null
    private var evaluationName: String? = null
    private var viewStatus: Int = 0
    private var needUpPicture: Int = 0
    private var newScore: String? = null
    private var score: String? = null
    private var totalScore: String? = null
    private var needUpDesc: String? = null
    private var reformInfo: Reform? = null
    private var checkResult: LiveCheckResult? = null
    private var detailRules: List<DetailRuleBean>? = null
    private var rulePosition: Int = 0
    private var isRuleCheck: Boolean = false
    private var extraMark: String? = null
    private var adapterPosition: Int? = null
    private var isDescRequired: Boolean = false
    private var cruiseFromType: Int? = null
    private var optionId: Int? = null
    private var selectedQuickIds: String? = null

    interface ICruiseVideoCallback {
        fun onQuickShot(isScoreModified: Boolean)

        fun onQuickVideoShot(seconds: String? = null)

        fun onSaveLiveCheckSuccess(data: LiveCheckResult?) {}
    }

    override fun saveLiveCheckVideoSuccess(oldViewStatus: Int?, data: LiveCheckResult?) {
        KLog.i(TAG, "saveLiveCheckVideoSuccess(viewStatus:$viewStatus,data:$data)~")
        
        // 保存视频成功后，写入临时数据库
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val db = AppDatabase.getDatabase(activity)
            db.cruiseTempdbPhotoDao().insert(getTempStateList())
        }

        this.checkResult = data
        mCallback?.onSaveLiveCheckSuccess(data)
        // A null result clears all three score fields rather than keeping the previous values.
        score = data?.scoreDetail?.score
        newScore = data?.score
        totalScore = data?.scoreDetail?.totalScore

        if (CompanyConfigUtils.isNewCruiseUI(activity)) {
            // The new UI matches options by optionId, so a null or unknown optionId leaves every
            // option unselected.
            scoreOptions?.forEach { option->
                if (optionId == option.id) {
                    option.selected = true
                } else {
                    option.selected = false
                }
            }
        } else {
            // 更新评分选项状态
            scoreOptions?.forEachIndexed { index, option ->
                option.selected = adapterScoreRule?.selectPosition == index
            }
        }

        // An empty inspList throws at get(0) here and in the event below; only a null list is
        // tolerated.
        KLog.i(TAG, "save success times:${checkResult?.inspList?.get(0)?.times}")
        val message = getCombinedMessage()
        EventBus.getDefault().post(
                CruisePhotoChangeEvent(
                        oldViewStatus ?: viewStatus,
                        isDescRequired && 
                        (PatrolUtils.isDescRequiredNew(configDescribeConfig, viewStatus)
                        || PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)),
                        message,
                        adapter.list,
                        evaluationId,
                        true,
                        newScore,
                        null,
                        extraMark,
                        adapterPosition,
                        rulePosition,
                        isRuleCheck,
                        needUpPicture,
                        score,
                        totalScore,
                        needUpDesc,
                        reformInfo,
                        checkResult?.scoreDetail,
                        checkResult?.inspList?.get(0),
                        detailRules,
                        cruiseFromType,
                        scoreOptions
                ).apply { this.quickIds = selectedQuickIds }
        )

        val videoList = data?.inspList?.get(0)?.videoList
        if (videoList != null) {
            // 刷新录制完成的新视频信息
            for (i in 0 until adapter.list.size) {
                val pic = adapter.list[i]
                if (pic?.attachType == "1") { // 录制画面成功后，替换视频信息
                    adapter.list[i]?.id = videoList[0]?.id
                    adapter.list[i]?.videoId = videoList[0]?.videoId
                    adapter.list[i]?.downloadReq = videoList[0]?.downloadReq
                    // "0" marks the video as not yet downloaded, matching the download entry
                    // created below.
                    adapter.list[i]?.finish = "0"
                    KLog.i(TAG, "saveLiveCheckPointsSuccess($i)~videoId:${videoList[0]?.videoId},downloadReq:${videoList[0]?.downloadReq}")
                    adapter.notifyItemChanged(i)
                    if (videoList[0]?.downloadReq != null) {
                        var hasShow = false
                        val bs = mCruiseViewModel?.getVideoDownloadList()?.value
                        // Skips the new download entry if one with the same downloadReq is already
                        // listed.
                        bs?.forEach {
                            if (it.downloadReq == videoList[0]?.downloadReq) {
                                hasShow = true
                            }
                        }
                        if (!hasShow) { // 本地暂未展示到远程下载框的，进行新增
                            // 进行远程下载任务
                            val bean = RecordBean(
                                    adapter.list[i]?.id, adapter.list[i]?.videoId,
                                    adapter.list[i]?.startTime, adapter.list[i]?.endTime
                            )
                            bean.inspectionItemName = evaluationName
                            bean.createTime = adapter.list[i]?.startTime
                            bean.downloadReq = adapter.list[i]?.downloadReq
                            bean.finish = "0"
                            KLog.i(TAG, "新增远程下载：${bean.id},${bean.inspectionItemName},${bean.downloadReq}，finish:${bean.finish}")
                            // Newest entries go first. If the list has no value yet, nothing is
                            // added and null is posted.
                            bs?.add(0, bean)
                            mCruiseViewModel?.getVideoDownloadList()?.postValue(bs)
                        }
                    }
                    break
                }
            }
        }

        // The dialog closes only when neither a description nor a picture is required; otherwise
        // it stays open so the user can complete them.
        if (!PatrolUtils.isDescRequiredNew(configDescribeConfig,viewStatus) &&
                        !PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)) {
            if (mBottomSheetDialog?.isShowing == true) {
                // Failures while hiding the keyboard are ignored so that dismiss still runs.
                try {
                    CommonUtils.hideInputMethod(activity, binding.scrollEditText)
                } catch (e: Exception) {
                }
                mBottomSheetDialog?.dismiss()
            }
        } else {
            KLog.e(TAG, "图片描述必填开启，不直接改变点检项状态！")
            updateNumTip()
        }
    }
}
