/*
 * Lists watermark-processing tasks fetched from the server and lets the user queue a finished
 * task's file for download. initialize builds the adapter with a callback, attaches it to the
 * RecyclerView, then requests the list. The response fills the adapter and switches the state view
 * between empty and content. When the adapter pushes a task, the callback reads the material id
 * and name from the task's params JSON. It then either reports that the file is already queued, or
 * starts a download and tells the server about it.
 */
package com.teldatro.train.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.train.MaterialWatermarkBean
import com.teldatro.model.train.MaterialWatermarkParams
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentWatermarkProcessBinding
import com.teldatro.train.download.DownloadManager
import com.teldatro.train.ui.material.adapter.MaterialWatermarkProcessAdapter
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import java.io.File

import org.json.JSONObject

class DownloadWaterMarkFragment : BaseToolbarFragment() {
    private lateinit var mBinding: FragmentWatermarkProcessBinding
    private lateinit var adapter: MaterialWatermarkProcessAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated only when there is no root view yet; later calls return the same
        // root view, so mBinding keeps its first value.
        if (rootView == null) {
            mBinding = FragmentWatermarkProcessBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun fetchData() {

    }

    override fun initialize() {
        adapter = MaterialWatermarkProcessAdapter(mActivity, object : MaterialWatermarkProcessAdapter.CallBack {
            override fun onPushQueue(task: MaterialWatermarkBean) {
                // Only tasks with status 2 and a non-empty url are queued; any other task is
                // ignored without feedback.
                if (task.status == 2 && !StringUtils.isEmpty(task.url)) {
                    val url = task.url ?: return
                    var params = JSON.parseObject(task.params, MaterialWatermarkParams::class.java)
                    var materialId = params.extParams.materialId
                    var materialName = params.extParams.materialName
                    var materialRealName = Utils.formatMaterialRealName(materialName, url)
                    // The target path is DOWNLOAD_QUEUE_PATH, then md5(url), then the real name.
                    // The same URL and name therefore always map to one file, which is how a
                    // duplicate is detected. newTask rebuilds the identical path, so both
                    // expressions must change together.
                    if (DownloadManager.getInstance().hasAlreadyExist(DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + MD5.md5(url) + File.separator + materialRealName)) {
                        ToastUtil.showToast(mActivity, getString(R.string.train_already_added_queue))
                    } else {
                        DownloadManager.getInstance().newTask(
                                url, materialRealName, DownloadManager.DOWNLOAD_QUEUE_PATH +
                                File.separator + MD5.md5(url) + File.separator + materialRealName).create().start()
                        ToastUtil.showToast(mActivity, getString(R.string.train_already_add_queue))
                        // Once the download has started, the material id is posted as a JSON body;
                        // the response is not read.
                        val kParams = OkHttpRequestParams().apply {
                            addBodyParameter("materialId", materialId)
                            applicationJson()
                        }
                        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.POST)
                                .setParams(kParams)
                                .setUrl("/training/material/saveMaterialDownloads").build().start()
                    }
                }
            }
        })
        mBinding.rvProcessTask.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvProcessTask.adapter = adapter

        getWaterProcessList()
    }

    private fun getWaterProcessList() {
        OkHttpRequest.get("/iohub-control/export/training/watermarkFileList", OkHttpRequestParams(), object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val jsonObject = JSONObject(result)
                // A missing isError field reads as false, so the response is treated as a success.
                val isError = jsonObject.optBoolean("isError")
                if (!isError) {
                    // The list is parsed from the data field of a fresh JSONObject built from the
                    // same result string.
                    val list = GsonUtils.fromJson<List<MaterialWatermarkBean>>(JSONObject(result).optString("data"), object : TypeToken<List<MaterialWatermarkBean>>() {}.type)
                    adapter.refreshList(list)
                    // The state view follows the adapter's list after refresh, not the parsed list
                    // directly.
                    if (adapter.mList.isEmpty()) {
                        mBinding.stateview.showEmpty()
                    } else {
                        mBinding.stateview.showContent()
                    }
                }
            }
        })
    }

    /**
     * fetchData is empty, so the list is loaded only once, from initialize.
     */
    override fun forceFetchData(): Boolean = false
    override fun onClick(v: View?) {

    }

    override fun dealClickAction(v: View?) {

    }

    companion object {
        /**
         * Each call returns a new fragment; no instance is shared.
         */
        fun getInstance(): DownloadWaterMarkFragment = DownloadWaterMarkFragment()
    }
}
