/*
 * Builds a form row that lets the user attach files to a certificate field, shows them in a list
 * and keeps them in attachList for the form to read. On construction the row shows the field name,
 * restores previously saved attachments parsed from the config content as a JSON list, and wires
 * the list adapter for preview and removal. Picking files is handed to the host through
 * Callback.getAttach; the host then passes the chosen paths to uploadAttach, which uploads them
 * and appends the returned remote URLs. getValue hands out the live list itself, so later uploads
 * and removals show through to whoever holds it.
 */
package com.teldatro.lib_certificates.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.activity.CertificateFileReaderActivity
import com.teldatro.lib_certificates.adapetr.CertificateAttachAdapter
import com.teldatro.lib_certificates.databinding.ItemCreateAnnexBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateConfig
import com.teldatro.model.certificate.CertificateFileBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import java.util.Locale

class CertificateCreateAnnexView(
    var activity: Activity,
    private var config: CertificateConfig,
    var callback: Callback
) : LinearLayout(activity) {

    /**
     * Inflated without a parent; it is attached to this layout by addView in initialize.
     */
    private val binding =
        ItemCreateAnnexBinding.inflate(LayoutInflater.from(context))

    /**
     * Single list behind both getValue and the adapter; each change to it is followed by
     * adapter.refreshList so the screen matches.
     */
    private val attachList = mutableListOf<CertificateFileBean>()
    private lateinit var adapter: CertificateAttachAdapter

    /**
     * Sits after the property initializers, so binding and attachList already exist when
     * initialize runs; moving it above them would reach uninitialized fields.
     */
    init {
        initialize()
    }

    companion object {
        /**
         * Checked only by the select button before the host is asked for files; uploadAttach adds
         * however many paths it receives.
         */
        const val MAX_ATTACH_LIMIT = 9
    }

    /**
     * Receives this view so the host knows which attachment row should get the picked files
     * through uploadAttach.
     */
    interface Callback {
        fun getAttach(view: CertificateCreateAnnexView)
    }

    /**
     * Returns the list object itself, not a snapshot, so the caller sees later additions and
     * removals.
     */
    fun getValue(): MutableList<CertificateFileBean> {
        return attachList
    }

    /**
     * An empty list does nothing; each path becomes one OssFileModel with type 4 and original set
     * to false.
     */
    fun uploadAttach(list: List<String>) {
        if (list.isNotEmpty()) {
            val attachFileList = mutableListOf<OssFileModel>()
            list.forEach {
                val model = OssFileModel()
                model.url = it
                model.original = false
                model.type = 4

                attachFileList.add(model)
            }
            // Errors thrown while building or starting the upload show the same failure toast as
            // an event of type 4.
            try {
                OssManager.with(activity, true)
                    .setPicList(attachFileList)
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(t: OssManagerEvent?) {
                            // Runs before the type is checked, so it happens for every event,
                            // including types the else branch ignores.
                            RxBus.getDefault().clear()
                            when (t?.type) {
                                // 上传成功
                                3 -> {
                                    val fileList = mutableListOf<CertificateFileBean>()
                                    t.picList?.forEach {
                                        // Takes the text after the last slash and lowercases it,
                                        // so a/b/Scan.JPG gives scan.jpg; with no slash
                                        // lastIndexOf is -1 and the whole URL is used.
                                        val name = it.url.substring(it.url.lastIndexOf("/") + 1)
                                            .lowercase(Locale.getDefault())
                                        fileList.add(
                                            CertificateFileBean(
                                                url = it.url,
                                                name = name
                                            )
                                        )
                                    }
                                    // A null or empty picList leaves attachList and the adapter
                                    // untouched.
                                    if (fileList.isNotEmpty()) {
                                        attachList.addAll(fileList)
                                        adapter.refreshList(attachList)
                                    }
                                }
                                // 上传失败
                                4 -> {
                                    ToastUtil.showToast(
                                        activity,
                                        activity.getString(R.string.upload_video_fail)
                                    )
                                }
                                else -> {}
                            }
                        }
                    }).setBusinessCode("teldatro-basic-platform").start()
            } catch (e: Exception) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(R.string.upload_video_fail)
                )
            }
        }
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvAnnexName.text = this.config.fieldName
        adapter = CertificateAttachAdapter(
            activity,
            object : CertificateAttachAdapter.OnItemListener {
                override fun onItemPreview(file: CertificateFileBean) {
                    // Documents open in the in-app reader with the URL under LOCAL_PATH and the
                    // name under TITLE; anything else goes to whatever app the system resolves for
                    // the URI through ACTION_VIEW.
                    if (FileTypeUtils.isDocFile(file.url)) {
                        // 文档的话 就直接跳转fileReader预览
                        val intent = Intent(
                            activity,
                            CertificateFileReaderActivity::class.java
                        )
                        intent.putExtra(
                            "LOCAL_PATH", file.url
                        )
                        intent.putExtra("TITLE", file.name)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val uri: Uri = Uri.parse(file.url)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }

                // The position indexes attachList, which backs the adapter; an out-of-range
                // position makes removeAt throw.
                override fun onItemRemove(position: Int) {
                    attachList.removeAt(position)
                    adapter.refreshList(attachList)
                }

            })
        // Saved content is a JSON array of CertificateFileBean; clearing before adding replaces
        // the list, and a null or empty parse result leaves it empty.
        if (!TextUtils.isEmpty(this.config.content)) {
            val attaches = GsonUtils.fromJson<MutableList<CertificateFileBean>>(
                this.config.content,
                object : TypeToken<MutableList<CertificateFileBean>>() {}.type
            )
            if (!ListUtils.isEmpty(attaches)) {
                attachList.clear()
                attachList.addAll(attaches!!)
            }
        }
        // Set after the saved entries are restored so they show on first display.
        adapter.setList(attachList)
        binding.rvAnnexList.layoutManager = LinearLayoutManager(activity)
        binding.rvAnnexList.adapter = adapter
        binding.flSelectAttach.setOnClickListener {
            // With 9 entries shown the host is not called and the limit toast appears instead.
            if (adapter.list.size < MAX_ATTACH_LIMIT) {
                callback.getAttach(this)
            } else {
                CommonUtils.showToast(
                    context,
                    context.getString(R.string.str_certificate_attach_limit, MAX_ATTACH_LIMIT)
                )
            }
        }
    }

    fun getConfig(): CertificateConfig = config
}
