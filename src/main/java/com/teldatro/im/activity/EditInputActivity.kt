/*
 * Lets the user edit one short text value and hands it back either to the caller or to the server.
 * The launchers pass the old text, a length limit, an optional mode tag and a device id as intent
 * extras, and onCreate copies them into fields. initViews then picks the limit and the
 * submit-button visibility from the mode, and the text listener keeps mContentStr equal to the
 * trimmed current input. The toolbar commit item returns that text through setResult and the
 * static callBack. The submit button instead posts it as a device name or subtitle and finishes
 * only on a success status.
 */
package com.teldatro.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityEditInputBinding
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.socks.library.KLog
import com.umeng.analytics.MobclickAgent
import com.lorletia.business.data.modle.ExitEvent
import org.greenrobot.eventbus.EventBus

class EditInputActivity : ToolbarActivity() {
    private lateinit var binding: ActivityEditInputBinding

    /**
     * The current input with leading and trailing characters up to ' ' removed. It is what both
     * the commit item and onSubmit send.
     */
    private var mContentStr: String? = null
    /**
     * The text the screen was opened with. The commit item compares against it to decide whether
     * anything changed.
     */
    private var mOldContentStr: String? = null
    /**
     * Maximum input length. It starts at 20, onCreate replaces it with the intent limit, and
     * initViews overrides that again for every recognised mode tag.
     */
    private var limitWords = 20
    /**
     * Sent as the "id" body parameter in onSubmit.
     */
    private var mDeviceId: String? = null
    /**
     * Mode tag from INTENT_TAG_FROM. It is an empty string when the extra is absent, so no branch
     * in initViews matches.
     */
    private var mWhichFrom: String? = null

    override fun provideViewBindingView(): View {
        binding = ActivityEditInputBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setTitle(R.string.chat_setting_change_group_name)

        // The mode decides the limit no matter what the caller passed. For example, a DVC_NAME
        // launch with limit 30 still ends up with 16. The submit button is shown only for the two
        // device modes. With no tag or an unknown tag, the intent limit and the layout's
        // visibility stay as they are.
        if (!TextUtils.isEmpty(mWhichFrom)) {
            if (mWhichFrom.equals(INTENT_TAG_FROM_NAME, ignoreCase = true)) {
                limitWords = 20
                binding.modifyInputSubmit.visibility = View.GONE
            } else if (mWhichFrom.equals(INTENT_TAG_FROM_DESC, ignoreCase = true)) {
                limitWords = 70
                binding.modifyInputSubmit.visibility = View.GONE
            } else if (mWhichFrom.equals(
                    INTENT_TAG_FROM_SHOP_SETTING_NAME,
                    ignoreCase = true
                )
            ) {
                limitWords = 64
                binding.modifyInputTips.visibility = View.GONE
                binding.modifyInputSubmit.visibility = View.GONE
            } else if (mWhichFrom.equals(
                    INTENT_TAG_FROM_SHOP_SETTING_TEL,
                    ignoreCase = true
                )
            ) {
                limitWords = 13
                binding.modifyInputTips.visibility = View.GONE
                binding.modifyInputSubmit.visibility = View.GONE
            } else if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_NAME, ignoreCase = true)) {
                limitWords = 16
                binding.modifyInputSubmit.visibility = View.VISIBLE
            } else if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_SUBTITLE, ignoreCase = true)) {
                limitWords = 16
                binding.modifyInputSubmit.visibility = View.VISIBLE
            }
        }

        // The button stays disabled until the text listener sees non-blank trimmed input.
        binding.modifyInputSubmit.isEnabled = false
        if (!TextUtils.isEmpty(mOldContentStr)) {
            // Old content is prefilled only when it has at most 10 characters. Longer old content
            // leaves the field empty but keeps mContentStr equal to mOldContentStr until edited.
            if (mOldContentStr!!.length <= 10) {
                binding.modifyInputEdit.setXEditTextContent(mOldContentStr)
                mContentStr = mOldContentStr
                binding.modifyInputEdit.setXEditTextSelection(mContentStr!!.length)
            } else {
                mContentStr = mOldContentStr
            }
        } else {
            mContentStr = ""
        }

        // The hint shows the same number that caps the field. For a DESC launch, both are 70.
        val tips = String.format(getString(R.string.modify_input_tips), limitWords)
        binding.modifyInputTips.text = tips
        binding.modifyInputEdit.setXEditTextMaxLength(limitWords)
        binding.modifyInputEdit.xEditText.requestFocus()
    }

    override fun addEvents() {
        // Computes the same trimmed value as the listener registered further down.
        binding.modifyInputEdit.setOnXEditTextChangedListener(object: XEditText.onXEditTextChangedListener{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // trim leading and trailing characters <= ' '
                val input = s.toString()
                val st = 0
                var end = input.length - 1
                var isCode = false
                var index = st
                while (index <= end) {
                    val indexChar = if (isCode) end else index
                    val value = input[indexChar].toInt()
                    if (isCode) {
                        if (value > 32) {
                            break
                        }
                        end--
                    } else {
                        if (value <= 32) {
                            index++
                        } else {
                            isCode = true
                        }
                    }
                }
                // Worked example: "  ab " moves index to 2, then end goes from 4 to 3, and
                // subSequence(2, 4) gives "ab". An all-blank input pushes index past end, so the
                // result is the empty string.
                mContentStr = input.subSequence(index, end + 1).toString()
            }
        })

        // This button sends the text to the server. The toolbar commit item only returns it to the
        // caller.
        binding.modifyInputSubmit.setOnClickListener {
            if (binding.modifyInputEdit != null) {
                CommonUtils.hideInputMethod(this, binding.modifyInputEdit.xEditText)
            }

            onSubmit()
        }

        binding.modifyInputEdit.setOnXEditTextChangedListener(object: XEditText.onXEditTextChangedListener{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Trace for " x\n": st stops at 1, end drops from 2 to 1, and the result is "x". An
            // empty string never enters the loop, because end is -1, so the result is "".
            override fun afterTextChanged(s: Editable) {
                // trim leading and trailing characters <= ' '
                val ss = s.toString()
                var st = 0
                var end = ss.length - 1
                var isCode = false
                while (st <= end) {
                    val index = if (isCode) end else st
                    val code = ss[index].toInt()
                    if (!isCode) {
                        if (code > 32) {
                            isCode = true
                        } else {
                            st++
                        }
                    } else {
                        if (code > 32) {
                            break
                        } else {
                            end--
                        }
                    }
                }
                mContentStr = ss.subSequence(st, end + 1).toString()
                // Whitespace-only input trims to empty and disables the button, so blank names
                // cannot be submitted.
                if (TextUtils.isEmpty(mContentStr) || TextUtils.isEmpty(mContentStr)) {
                    binding.modifyInputSubmit.isEnabled = false
                } else {
                    binding.modifyInputSubmit.isEnabled = true
                }
            }
        })
    }

    override fun handlerLocalMessage(msg: Message?) {}

    override fun onClick(v: View) {}

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNavigationClick(): Boolean {
        onBack()
        return false
    }

    /**
     * Reuses the shared right-hand menu but retitles its commit item for this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.membership_gallery_submit)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            // The comparison is case-sensitive, so a change only in letter case counts as an edit.
            // When nothing changed, no result is set and the caller receives RESULT_CANCELED.
            if (mContentStr != mOldContentStr) {
                // The caller reads the new text from the "result" extra. It is only delivered when
                // the activity was started for a result.
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("result", mContentStr)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)

                // The callback fires at most once. Clearing it stops a later launch from reusing
                // this caller's listener.
                if (callBack != null) {
                    callBack!!.onModify(mContentStr)
                    callBack = null
                }
            }

            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Focus is requested first, and the keyboard is shown 200 ms later through the base-class
     * handler.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(TAG)
        binding.modifyInputEdit.xEditText.requestFocus()
        mHandler.postDelayed(
            { CommonUtils.showInputMethod(this, binding.modifyInputEdit.xEditText) },
            200
        )
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground, not only when it closes.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(TAG)
        if (binding.modifyInputEdit != null) {
            CommonUtils.hideInputMethod(this, binding.modifyInputEdit.xEditText)
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    /**
     * Shared by the toolbar navigation icon and the back key. It finishes without setting a
     * result, so a caller waiting for one gets RESULT_CANCELED and the callback is dropped without
     * being called.
     */
    private fun onBack() {
        if (binding.modifyInputEdit != null) {
            CommonUtils.hideInputMethod(this, binding.modifyInputEdit.xEditText)
        }

        callBack = null
        finish()
    }

    /**
     * The body is built before the emoji check, but an emoji in the text ends the method with a
     * toast and nothing is sent. If the mode is neither device mode, only "id" is posted.
     */
    private fun onSubmit() {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("id", mDeviceId)

        if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_NAME, ignoreCase = true)) {
            params.addBodyParameter("name", mContentStr)
        } else if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_SUBTITLE, ignoreCase = true)) {
            params.addBodyParameter("subName", mContentStr)
        }

        val contentStr = mContentStr
        if (contentStr != null && EmojiFilter.containsEmoji(contentStr)) {
            ToastUtil.showToast(this, getString(R.string.not_support_expression))
            return
        }

        // The wait dialog is closed in both onSuccess and onFailure.
        startDialog(getString(R.string.dialog_wait_message))
        OkHttpRequest.post(
            "/teldatro-device/devices/updateDeviceName",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(responseInfo: String?) {
                    closeDialog()
                    val responseData =
                        DataProvider.getInstance().providerOperateData(this@EditInputActivity, responseInfo)
                    // In this branch the server's failureMsg decides what happens.
                    // "INVALID_TOKEN", in any letter case, posts an ExitEvent that records the
                    // failure message and where it came from. Any other message is shown as a
                    // toast, and the screen stays open so the user can retry.
                    if (responseData.statusCode == 24578) {
                        if (responseData.responseEntity.failureMsg.equals(
                                "INVALID_TOKEN",
                                ignoreCase = true
                            )
                        ) {
                            val message = BDMessage()
                            message.data = getString(R.string.tip_refresh_token_failure)
                            KLog.i(TAG, "send ExitEvent!")
                            val event = ExitEvent(message)
                            event.errorCode = responseData.responseEntity.failureMsg
                            event.errorFrom = "$TAG ,updateDeviceName"
                            EventBus.getDefault().post(event)
                        } else {
                            CommonUtils.showToast(
                                this@EditInputActivity,
                                responseData.responseEntity.failureMsg
                            )
                        }
                    } else if (responseData.statusCode == 24577) {
                        CommonUtils.showToast(
                            this@EditInputActivity,
                            getString(R.string.successful_operation)
                        )
                        // Listeners get a CHANGE_INFO event, and the result carries no data,
                        // unlike the commit path.
                        EventBus.getDefault().post(DeviceStatusChangedEvent("CHANGE_INFO"))
                        callBack = null
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                // Transport or HTTP failures show the failure code in a formatted message and keep
                // the screen open.
                override fun onFailure(failureCode: Int, responseString: String?) {
                    closeDialog()
                    CommonUtils.showToast(
                        applicationContext, String.format(
                            getString(R.string.server_response_error),
                            failureCode
                        )
                    )
                }

                override fun onStart() {}
            })
    }

    /**
     * Receives the trimmed text.
     */
    interface ModifyInterface {
        /**
         * Called only from the toolbar commit, and only when the text differs from the old
         * content.
         */
        fun onModify(result: String?)
    }

    companion object {
        /**
         * Used as the analytics page name and as the origin in the ExitEvent.
         */
        val TAG = "EditInputActivity"
        const val INTENT_TAG_FROM = "MODIFY_INTENT_TAG_FROM"
        const val INTENT_TAG_FROM_NAME = "INTENT_TAG_FROM_NAME"
        const val INTENT_TAG_FROM_DESC = "INTENT_TAG_FROM_DESC"
        const val INTENT_TAG_FROM_DVC_NAME = "INTENT_TAG_FROM_DVC_NAME"
        const val INTENT_TAG_FROM_DVC_SUBTITLE = "INTENT_TAG_FROM_DVC_SUBTITLE"
        const val INTENT_TAG_FROM_SHOP_SETTING_NAME = "INTENT_TAG_FROM_SHOP_SETTING_NAME"
        const val INTENT_TAG_FROM_SHOP_SETTING_TEL = "INTENT_TAG_FROM_SHOP_SETTING_TEL"
        const val INTENT_TAG_OLD_CONTENT = "INTENT_TAG_OLD_CONTENT"
        const val INTENT_TAG_LIMIT = "INTENT_TAG_LIMIT"

        /**
         * Shared by all instances of this screen. Only the first navToModify sets it. It is
         * cleared by onBack, by a commit that changed the text, and by a server success.
         */
        private var callBack: ModifyInterface? = null

        /**
         * Launches in local mode. No mode tag or device id is passed, so the intent limit applies
         * and the edited text comes back only through the callback.
         */
        @JvmStatic
        fun navToModify(
            context: Activity,
            defaultStr: String?,
            limit: Int,
            callBack: ModifyInterface?
        ) {
            val intent = Intent(context, EditInputActivity::class.java)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            intent.putExtra(INTENT_TAG_LIMIT, limit)
            EditInputActivity.callBack = callBack
            context.startActivity(intent)
        }

        /**
         * Plain startActivity, so the RESULT_OK set later never reaches this caller. A device-mode
         * launch learns of success only through DeviceStatusChangedEvent.
         */
        @JvmStatic
        fun navToModify(
            context: Activity,
            mWhichFrom: String?,
            defaultStr: String?,
            limit: Int,
            deviceId: String?
        ) {
            val intent = Intent(context, EditInputActivity::class.java)
            // This literal key must match the one onCreate reads.
            intent.putExtra("INTENT_DEVICE_ID", deviceId)
            intent.putExtra(INTENT_TAG_FROM, mWhichFrom)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            intent.putExtra(INTENT_TAG_LIMIT, limit)
            context.startActivity(intent)
        }

        /**
         * Same extras as the launcher above, but started with request code 201 so the caller
         * receives RESULT_OK.
         */
        fun navToModifyForResult(
            context: Activity,
            mWhichFrom: String?,
            defaultStr: String?,
            limit: Int,
            deviceId: String?
        ) {
            val intent = Intent(context, EditInputActivity::class.java)
            intent.putExtra("INTENT_DEVICE_ID", deviceId)
            intent.putExtra(INTENT_TAG_FROM, mWhichFrom)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            intent.putExtra(INTENT_TAG_LIMIT, limit)
            context.startActivityForResult(intent, 201)
        }
    }

    /**
     * The extras are read before super.onCreate, so the fields are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            // A missing or null extra becomes "", so initViews treats both the same way.
            mOldContentStr = bundle.getString(INTENT_TAG_OLD_CONTENT, "")
            limitWords = bundle.getInt(INTENT_TAG_LIMIT, 20)
            mWhichFrom = bundle.getString(INTENT_TAG_FROM, "")
            mDeviceId = bundle.getString("INTENT_DEVICE_ID")
        }

        super.onCreate(savedInstanceState)
    }
}
