/*
 * Lets the user type a device MAC address, trims it on every edit and enables the register button
 * only while the trimmed text is non-empty. On click the text is checked with
 * PatternUtils.isMacAddr: a valid address is forwarded with the to and root-id extras to
 * DeviceEnterModeActivity, and anything else gets a toast. It finishes when an "ADD"
 * DeviceStatusChangedEvent arrives, shows the keyboard on resume and hides it on pause.
 */
package com.teldatro.scan.qrcode

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.scan.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PatternUtils
import com.teldatro.widget.XEditText
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManualRegisterActivity : ToolbarActivity() {

    /**
     * Holds the trimmed text, never the raw input; updated on every edit.
     */
    private var mMacStr: String? = null
    private var mRootId: String? = null
    private lateinit var mEdit: XEditText
    private lateinit var mRegisterBtn: Button
    private var mWhichTo: String? = null

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun initViews() {
        setTitle(R.string.btn_manage_dev)
        // Starts disabled until afterTextChanged sees non-blank text; needs addEvents to have
        // assigned the button first.
        mRegisterBtn.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            mWhichTo = bundle.getString("SCAN_INTENT_TAG_TO")
            mRootId = bundle.getString("INTENT_ROOT_ID_TAG")
        }
        super.onCreate(savedInstanceState)
    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun addEvents() {
        this.mRegisterBtn = findViewById(R.id.manual_register_btn) as Button
        this.mEdit = findViewById(R.id.manual_register_edit) as XEditText
        this.mEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trim leading and trailing whitespace/control characters
                val itr = s.toString()
                // flag false means scanning forward for the first visible char with i; true means
                // scanning backward from k. Every char with code at most that of space counts as
                // blank.
                var flag = false
                var i = 0
                var k = itr.length - 1

                // Example "  ab ": i moves 0 to 2, flag turns true at 'a', k drops from 4 to 3 at
                // 'b', giving "ab". For all-blank input i passes k and the result is empty; for
                // empty input k is -1 and the loop never runs.
                while (i <= k) {
                    val index = if (flag) { k } else { i }

                    val ch = itr[index]
                    val isBl = ch <= ' '

                    if (!flag) {
                        if (!isBl) {
                            flag = true
                        } else {
                            i++
                        }
                    } else {
                        if (isBl) {
                            k--
                        } else {
                            break
                        }
                    }
                }

                mMacStr = itr.subSequence(i, k + 1).toString()
                mRegisterBtn.isEnabled = !TextUtils.isEmpty(mMacStr)
            }
        })
        this.mRegisterBtn.setOnClickListener {
            // Validation happens only on click, so the button can be enabled for text that is not
            // a valid MAC.
            if (PatternUtils.isMacAddr(mMacStr)) {
                val bundle: Bundle = Bundle()
                bundle.putString("INTENT_TAG_MAC", mMacStr)
                bundle.putString("SCAN_INTENT_TAG_TO", mWhichTo)
                bundle.putString("INTENT_ROOT_ID_TAG", mRootId)
                readyGo(DeviceEnterModeActivity::class.java, bundle)
                return@setOnClickListener
            }
            CommonUtils.showToast(this@ManualRegisterActivity, getString(R.string.enter_the_correct_mac_address))
        }
    }

    /**
     * Finishes on "ADD" after a successful registration further along the flow; other tags and
     * null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceStatusChangedEvent?) {
        if (event != null && event.tag == "ADD") {
            finish()
        }
    }

    override fun onClick(v: View) {}

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
        mEdit.getXEditText().requestFocus()
        // The keyboard is shown 200 ms after focus is requested rather than at once.
        mHandler.postDelayed(Runnable { CommonUtils.showInputMethod(this, mEdit.getXEditText()) }, 200L)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
        // Hides the keyboard whenever the screen leaves the foreground, matching the show in
        // onResume.
        CommonUtils.hideInputMethod(this, mEdit.getXEditText())
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun provideContentViewId(): Int {
        return R.layout.activity_manual_register
    }

    companion object {
        val TAG: String = "ManualRegisterActivity"
    }
}
