package com.teldatro.lib_patrol_shop.activity

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.JSFormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.MaterialDialog
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseCommitNewActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCruiseCommitNewBinding

    private var dialog: AlertDialog.Builder? = null

    private var approveState: Boolean = false
    private var configSnapBean: ConfigSnap? = null

    private var unApproveState: Boolean = false

    private var signBackUrl: String? = null

    private var checkType = 0

    private var selectedId = "" //抄送人员id
    private var followSelectedId = ""
    private var mTaskId: String? = null
    private var message: String? = null

    private var audioPath: String? = null

    /**
     * 当日在岗人员
     */
    private var onSiteUserId: Int? = -1


    private  var unqualifiedList = mutableListOf<CruiseSummaryQnqualifiedBean>()

    // 不合格项对话框
    private   lateinit var unqualifiedDialog: BottomUnqualifiedDialog

    // 不合格项快捷表达
    private var quickExpressionsMap: HashMap<CommitSummaryView, List<QuickExpressionsBean>?> = HashMap()


    fun showUnqualifiedDialog(summaryView: CommitSummaryView) {
        // Quick expressions are offered only when the list for this view is non-empty; null or
        // empty falls back to the plain dialog.
        if (quickExpressionsMap[summaryView]?.size ?: 0 > 0) {
            unqualifiedDialog.showDialog(summaryView, quickExpressionsMap[summaryView])
        } else {
            unqualifiedDialog.showDialog(summaryView)
        }

        if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK.pageId,
                StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY_QUICK.pageName,
                BuriedPointEventType.Click
            )
        } else if (checkType == TYPE_CRUSE_REMOTE) {
            WDZBuriedPointManager.getInstance().addPoint(
                mContext,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUICK.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SUBMIT_QUICK.pageName,
                BuriedPointEventType.Click
            )
        }
    }

    /**
     * Blank descriptions are skipped and numbering counts only the shown ones. For example, ["a",
     * "", "b"] gives "Name:\n1) a\n2) b". An empty list returns "".
     */
    fun getDescription(summary: CruiseSummaryQnqualifiedBean): String {
        val description = StringBuilder()
        if (!ListUtils.isEmpty(summary.list)) {
            description.append(summary.parentEvaluationName).append(":").append("\n")
            val total = summary.list.size
            var index = 0
            for (i in 0 until total) {
                if (!TextUtils.isEmpty(summary.list[i].description)) {
                    index++
                    if (i == summary.list.size - 1) {
                        description.append("$index) ").append(summary.list[i].description)
                    } else {
                        description.append("$index) ").append(summary.list[i].description)
                            .append("\n")
                    }
                }
            }
        }
        return description.toString()
    }

    /**
     * Back is always consumed and sent through goBack; if there is no toolbar, nothing happens.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            mToolbar?.let { goBack(it) }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 动态表单输入内容时接受通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(formEvaluateEvent: JSFormElementVo?) {
        for (i in formAdapter!!.mList.indices) {
            if (formEvaluateEvent != null) {
                // The adapter's list index is used directly on formElementList, so both lists must
                // stay in the same order and length.
                if (formEvaluateEvent.formId == formAdapter!!.mList[i].formId) {
                    formElementList[i].formRecordId = formEvaluateEvent.formUserId
                    formElementList[i].setFormFlowId(formEvaluateEvent.flowId)
                    formElementList[i].formVersion = formEvaluateEvent.formVersion
                }
            }
        }
        if (formAdapter != null) {
            formAdapter!!.notifyDataSetChanged()
        }
        // Reposts the updated form list so other subscribers see the new record ids.
        EventBus.getDefault().post(cruiseFormList)
    }

    /**
     * 撤销提报的事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(revocation: CruiseRevocationEvent?) {
        // Only reacts to events tagged with this activity's class name, which goToH5Revocation
        // passes to the H5 page as CLASS_NAME.
        if (revocation != null && revocation.mClassName == localClassName) {
            if (revocation.action == "revoke") {
                mTaskId?.let { getCruiseLiveTaskDetail(it.toInt()) }
                val intent = Intent()
                intent.putExtra(EXTRA_IS_FINISH, true)
                // Result 8225 with EXTRA_IS_FINISH tells the caller to close as well. Revoke and
                // commit finish the same way, but revoke first reloads the task detail.
                setResult(8225, intent)
                finish()
                return
            }
            if (revocation.action == "commit") {
                val intent = Intent()
                intent.putExtra(EXTRA_IS_FINISH, true)
                setResult(8225, intent)
                finish()
                return
            }
        }
    }

    fun goToH5Revocation(taskId: Int) {
        // 跳转H5页面撤销提报
        val extras = Bundle()
        extras.putString("CLASS_NAME", localClassName)
        extras.putInt("CRUISE_TYPE", 13)
        extras.putString("CRUSIE_TASKID", taskId.toString())
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(extras).navigation()
    }

    /**
     * 返回按钮
     *
     */
    fun goBack(v: View) {
        if (onNavigationClick()) {
            // When opened from a push, this goes back to the home screen with CLEAR_TOP and saves
            // no cache.
            if (jpushFrom) {
                CommonUtils.hideInputMethod(this, v)
                if (EasyDataStore.getData(this, "KEY_IS_NEW_HOME",
                        false) == true
                ) {
                    OvoRouter.build("/app/HomeActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                } else {
                    OvoRouter.build("/app/HomeOldActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }
                return
            } else {
                // The warning appears only when some data would be cleared. "Cancel" just
                // dismisses and stays on the page; "need modified" saves the cache and leaves.
                if (!TextUtils.isEmpty(backTipCotent) && checkType == TYPE_CRUSE_SHOP_PATROL) {
                    val dialog = MaterialDialog(mContext)
                    dialog.setMessage(getString(R.string.return_check_item_follow_content_clear,
                        backTipCotent)).setTitle(R.string.message_reminder)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton(R.string.cancel) { _ -> dialog.dismiss() }
                        .setNegativeButton(R.string.need_modified) { _ ->
                            dialog.dismiss()
                            saveCache(v)
                        }
                        .show()
                } else {
                    saveCache(v)
                }
            }

            // Logged whenever the navigation click passes, even if the user then cancels the
            // dialog.
            if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(
                    this,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_BACK.pageId,
                    EventTrackRemoteCruise.BP_REMOTE_SUBMIT_BACK.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
    }


    fun saveCache(v: View) {

        val cacheBean = CruiseSubmitCache()
        cacheBean.createTime = Date().time
        cacheBean.taskId = mTaskId


        //总结语
        cacheBean.commitDescCount = cacheSummary()

        //语音备注
        cacheBean.signList =
            if (allowClearCache("0")) "[]" else JSONObject.toJSONString(filterSignList())
        cacheBean.audioPath = if (allowClearCache("0")) "" else audioPath

        //审批
        if (configSnapBean != null && configSnapBean!!.evaluationNecessary) {
            if (approveState) {
                // Approve takes precedence over unapprove, and only one of them is written. The
                // stored value is false when the evaluation cache is cleared.
                cacheBean.approveState = !allowClearCache("1")
            } else if (unApproveState) {
                cacheBean.unApproveState = !allowClearCache("1")
                // The reason is written only when a message exists; otherwise the field keeps its
                // default.
                if (!TextUtils.isEmpty(message)) {
                    cacheBean.unApproveReason = if (allowClearCache("1")) "" else message
                }
            }
        }

        // 出场照片
        cacheBean.signOutPath = if (allowClearCache("2")) "" else signBackUrl


        cacheBean.copyUserStr = binding.copyToTv.text.toString()
        cacheBean.copyUserIds = selectedId

        cacheBean.followUserStr = binding.followTv.text.toString()
        cacheBean.followUserIds = followSelectedId

        cacheBean.dutyUserName = binding.dutyToTv.text.toString()
        // A null on-site user is stored as -1, the same as the initial value.
        cacheBean.dutyUserId = onSiteUserId ?: -1

        cacheBean.checkConfigStr = GsonUtils.toJson(cruiseCheckConfigList)


        // The cache is read and then updated on IO, and the page closes only after the update
        // finishes. Both run in lifecycleScope, so they are cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Main) {
            val cruiseSubmitCache1 =
                lifecycleScope.async(Dispatchers.IO) { buildSubmitCache(this@CruiseCommitNewActivity) }
            val mSubmitCache = cruiseSubmitCache1.await()
            val update = lifecycleScope.async(Dispatchers.IO) {
                updateSubmitCache(mSubmitCache, cacheBean, this@CruiseCommitNewActivity)
            }
            update.await()
            closeCruiseCommityActivity(v)
        }


    }


    val backTipCotent: String
        get() {
            val tip = StringBuilder()
            val checkClear = CompanyConfigUtils.getCheckClear(this)
            // The config string is checked for the same flags as allowClearCache: "0" signatures
            // and voice notes, "1" result evaluation, "2" exit photo. A section is listed only if
            // it holds data that would be cleared.
            if (checkClear.contains("0") ) {
                if(!TextUtils.isEmpty(audioPath) || !getTempSignList().isEmpty()){
                    tip.append(getString(R.string.cruise_sign)).append("、")
                }

            }

            if (checkClear.contains("1")) {
                if(approveState || unApproveState){
                    tip.append(getString(R.string.cruise_result_evaluation)).append("、")
                }
            }
            if (checkClear.contains("2")) {
                if(!TextUtils.isEmpty(signBackUrl)){
                    tip.append(getString(R.string.check_out_picture)).append("、")
                }
            }
            val content: String
            // Drops the trailing separator, so "A、B、" becomes "A、B"; an empty tip returns "".
            content = if (!TextUtils.isEmpty(tip.toString())) tip.toString()
                .substring(0, tip.toString().length - 1) else ""
            return content
        }

    /**
     * @param type 0: 相关签字备注缓存开关，1：结果评估缓存开关，2: 出场照片开关
     */
    fun allowClearCache(type: String): Boolean {
        val name = CompanyConfigUtils.getCheckClear(this)
        // Clearing applies only to shop patrol. For any other check type, or an empty config, this
        // is false and everything is kept.
        return if (!TextUtils.isEmpty(name) && checkType == TYPE_CRUSE_SHOP_PATROL) {
            name.contains(type)
        } else false
    }

    /**
     * True as soon as any unqualified entry has a non-empty list.
     */
    fun isHasDescriptions(): Boolean {
        for (bean in unqualifiedList) {
            if (!ListUtils.isEmpty(bean.list)) {
                return true
            }
        }
        return false
    }

    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean> = mutableListOf()

    private var cruiseFormList: MutableList<CruiseFormBean> = mutableListOf()

    private var formElementList: MutableList<FormElementVo> = mutableListOf()

    private var formAdapter: CruiseFormAdapter? = null


    @Throws(IOException::class)
    fun getAudioDurationFormatted(path: String): String {
        val retriever = MediaMetadataRetriever()
        var durationFormatted = "00:00"
        try {
            retriever.setDataSource(path)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLongOrNull() ?: 0L
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
            durationFormatted = String.format("%02d:%02d", minutes, seconds)
        } catch (e: Exception) {
            // 读取失败时返回默认值 00:00
        } finally {
            // Released in finally so the retriever is freed on both success and failure.
            retriever.release()
        }
        return durationFormatted
    }

    /**
     * Request codes 0 to 2 map to signer labels; any other code gives "".
     */
    fun getSignName( requestCode: Int): String {
        return when (requestCode) {
            0 -> getString(R.string.signature_store_manager)
            1 -> getString(R.string.cruise_shop_person_sign)
            2 -> getString(R.string.signature_companion)
            else -> ""
        }
    }
};
