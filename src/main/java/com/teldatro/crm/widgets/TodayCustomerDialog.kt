/*
 * Shows a bottom-sheet list of today's customers, seeded by setData and extended page by page
 * through the remote customer query. initContentView puts the stored first page on screen and
 * wires pull-up loading to getData. getData's callback appends each new page to mList and
 * resubmits it. Paging state lives in pageNum: it moves forward before each request and moves back
 * when that request fails.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCustomerDetailActivity
import com.teldatro.crm.adapter.TodayCustomerAdapter
import com.teldatro.crm.databinding.DialogTodayCustomerBinding
import com.teldatro.model.crm.TodayCustomerItem
import com.teldatro.model.crm.TodayCustomerModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class TodayCustomerDialog(
    val activity: Activity, val httpCycleContext: HttpCycleContext
) : TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding: DialogTodayCustomerBinding

    private lateinit var adapter: TodayCustomerAdapter

    /**
     * Items currently shown. It starts empty, setData replaces it, and each successful later page
     * extends it.
     */
    private var mList: List<TodayCustomerItem> = arrayListOf()

    private var mType: Int = 0

    private var pageSize: Int = 10

    /**
     * Number of the last page requested. It starts at 1 because the first page comes through
     * setData, so the first load-more asks for page 2.
     */
    private var pageNum: Int = 1

    override fun getViewBindingView(): View {
        viewBinding = DialogTodayCustomerBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        // Tapping an item opens the customer detail screen, passing the item id converted to Int
        // under the "INTENT_CRM_INT_CUSTOMER_ID" extra.
        adapter = TodayCustomerAdapter {
            startActivity(Intent(activity, CrmCustomerDetailActivity::class.java).apply {
                putExtra("INTENT_CRM_INT_CUSTOMER_ID", it.id.toInt())
            })
        }
        viewBinding.rvTodayCustomer.apply {
            layoutManager = linearLayoutManager
            adapter = this@TodayCustomerDialog.adapter
        }
        // initContentView reads mList only here, so setData has to run before the content view is
        // built for its records to appear.
        adapter.submitList(mList)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.smartRefreshLayout.apply {
            // Only pull-up paging is active. Pull-down refresh is turned off.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // The field is pre-incremented, so the request carries the new page number. For
                // example, a field of 1 becomes 2 and page 2 is requested.
                getData(++pageNum, pageSize, mType)
            }
        }
    }

    /**
     * setData stores the first page's records and the type. Later page requests reuse that type.
     */
    fun setData(data: TodayCustomerModel, type: Int) {
        this.mList = data.records
        this.mType = type
    }

    fun getData(pageNum: Int, pageSize: Int, type: Int) {
        CrmApi.getInstance().getTodayCustomer(
            CrmParamSet.getTodayCustomer(httpCycleContext, type, pageNum, pageSize),
            object :
                OnResponseCallback<TodayCustomerModel?>() {
                override fun onSuccess(customerModel: TodayCustomerModel?) {
                    super.onSuccess(customerModel)
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    // The first page is supplied through setData
                    if (pageNum == 1) {
                        return
                    }
                    // A null or empty page means there is no more data. The user sees a toast,
                    // load-more is disabled, and pageNum stays where it is.
                    if (customerModel?.records.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            activity, activity.getString(R.string.x_recycler_more_not)
                        )
                        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
                        return
                    }
                    // With += on a read-only List, a new list is built from the old items followed
                    // by the new ones, and mList is rebound to it for submitList.
                    mList += customerModel?.records!!
                    adapter.submitList(mList)
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    // The field is reset only while it still equals this request's page. For
                    // example, if page 4 fails with the field at 4, the field becomes 3 and the
                    // next pull asks for page 4 again.
                    if (this@TodayCustomerDialog.pageNum == pageNum) this@TodayCustomerDialog.pageNum = pageNum - 1
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    if (this@TodayCustomerDialog.pageNum == pageNum) this@TodayCustomerDialog.pageNum = pageNum - 1
                }
            },

            )
    }
}
