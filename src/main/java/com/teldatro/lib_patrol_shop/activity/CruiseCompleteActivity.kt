/*
 * Shows a finished patrol record and offers to share its report. initViews reads the record id,
 * source type, shop name and creation time from the intent and loads the log. The loaded log's
 * submit-history id rebuilds the options menu, where the share item appears only if a share key
 * exists and that id is non-blank. Choosing share builds a web report URL and a short text and
 * opens the share bar. Share SDK activity results and release are forwarded to UMShareAPI.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.api.data.DataManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseLiveCheckTaskResult
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCompleteBinding
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareKeyModel
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.umeng.socialize.UMShareAPI

class CruiseCompleteActivity : ToolbarActivity() {
    /**
     * Read from the "data" extra; getIntExtra gives -1 when the extra is absent.
     */
    private var sourceType: Int? = null
    private var liveTaskId: String? = null
    /**
     * Id of the submit history from the loaded log; it gates the share menu and is sent as
     * messageId in the report URL.
     */
    private var taskSubmitHistoryId: String? = null
    private var menuItem: MenuItem? = null
    private var shopName: String? = null
    private var recordCreateTime: String? = null

    private lateinit var binding: ActivityCruiseCompleteBinding

    override fun onClick(v: View) {}

    override fun provideViewBindingView(): View {
        binding = ActivityCruiseCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        // Retry reruns the same request with the ids already read from the intent.
        binding.cruiseShopLayout.cruiseShopLayoutStateView.setOnRetryClickListener {
            getLiveCheckLogTask()
        }
    }

    override fun initViews() {
        setTitle(R.string.cruise_shop_history)
        liveTaskId = intent.getStringExtra("id")
        sourceType = intent.getIntExtra("data", -1)
        shopName = intent.getStringExtra("shop_name")
        recordCreateTime = intent.getStringExtra("record_create_time")
        getLiveCheckLogTask()
    }

    /**
     * Loads the finished patrol's log (the task id and source type the record list passed). Its
     * history id enables the share menu; a log without checked categories shows the empty view.
     */
    private fun getLiveCheckLogTask() {
        // The loading view is shown before every request, including retries.
        binding.cruiseShopLayout.cruiseShopLayoutStateView.showLoadingStatus()
        OkHttpApiManager.Builder()
            .setParams(CruiseShopParamsSet.getLiveCheckLogTask(this, liveTaskId, sourceType ?: -1))
            .setUrl(DataManager.CruiseShop.GET_LIVE_CHECK_LOG_TASK)
            .setDataClass(CruiseLiveCheckTaskResult::class.java)
            .setCallback(object : OnResponseCallback<CruiseLiveCheckTaskResult>() {
                override fun onSuccess(result: CruiseLiveCheckTaskResult?) {
                    super.onSuccess(result)
                    // Overwritten even when result is null, which then hides the share item once
                    // the menu is rebuilt.
                    taskSubmitHistoryId = result?.taskSubmitHistoryId
                    // Makes the system call onCreateOptionsMenu again, so the share item's
                    // visibility follows the new id.
                    invalidateOptionsMenu()
                    if (result == null || result.parentViewShopBoList.isNullOrEmpty()) {
                        binding.cruiseShopLayout.cruiseShopLayoutStateView.showEmptyStatus()
                    } else {
                        binding.cruiseShopLayout.cruiseShopLayoutStateView.showContent()
                    }
                }

                // A response the server marks as an error is treated like a network failure: the
                // retry view is shown.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    binding.cruiseShopLayout.cruiseShopLayoutStateView.showRetryStatus()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding.cruiseShopLayout.cruiseShopLayoutStateView.showRetryStatus()
                }
            })
            .build().start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menuItem = menu.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.menu_share)
        // Visible only when a share key is configured and the history id is non-blank; before the
        // log loads the id is null, so the item starts hidden.
        menuItem?.isVisible = (ShareUtils.hasShareKey()) && (!StringUtils.isBlank(taskSubmitHistoryId))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // A tap that isFastRepeatClick(600) reports as a repeat is consumed without opening
            // the share bar.
            if (CommonUtils.isFastRepeatClick(600)) return true
            if (!StringUtils.isBlank(taskSubmitHistoryId)) {
                // The report page gets the history id as messageId plus the company group, the
                // cached user id and token, and isAppShare=true.
                val url =
                    WebViewIntentUtils.getBaseHttpsUrl() + "webview/inspection/reportDebriefing.html" + "?messageId=" + taskSubmitHistoryId + "&groupId=" + CompanyConfigUtils.getGroupId(
                        this
                    ) + "&userId=" + LoginUtils.getCachedUserId() + "&nToken=" + LoginUtils.getCachedUserToken() + "&isAppShare=true"
                val titleStr = getString(R.string.cruise_web_default_share_title)
                // The default text is kept when either the shop name or the creation time is
                // missing.
                var shareContent: String? = getString(R.string.cruise_web_default_share_content)
                KLog.i("ToolbarActivity", "shopName:$shopName , finishTime:$recordCreateTime")
                if (shopName != null && recordCreateTime != null) {
                    // A longer timestamp in the form yyyy-MM-ddTHH:mm:ss.SSS has its 'T' replaced
                    // by a space and is cut to its first 19 characters, leaving yyyy-MM-dd
                    // HH:mm:ss.
                    if (recordCreateTime!!.length > 19) {
                        val time = recordCreateTime!!.replace("T", " ")
                            .substring(0, 19)
                        shareContent = "$shopName $time"
                    } else {
                        shareContent = "$shopName $recordCreateTime"
                    }
                }
                KLog.i("ToolbarActivity", "share txt: $shareContent")
                val totalShowMap: ShareKeyModel = ShareUtils.getTotalShowMap(true)
                // The problem target is always hidden; the work-circle target is shown only with
                // the HANDOVER_BOOK_DETAILS_TAB privilege.
                totalShowMap.isPROBLEM = false
                totalShowMap.isWORKCIRCLE = LoginUtils.isPrivileges("HANDOVER_BOOK_DETAILS_TAB")
                ShareModeBar.showShareMode(
                    this,
                    totalShowMap,
                    10004,
                    "",
                    null,
                    titleStr,
                    shareContent,
                    url,
                    object : OnShareModeBarClickCallback() {
                        // The work-circle target opens handover-book creation with the share title
                        // and the report URL.
                        override fun onWorkCircleClick() {
                            super.onWorkCircleClick()
                            IntentUtils.goToCreateHandoverBookForUrl(
                                this@CruiseCompleteActivity,
                                titleStr, "", url
                            )
                        }
                    }, null
                )
            }
            // The share item's click is consumed even when the history id is blank and nothing
            // opens.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the share SDK receives results from the screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(this).release()
    }

    override fun handlerLocalMessage(msg: Message?) {}
    companion object {
        /**
         * These match the keys initViews reads, so callers can use them when starting this screen.
         */
        const val EXTRA_SHOP_NAME = "shop_name"
        const val EXTRA_RECORD_CREATE_TIME = "record_create_time"
    }
}
