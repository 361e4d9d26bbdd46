/*
 * Fetches the list of AI engines, shows it in a two-column grid inside a dialog pinned to the
 * bottom of the screen, and reports the engine the user taps. Construction builds the window,
 * wires the adapter and starts a fetch. showDialog fetches again with a requested type before
 * showing. Each parsed response marks the engine whose appType matches that type and hands the
 * list to the adapter. A tap forwards the bean to the listener and closes the dialog.
 */
package com.teldatro.widget.ai

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.LayoutAiEngineSelectDialogBinding
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.guide.util.ScreenUtils
import org.json.JSONObject

class AiEngineSelectBottomDialog(
    var mActivity: Activity, var callback: OnConfirmClickListener?) {

    private val binding = LayoutAiEngineSelectDialogBinding.inflate(LayoutInflater.from(mActivity))
    private lateinit var bottomSheetDialog: Dialog
    lateinit var adapter: ChooseAiEngineAdapter

    init {
        initView()
    }

    private fun initView() {
        // The transparent, unpadded decor view lets the inflated layout fill the window width.
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        // 设置弹出层和位置
        val lp = bottomSheetDialog.window?.attributes
        lp?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is two thirds of the screen, with the multiply done before the integer
            // division: a 2340 px screen gives 1560.
            height = ScreenUtils.getScreenHeight(mActivity) * 2 / 3
            gravity = Gravity.BOTTOM
            // Assigning the attributes back is what makes the window apply the changed width,
            // height and gravity.
            bottomSheetDialog.window?.attributes = this
        }

        bottomSheetDialog.setContentView(binding.root)

        addEvent()
        // This uses the default aiType of -1, so the first load preselects only an engine whose
        // appType is -1.
        getAiModelEngineList()
    }

    private fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        adapter = ChooseAiEngineAdapter(mActivity, object : ChooseAiEngineAdapter.CallBack {
            override fun onChooseClick(bean: EngineBean) {
                callback?.onConfirm(bean)
                dismissDialog()
            }
        })
        binding.rvAiEngineList.layoutManager = GridLayoutManager(mActivity, 2)
        binding.rvAiEngineList.adapter = adapter
    }

    fun showDialog(aiType: Int? = -1) {
        if (!bottomSheetDialog.isShowing) {
            // The dialog appears at once and the grid fills when the response arrives.
            getAiModelEngineList(aiType)
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(model: EngineBean)
    }

    private fun getAiModelEngineList(aiType: Int? = -1) {
        val params = OkHttpRequestParams()
        LiveApi.getInstance().getAiModelEngine(params, object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // Only a response whose isError flag is absent or false is parsed, and its
                    // data field must hold a JSON array of engines.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val jsonData = JSONObject(data).optString("data")
                        val dataList = GsonUtils.fromJson<List<EngineBean>>(jsonData, object : TypeToken<List<EngineBean>>(){}.type)
                        dataList?.let {
                            // preselect the engine whose appType matches the requested type
                            val chooseItem = it.firstOrNull { config -> aiType != null && config.appType == aiType }
                            chooseItem?.let {
                                adapter.setCurrentSelectIndex( dataList.indexOf(it))
                            }
                        }
                        // The selection index is set first, so it is already in place when the
                        // rows are bound.
                        adapter.refreshList(dataList)
                    }
                } catch (e: Exception) {
                }
            }
        })
    }
}
