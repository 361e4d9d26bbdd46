package com.teldatro.libformwidget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.libformwidget.R
import com.teldatro.libformwidget.adapter.DynamicSelectValueAdapter
import com.teldatro.libformwidget.common.DynamicDictBean
import com.teldatro.libformwidget.databinding.DialogSelectValueWithSearchBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.DynamicProductListData
import com.teldatro.utils.ToastUtil

/**
 * Bottom sheet that looks up the values of a form control ("product": the materials of the
 * dynamic form) by a typed keyword, page by page, and hands the tapped one to the callback.
 */
class SelectValueWithSearchDialog : BottomSheetDialogFragment {

    private lateinit var binding: DialogSelectValueWithSearchBinding
    private lateinit var mAdapter: DynamicSelectValueAdapter
    private var callBack: ICallBack? = null
    private var type: String = ""
    private var keyWord = ""
    private var pageNo = 1
    private val pageSize = 20
    private var total = 0

    constructor() : super()

    constructor(callBack: ICallBack, type: String) : super() {
        this.callBack = callBack
        this.type = type
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSelectValueWithSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.crm_select_goods)
        binding.ivClose.setOnClickListener { dismiss() }
        mAdapter = DynamicSelectValueAdapter(requireActivity(), object : DynamicSelectValueAdapter.DictCallback {
            override fun onItemClick(bean: DynamicDictBean) {
                callBack?.onSelectValue(bean)
                dismiss()
            }
        }, false)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = mAdapter
        binding.searchEdittext.setOnXEditEditorActionListener {
            if (it == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = binding.searchEdittext.xEditTextContent
                pageNo = 1
                getData()
            }
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            pageNo = 1
            getData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            if (mAdapter.list.size >= total) {
                ToastUtil.showToast(requireContext(), getString(R.string.no_more))
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                pageNo++
                getData()
            }
        }
        getData()
    }

    private fun getData() {
        if (type != "product") {
            return
        }
        CrmWorkOrderApi.getInstance().getProductBySupplier(
            CrmWorkOrderParamSet.getProductBySupplier(activity as? HttpCycleContext, pageNo, pageSize, keyWord, -1),
            object : OnResponseCallback<DynamicProductListData>() {
                override fun onSuccess(data: DynamicProductListData?) {
                    super.onSuccess(data)
                    if (!isAdded) {
                        return
                    }
                    finishLoading()
                    total = data?.total ?: 0
                    val values = data?.records?.map {
                        DynamicDictBean().apply {
                            id = it.productId
                            name = it.productName
                            hasChild = false
                        }
                    } ?: emptyList()
                    if (pageNo == 1) {
                        if (ListUtils.isEmpty(values)) {
                            binding.stateview.showEmpty()
                        } else {
                            binding.stateview.showContent()
                        }
                        mAdapter.refreshList(values)
                    } else {
                        mAdapter.setList(values)
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (isAdded) {
                        finishLoading()
                        ToastUtil.showToast(requireContext(), errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (isAdded) {
                        finishLoading()
                        ToastUtil.showToast(requireContext(), msg)
                    }
                }
            })
    }

    private fun finishLoading() {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    interface ICallBack {
        fun onSelectValue(dictBean: DynamicDictBean)
    }
}
