package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.CruiseAppendixEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.dialog.CruiseSuccessDialog
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ContentVo
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseScoreTrendBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class CruiseCommitNewActivity : ToolbarActivity() {
    private var dialog: AlertDialog.Builder? = null
    private var approveState = false
    private var unApproveState = false
    internal var mTaskId: String? = null
    private var shopId: String? = null
    internal var checkType: Int = 0
    internal lateinit var binding: ActivityCruiseCommitNewBinding
    internal var mReward: CruiseReward? = null
    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog

    /**
     * 获取巡店奖励的 JSON 字符串
     */
    private val rewardString: String?
        get() {
            // Null when no reward is set. Otherwise the reward is serialised to JSON.
            if (mReward == null) return null
            val jsonString = JsonUtil.objectToJson(mReward)
            KLog.i("CruiseCommitNewActivity", " getRewardString()~jsonString: $jsonString")
            return jsonString
        }

    private var defaultSummary: String? = null
    private var summaryMessageCache: String? = null

    private var resultDialog: CruiseSuccessDialog? = null
    private var cruiseTaskList: MutableList<CruiseTask>? = ArrayList()

    private fun setSummaryTxt() {
        KLog.i("CruiseCommitNewActivity", " setSummaryTxt()~defaultSummary: $defaultSummary")
        if (defaultSummary != null) {
            val commitTemplates = GsonUtils.fromJson<List<CommitSummaryResult>>(defaultSummary,
                    object : TypeToken<List<CommitSummaryResult>>() {}.type)
            KLog.i("CruiseCommitNewActivity", " setSummaryTxt()~commitTemplates: " + commitTemplates?.size)
            if (commitTemplates != null) {
                // Cleared only once the templates parse, so each call rebuilds the rows instead of
                // appending to them. If the templates fail to parse, the rows already shown stay
                // in place.
                binding.commitDescRv.removeAllViews()
                // A non-empty cache takes precedence over the default templates. The templates
                // then serve only as a gate: the rows come from the cached JSON list.
                if (!TextUtils.isEmpty(summaryMessageCache)) {
                    val commitTemplateCaches = GsonUtils.fromJson<List<CommitSummaryResult>>(summaryMessageCache,
                            object : TypeToken<List<CommitSummaryResult>>() {}.type)
                    if (commitTemplateCaches != null) {
                        for (i in commitTemplateCaches.indices) {
                            val summaryResult = commitTemplateCaches[i]
                            val summaryView = CommitSummaryView(this@CruiseCommitNewActivity, summaryResult,
                                    { view ->
                                        addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                                                BuriedPointEventType.Click)
                                    },
                                    { view ->
                                        showUnqualifiedDialog(view)
                                    })
                            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT)
                            binding.commitDescRv.addView(summaryView, layoutParams)
                        }
                    }
                } else {
                    for (summaryResult in commitTemplates) {
                        val summaryView = CommitSummaryView(this@CruiseCommitNewActivity, summaryResult,
                                { view ->
                                    addPointEvent(StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                                            BuriedPointEventType.Click)
                                    // Only rows built from the templates refresh the top step on
                                    // click. Rows built from the cache record the click but leave
                                    // the step UI as it is.
                                    updateTopStepUI()
                                },
                                { view ->
                                    showUnqualifiedDialog(view)
                                })
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                        binding.commitDescRv.addView(summaryView, layoutParams)
                    }
                }
            }
        }
    }

    private var unqualifiedList: MutableList<CruiseSummaryQnqualifiedBean>? = ArrayList()

    /**
     * 获取评论不合格详细描述
     */
    internal fun getEvaluationDescription() {
        val params = OkHttpRequestParams(this@CruiseCommitNewActivity)
        params.addBodyParameter("liveTaskId", mTaskId)
        OkHttpRequest.get("shopweb-check/live-check-task-model/getEvaluationDescription",
                params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    // A missing "isError" reads as false, so a body without that key is treated as
                    // success.
                    val isError = jsonObject.optBoolean("isError")
                    if (!isError) {
                        val datas = jsonObject.optString("data")
                        unqualifiedList = JSON.parseArray(datas,
                                CruiseSummaryQnqualifiedBean::class.java)

                        //填充数据
                        unqualifiedDialog.setEvaluationDescription(unqualifiedList)
                    } else {
                        ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.service_error))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtil.showToast(this@CruiseCommitNewActivity, getString(R.string.service_error))
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(this@CruiseCommitNewActivity, msg)
            }
        })
    }

    /**
     * 获取巡店任务所配快语
     */
    internal fun getCheckTaskQuickPhrases() {
        CruiseShopApi.getInstance().getQuickPhrasesByCheckTaskId(CruiseShopParamsSet
                .getQuickPhrasesByCheckTaskId(this@CruiseCommitNewActivity, mTaskId),
                object : OnResponseCallback<List<QuickPhrase>>() {
                    override fun onSuccess(t: List<QuickPhrase>?) {
                        super.onSuccess(t)
                        // A null list counts as empty. Phrases whose text is null or blank are
                        // dropped, and each kept phrase carries over its isSelect flag.
                        unqualifiedDialog.setQuickPhrases((t ?: emptyList()).mapNotNull { phrase ->
                            phrase.quickPhrases
                                    ?.takeUnless { it.isBlank() }
                                    ?.let { QuickExpressionsBean(it, phrase.isSelect) }
                        }
                        .toMutableList())
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Clearing on a server-side error keeps the dialog from offering phrases
                        // left over from an earlier load.
                        unqualifiedDialog.setQuickPhrases(ArrayList())
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        unqualifiedDialog.setQuickPhrases(ArrayList())
                    }
                })
    }


    /**
     * 打印内容到剪切板
     */
    private fun copyToClipBoard(summaryContent: StringBuilder) {
        // Nothing is copied for empty content, so the clipboard keeps what it already holds.
        if (summaryContent.isEmpty()) return
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("simple text", summaryContent)
        cm.setPrimaryClip(mClipData)
    }

    /**
     * 选择/不选择
     */
    fun changeApproveState(positon: Int) {
        // 0 marks the task as approved and 1 as not approved. After either, exactly one of
        // approveState and unApproveState is true. Any other value leaves both flags and the
        // buttons untouched, but the top step is still refreshed.
        if (positon == 0) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFEEF8F2),
                    ContextCompat.getColor(this, R.color.color_FFB4DEC6),
                    2)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FF1CBB61))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_select, 0, 0, 0)

            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7),
                    ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_unselect, 0, 0, 0)
            // The reason row is shown only for "not approved", and it hides again when the user
            // switches back to "approved".
            binding.llReason.visibility = View.GONE
            approveState = true
            unApproveState = false
        } else if (positon == 1) {
            binding.btvApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFF7F7F7),
                    ContextCompat.getColor(this, R.color.transparent), 0)
            binding.btvApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
            binding.btvApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_approve_unselect, 0, 0, 0)

            binding.btvNoApprove.setContentColor(ContextCompat.getColor(this, R.color.color_FFFFF4F4),
                    ContextCompat.getColor(this, R.color.color_FFFBBBBB), 0)
            binding.btvNoApprove.setTextColor(ContextCompat.getColor(this, R.color.color_FFFF1111))
            binding.btvNoApprove.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_no_approve_select, 0, 0, 0)
            binding.llReason.visibility = View.VISIBLE
            approveState = false
            unApproveState = true
        }
        updateTopStepUI()
    }

    /**
     * Returns true as soon as any item has checked == 1. An empty list gives false.
     */
    fun isHaveSelect(contentVos: List<ContentVo>): Boolean {
        var haveSelect = false
        for (i in contentVos.indices) {
            if (contentVos[i].checked == 1) {
                haveSelect = true
                break
            }
        }
        return haveSelect
    }

    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean>? = ArrayList()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseAppendixEvent?) {
        // A null event is ignored. Otherwise the event's list, which may itself be null, fully
        // replaces the current config list before the appendix check runs.
        if (event != null) {
            cruiseCheckConfigList = event.cruiseCheckConfigList
            checkAppendixExist()
        }
    }

    /**
     * 获取任务基本信息
     */
    private fun getCruiseLiveTaskList() {
        CruiseShopApi.getInstance().getCruiseLiveTaskList(CruiseShopParamsSet.getCruiseLiveTask(this@CruiseCommitNewActivity, shopId, checkType, -1, -1), object : OnResponseCallback<List<CruiseTask>>() {
            override fun onSuccess(t: List<CruiseTask>?) {
                t?.run {
                    for (cruiseTask in this) {
                        // Tasks with multiCommitState == 1 are left out of the underway list.
                        if (cruiseTask.multiCommitState != 1) {
                            // Tasks are appended and the list is never cleared, so calling this
                            // again adds the same tasks a second time.
                            cruiseTaskList?.add(cruiseTask)
                        }
                    }
                }

                // If the result dialog does not exist yet, the tasks are still collected in
                // cruiseTaskList, but nothing is pushed to a dialog here.
                if (resultDialog != null) { //update View
                    resultDialog!!.updateUnderway(cruiseTaskList)
                }
            }
        })
    }

    /**
     * 获取当前巡店整体得分情况(分数趋势)
     */
    private fun getAvgScore() {
        CruiseShopApi.getInstance().getAvgScore(CruiseShopParamsSet
                .getAvgScore(this@CruiseCommitNewActivity, shopId),
                object : OnResponseCallback<List<CruiseScoreTrendBean>>() {
                    override fun onSuccess(cruiseScoreTrendList: List<CruiseScoreTrendBean>?) {
                        // The trend is filtered before the chart is drawn. When the filter leaves
                        // nothing, the chart is not initialised at all.
                        if (ListUtils.isEmpty(filterScoreTrend(cruiseScoreTrendList as MutableList<CruiseScoreTrendBean>))) return
                        //update View
                        resultDialog?.initLineChart(filterScoreTrend(cruiseScoreTrendList)!!)
                    }
                })
    }


}
