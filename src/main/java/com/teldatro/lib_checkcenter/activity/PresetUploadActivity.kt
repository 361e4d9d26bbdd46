/*
 * Shows a captured image from a local file path, lets the user type a description and pick a
 * preset point on a second screen, then posts all of it to the server. The shop id and file path
 * come from the launching intent in onCreate. initViews and addEvents set up the preview, the text
 * watcher and the two click routes. The picker returns the preset id through onActivityResult.
 * upload reads those fields, builds the request and reacts to the status code in the reply.
 */
package com.teldatro.lib_checkcenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataProvider
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_checkcenter.databinding.ActivityPresetUploadBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TLog
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.io.File
import org.greenrobot.eventbus.EventBus

class PresetUploadActivity : ToolbarActivity() {

    /**
     * Holds -1 only when the intent had no extras at all; if extras exist but lack the key, getInt
     * gives 0, which upload treats as a real shop id.
     */
    private var mShopId: Int = -1
    /**
     * -1 means no preset has been picked yet, and upload refuses to send while it stays -1.
     */
    private var mPresetId: Int = -1
    private var mFilePath: String? = null
    /**
     * Stays null until the user first edits the description field.
     */
    private var mDescStr: String? = null

    companion object {
        const val REQUEST_CODE = 100
        val TAG = "PresetUploadActivity"
    }

    private lateinit var binding: ActivityPresetUploadBinding
    override fun provideViewBindingView(): View {
        binding = ActivityPresetUploadBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun canBack(): Boolean {
        return true
    }

    override fun titleMiddle(): Boolean {
        return true
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    /**
     * The extras are read before super.onCreate, so the fields are already filled when the base
     * class's creation runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras: Bundle? = intent.extras
        if (extras != null) {
            mShopId = extras.getInt("INTENT_TAG_SHOP_ID")
            mFilePath = extras.getString("INTENT_TAG_FILE_PATH")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        setTitle(R.string.picture_snapshot)

        binding.presetUploadEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // The trim predicate strips leading and trailing characters with codes up to
                    // space, so a description of only spaces becomes an empty string.
                    mDescStr = s.toString().trim { it <= ' ' }
                }
            })

        if (mFilePath != null) {
            val uri = "file://$mFilePath"
            ImageLoader.load(this, uri, binding.presetUploadImage)
        }

        //选择预制点
        val settingData = SettingData().apply {
            title = getString(R.string.btn_select_preset)
        }

        binding.presetUploadSelect.setAdapter(SettingViewItemData().apply {
            data = settingData
            itemView = BasicItemViewH(this@PresetUploadActivity)
        })

        binding.presetUploadSelect.modifyTitleColor(R.color.red)
    }

    override fun addEvents() {

        binding.presetUploadImage.setOnClickListener {
            if (mFilePath != null) {
                val uri = "file://$mFilePath"
                val extras = Bundle().apply {
                    putString("INTENT_IMAGE_URL", uri)
                }
                OvoRouter.build("/libproblem/ProblemPicShowActivity")
                    .with(extras)
                    .navigation()
            }
        }

        // The picker is started with REQUEST_CODE so its answer comes back to onActivityResult,
        // and the shop id is passed so the picker can show that shop's points.
        binding.presetUploadSelect.setOnSettingButtonClickListener {
            val extras = Bundle().apply {
                putInt("INTENT_SHOP_ID_TAG", mShopId)
            }
            OvoRouter.build("/lib_checkcenter/PresetUploadPointsActivity")
                .with(extras)
                .navigation(this, REQUEST_CODE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the shared right-hand menu and relabels its commit item as upload, so the toolbar
        // action triggers upload.
        menu.findItem(R.id.action_commit).setTitle(R.string.upload)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                upload()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, such as the user backing out, leave the earlier preset
        // choice unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE -> {
                    val extras = data!!.extras
                    if (extras != null) {
                        // If the picker omits the id key, getInt returns 0, which passes the -1
                        // check in upload.
                        mPresetId = extras.getInt("INTENT_RESULT_PRESET_ID_TAG")
                        val presetName = extras.getString("INTENT_RESULT_PRESET_NAME_TAG")
                        // The picked preset's name replaces the select prompt as the row title.
                        binding.presetUploadSelect.modifyTitle(presetName)
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: no path returns silently, a path whose file is gone shows a toast, and
     * no preset shows another toast. Only then is the multipart request built.
     */
    private fun upload() {
        if (TextUtils.isEmpty(mFilePath)) {
            return
        }

        val file = File(mFilePath!!)
        if (!file.exists()) {
            CommonUtils.showToast(applicationContext, getString(R.string.capture_images_not_found_re_operation))
            return
        }

        if (mPresetId == -1) {
            CommonUtils.showToast(applicationContext, getString(R.string.select_a_bit_operation))
            return
        }

        val params = OkHttpRequestParams(this)
        // The part named temp carries what BitmapUtils.getCompressionFile returns for the stored
        // path.
        params.addBodyParameter("temp", BitmapUtils.getCompressionFile(mFilePath))
        // A null or empty description is left out, so an untouched or space-only field sends no
        // description part.
        if (mDescStr != null && !TextUtils.isEmpty(mDescStr)) {
            params.addBodyParameter("description", mDescStr)
        }
        if (mShopId != -1) {
            params.addBodyParameter("depId", mShopId.toString())
        }
        if (mPresetId != -1) {
            params.addBodyParameter("presetId", mPresetId.toString())
        }

        // The progress dialog opens in onStart, and both onSuccess and onFailure close it, so it
        // is dismissed whether the request succeeds or fails.
        OkHttpRequest.post("shopweb-check/handCaptureTask/handleHandCaptureTask", params, object : StringHttpRequestCallback() {

            override fun onStart() {
                startDialog(getString(R.string.picture_upload))
            }

            override fun onSuccess(response: String?) {
                closeDialog()
                TLog.d(TAG, response)
                val data = DataProvider.getInstance().providerUploadData(this@PresetUploadActivity, response)
                val code = data.statusCode
                // Status 24578 carries a failure message, and 24577 is handled as success. Any
                // other code only closes the dialog, and the screen stays open.
                if (code == 24578) {
                    // The token check ignores case. A match posts an ExitEvent on the default
                    // EventBus so other subscribers can react; any other failure message is shown
                    // as a toast.
                    if ("INVALID_TOKEN".equals(data.responseEntity.failureMsg, ignoreCase = true)) {
                        val msg = BDMessage().apply {
                            setData(AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure))
                        }
                        KLog.i(TAG, "send ExitEvent!")
                        val event = ExitEvent(msg).apply {
                            errorCode = data.responseEntity.failureMsg
                            // With TAG set to PresetUploadActivity, this gives
                            // "PresetUploadActivity,upload pic".
                            errorFrom = "$TAG,upload pic"
                        }
                        EventBus.getDefault().post(event)
                    } else {
                        CommonUtils.showToast(this@PresetUploadActivity, data.responseEntity.failureMsg)
                    }
                } else if (code == 24577) {
                    CommonUtils.showToast(applicationContext, getString(R.string.message_upload_success))
                    // Finishing after success means the screen is not kept open for a second
                    // upload of the same capture.
                    finish()
                }
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                closeDialog()
                // String.format puts the numeric failure code into the server_response_error
                // template; for example, a code of 500 fills the template's placeholder with 500.
                CommonUtils.showToast(this@PresetUploadActivity, String.format(getString(R.string.server_response_error), failureCode))
            }
        })
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onClick(v: View) {
    }
}
