/*
 * Bottom sheet that lists one user's submitted records for a survey template and opens a chosen
 * record in a web view. getInstance stores the template id in the arguments, and onViewCreated
 * reads it back, falling back to 0 if it is absent. It then wires the list and requests records
 * for that id and the cached user id. Only a response without the error flag and with a non-blank
 * "data" refreshes the adapter; any other response leaves the list unchanged. Tapping a record
 * closes the sheet first and then opens its page by record id.
 */
package com.teldatro.train.ui.research.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.train.RecordAnswerSurveyBean
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogSurveyRecordBinding
import com.teldatro.train.ui.research.adapter.RecordSurveyAdapter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.picker.FixHeightBottomSheetDialog
import org.json.JSONObject

class SurveyRecordFragment : BottomSheetDialogFragment() {

    private var templateId = 0

    private lateinit var adapter: RecordSurveyAdapter

    private lateinit var binding: DialogSurveyRecordBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateDialog, so the dialog is built with this theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = FixHeightBottomSheetDialog(requireContext())
        // Tapping outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here, before onViewCreated uses it.
        binding = DialogSurveyRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // The id must be read before getSurveyRecord runs at the end of this method, or the
            // request would carry the default 0.
            templateId = this.getInt(TEMPLATE_ID, 0)
        }
        binding.ivCancel.setOnClickListener { dismiss() }
        adapter = RecordSurveyAdapter(activity = requireActivity(), object : RecordSurveyAdapter.OnTaskClick {
            override fun onClickItem(model: RecordAnswerSurveyBean) {
                // The sheet is closed before the web view opens, so it does not stay behind the
                // answer page.
                dismiss()
                // 119 opens the survey answer page
                WebViewIntentUtils.startNewWebView(119, "", model.id.toString(), "")
            }
        })
        binding.rvJoinRecord.layoutManager = LinearLayoutManager(requireContext())
        binding.rvJoinRecord.adapter = adapter
        getSurveyRecord()
    }

    /**
     * 获取答题记录
     */
    private fun getSurveyRecord() {
        val params = OkHttpRequestParams()
        // If no argument was supplied, templateId is still 0 here and is sent as 0.
        params.addBodyParameter("templateId", templateId)
        params.addBodyParameter("userId", LoginUtils.getCachedUserId())
        OkHttpRequest.get("teldatro-franchise/template/listUserSubmitRecord", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val isError = JSONObject(data).optBoolean("isError")
                if (!isError) {
                    // Here "data" is the list itself, one level deep, unlike the nested
                    // survey-list response.
                    val dataArray = JSONObject(data).optString("data")
                    // A blank "data" skips the refresh, so any earlier rows remain.
                    if (!StringUtils.isBlank(dataArray)) {
                        val beanList = GsonUtils.fromJson<List<RecordAnswerSurveyBean>>(
                            dataArray,
                            object : TypeToken<List<RecordAnswerSurveyBean>>() {}.type
                        )
                        adapter.refreshList(beanList)
                    }
                }
            }
        })
    }

    interface OnConfirmClickListener {
        fun onConfirm(tag: String)
    }

    companion object {

        /**
         * The same key is used to write the id in getInstance and to read it in onViewCreated.
         */
        private const val TEMPLATE_ID = "TEMPLATE_ID"

        /**
         * @param  templateId 调研id
         */
        fun getInstance(templateId: Int): SurveyRecordFragment {
            val fragment = SurveyRecordFragment()
            val bundle = Bundle()
            bundle.putInt(TEMPLATE_ID, templateId)
            // Passing the id through arguments rather than a constructor lets it survive when the
            // system recreates the fragment.
            fragment.arguments = bundle
            return fragment
        }
    }
}
