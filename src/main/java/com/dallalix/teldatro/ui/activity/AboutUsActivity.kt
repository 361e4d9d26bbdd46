/*
 * Builds the About screen. initViews puts together a list of setting rows whose content depends on
 * which branded variant VersionUtil reports, hands them to the aboutUsSetting view in two
 * setAdapter calls, and for one variant starts a silent update check. Each row is made by filling
 * the shared mSettingData field and then calling initSettingViewData, so the fields must be set
 * before that call. Row clicks arrive in addEvents, whose branch numbers match the tagId values
 * assigned in initViews. checkUpdate may first resolve a product code from the package name and
 * then call itself with it.
 */
package com.dallalix.teldatro.ui.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityAboutUsBinding
import com.dallalix.teldatro.ui.GuidePageActivity
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.dallalix.teldatro.utils.UpdateUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.CommonApi
import com.teldatro.api.commonapi.CommonParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.model.ungroup.AppInfoBean
import com.teldatro.model.ungroup.Version
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.umeng.analytics.MobclickAgent

class AboutUsActivity : ToolbarActivity() {

    /**
     * Set in provideViewBindingView, which dereferences it with !!; every later use goes through
     * ?. so a missing binding skips the step instead of throwing.
     */
    var binding: ActivityAboutUsBinding? = null
    private var toolBarBinding: ViewToolbarBinding? = null
    /**
     * Holds the row currently being built. Each block assigns a fresh SettingData before setting
     * fields, so rows already added keep their own object.
     */
    private var mSettingData: SettingData? = null
    /**
     * Collects rows until they are passed to setAdapter, after which it is cleared so the next
     * group starts empty.
     */
    private val mSettingList = mutableListOf<SettingViewItemData>()
    /**
     * Filled by the when block in initViews and used both as a row subtitle and as the target of
     * the tel: URI in addEvents.
     */
    private var mTel: String? = null
    /**
     * Filled by the when block in initViews and used both as a row subtitle and as the target of
     * the mailto: URI in addEvents.
     */
    private var mEmail: String? = null
    private var isOnClick: Boolean = false
    /**
     * Read from the "boolean" intent extra, defaulting to false when the extra is absent.
     */
    var isShowUpdate: Boolean = false
    /**
     * Bound to the main looper so the delayed build-info task runs on the UI thread, where the
     * dialog has to be shown.
     */
    private val longPressHandler = Handler(Looper.getMainLooper())

    override fun provideViewBindingView(): View? {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        // The toolbar binding is taken from the same root, so the toolbar views must be part of
        // this activity's layout.
        toolBarBinding = ViewToolbarBinding.bind(binding!!.root)
        return binding!!.getRoot()
    }

    override fun provideContentViewId(): Int = -1
    override fun shouldFitSystemWindows(): Boolean = false

    override fun initViews() {
        setTitle(R.string.title_about_us)
        toolBarBinding?.toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F0F0F0))
        // Reads the "boolean" extra; a caller that omits it gets false.
        isShowUpdate = intent.getBooleanExtra("boolean", false)

        // INVISIBLE rather than GONE, so the filing number keeps its space in the layout for
        // national builds.
        if (VersionUtil.getInstance(this)?.isNational(this) == true) {
            binding?.tvFilingNumber?.visibility = View.INVISIBLE
        }

        // Contact details depend on the branded build's package
        when ("com.dallalix.teldatro") {
            "com.teldatro.ZLL" -> mEmail = "contact@brand-f.example"
            "com.teldatro.sdz" -> {
                mEmail = "contact@brand-g.example"
                mTel = "+886-0900000000"
            }
            "com.teldatro.wisdomeye" -> {
                mEmail = "contact@brand-c.example"
                mTel = "400-000-0003"
            }
            "com.mingjiasmart.ovoparktv" -> {
                mEmail = "contact@brand-d.example"
                mTel = "400-000-0004"
            }
            "com.teldatro.jiukuaidao" -> {
                mEmail = "contact@brand-a.example"
                mTel = "400-000-0001"
            }
            "com.dallalix.ovoparkzyy" -> {
                mEmail = "contact@brand-e.example"
                mTel = "021-00000005"
            }
            "com.teldatro.heacad" -> {
                mEmail = "contact@brand-b.example"
                mTel = "0512-00000002"
            }
            else -> {
                mEmail = "vip@vendor.example"
                // In the else branch the Opretail variant replaces the default email and also gets
                // its own phone number.
                if (CustomVersionUtil.isOpretail()) {
                    mEmail = "info@brand-h.example"
                    mTel = "+86 13800000000"
                } else {
                    mTel = "400-000-0000"
                }
            }
        }

        // VersionUtil.getInstance may yield null; comparing with == true treats that as false, so
        // no email or phone rows are added then.
        if (VersionUtil.getInstance(this)?.isTeldaTro == true ||
            VersionUtil.getInstance(this)?.isTaiJi == true ||
            VersionUtil.getInstance(this)?.isLaoBaiXing == true ||
            VersionUtil.getInstance(this)?.isZhiYunYing == true ||
            VersionUtil.getInstance(this)?.isOpretail == true ||
            VersionUtil.getInstance(this)?.isWisdomeye == true ||
            VersionUtil.getInstance(this)?.isJiuKuaiDao == true ||
            VersionUtil.getInstance(this)?.isShangDa == true ||
            VersionUtil.getInstance(this)?.isStoreManage == true ||
            VersionUtil.getInstance(this)?.isHeacad == true
        ) {
            // Tag 0 is the email row; a click on it opens a mail app addressed to mEmail.
            mSettingData = SettingData()
            mSettingData!!.tagId = 0
            mSettingData!!.title = getString(R.string.about_kfyx)
            mSettingData!!.subTitleColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
            mSettingData!!.subTitle = mEmail
            initSettingViewData()

            // Tag 1 is the phone row; a click opens the dialer with mTel.
            mSettingData = SettingData()
            mSettingData!!.tagId = 1
            mSettingData!!.title = getString(R.string.about_zxrx)
            mSettingData!!.subTitleColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
            mSettingData!!.subTitle = mTel
            initSettingViewData()
        }

        // MiniSo gets only the phone row, reusing tag 1 so the same dial handler applies.
        if (VersionUtil.getInstance(this)?.isMiniSo == true) {
            mSettingData = SettingData()
            mSettingData!!.tagId = 1
            mSettingData!!.title = getString(R.string.about_zxrx)
            mSettingData!!.subTitleColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
            mSettingData!!.subTitle = mTel
            initSettingViewData()
        }

        // ZLL swaps the logo for a QR image and adds an email row without setting tagId or
        // subtitle colour.
        if (VersionUtil.getInstance(this)?.isZLL() == true) {
            binding?.logoIv?.setImageResource(R.drawable.my_share_qrcode)
            mSettingData = SettingData()
            mSettingData!!.title = getString(R.string.about_kfyx)
            mSettingData!!.subTitle = mEmail
            initSettingViewData()
        }

        // Tag 2 opens the guide pages.
        if (VersionUtil.getInstance(this)?.isTeldaTro == true) {
            mSettingData = SettingData()
            mSettingData!!.tagId = 2
            mSettingData!!.title = getString(R.string.about_hyjm)
            initSettingViewData()
        }

        // The download image and tip are shown, and tag 3 opens the release notes.
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
            binding?.ivDownload?.visibility = View.VISIBLE
            binding?.tvDownloadTip?.visibility = View.VISIBLE
            mSettingData = SettingData()
            mSettingData!!.tagId = 3
            mSettingData!!.title = getString(R.string.update_notice)
            initSettingViewData()
        }

        // The version row is added for every variant with tag 4. Its subtitle is filled later by
        // checkUpdate through modifySubTitle with the same number 4.
        mSettingData = SettingData()
        mSettingData!!.tagId = 4
        val versionName = String.format(getString(R.string.version_str), "5.51.01")
        mSettingData!!.title = versionName
        mSettingData!!.subTitleColor = ContextCompat.getColor(this, R.color.color_7F7F7F)
        // Built inline instead of through initSettingViewData so the item view reference stays
        // available for the long-press listener.
        val basicItemViewH = BasicItemViewH(this)
        val itemData = SettingViewItemData()
        itemData.data = mSettingData
        itemData.isClickable = true
        itemData.itemView = basicItemViewH
        @Suppress("UNCHECKED_CAST")
        (mSettingList as java.util.List<SettingViewItemData?>).add(itemData)

        // Must run after the view is created and before the list is handed over, so the touch
        // listener is on the same view the adapter shows.
        setupVersionLongPress(basicItemViewH)

        // Tag 5 is the privacy page. For these variants the rows so far go to setAdapter without
        // the false argument, and the list is emptied so tags 6–8 are collected for the later
        // call.
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true ||
            VersionUtil.getInstance(mContext)?.isOpretail == true ||
            VersionUtil.getInstance(mContext)?.isSdz() == true ||
            VersionUtil.getInstance(mContext)?.isSjgl() == true ||
            VersionUtil.getInstance(mContext)?.isBigCaring == true
        ) {
            mSettingData = SettingData()
            mSettingData!!.tagId = 5
            mSettingData!!.title = getString(R.string.about_privacy_title)
            initSettingViewData()

            binding?.aboutUsSetting?.setAdapter(mSettingList)
            mSettingList.clear()

            // Tag 6 is the service-terms page; it is added to the emptied list.
            mSettingData = SettingData()
            mSettingData!!.tagId = 6
            mSettingData!!.title = getString(R.string.about_service_title)
            initSettingViewData()
        }

        if (VersionUtil.getInstance(mContext)?.isSjgl() == true) {
            // SJGL tints the logo with a colour state list instead of changing the image.
            binding?.logoIv?.imageTintList = getColorStateList(R.color.color_e6_to_fa600)
        }

        if (VersionUtil.getInstance(mContext)?.isSdz() == true ||
            VersionUtil.getInstance(mContext)?.isSjgl() == true ||
            VersionUtil.getInstance(mContext)?.isZLL() == true
        ) {
            // These three variants hide the slogan entirely.
            binding?.tvSlogan?.visibility = View.GONE
        }

        // Tags 7 and 8 open the personal-info and third-party-sharing pages. Tag 8 gets a
        // transparent background.
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
            mSettingData = SettingData()
            mSettingData!!.tagId = 7
            mSettingData!!.title = getString(R.string.personal_info_collect_list)
            initSettingViewData()

            mSettingData = SettingData()
            mSettingData!!.tagId = 8
            mSettingData!!.background = ContextCompat.getDrawable(this, R.drawable.transparent)
            mSettingData!!.title = getString(R.string.third_info_share_list)
            initSettingViewData()
        }

        // Second setAdapter call with false. The list is cleared afterwards, so nothing from this
        // screen remains in it.
        binding?.aboutUsSetting?.setAdapter(mSettingList, false)
        mSettingList.clear()
        if (VersionUtil.getInstance(mContext)?.isTeldaTro == true) {
            // Silent check (showDialog false): the result only updates the version row's subtitle.
            checkUpdate(false, NetHeaderHelper.getUpdateType(this))
        }
    }

    // Holding the version item for 5 seconds shows the build details
    private fun setupVersionLongPress(itemView: View) {
        // One Runnable instance per listener, so removeCallbacks cancels exactly the task posted
        // on ACTION_DOWN.
        val task = Runnable { showBuildInfoDialog() }
        itemView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Schedules the dialog 5000 ms after the finger goes down; it fires only if no
                    // UP or CANCEL arrives first.
                    longPressHandler.postDelayed(task, 5000)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Releasing or cancelling before 5000 ms removes the pending task, so short
                    // taps never show the dialog.
                    longPressHandler.removeCallbacks(task)
                }
            }
            // Returning false leaves the event unconsumed, so the row's normal click handling
            // still runs.
            false
        }
    }

    /**
     * Builds a fixed multi-line message with commit and build details and shows it in a plain
     * dialog whose positive button only dismisses it.
     */
    private fun showBuildInfoDialog() {
        val message = buildString {
            append("主工程\n")
            append("  Commit : 5379713bef\n")
            append("  时间   : 2026-08-24 10:12:45 +0800\n\n")
            append("Flutter 模块\n")
            append("  Commit : 9e408cd9\n")
            append("  时间   : 2026-08-22 16:49:43 +0800\n\n")
            append("构建信息\n")
            append("  打包人 : \n")
            append("  时间   : 2026-08-24 10:19\n")
            append("  环境   : macOS")
        }
        AlertDialog.Builder(this)
            .setTitle("构建详情")
            .setMessage(message)
            .setPositiveButton("确定", null)
            .show()
    }

    /**
     * Wraps the current mSettingData in a clickable item with a new BasicItemViewH and appends it.
     * Callers must assign mSettingData first, or the previous row's data would be added again.
     */
    private fun initSettingViewData() {
        val itemData = SettingViewItemData()
        itemData.data = mSettingData
        itemData.isClickable = true
        itemData.itemView = BasicItemViewH(this)
        @Suppress("UNCHECKED_CAST")
        (mSettingList as java.util.List<SettingViewItemData?>).add(itemData)
    }

    /**
     * With a non-blank product code it queries the update API directly. Otherwise it looks the
     * code up from the package name and retries with it.
     */
    private fun checkUpdate(showDialog: Boolean, appProduct: String?) {
        if (!StringUtils.isBlank(appProduct)) {
            CommonApi.getInstance().checkUpdate(
                CommonParamsSet.checkUpdate(this, this, appProduct),
                object : OnResponseCallback<Version>() {
                    override fun onSuccess(data: Version?) {
                        super.onSuccess(data)
                        if (showDialog) {
                            try {
                                // data!! throws when the response is null, and the catch turns
                                // that into the already-new toast. Example: a versionCode of
                                // 5005102 is greater than 5005101, so the update dialog opens;
                                // 5005101 itself shows the toast.
                                if (5005101 < data!!.versionCode) {
                                    UpdateUtils.showUpdateDialog(this@AboutUsActivity, data)
                                } else {
                                    ToastUtil.showToast(
                                        this@AboutUsActivity,
                                        getString(R.string.update_version_already_new)
                                    )
                                }
                            } catch (e: Exception) {
                                ToastUtil.showToast(
                                    this@AboutUsActivity,
                                    getString(R.string.update_version_already_new)
                                )
                            }
                        } else {
                            // Silent path: a null response or one not above 5005101 labels row 4
                            // as up to date; a higher code labels it with the check-update text.
                            if (data == null) {
                                binding?.aboutUsSetting?.modifySubTitle(
                                    getString(R.string.update_version_already_new),
                                    4
                                )
                            } else if (5005101 < data.versionCode) {
                                binding?.aboutUsSetting?.modifySubTitle(
                                    getString(R.string.about_jcgx),
                                    4
                                )
                            } else {
                                binding?.aboutUsSetting?.modifySubTitle(
                                    getString(R.string.update_version_already_new),
                                    4
                                )
                            }
                        }
                    }

                    // Failures show the server message as a toast in both the silent and the
                    // dialog mode.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(this@AboutUsActivity, msg)
                    }
                })
        } else {
            // Sends the package name so the server can return the product code for this app.
            val params = OkHttpRequestParams()
            params.addBodyParameter("packageName", packageName)
            CommonApi.getInstance().getAppType(params, object : OnResponseCallback<AppInfoBean>() {
                override fun onSuccess(info: AppInfoBean?) {
                    super.onSuccess(info)
                    // Recursion happens only once a non-blank code arrives. A blank code ends the
                    // flow with no feedback, and no onFailure is overridden here.
                    if (!com.teldatro.gallery.toolsfinal.StringUtils.isBlank(info?.code)) {
                        checkUpdate(showDialog, info?.code)
                    }
                }
            })
        }
    }

    override fun addEvents() {
        // The index branches use the same numbers as the tagId values assigned in initViews.
        binding?.aboutUsSetting?.setOnSettingViewItemClickListener { _, index ->
            when (index) {
                0 -> {
                    val uri = Uri.parse("mailto:$mEmail")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        CommonUtils.showToast(this, getString(R.string.device_not_email))
                    }
                }

                1 -> {
                    try {
                        val uri = Uri.parse("tel:$mTel")
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed. A
                        // missing dialer is reported with a toast.
                        val it = Intent(Intent.ACTION_DIAL, uri)
                        startActivity(it)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        CommonUtils.showToast(this, getString(R.string.device_not_support_call))
                    }
                }

                2 -> {
                    val bundle = Bundle()
                    // The extra marks the guide as opened from this screen.
                    bundle.putString("INTENT_TAG_FROM", "INTENT_TAG_FROM_ABOUT")
                    readyGo(GuidePageActivity::class.java, bundle)
                }

                3 -> {
                    readyGo(ReleaseNotesActivity::class.java)
                }

                4 -> {
                    // Skipped when CommonUtils.isFastRepeatClick(1000) reports a repeat. Otherwise
                    // it runs the update check with the dialog enabled.
                    if (!CommonUtils.isFastRepeatClick(1000)) {
                        checkUpdate(true, NetHeaderHelper.getUpdateType(this))
                    }
                }

                5 -> {
                    if (!CommonUtils.isFastRepeatClick(1000)) {
                        // The first argument is 2019, with empty strings for the other two.
                        WebViewIntentUtils.startNewWebView(
                            2019,
                            "",
                            ""
                        )
                    }
                }

                6 -> {
                    if (!CommonUtils.isFastRepeatClick(1000)) {
                        // Same call as the privacy row, but with 2020 as the first argument.
                        WebViewIntentUtils.startNewWebView(
                            2020,
                            "",
                            ""
                        )
                    }
                }

                7 -> {
                    if (!CommonUtils.isFastRepeatClick(1000)) {
                        // Passes 0 plus an explicit page address and a title, unlike the two calls
                        // above.
                        WebViewIntentUtils.startNewWebView(
                            0,
                            "",
                            "",
                            "https://www.vendor.example/personalInfoList.html",
                            getString(R.string.personal_info_collect_list)
                        )
                    }
                }

                8 -> {
                    if (!CommonUtils.isFastRepeatClick(1000)) {
                        WebViewIntentUtils.startNewWebView(
                            0,
                            "",
                            "",
                            "https://www.vendor.example/thirdPartyShareList.html",
                            getString(R.string.third_info_share_list)
                        )
                    }
                }
            }
        }
    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun onClick(v: View) {}

    /**
     * The share menu is offered only for these six variants; returning false means no options menu
     * is shown for the others.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (VersionUtil.getInstance(this)?.isTeldaTro == true ||
            VersionUtil.getInstance(this)?.isTaiJi == true ||
            VersionUtil.getInstance(this)?.isLaoBaiXing == true ||
            VersionUtil.getInstance(this)?.isZhiYunYing == true ||
            VersionUtil.getInstance(this)?.isOpretail == true ||
            VersionUtil.getInstance(this)?.isWisdomeye == true
        ) {
            menuInflater.inflate(R.menu.menu_right, menu)
            menu?.findItem(R.id.action_commit)
                ?.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ico_share, null))
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share action opens ShareActivity, and the item is still passed to super.
        if (item.itemId == R.id.action_commit) {
            readyGo(ShareActivity::class.java)
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every return to the screen.
        isOnClick = false
        // Page start and end are reported under TAG in onResume and onPause, so each visit is
        // paired.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    companion object {
        /**
         * Simple class name, used as the page name for analytics.
         */
        val TAG: String = AboutUsActivity::class.java.simpleName
    }
}
