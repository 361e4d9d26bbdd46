/*
 * Provides a single-field text editor that is started with a mode string, an initial value, a
 * length limit and an optional device id, and returns the trimmed edited text. The mode picks the
 * length limit, which hints and buttons show, and how the text leaves the screen. In the generic
 * and profile/shop modes, pressing back goes through onBack and onSave, which return the text as a
 * "result" extra and through the static callBack set by navToModify. In the device-name and
 * subtitle modes, only the submit button sends anything: onSubmit POSTs the text and, when the
 * server returns code 0, sets a result intent. The text listener keeps mContentStr current, and
 * every exit path reads that field.
 */
package com.teldatro.im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.event.device.DeviceStatusChangedEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityModifyInputBinding
import com.teldatro.model.videosetting.VideoSubtitle
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus

class ModifyInputActivity : ToolbarActivity() {

    /**
     * Assigned in addContentView; every other method reads it, so none of them can run before that
     * call.
     */
    private lateinit var viewBinding: ActivityModifyInputBinding

    /**
     * Mode key read from INTENT_TAG_FROM; an empty string means no mode branch in initViews
     * applies.
     */
    private var mWhichFrom: String? = null
    private var mDeviceId: String? = null
    /**
     * Initial text from the intent, kept unchanged so that onBack can tell whether anything was
     * edited.
     */
    private var mOldContentStr: String? = null
    /**
     * Current text with leading and trailing characters up to ' ' removed; both the back path and
     * the submit path read this value.
     */
    private var mContentStr: String? = null
    /**
     * Starts at 20, is replaced by the intent extra, and is then replaced again by the mode branch
     * in initViews.
     */
    private var limitWords = 20

    override fun addContentView() {
        viewBinding = ActivityModifyInputBinding.inflate(layoutInflater);
        setContentView(viewBinding.root)
    }

    /**
     * Extras are read before the base onCreate runs, so the mode, old content and limit are
     * already set when the base class continues. A null bundle leaves every field at its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            mDeviceId = bundle.getString("INTENT_DEVICE_ID")
            mWhichFrom = bundle.getString(INTENT_TAG_FROM, "")
            mOldContentStr = bundle.getString(INTENT_TAG_OLD_CONTENT, "")
            // A known mode overrides this value later; for example, INTENT_TAG_FROM_DVC_NAME with
            // a passed limit of 10 ends up with 64.
            limitWords = bundle.getInt(INTENT_TAG_LIMIT, 20)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Registers two text listeners: the first only stores the trimmed text, while the second also
     * stores it and enables submit only for non-empty text.
     */
    override fun addEvents() {
        viewBinding.modifyInputEdit.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The trim drops spaces and control characters, so "  Cam 1 \n" is stored as "Cam
                // 1".
                mContentStr = editable.toString().trim { it <= ' ' }
            }
        })
        // Hides the keyboard before sending; the button is only made visible in the two device
        // modes.
        viewBinding.modifyInputSubmit.setOnClickListener {
            CommonUtils.hideInputMethod(this@ModifyInputActivity, viewBinding.modifyInputEdit.xEditText)
            onSubmit()
        }

        viewBinding.modifyInputEdit.setOnXEditTextChangedListener(
            object : XEditText.onXEditTextChangedListener {

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    mContentStr = editable.toString().trim { it <= ' ' }
                    // Text made only of spaces trims to "" and disables submit, so blank names
                    // cannot be posted.
                    if (TextUtils.isEmpty(mContentStr) || TextUtils.isEmpty(mContentStr)) {
                        viewBinding.modifyInputSubmit.isEnabled = false
                    } else {
                        viewBinding.modifyInputSubmit.isEnabled = true
                    }
                }
            })
    }

    /**
     * Sets each mode's limit and which views show; the subtitle mode also fetches the current
     * subtitle name from the server, which may replace the prefilled text.
     */
    override fun initViews() {
        setTitle(R.string.title_modify_input)
        if (!TextUtils.isEmpty(mWhichFrom)) {
            when {
                mWhichFrom.equals(INTENT_TAG_FROM_NAME, ignoreCase = true) -> {
                    //设置昵称
                    limitWords = 20
                    viewBinding.modifyInputSubmit.visibility = View.GONE
                }
                mWhichFrom.equals(INTENT_TAG_FROM_DESC, ignoreCase = true) -> {
                    //个性签名
                    limitWords = 70
                    viewBinding.modifyInputSubmit.visibility = View.GONE
                }
                mWhichFrom.equals(INTENT_TAG_FROM_SHOP_SETTING_NAME, ignoreCase = true) -> {
                    //店铺名称
                    limitWords = 64
                    viewBinding.modifyInputTips.visibility = View.GONE
                    viewBinding.modifyInputSubmit.visibility = View.GONE
                }
                mWhichFrom.equals(INTENT_TAG_FROM_SHOP_SETTING_TEL, ignoreCase = true) -> {
                    //店铺电话
                    limitWords = 13
                    viewBinding.modifyInputTips.visibility = View.GONE
                    viewBinding.modifyInputSubmit.visibility = View.GONE
                    viewBinding.modifyInputEdit.xEditText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                mWhichFrom.equals(INTENT_TAG_FROM_DVC_NAME, ignoreCase = true) -> {
                    //设备名称
                    limitWords = 64
                    viewBinding.modifyInputSubmit.visibility = View.VISIBLE
                }
                mWhichFrom.equals(INTENT_TAG_FROM_DVC_SUBTITLE, ignoreCase = true) -> {
                    //字幕名称
                    limitWords = 32
                    viewBinding.modifyInputSubmit.visibility = View.VISIBLE
                    getDeviceName()
                }
            }
        }
        // Submit starts disabled even when old content is prefilled, so the user must change the
        // text before sending.
        viewBinding.modifyInputSubmit.isEnabled = false
        // Setting mContentStr to the old value means backing out without edits matches
        // mOldContentStr, so the screen finishes without returning a result.
        if (!TextUtils.isEmpty(mOldContentStr)) {
            viewBinding.modifyInputEdit.setXEditTextContent(mOldContentStr)
            mContentStr = mOldContentStr
            viewBinding.modifyInputEdit.setXEditTextSelection(mContentStr!!.length)
        }
        // The tips text and the field's maximum length use the same final limitWords, e.g. 32 in
        // subtitle mode.
        viewBinding.modifyInputTips.text = String.format(getString(R.string.modify_input_tips), limitWords)
        viewBinding.modifyInputEdit.setXEditTextMaxLength(limitWords)
        viewBinding.modifyInputEdit.xEditText.requestFocus()
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onClick(v: View) {}
    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    /**
     * The keyboard is requested 200 ms after resuming, through the base class's mHandler, instead
     * of immediately.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("ModifyInputActivity")
        viewBinding.modifyInputEdit.xEditText.requestFocus()
        val runnable = Runnable {
            CommonUtils.showInputMethod(
                this@ModifyInputActivity,
                viewBinding.modifyInputEdit.xEditText
            )
        }
        mHandler.postDelayed(runnable, 200)
    }

    /**
     * Hides the keyboard whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("ModifyInputActivity")
        CommonUtils.hideInputMethod(this, viewBinding.modifyInputEdit.xEditText)
    }

    override fun onNavigationClick(): Boolean {
        onBack()
        return false
    }

    /**
     * super is not called, so back only closes the screen through onBack; with emoji in the text,
     * back just shows a toast and the screen stays open.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * Checks run in this order: empty text finishes with no result and drops callBack; text equal
     * to the old content does the same; emoji blocks leaving; anything else goes to onSave. For
     * example, clearing "Shop" to "" and pressing back returns nothing.
     */
    private fun onBack() {
        //按返回键时没有输入文字
        CommonUtils.hideInputMethod(this, viewBinding.modifyInputEdit.xEditText)
        if (TextUtils.isEmpty(mContentStr)) {
            callBack = null
            finish()
        } else {
            //按返回键时当前内容与旧内容一样
            if (mContentStr == null) {
                return
            }
            // The compare is case-sensitive, so changing "Shop" to "shop" counts as an edit.
            if (mContentStr == mOldContentStr) {
                callBack = null
                finish()
                return
            }

            //不支持昵称包含emoji符号
            if (EmojiFilter.containsEmoji(mContentStr)) {
                ToastUtil.showToast(this, getString(R.string.not_support_expression))
                return
            }

            onSave()
        }
    }

    /**
     * The device modes only finish here, so an edit made there is dropped unless it was sent with
     * submit. The other modes return the text both as a result extra and through the callback.
     */
    private fun onSave() {
        if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_NAME, true)
            || mWhichFrom.equals(INTENT_TAG_FROM_DVC_SUBTITLE, true)) {
            finish()
        } else {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("result", mContentStr)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            if (callBack != null) {
                callBack!!.onModify(mContentStr)
                // callBack lives in the companion object and outlives this screen, so it is
                // cleared once it has been used.
                callBack = null
            }
            finish()
        }
    }

    /**
     * Sends a GET request with the cached user token and devicesId. On success it puts the
     * server's subtitle name into the field and moves the cursor to its end. mOldContentStr is not
     * updated, so onBack still compares against the intent value.
     */
    private fun getDeviceName() {
        Log.i(TAG, " getDeviceName()~")
        val params = OkHttpRequestParams(this)
        params.addHeader("Ovo-Authorization", cachedUser.token)
        params.addBodyParameter("devicesId", mDeviceId)
        OkHttpApiManager.Builder()
            .setOkHttpMethod(OkHttpMethod.GET)
            .setParams(params)
            .setUrl("/teldatro-device/subtitles/getvideoosd")
            .setCallback(object : OnResponseCallback<VideoSubtitle>() {
                override fun onSuccess(result: VideoSubtitle?) {
                    // A null result fails on !! and is caught here, leaving the field as it was.
                    try {
                        val name = result!!.name
                        if (!TextUtils.isEmpty(name)) {
                            viewBinding.modifyInputEdit.setXEditTextContent(name)
                            viewBinding.modifyInputEdit.setXEditTextSelection(name!!.length)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                // closeDialog is called even though getDeviceName opens no dialog; the toast shows
                // the numeric failure code.
                override fun onFailure(failureCode: Int, msg: String?) {
                    closeDialog()
                    CommonUtils.showToast(applicationContext, String.format(getString(R.string.server_response_error), failureCode))
                }
            }).build().start()
    }

    /**
     * Builds the request body by string concatenation and passes it through fastjson's
     * parseObject. The content goes through JSON.toJSONString, so quotes are escaped: id 42 and
     * text Cam "A" give {devicesId:42,deviceName:"Cam \"A\""}.
     */
    private fun onSubmit() {
        Log.i(TAG, "onSubmit mContentStr# $mContentStr")
        val params = OkHttpRequestParams(this)
        var json = "{devicesId:$mDeviceId"
        var url = ""
        if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_NAME, true)) {
            //修改设备名称
            json += ",deviceName:" + JSON.toJSONString(mContentStr) + "}"
            url = "/teldatro-device/devices/updateDeviceName"
        } else if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_SUBTITLE, true)) {
            //修改字幕名称
            json += ",osdName:" + JSON.toJSONString(mContentStr) + "}"
            url = "/teldatro-device/subtitles/updateOsdName"
        }
        params.applicationJson(JSONObject.parseObject(json))
        // The emoji check runs before the wait dialog opens, so a rejected text leaves no dialog
        // to close.
        if (mContentStr != null && EmojiFilter.containsEmoji(mContentStr)) {
            ToastUtil.showToast(this, getString(R.string.not_support_expression))
            return
        }
        startDialog(getString(R.string.dialog_wait_message))
        OkHttpRequest.post(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                closeDialog()
                // A blank body is only logged, and the screen stays open. Otherwise code 0 counts
                // as success; any other code shows the server's "message" field. JSON errors are
                // printed, and the dialog has already been closed by then.
                if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(result!!.trim { it <= ' ' })) {
                    try {
                        val `object` = org.json.JSONObject(result)
                        val code = `object`.optInt("code")
                        if (code == 0) {
                            CommonUtils.showToast(this@ModifyInputActivity, getString(R.string.successful_operation))
                            val intent = Intent()
                            // The result intent repeats the mode under INTENT_TAG_FROM and puts
                            // the new text under a key named after the mode, so one
                            // onActivityResult handler can tell the two modes apart.
                            if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_SUBTITLE, true)) {
                                intent.putExtra(INTENT_TAG_FROM_DVC_SUBTITLE, mContentStr)
                                intent.putExtra(INTENT_TAG_FROM, INTENT_TAG_FROM_DVC_SUBTITLE)
                            } else if (mWhichFrom.equals(INTENT_TAG_FROM_DVC_NAME, true)) {
                                // Other EventBus subscribers receive "CHANGE_INFO" with the new
                                // device name, even if they did not start this screen.
                                EventBus.getDefault().post(DeviceStatusChangedEvent("CHANGE_INFO", mContentStr))
                                intent.putExtra(INTENT_TAG_FROM_DVC_NAME, mContentStr)
                                intent.putExtra(INTENT_TAG_FROM, INTENT_TAG_FROM_DVC_NAME)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            val msg = org.json.JSONObject(result).optString("message")
                            CommonUtils.showToast(this@ModifyInputActivity, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.e(TAG, " setName success but return error  result: $result")
                }
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                CommonUtils.showToast(applicationContext, String.format(getString(R.string.server_response_error), failureCode))
            }

            override fun onStart() {}
        })
    }

    /**
     * Called from onSave with the trimmed text in modes other than the device modes.
     */
    interface ModifyInterface {
        fun onModify(text: String?)
    }

    companion object {
        const val TAG = "ModifyInputActivity"
        /**
         * Intent extra keys; the two device mode values also serve as keys in the result intent.
         */
        const val INTENT_TAG_FROM = "MODIFY_INTENT_TAG_FROM"
        const val INTENT_TAG_FROM_NAME = "INTENT_TAG_FROM_NAME"
        const val INTENT_TAG_FROM_DESC = "INTENT_TAG_FROM_DESC"
        const val INTENT_TAG_FROM_SHOP_SETTING_NAME = "INTENT_TAG_FROM_SHOP_SETTING_NAME"
        const val INTENT_TAG_FROM_SHOP_SETTING_TEL = "INTENT_TAG_FROM_SHOP_SETTING_TEL"
        const val INTENT_TAG_FROM_DVC_NAME = "INTENT_TAG_FROM_DVC_NAME"
        const val INTENT_TAG_FROM_DVC_SUBTITLE = "INTENT_TAG_FROM_DVC_SUBTITLE"
        const val INTENT_TAG_OLD_CONTENT = "INTENT_TAG_OLD_CONTENT"
        const val INTENT_TAG_LIMIT = "INTENT_TAG_LIMIT"
        /**
         * Static slot for the one pending callback; a second navToModify call replaces an earlier
         * one that has not been used yet.
         */
        private var callBack: ModifyInterface? = null

        /**
         * Passes no mode, so initViews changes nothing and the caller's limit applies. The
         * activity is started without a request code, so the caller gets the text only through
         * callBack.
         */
        @JvmStatic
        fun navToModify(
            context: Activity,
            defaultStr: String?,
            limit: Int,
            callBack: ModifyInterface?
        ) {
            val intent = Intent(context, ModifyInputActivity::class.java)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            intent.putExtra(INTENT_TAG_LIMIT, limit)
            Companion.callBack = callBack
            context.startActivity(intent)
        }

        /**
         * Leaves callBack untouched and starts the activity without a request code, so the result
         * intent does not reach the caller.
         */
        @JvmStatic
        fun navToModify(
            context: Activity,
            mWhichFrom: String?,
            defaultStr: String?,
            limit: Int,
            deviceId: String?
        ) {
            val intent = Intent(context, ModifyInputActivity::class.java)
            intent.putExtra("INTENT_DEVICE_ID", deviceId)
            intent.putExtra(INTENT_TAG_FROM, mWhichFrom)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            intent.putExtra(INTENT_TAG_LIMIT, limit)
            context.startActivity(intent)
        }

        /**
         * Uses request code 201, so the caller's onActivityResult receives the intent set by
         * onSave or onSubmit.
         */
        @JvmStatic
        fun navToModifyForResult(
            context: Activity,
            mWhichFrom: String?,
            defaultStr: String?,
            limit: Int,
            deviceId: String?
        ) {
            val intent = Intent(context, ModifyInputActivity::class.java)
            intent.putExtra("INTENT_DEVICE_ID", deviceId)
            intent.putExtra(INTENT_TAG_FROM, mWhichFrom)
            intent.putExtra(INTENT_TAG_OLD_CONTENT, defaultStr)
            intent.putExtra(INTENT_TAG_LIMIT, limit)
            context.startActivityForResult(intent, 201);
        }
    }
}
