/*
 * Shows a file's name with a button that hands its URL to another app through ACTION_VIEW and
 * reports the download to the server. initViews copies the launch extras into fields that the
 * click handler reads later. Without extras, url stays empty and clicks do nothing. Leaving by the
 * toolbar back icon or by the hardware back key both run onUserBackPressed, which posts a refresh
 * event for the previous web view before finishing.
 */
package com.teldatro.train.ui.material.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.event.webview.WebViewInteractionEvent
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityFormatMaterialDownloadBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class FormatMaterialDownloadActivity: ToolbarActivity() {

    private var url: String = ""

    private var fileName: String = ""

    /**
     * -1 means unknown; the download record needs this id, and the learn-time save needs it
     * together with learnType.
     */
    private var materialId: Int = -1

    private var learnType: Int = -1

    private var mTaskId: Int = -1

    /**
     * Defaults to 1 both here and when the TURNS extra is missing.
     */
    private var turns: Int = 1

    private lateinit var binding: ActivityFormatMaterialDownloadBinding

    override fun addContentView() {
        binding = ActivityFormatMaterialDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.tvFileDownload.setOnClickListener {
            // Clicks less than 1000 ms apart show a toast instead of opening the file again and
            // sending duplicate records.
            if (CommonUtils.isFastRepeatClick(1000L)) {
                ToastUtil.showToast(this, R.string.train_str_click_fast)
            } else {
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val downLoadURL = Uri.parse(url)
                    intent.data = downLoadURL
                    startActivity(intent)
                    // The records are sent right after startActivity returns; nothing waits for
                    // the other app.
                    if(materialId != -1) {
                        recordDownLoadEvent(this, materialId)
                    }
                    // The learn-time save passes null as its callback, so this screen does not
                    // handle its result.
                    if(learnType != -1 && materialId != -1) {
                        val params = LiveParamSet.saveMaterialLearnTime(
                            this, 1,
                            materialId, 0, 0, mTaskId, 0, learnType, turns
                        )
                        LiveApi.getInstance().saveTrainingMaterialTimeCount(params, null)
                    }
                }
            }
        }
        binding.ivBack.setOnClickListener {
            onUserBackPressed()
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .init()
        val bundle = intent.extras
        if(bundle != null) {
            url = bundle.getString(FormatMaterialDownloadActivity.URL, "")
            fileName = bundle.getString(FormatMaterialDownloadActivity.NAME, "")
            materialId = bundle.getInt(FormatMaterialDownloadActivity.MATERIAL_ID, -1)
            learnType = bundle.getInt(FormatMaterialDownloadActivity.LEARN_TYPE, -1)
            mTaskId = bundle.getInt(FormatMaterialDownloadActivity.TASK_ID, -1)
            turns = bundle.getInt(FormatMaterialDownloadActivity.TURNS, 1)
        }
        // The same name fills the file name, title and format views.
        binding.tvFileName.text = fileName
        binding.tvTitle.text = fileName
        binding.tvFileFormat.text = fileName
    }

    /**
     * 记录下载事件
     */
    private fun recordDownLoadEvent(requestContext: HttpCycleContext, materialId: Int) {
        // Builds a JSON body holding only materialId and POSTs it to the relative path; no
        // callback is set, so this screen does not react to the response.
        val requestParam = OkHttpRequestParams(requestContext)
        requestParam.addBodyParameter("materialId", materialId)
        requestParam.applicationJson()
        val builder = OkHttpApiManager.Builder()
        builder.setOkHttpMethod(OkHttpMethod.POST)
            .setParams(requestParam)
            .setUrl("/training/material/saveMaterialDownloads")
            .build()
            .start()
    }

    /**
     * 按键按下时的回调
     * @param keyCode Int
     * @param event KeyEvent
     * @return Boolean
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so the default back handling does not run and
        // finish happens only inside onUserBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onUserBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(p0: View?) {
        // do nothing
    }

    /**
     * 当点击返回按钮时的回调
     */
    private fun onUserBackPressed() {
        // Posted on the default EventBus before finish so that a subscriber can refresh the last
        // web view; the payload is left empty.
        val event = WebViewInteractionEvent()
        event.type = "REFRESH_LAST_WEB_VIEW"
        event.jsonDataStr = ""
        EventBus.getDefault().post(event)
        finish()
    }

    companion object {

        /**
         * 下载地址
         */
        const val URL = "URL"

        /**
         * 文件名
         */
        const val NAME = "NAME"

        /**
         * 素材编号
         */
        const val MATERIAL_ID = "MATERIAL_ID"

        /**
         * 学习类型
         */
        const val LEARN_TYPE = "LEARN_TYPE"

        /**
         * 任务编号
         */
        const val TASK_ID = "TASK_ID"

        /**
         * 循环次数
         */
        const val TURNS = "TURNS"
    }
}
