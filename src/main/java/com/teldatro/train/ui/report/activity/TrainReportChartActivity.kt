/*
 * Shows a training report chart in a WebView whose URL carries the report type, a date range,
 * organization or user ids and a user-status filter. initViews fills these fields from the intent,
 * sets up the filter bars and the WebView, then does the first load. The time popup, the status
 * popup and the member or organization picker each update one field and call loadChart, which
 * rebuilds the whole URL from the current fields and reloads the page. Organization picks come
 * back through an EventBus event; contact picks come back through a callback.
 */
package com.teldatro.train.ui.report.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import cn.pedant.SafeWebViewBridge.InjectedChromeClient

import com.google.gson.reflect.TypeToken
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_base_webview.webview.HostJsScope
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityReportChartBinding
import com.teldatro.train.ui.report.widget.ReportMainFilterPopView
import com.teldatro.train.ui.report.widget.ReportStatusFilterPopView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.WebViewUtils
import com.teldatro.webview.WebViewIntentUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrainReportChartActivity : ToolbarActivity() {

    lateinit var binding: ActivityReportChartBinding

    private var filterView: ReportMainFilterPopView?=null
    private var statusFilterPopView: ReportStatusFilterPopView?=null

    /**
     * Only 1 selects the group report; any other value takes the personal-report branches for
     * labels, pickers and the URL parameter name.
     */
    private var typeChart = 1 //1 学习中心群体报告 2 个人报告

    /**
     * These defaults only survive when there is no intent; otherwise initViews overwrites them and
     * restores them only if the extras were missing or empty.
     */
    private var startTime: String = TimeUtil.getRecentMonth("yyyy-MM-dd")
    private var endTime: String = TimeUtil.getYMD2()
    /**
     * Holds comma-separated organization ids in group mode or user ids in personal mode; loadChart
     * sends it as orgs= or user= accordingly.
     */
    var orgs: String = ""
    /**
     * Comma-joined status values, for example statuses 2 and 5 give "2,5"; empty means no status
     * filter.
     */
    private var userStatus: String = ""

    /**
     * The contact picker receives this list as its preselection, and each picker result replaces
     * its contents.
     */
    var selectUsers: MutableList<User> = mutableListOf()

    override fun addContentView() {
        binding=ActivityReportChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {

    }

    override fun initViews() {
        var intent=getIntent()
        if (intent!=null){
            // The keys read here are the same strings as the companion constants, so the start
            // date arrives under "PATH" and the end date under "MATERIAL_ID".
            typeChart=intent.getIntExtra("TYPE",1)
            startTime=intent.getStringExtra("PATH")?:""
            endTime=intent.getStringExtra("MATERIAL_ID")?:""
            userStatus=intent.getStringExtra("USER_STATUS")?:""
            var userString=intent.getStringExtra("SELECT_USERS")?:""
            if (!TextUtils.isEmpty(userString)){
                // Gson builds List types as an ArrayList, so this cast holds and the later clear
                // and addAll calls on selectUsers work.
                selectUsers= GsonUtils.fromJson(userString, object: TypeToken<List<User>>() {}.type) as MutableList<User>
            }
            var orgName=intent.getStringExtra("ORGS_NAME")?:""
            orgs=intent.getStringExtra("MATERIAL_FILE_TYPE")?:""
            // A passed organization name wins; otherwise the label falls back to a generic
            // organization or member caption chosen by report type.
            if (!TextUtils.isEmpty(orgName)){
                binding.tvSortMember.text=orgName
            }else{
                if (typeChart==1){
                    binding.tvSortMember.text=getString(R.string.train_organize_name)
                }else{
                    binding.tvSortMember.text=getString(R.string.train_member)
                }
            }
        }
        if (typeChart==1){
            binding.tvTitle.text=getString(R.string.train_group_static_title)
        }else{
            binding.tvTitle.text=getString(R.string.train_person_static_title)
        }
        // Missing extras become empty strings above, so both dates fall back to the field defaults
        // here.
        if (TextUtils.isEmpty(startTime)){
            startTime= TimeUtil.getRecentMonth("yyyy-MM-dd")
        }
        if (TextUtils.isEmpty(endTime)){
            endTime= TimeUtil.getYMD2()
        }
        // The label shows both formatted dates joined by a full-width tilde.
        binding.tvSortTime.text= TimeUtil.formatDate(startTime)+"～"+ TimeUtil.formatDate(endTime)
        if (!TextUtils.isEmpty(userStatus)){
            binding.tvSortStatus.text= getString(R.string.train_already_select)+ getString(R.string.train_person_status)
        }else{
            binding.tvSortStatus.text=getString(R.string.train_person_status)
        }
        // Any open popup is dismissed before the activity finishes.
        binding.ivBack.setOnClickListener {
            if (filterView!=null&&filterView!!.isShowing()){
                filterView?.dismiss()
            }
            if (statusFilterPopView!=null&&statusFilterPopView!!.isShowing()){
                statusFilterPopView?.dismiss()
            }
            finish()
        }
        // onStatusChange returns the time bar to its closed colour and arrow; onConfirm stores the
        // new range and reloads.
        filterView=ReportMainFilterPopView(this,object : ReportMainFilterPopView.OnStatusChangeListener{
            override fun onStatusChange() {
                showSortTimeStyle(false)
            }

            override fun onConfirm(startTime: String, endTime: String) {
                binding.tvSortTime.text=TimeUtil.formatDate(startTime)+"～"+TimeUtil.formatDate(endTime)
                // The callback parameters shadow the fields, so the activity qualifier is needed
                // to assign them.
                this@TrainReportChartActivity.startTime=startTime
                this@TrainReportChartActivity.endTime=endTime
                loadChart()
            }
        })
        // Seeds the popup with the range now shown.
        filterView?.setInitTime(startTime,endTime)
        statusFilterPopView=ReportStatusFilterPopView(this,object : ReportStatusFilterPopView.OnStatusChangeListener{
            override fun onStatusChange() {
                showSortStatusStyle(false)
            }
            override fun onConfirm(status: List<Int>) {
                if (!ListUtils.isEmpty(status)){
                    binding.tvSortStatus.text=getString(R.string.train_already_select)+getString(R.string.train_person_status)
                    var mFormat= StringBuilder()
                    status.forEach {
                        mFormat.append(it).append(",")
                    }
                    // Every value is followed by a comma, so the last one is cut off: [2, 5]
                    // builds "2,5," and becomes "2,5". This branch only runs on a non-empty list,
                    // so the length is never 0 here.
                    userStatus= mFormat.toString().substring(0,mFormat.length-1)
                }else{
                    binding.tvSortStatus.text=getString(R.string.train_person_status)
                    userStatus=""
                }
                loadChart()
            }
        })
        // Opening one filter first closes the other; tapping the same bar again closes its own
        // popup instead of reopening it.
        binding.llSortTime.setOnClickListener {
            if (statusFilterPopView!=null&&statusFilterPopView!!.isShowing()){
                statusFilterPopView?.dismiss()
            }
            if (filterView!=null&&filterView!!.isShowing()){
                filterView?.dismiss()
            }else{
                filterView?.show(binding.llSortTime)
                showSortTimeStyle(true)
            }
        }
        binding.llSortStatus.setOnClickListener {
            if (filterView!=null&&filterView!!.isShowing()){
                filterView?.dismiss()
            }
            if (statusFilterPopView!=null&&statusFilterPopView!!.isShowing()){
                statusFilterPopView?.dismiss()
            }else{
                // The current status string is passed so the popup can show what is already
                // selected.
                statusFilterPopView?.show(binding.llSortStatus,userStatus)
                showSortStatusStyle(true)
            }
        }
        binding.llSortMember.setOnClickListener {
            if (filterView!=null&&filterView!!.isShowing()){
                filterView?.dismiss()
            }
            if (statusFilterPopView!=null&&statusFilterPopView!!.isShowing()){
                statusFilterPopView?.dismiss()
            }
            // Group mode opens the organization picker with request code 100; the choice comes
            // back through onEventMainThread, which accepts only events whose from value is 102,
            // the same value put here as INTENT_TYPE.
            if (typeChart==1){
                var bundle = Bundle();
                StoreIntentManager.getInstance().setmCurrentConfig(100);
                StoreIntentManager.getInstance().setmClassName(this::class.java.simpleName);
                bundle.putInt("INTENT_TYPE",102);
                bundle.putInt("INTENT_MODEL_TYPE", 107);
                bundle.putBoolean("boolean_second",false);
                OvoRouter.build("/lib_store_choose/StoreOrgActivity").with(bundle).navigation(this, 100)
            }else{
                // Personal mode opens a multi-select contact picker with selectUsers preselected.
                ContactManager.openContactByFrozen(mContext, "CONTACT_MUTI", null,
                    null, false, false, false, false, selectUsers, 2, object : OnContactResultCallback {
                        override fun onResult(resultType: String?, users: List<User>?, hasSelectAll: Boolean, request: Int) {
                            // The previous selection is dropped first, so the result fully
                            // replaces it; names go to the label, ids go into orgs, and an empty
                            // result resets both.
                            selectUsers.clear()
                            var mFormat = StringBuilder()
                            var userIds = StringBuilder()
                            if (!ListUtils.isEmpty(users)) {
                                selectUsers.addAll(users!!)
                                selectUsers.forEach {
                                    userIds.append(it.id).append(",")
                                    mFormat.append(it.showName).append(",")
                                }
                                binding.tvSortMember.text = mFormat.toString().substring(0, mFormat.length - 1)
                                orgs = userIds.toString().substring(0, userIds.length - 1)
                            } else {
                                binding.tvSortMember.text = getString(R.string.train_member)
                                orgs = ""
                            }
                            loadChart()
                        }
                    })
            }
        }
        binding.webReader.visibility = View.VISIBLE
        binding.webReader.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webReader.isSaveEnabled = true
        binding.webReader.requestFocusFromTouch()
        val webSettings = binding.webReader.settings
        // JavaScript and DOM storage must be on for the report page and the injected bridge; mixed
        // content is blocked.
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.blockNetworkImage = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 适配jsb调用
        val client = InjectedChromeClient(
            "webview",
            HostJsScope::class.java
        )
        binding.webReader.webChromeClient = client
        binding.webReader.webViewClient = object : WebViewClient() {
            // If automatic image loading was off, it is switched on once a page has finished
            // loading.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                try {
                    if (!binding.webReader.settings.loadsImagesAutomatically) {
                        binding.webReader.settings.loadsImagesAutomatically = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        WebViewUtils.setUserAgent(binding.webReader)
        // The first load runs only after the filters and the WebView are fully configured.
        loadChart()
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    /**
     * Runs on the main thread because it updates views and the WebView; events of other types or
     * sources are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        if (event.from==102&&event.type == "ORGANIZATION") {
            orgs=event.ids.toString()
            binding.tvSortMember.text=event.names.toString()
            loadChart()
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * true gives the highlighted colour with an up arrow while the status popup is open; false
     * restores the normal colour with a down arrow.
     */
    private fun showSortStatusStyle(open:Boolean){
        if (open){
            binding.tvSortStatus.setTextColor(ContextCompat.getColor(this,R.color.main_text_yellow_color))
            binding.ivSortStatus.background=ContextCompat.getDrawable(this,R.drawable.main_plan_sort_arrow_up)
        }else{
            binding.tvSortStatus.setTextColor(ContextCompat.getColor(this,R.color.text_333333))
            binding.ivSortStatus.background=ContextCompat.getDrawable(this,R.drawable.main_plan_sort_arrow_down)
        }
    }

    /**
     * Same open and closed styling as the status bar, applied to the time bar.
     */
    private fun showSortTimeStyle(open:Boolean){
        if (open){
            binding.tvSortTime.setTextColor(ContextCompat.getColor(this,R.color.main_text_yellow_color))
            binding.ivSortTime.background=ContextCompat.getDrawable(this,R.drawable.main_plan_sort_arrow_up)
        }else{
            binding.tvSortTime.setTextColor(ContextCompat.getColor(this,R.color.text_333333))
            binding.ivSortTime.background=ContextCompat.getDrawable(this,R.drawable.main_plan_sort_arrow_down)
        }
    }


    /**
     * Each optional parameter is added only when its field is non-empty. Example: type 1, orgs
     * "12,15" and an empty status give
     * "…report-center?type=1&startDate=<start>&endDate=<end>&orgs=12,15".
     */
    fun loadChart(){
        var mFormat = WebViewIntentUtils.getBaseHttpsUrl() + "webview/material/report-center?type="+typeChart
        if (!TextUtils.isEmpty(startTime)) mFormat += "&startDate=$startTime"
        if (!TextUtils.isEmpty(endTime)) mFormat += "&endDate=$endTime"
        if (typeChart==1){
            if (!TextUtils.isEmpty(orgs)) mFormat += "&orgs=$orgs"
        }else{
            if (!TextUtils.isEmpty(orgs)) mFormat += "&user=$orgs"
        }
        if (!TextUtils.isEmpty(userStatus)) mFormat += "&userStatus=$userStatus"
        binding.webReader.loadUrl(mFormat)
    }

    /**
     * Extra keys for callers; several constant names differ from their string values, so callers
     * should use the constants rather than the literals.
     */
    companion object {
        const val TYPE = "TYPE"
        const val START_DATE = "PATH"//开始日期
        const val END_DATE = "MATERIAL_ID"//结束日期
        const val USER_STATUS = "USER_STATUS"//用户状态
        const val SELECT_USERS = "SELECT_USERS"
        const val ORGS_NAME = "ORGS_NAME"//组织机构（门店/部门）
        const val ORGS = "MATERIAL_FILE_TYPE"
    }

}
