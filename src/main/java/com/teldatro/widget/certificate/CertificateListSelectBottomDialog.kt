/*
 * Shows a bottom-anchored dialog that lists certificates fetched page by page from CertificateApi,
 * and reports the one the user picks through OnConfirmClickListener. Construction builds the
 * window, wires the refresh layout and the adapter, and sends the first request at once.
 * showDialog goes back to page one and requests again before it shows the dialog. Each response is
 * parsed in getCertificatesList and passed to setCertificateList, which ends any running refresh
 * or load-more animation and then replaces or passes on the adapter data depending on pageNumber.
 * pageNumber is shared state: the refresh and load-more listeners change it before they request,
 * and a failed page rolls it back.
 */
package com.teldatro.widget.certificate

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.certificate.CertificateApi
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.CertificateSheetDialogFragmentBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.guide.util.ScreenUtils
import com.scwang.smart.refresh.header.MaterialHeader
import org.json.JSONObject

/**
 * depId picks the request mode: an empty depId means a personal query by userId, and any other
 * value means a department query. A non-zero filedId pre-marks the matching rows. isAutoConfirm
 * both marks row 0 and confirms the first record of the first successful load.
 */
class CertificateListSelectBottomDialog(var mActivity: Activity, var depId: String, var filedId: Int, var userId: Int, var callback: OnConfirmClickListener?, var isAutoConfirm: Boolean = false) {
    private lateinit var bottomSheetDialog: Dialog
    private val binding: CertificateSheetDialogFragmentBinding =
        CertificateSheetDialogFragmentBinding.inflate(LayoutInflater.from(mActivity))
    private val pageSize = 30
    private var pageNumber = 1
    /**
     * Limits the auto-confirm to the first response that parses to a non-null list, so later
     * refreshes or pages never confirm on their own.
     */
    private var isFirst = true
    lateinit var adapter: ChooseCertificateAdapter

    init {
        initView()
    }

    private fun initView() {
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
        // Stretches the window to full width with content height and pins it to the bottom edge,
        // which gives the sheet look.
        bottomSheetDialog.window?.run {
            val wl: WindowManager.LayoutParams = this?.attributes!!
            wl.width = WindowManager.LayoutParams.MATCH_PARENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            wl.gravity = Gravity.BOTTOM
            attributes = wl
        }
        bottomSheetDialog.setContentView(binding.root)
        // Caps the content at 94% of the screen height. On a 2000 px screen, 2000 * 94 / 100 =
        // 1880 px, and MaxHeightLinearLayout then measures no taller than that.
        binding.llContent.maxHeight = ScreenUtils.getScreenHeight(mActivity) * 94 / 100
        addEvent()
        // Loading starts as soon as the dialog object exists, so the list may already be filled
        // before showDialog is called.
        getCertificatesList()
    }

    private fun addEvent() {
        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            this.pageNumber = 1
            getCertificatesList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNumber += 1
            getCertificatesList()
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        adapter = ChooseCertificateAdapter(mActivity, object : ChooseCertificateAdapter.CallBack {
            override fun onChooseClick(bean: CertificateListBean) {
                callback?.onConfirm(bean)
                dismissDialog()
            }

        })
        binding.rvCertificateList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvCertificateList.adapter = adapter
        // Index -1 matches no row, so without auto-confirm nothing is marked until a tap or a
        // filedId match.
        if(isAutoConfirm){
            adapter.setIndexSelect(0)
        }else{
            adapter.setIndexSelect(-1)
        }
        if (filedId != 0) {
            adapter.setFiledId(filedId)
        }
        // depId 为空时按个人维度请求
        adapter.setIndividualMode(TextUtils.isEmpty(depId))
        if (TextUtils.isEmpty(depId)) {
            binding.tvTitle.text = mActivity.getString(R.string.select_certificate_category)
        } else {
            binding.tvTitle.text = mActivity.getString(R.string.switch_certificate_category)
        }
    }

    /**
     * Results that arrive before the adapter exists are dropped. The spinners stop after a 200 ms
     * delay. Page one swaps in the whole list and switches between the empty and content states.
     * Later pages hand the list to setList and leave the state view alone.
     */
    fun setCertificateList(list: List<CertificateListBean>) {
        if (this::adapter.isInitialized) {
            if (binding.smartRefreshLayout.isRefreshing) {
                binding.smartRefreshLayout.finishRefresh(200)
            }
            if (binding.smartRefreshLayout.isLoading) {
                binding.smartRefreshLayout.finishLoadMore(200)
            }
            if (pageNumber == 1) {
                adapter.refreshList(list)
                if (adapter.itemCount == 0) {
                    binding.stateview.showEmpty()
                } else {
                    binding.stateview.showContent()
                }
            } else {
                adapter.setList(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun showDialog() {
        if (!bottomSheetDialog.isShowing) {
            // Fetching page one again on every open keeps the list current after earlier paging.
            pageNumber = 1
            getCertificatesList()
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    private fun getCertificatesList() {
        val params = OkHttpRequestParams()
        // groupId comes from the cached login user and is null when no user is cached.
        params.addBodyParameter("groupId", LoginUtils.getCachedUser()?.groupId)
        if (!TextUtils.isEmpty(depId)) {
            params.addBodyParameter("depId", depId)
            // individual is 0 for a department query and 1 for a personal query keyed by userId.
            params.addBodyParameter("individual", 0)
        } else {
            params.addBodyParameter("individual", 1)
            params.addBodyParameter("userId", userId)
        }
        params.addBodyParameter("showStatus", true)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("isFrozen", 0)
        CertificateApi.getInstance()
            .getCertificateList(params, object : OnResponseCallback2<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The body is read as an object holding isError and data.records. data is
                        // taken as a string and parsed again, then records is turned into beans
                        // with Gson.
                        var isError: Boolean = JSONObject(data).optBoolean("isError")
                        if (!isError) {
                            val resultObj = JSONObject(data).optString("data")
                            val recordsObj = JSONObject(resultObj).optString("records")
                            val list = GsonUtils.fromJson<List<CertificateListBean>>(recordsObj, object : TypeToken<List<CertificateListBean>>(){}.type)
                            if (list != null) {
                                setCertificateList(list)
                                /**
                                 * 自动返回证书信息
                                 */
                                if (isFirst) {
                                    isFirst = false
                                    if (!ListUtils.isEmpty(list) && isAutoConfirm) {
                                        callback?.onConfirm(list[0])
                                    }
                                }
                            } else {
                                setCertificateList(listOf())
                            }
                        } else {
                            setCertificateList(listOf())
                            // Steps back so the next load-more asks for the same page again. Page
                            // one is never decremented. setCertificateList runs first, so on a
                            // later page the empty list goes through the setList branch.
                            if (pageNumber > 1) pageNumber -= 1
                        }
                    } catch (e: Exception) {
                        // A parse failure, such as a malformed body or a missing data or records
                        // field, is handled the same way as an isError response.
                        setCertificateList(listOf())
                        if (pageNumber > 1) pageNumber -= 1
                    }
                }
            })
    }

    interface OnConfirmClickListener {
        fun onConfirm(model: CertificateListBean)
    }
}
