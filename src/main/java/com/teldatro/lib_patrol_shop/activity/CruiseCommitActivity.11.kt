package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.problem.CommitSummaryResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FastJsonUtil
import com.teldatro.utils.GsonUtils
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CruiseCommitActivity : ToolbarActivity() {
    lateinit var binding: ActivityCruiseCommitBinding

    private var isFromIntrospection: Boolean = false

    private var checkType: Int = 0

    // 签退photo路径
    private var signBackUrl: String? = null

    private var configSnapBean: ConfigSnap? = null

    // 录音绝对路径
    private var audioPath: String? = null

    // 员工留存绝对路径
    private var personPath: String? = null

    // 店长留存绝对路径
    private var managerPath: String? = null

    // 抄送人ID
    var selectedId = ""

    // 跟进人ID
    var followSelectedId = ""

    // 值班人ID
    var onSiteUserId: Int? = -1

    private var cruiseCheckConfigList: List<CruiseCheckConfigBean> = ArrayList()

    private var message: String? = null

    private var summaryMessageCache: String? = null

    /**
     * 初始化存在缓存的数据
     */
    private fun getCruiseCommitSave() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The database read runs on IO; the view updates after it run on Main, where the
            // coroutine was launched.
            val cache = withContext(Dispatchers.IO) {
                cruiseSubmitCache(this@CruiseCommitActivity)
            }
            cache?.let {
                // A draft is restored only while younger than 259200000 ms (3 × 24 × 3600 × 1000,
                // three days). Older or missing drafts skip the whole block, but the summary
                // handling below still runs.
                if (Date().time < cache.createTime + 259200000) {    //3*24*3600*1000
                    managerPath = it.managerPath
                    personPath = it.personPath
                    // The sign-out photo is restored only when sign-out is required, this is a
                    // shop patrol, and the page was not opened from introspection; otherwise
                    // signBackUrl stays as it was.
                    if (signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
                        signBackUrl = cache.signOutPath
                    }

                    configSnapBean?.let { snap ->
                        if (snap.evaluationNecessary) {
                            // approveState is checked first, so if both flags are set the draft
                            // restores as approved and the reason is ignored.
                            if (cache.approveState) {
                                changeApproveState(0)
                            } else if (cache.unApproveState) {
                                changeApproveState(1)
                                //缓存中也要考虑不良评价
                                if (!TextUtils.isEmpty(it.unApproveReason)) {
                                    message = it.unApproveReason
                                    // The counter shows the restored reason's length, so it
                                    // matches the text placed in the field.
                                    binding.reasonEt.text = Editable.Factory.getInstance().newEditable(message)
                                    binding.tvReasonNum.text =
                                        String.format(getString(R.string.str_limit_length), message?.length)
                                }
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(it.audioPath)) {
                        audioPath = it.audioPath
                        binding.ifvUnrecord.visibility = View.GONE
                        binding.btvRecord.visibility = View.VISIBLE
                        binding.btvRecord.text = getString(R.string.finish_record)
                        binding.btvRecord.setContentColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_0F1CBB61
                            )
                        )
                        binding.btvRecord.setTextColor(
                            ContextCompat.getColor(
                                this@CruiseCommitActivity,
                                R.color.color_FF1CBB61
                            )
                        )
                        binding.btvRecord.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ico_remove,
                            0
                        )
                    }

                    if (!TextUtils.isEmpty(managerPath)) {
                        binding.shopperSignIv.visibility = View.VISIBLE
                        ImageLoader.load(
                            this@CruiseCommitActivity,
                            managerPath,
                            binding.shopperSignIv,
                            ImageOptions.Builder()
                                .placeholder(com.teldatro.lib_common.R.drawable.nopicture)
                                .error(com.teldatro.lib_common.R.drawable.nopicture)
                                .round(15, ImageOptions.CornerType.BOTTOM)
                                .build()
                        )
                    }

                    if (!TextUtils.isEmpty(personPath)) {
                        binding.signIv.visibility = View.VISIBLE
                        ImageLoader.loadRound(this@CruiseCommitActivity, personPath, binding.signIv, 15)
                    }

                    summaryMessageCache = it.commitDescCount
                    // commitDescCount holds either plain text or a JSON list of summaries. Plain
                    // text goes into the edit box here; a JSON list is turned into views after
                    // this block.
                    if (!FastJsonUtil.isJson(it.commitDescCount)) {
                        binding.commitDescEt.text = Editable.Factory.getInstance().newEditable(it.commitDescCount)
                    }

                    summaryMessageCache = it.commitDescCount
                    selectedId = it.copyUserIds
                    binding.followTv.text = it.followUserStr
                    followSelectedId = it.followUserIds
                    onSiteUserId = it.dutyUserId
                    binding.dutyToTv.text = it.dutyUserName

                    if (!TextUtils.isEmpty(it.checkConfigStr)) {
                        // A non-empty string replaces the whole list; an empty one keeps the
                        // current list.
                        cruiseCheckConfigList = JSON.parseArray(it.checkConfigStr, CruiseCheckConfigBean::class.java)
                    }

                    // A restored photo hides the take-photo entry and shows the image with its
                    // delete button.
                    if (!TextUtils.isEmpty(signBackUrl)) {
                        binding.cruiseShopTakePhoto.visibility = View.GONE
                        binding.cruiseTakePhotoDelete.visibility = View.VISIBLE
                        binding.cruiseTakePhoto.visibility = View.VISIBLE
                        ImageLoader.loadRound(this@CruiseCommitActivity, signBackUrl, binding.cruiseTakePhoto, 15)
                    }
                }
            }

            // This runs whether or not a draft was restored. No text builds the default summary, a
            // JSON list rebuilds the summary rows, and plain text matches neither branch because
            // it is already in the edit box.
            if (TextUtils.isEmpty(summaryMessageCache)) {
                setSummaryTxt()
            } else if (FastJsonUtil.isJson(summaryMessageCache)) {
                val summaryList: List<CommitSummaryResult>? =
                    GsonUtils.fromJson(summaryMessageCache, object : TypeToken<List<CommitSummaryResult>>() {}.type)

                // Old rows are cleared first so repeated restores do not stack duplicate rows.
                binding.commitDescRv.removeAllViews()
                summaryList!!.forEach {
                    val summaryView = CommitSummaryView(this@CruiseCommitActivity, it, null) { view ->
                        showUnqualifiedDialog(view)
                    }
                    binding.commitDescRv.addView(
                        summaryView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }

            hideRemote()
        }
    }


    /**
     * 返回上一层
     */
    fun closeCruiseCommityActivity(v: View) {
        CommonUtils.hideInputMethod(this, v)
        val intent = Intent()
        intent.putExtra(EXTRA_IS_FINISH, false)
        intent.putExtra(EXTRA_IS_ITEM_UNCHECK_ERROR, isCommitItemError)
        // Result code 8225 with EXTRA_IS_FINISH false tells the caller this page closed without
        // finishing, and passes whether an item error was flagged.
        setResult(8225, intent)
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Stays false unless set elsewhere in the class, so closing reports no item error by default.
     */
    private var isCommitItemError = false

    /**
     * 删除过期巡店草稿
     */
    fun deleteOverdueCruiseCommit() {

        lifecycleScope.launch(Dispatchers.Main) {
            // The lookup runs on IO with the current time; deletion happens only when a non-null
            // list comes back.
            val findOverdueCruise = findOverdueCruise()
            findOverdueCruise?.let {
                deleteOverdueCruise(it)
            }
        }
    }


    /**
     * 获取过期巡店草稿
     */
    suspend fun findOverdueCruise(): List<CruiseSubmitCache>? {
        return withContext(Dispatchers.IO) {
            DbService.getInstance(this@CruiseCommitActivity)
                .findOverdueCruiseSubmit(Date().time)
        }
    }

}
