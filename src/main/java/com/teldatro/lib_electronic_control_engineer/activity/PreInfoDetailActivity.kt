/*
 * Shows the detail of one pre-inspection and lets the user complete or cancel it. The launching
 * intent supplies three things: a serialized inspection model, a shop name, and a JSON array of
 * detail groups. The shop name, plate and car model fill the header, and the groups are parsed
 * into a nested list that the result adapter renders. The help label lazily builds one popup tip
 * and reuses it on later taps. Both action buttons send the same GET request, differing only by
 * isComplete 0 or 1. On a non-error reply the screen toasts, returns result code 18 with that
 * value, and finishes.
 */
package com.teldatro.lib_electronic_control_engineer.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_common.databinding.ItemTextviewBinding
import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_electronic_control_engineer.adapter.PreInfoDetailAdapter
import com.teldatro.lib_electronic_control_engineer.bean.PreInspectionBean
import com.teldatro.lib_electronic_control_engineer.databinding.ActivityInfoDetailBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.CommonPopupWindow

import org.json.JSONObject

/**
 * 预检详情：展示预检结果，可完成或取消预检
 */
class PreInfoDetailActivity : ToolbarActivity() {

    private var textView: TextView? = null
    /**
     * Stays null until the first help tap and is then reused, so the tip view and popup are built
     * only once.
     */
    private var window: CommonPopupWindow? = null
    private lateinit var mBinding: ActivityInfoDetailBinding
    /**
     * Null when the intent has no "INTENT_TAG" extra; the plate and car model then stay empty and
     * preCommit sends no id.
     */
    private var depModel: PreInspectionBean.InspectionModel? = null
    private var adapter: PreInfoDetailAdapter? = null
    private lateinit var dialogBinding: ItemTextviewBinding

    override fun provideViewBindingView(): View {
        mBinding = ActivityInfoDetailBinding.inflate(layoutInflater)
        dialogBinding= ItemTextviewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Holds one inner list per element of the outer JSON array, in array order; for [[a,b],[c]] it
     * ends up with two groups of sizes 2 and 1.
     */
    var lastList = mutableListOf<List<PreInspectionBean.DetailModels>>()

    override fun initViews() {
        setTitle(resources.getString(R.string.pre_screening_detail_title))
        // The unchecked cast throws ClassCastException if the extra is some other Serializable
        // type.
        intent.getSerializableExtra("INTENT_TAG")?.let {
            depModel = it as PreInspectionBean.InspectionModel
        }
        val shopName = intent.getStringExtra("FROME")
        val reportContentJson = intent.getStringExtra("INTENT_CONTENT")

        mBinding.tvShop.text = shopName
        mBinding.etCarNumber.text = depModel?.plate
        mBinding.etCarModel.text = depModel?.carModel

        val parseArray = JSON.parseArray(reportContentJson)

        // The emptiness check means an empty array leaves lastList empty and the adapter shows no
        // rows.
        if (!ListUtils.isEmpty(parseArray)) {
            for (json in parseArray) {
                // Each element is written back to a JSON string with Gson so that fastjson can
                // bind it into typed DetailModels.
                val detailGroup = JSON.parseArray(GsonUtils.toJson(json), PreInspectionBean.DetailModels::class.java)
                lastList.add(detailGroup!!)
            }
        }

        adapter = PreInfoDetailAdapter(this@PreInfoDetailActivity)
        val listManager = LinearLayoutManager(this@PreInfoDetailActivity)
        mBinding.rvResult.layoutManager = listManager
        mBinding.rvResult.adapter = adapter
        // The list is handed over only after the layout manager and adapter are attached.
        adapter?.refreshList(lastList)

        mBinding.tvHelp.setOnClickListener { showTip() }
        // The literals 0 and 1 equal PRE_DONE and PRE_CANCEL and become the isComplete request
        // parameter.
        mBinding.btnDonePre.setOnClickListener { preCommit(0) }
        mBinding.btnCancelPre.setOnClickListener { preCommit(1) }
    }

    override fun addEvents() {
    }

    override fun onClick(view: View?) {
    }

    private fun showTip() {
        if (window == null) {
            textView =
                TextView(this).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text = this@PreInfoDetailActivity.resources.getText(R.string.pre_detail_tip)
                    // A color resource loaded through getDrawable yields a plain white
                    // ColorDrawable background.
                    background = this@PreInfoDetailActivity.resources.getDrawable(R.color.white)
                    setTextColor(this@PreInfoDetailActivity.resources.getColor(R.color.black))
                    setPadding(20,20,20,20)
                }
            window = CommonPopupWindow.Builder(this)
                .setView(textView)
                .setWidthAndHeight(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setOutsideTouchable(true)
                .create()
        }
        // Every tap shows the same popup below tvHelp, shifted 10 pixels down.
        window?.showAsDropDown(mBinding.tvHelp, 0, 10)
    }

    /**
     * 这里的isComplete指是否完成预检，0完成，1取消预检
     */
    private fun preCommit(isComplete: Int) {
        val params = OkHttpRequestParams()
        // The id is added only when depModel is present.
        depModel?.let { params.addBodyParameter("id", it.id) }
        params.addBodyParameter("isComplete", isComplete)
        OkHttpRequest.get("/shopweb-smart-workshop/workshopPreInspection/preInspectionAgainApp", params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // JSONObject throws JSONException on a null or non-object body. optBoolean
                    // yields false when "isError" is missing, so such a reply counts as success.
                    val jsonObject = JSONObject(data);
                    val result = jsonObject.optBoolean("isError");
                    val msg = JSONObject(data).optString("message");
                    if (!result) {
                        if (isComplete == 0) {
                            CommonUtils.showToast(
                                mContext,
                                getString(R.string.success_check_done)
                            );
                        } else {
                            CommonUtils.showToast(
                                mContext,
                                getString(R.string.success_check_cancel)
                            );
                        }
                        val intent2 = Intent()
                        intent2.putExtra("INTENT_TAG_TYPE", isComplete);
                        // The caller gets result code 18 with INTENT_TAG_TYPE set to 0 (completed)
                        // or 1 (cancelled).
                        setResult(18, intent2)
                        finish();
                    } else {
                        CommonUtils.showToast(mContext, msg);
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Shows the server-reported error text, as opposed to onFailure, which shows
                    // the transport failure message.
                    CommonUtils.showToast(mContext, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    CommonUtils.showToast(mContext, msg)
                }
            })
    }

    companion object {
        const val PRE_DONE = 0
        const val PRE_CANCEL = 1
    }
}
