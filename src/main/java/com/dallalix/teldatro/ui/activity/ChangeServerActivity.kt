/*
 * Lets the user choose the server host the app talks to: one of three preset hosts (default, AU,
 * HW) or a custom host typed in or picked from history. initViews reads the stored host under
 * "BaseUrlKey", matches it against the presets to check a radio button, and records it as
 * mOldAddr. The radio listener shows or hides the edit row and keyboard, and edits keep mEditStr
 * current. Both the save menu item and back navigation go through saveOrBack, which resolves
 * mServerAddr from the checked button and validates it as a URL. It then calls save directly or
 * after a confirm dialog; save rebuilds the network clients, persists the host and finishes.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityChangeServerBinding
import com.dallalix.teldatro.utils.AppFlavorUtil
import com.dallalix.teldatro.widgets.TaskLabelSelectFragment
import com.teldatro.api.data.DataManager
import com.teldatro.dblib.DbService
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.retrofits.RequestSender
import com.teldatro.retrofits.RsGenerator
import com.teldatro.retrofits.interceptors.TokenInterceptor
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.CommonDialog
import com.teldatro.widget.XEditText
import com.teldatro.widget.dialog.LocalLogBottomDialog
import com.umeng.analytics.MobclickAgent
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 修改服务器地址
 */
class ChangeServerActivity : ToolbarActivity() {

    companion object {
        private const val TAG = "ChangeServerActivity"
    }

    /**
     * Host chosen at leave time, set by saveOrBack from the checked button; it holds a bare host,
     * because save adds the scheme and trailing slash.
     */
    private var mServerAddr: String? = null
    /**
     * Trimmed text of the custom field, refreshed on each edit and seeded in initViews when the
     * stored host is custom.
     */
    private var mEditStr: String? = null
    /**
     * Host in effect when the screen opened; an unchanged selection is compared against it so the
     * confirm dialog can be skipped.
     */
    private var mOldAddr: String? = null

    var mBinding: ActivityChangeServerBinding? = null
    /**
     * Custom host history, reloaded from LoginUtils in save before a new entry is appended.
     */
    private var mDBHistoryIpArray: MutableList<String>? = ArrayList()
    /**
     * Preset hosts, filled in initViews and compared against mServerAddr to label and filter
     * addresses.
     */
    private var mDefaultAddress: String = ""
    private var mDefaultAuAddress: String = ""
    private var mDefaultHwAddress: String = ""
    private var localLogFragment: LocalLogBottomDialog? = null
    private lateinit var singleSelectFragment: TaskLabelSelectFragment

    /**
     * Toolbar navigation takes the same no-save path as the back button.
     */
    override fun onNavigationClick(): Boolean {
        saveOrBack(false)
        return false
    }

    override fun provideViewBindingView(): View? {
        mBinding = ActivityChangeServerBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun addEvents() {

        mBinding?.changeServerAddrEdit?.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The trim predicate drops every leading and trailing char up to and including
                // space, so control chars go too.
                mEditStr = s.toString().trim { it <= ' ' }

                if (!TextUtils.isEmpty(mEditStr)) {
                    if (mEditStr?.contains("www.legacybrand") == true) {
                        mEditStr = mEditStr?.replace("legacybrand", "platform")
                    }
                    // Any non-empty text forces the "other" button so that saveOrBack reads
                    // mEditStr.
                    mBinding?.changeServerRg?.check(R.id.change_server_other)
                }

            }
        })

        mBinding?.changeServerAddrEdit?.xEditText
            ?.setOnTouchListener { _, _ ->
                mBinding?.changeServerRg?.check(R.id.change_server_other)
                // Returning false leaves the touch unconsumed, so the field still gets focus and
                // cursor placement.
                false
            }

        // Preset buttons hide the edit row and keyboard; "other" shows them after a 200 ms delay
        // posted on mHandler.
        mBinding?.changeServerRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.change_server_au -> if (mBinding?.changeServerAddrEdit != null) {
                    mBinding?.llServerEdit?.visibility = View.GONE
                    CommonUtils.hideInputMethod(
                        this@ChangeServerActivity,
                        mBinding?.changeServerAddrEdit?.xEditText
                    )
                }
                R.id.change_server_default -> if (mBinding?.changeServerAddrEdit != null) {
                    mBinding?.llServerEdit?.visibility = View.GONE
                    CommonUtils.hideInputMethod(
                        this@ChangeServerActivity,
                        mBinding?.changeServerAddrEdit?.xEditText
                    )
                }
                R.id.change_server_hw -> {
                    mBinding?.llServerEdit?.visibility = View.GONE
                    CommonUtils.hideInputMethod(
                        this@ChangeServerActivity,
                        mBinding?.changeServerAddrEdit?.xEditText
                    )
                }
                R.id.change_server_other -> mHandler.postDelayed({
                    if (mBinding?.changeServerAddrEdit != null) {
                        mBinding?.llServerEdit?.visibility = View.VISIBLE
                        CommonUtils.showInputMethod(
                            this@ChangeServerActivity,
                            mBinding?.changeServerAddrEdit?.xEditText
                        )
                    }
                }, 200)
                else -> {
                }
            }
        }

        mBinding?.changeServerHistory?.setOnClickListener {
            val historyList = LoginUtils.getUrlHistory(this@ChangeServerActivity)

            // No stored history means a toast and no dialog.
            if (ListUtils.isEmpty(historyList)) {
                ToastUtil.showToast(
                    this@ChangeServerActivity,
                    getString(R.string.history_service_null)
                )
                return@setOnClickListener
            }

            //标记选择的记录
            val checkedLabelList: MutableList<String> = ArrayList()
            // The current field text is passed as the checked entry, so the dialog opens with the
            // current custom host already marked.
            val current = mBinding?.changeServerAddrEdit?.xEditText?.text.toString()
            if (!StringUtils.isEmpty(current)) {
                checkedLabelList.add(current)

            }

            val title = getString(R.string.btn_change_server_history)
            val confirm = getString(R.string.btn_sure)
            singleSelectFragment = TaskLabelSelectFragment(
                historyList, checkedLabelList, "SINGLE", title, confirm
            ) { chooseAllList, _ ->
                //选择回调
                mBinding?.changeServerAddrEdit?.setXEditTextContent(chooseAllList[0])
            }
            singleSelectFragment.show(supportFragmentManager, "selectLabel")
        }

        mBinding?.tvLoginLog?.setOnClickListener {
            // The log dialog opens only if the database holds at least one login log.
            if (ListUtils.isEmpty(DbService.getInstance(this).loadAllLoginLog())){
                ToastUtil.showToast(this,getString(R.string.local_log_null))
                return@setOnClickListener
            }
            localLogFragment = LocalLogBottomDialog(this)
            localLogFragment?.show(supportFragmentManager, "localLog")
        }
    }


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun initViews() {

        setTitle(R.string.title_change_server)
        //用缓存中的基础服务地址
        val baseUrl = LoginUtils.getSPContentForKey(this, "BaseUrlKey")
        //默认
        mDefaultAddress = AppFlavorUtil.getDefaultPlatformUrl("com.dallalix.teldatro")
        //平台AU
        mDefaultAuAddress = DataManager.MANAGER_SERVER_URL_AU

        mDefaultHwAddress = DataManager.MANAGER_SERVER_URL_HW

        if (!StringUtils.isBlank(mDefaultAddress)) {
            val array =
                mDefaultAddress.split("//".toRegex()).toTypedArray()
            mDefaultAddress = array[1].replace("/", "")
        } else {
            mDefaultAddress = DataManager.MANAGER_SERVER_URL
        }

        // Matching uses contains and runs in the order AU, default, HW, so the first preset found
        // inside the stored host wins.
        if (!TextUtils.isEmpty(baseUrl)) {
            if (baseUrl.contains(mDefaultAuAddress)) {
                mBinding?.changeServerRg?.check(R.id.change_server_au)
                mBinding?.changeServerAddrEdit?.xEditText?.setText("")
                mOldAddr = mDefaultAuAddress
            } else if (baseUrl.contains(mDefaultAddress)) {
                mBinding?.changeServerRg?.check(R.id.change_server_default)
                mBinding?.changeServerAddrEdit?.xEditText?.setText("")
                mOldAddr = mDefaultAddress
            } else if (baseUrl.contains(mDefaultHwAddress)) {
                mBinding?.changeServerRg?.check(R.id.change_server_hw)
                mBinding?.changeServerAddrEdit?.xEditText?.setText("")
                mOldAddr = mDefaultHwAddress
            } else {
                // Custom host: the field is filled and shown, and mEditStr is seeded so an
                // untouched back press compares equal to mOldAddr.
                mBinding?.changeServerRg?.check(R.id.change_server_other)
                mBinding?.changeServerAddrEdit?.xEditText?.setText(baseUrl)
                mOldAddr = baseUrl
                mBinding?.llServerEdit?.visibility = View.VISIBLE
                mEditStr = baseUrl
            }
        } else {
            // Nothing stored yet: the default preset is treated as current.
            mBinding?.changeServerRg?.check(R.id.change_server_default)
            mBinding?.changeServerAddrEdit?.xEditText?.setText("")
            mOldAddr = mDefaultAddress
        }

        val versionUtil = VersionUtil.getInstance(this)

        // The AU option, its label and its divider are shown only when isOpretail is true.
        if (null != versionUtil && versionUtil.isOpretail) {
            mBinding?.changeServerAu?.visibility = View.VISIBLE
            mBinding?.tvAuText?.visibility = View.VISIBLE
            mBinding?.viewAuDivider?.visibility = View.VISIBLE
        } else {
            mBinding?.changeServerAu?.visibility = View.GONE
            mBinding?.tvAuText?.visibility = View.GONE
            mBinding?.viewAuDivider?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Umeng page tracking, started here and ended in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
        if (null != mBinding?.changeServerAddrEdit) {
            CommonUtils.hideInputMethod(this, mBinding?.changeServerAddrEdit?.xEditText)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The shared right-side menu is reused, with its commit item relabelled as save.
        menuInflater.inflate(R.menu.menu_right, menu)
        val menuItem = menu?.findItem(R.id.action_commit)
        menuItem?.setTitle(R.string.btn_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_commit) {

            saveOrBack(true)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        saveOrBack(false)
    }

    /**
     * isSave is true from the save menu item and false from back or navigation; the false path
     * asks for confirmation before saving a changed host.
     */
    private fun saveOrBack(isSave: Boolean) {
        val checkedId = mBinding?.changeServerRg?.checkedRadioButtonId

        // Unmatched ids leave mServerAddr as it was from the previous call.
        when (checkedId) {
            R.id.change_server_default -> mServerAddr = mDefaultAddress
            R.id.change_server_other -> mServerAddr = mEditStr
            R.id.change_server_au -> mServerAddr = mDefaultAuAddress
            R.id.change_server_hw -> mServerAddr = DataManager.MANAGER_SERVER_URL_HW
            else -> {
            }
        }

        // A blank host with "other" checked on save shows a toast and stays on screen; every other
        // blank case just finishes without saving.
        if (StringUtils.isBlank(mServerAddr)) {
            if (isSave && checkedId == R.id.change_server_other) {
                ToastUtil.showToast(this, getString(R.string.server_address_cannot_be_empty))

                return
            } else if (!isSave) {

                if (mServerAddr == mOldAddr) {
                    finish()
                }
            }

            finish()
            return
        }

        // toHttpUrl throws IllegalArgumentException for a malformed host, for example one
        // containing a space. The built URL is discarded, and the scheme matches what save will
        // use.
        try {
            if (VersionUtil.getInstance(this)?.isTaiJi == true) {
                "http://$mServerAddr/".toHttpUrl();
            }else{
                "https://$mServerAddr/".toHttpUrl();
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ToastUtil.showToast(this, getString(R.string.server_address_invalidate))
            return
        }

        if (isSave) {
            save()
        } else {
            // Leaving with the original host closes the screen without a dialog.
            if (mServerAddr == mOldAddr) {
                finish()
                return
            }

            // Preset hosts are shown in the dialog by their label string instead of the raw host.
            var addr: String? = mServerAddr
            if (addr == mDefaultAddress) {
                addr = getString(R.string.default_address)
            } else if (mServerAddr == mDefaultAuAddress) {
                addr = getString(R.string.default_AU)
            } else if (mServerAddr == mDefaultHwAddress) {
                addr = getString(R.string.default_service_hw)
            }

            // Only the positive button saves; the negative button and cancel keep the user on this
            // screen.
            CommonDialog(this, CommonDialog.DlgStyle.TWO_BTN, getString(R.string.prompt),
                getString(R.string.current_server_address) + addr, object :
                    CommonDialog.OnDlgClkListener {
                    override fun onDlgPositiveBtnClk() {
                        save()
                    }

                    override fun onDlgNegativeBtnClk() {
                    }

                    override fun onDlgOneBtnClk() {

                    }

                    override fun onCancel() {

                    }

                }).show()
        }

    }

    /**
     * Scheme follows the same isTaiJi rule used in saveOrBack's validation, so the host saved here
     * is one that already parsed.
     */
    private fun save() {
        val baseUrl = if (VersionUtil.getInstance(this)?.isTaiJi == true) {
            "http://$mServerAddr/"
        } else {
            "https://$mServerAddr/"
        }

        // DataManager's base URL must be set first, because createNewRetrofit reads it back on the
        // next line; RequestSender is then told to build a new instance.
        DataManager.getInstance()?.baseUrl = baseUrl
        // The platform URL is picked from two fixed endpoints by DataManager's isFormServer flag,
        // independent of the chosen host.
        OkHttpManager.getInstance()
            ?.setPlatformUrl(if (DataManager.getInstance()?.isFormServer == true) "http://api.platform.example/m.api" else "http://apitest.store-test.example/m.api")
        // Persists the bare host under the same key that initViews reads.
        LoginUtils.setSPContentForKey(this, "BaseUrlKey", mServerAddr)
        RsGenerator.createNewRetrofit(DataManager.getInstance()?.baseUrl, TokenInterceptor())
        RequestSender.getInstance().apply {
            newRetrofitInstance()
        }

        // Only custom hosts go into history; presets are skipped, and the contains check keeps
        // duplicates out, with new entries appended at the end.
        if (mServerAddr != mDefaultAddress && mServerAddr != mDefaultAuAddress && mServerAddr != mDefaultHwAddress) {
            mDBHistoryIpArray = LoginUtils.getUrlHistory(this)
            if (mDBHistoryIpArray == null) {
                mDBHistoryIpArray = ArrayList()
            }
            if (!mDBHistoryIpArray!!.contains(mServerAddr)) {
                mDBHistoryIpArray?.add(mServerAddr!!)
                LoginUtils.saveUrlHistory(this, mDBHistoryIpArray)
            }
        }
        // Result code 200 is set only on this save path; the other ways of leaving finish without
        // setting it here.
        setResult(200)
        finish()
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onClick(v: View) {

    }

}
