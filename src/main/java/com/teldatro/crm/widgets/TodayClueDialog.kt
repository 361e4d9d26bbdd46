/*
 * Shows a bottom-sheet list of today's clues, seeded by setData and extended page by page through
 * the remote clue query. initContentView puts the stored first page on screen and wires pull-up
 * loading to getData. getData's callback appends each new page to mList and resubmits it. Paging
 * state lives in pageNum: it moves forward before a request is sent and moves back when that
 * request fails.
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
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.crm.adapter.TodayClueAdapter
import com.teldatro.crm.databinding.DialogTodayClueBinding
import com.teldatro.model.crm.TodayClueItem
import com.teldatro.model.crm.TodayClueModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

class TodayClueDialog(
    val activity: Activity, val httpCycleContext: HttpCycleContext
) : TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding: DialogTodayClueBinding

    private lateinit var adapter: TodayClueAdapter

    /**
     * Items currently shown. It starts empty, setData replaces it, and each successful later page
     * extends it.
     */
    private var mList: List<TodayClueItem> = arrayListOf()

    private var mType: Int = 0

    private var pageSize: Int = 10

    /**
     * Number of the last page requested. It starts at 1 because setData supplies the first page,
     * so the first load-more asks for page 2.
     */
    private var pageNum: Int = 1

    override fun getViewBindingView(): View {
        viewBinding = DialogTodayClueBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        // Tapping an item opens the clue detail screen, passing the item id converted to Int under
        // the "cluingId" extra.
        adapter = TodayClueAdapter {
            startActivity(Intent(activity, ClueDetailActivity::class.java).apply {
                putExtra("cluingId", it.id.toInt())
            })
        }
        viewBinding.rvTodayClue.apply {
            layoutManager = linearLayoutManager
            adapter = this@TodayClueDialog.adapter
        }
        // initContentView reads mList only here, so records stored by setData after this point are
        // not shown.
        adapter.submitList(mList)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.smartRefreshLayout.apply {
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // The field is incremented before the call, so the field and the request's page
                // stay equal. For example, after one loaded extra page the field is 2, and the
                // next pull sends page 3.
                getData(++pageNum, pageSize, mType)
            }
        }
    }

    fun setData(data: TodayClueModel, type: Int) {
        this.mList = data.records
        this.mType = type
    }

    fun getData(pageNum: Int, pageSize: Int, type: Int) {
        CrmApi.getInstance().getTodayClue(
            CrmParamSet.getTodayClue(httpCycleContext, type, pageNum, pageSize),
            object :
                OnResponseCallback<TodayClueModel?>() {
                override fun onSuccess(clueModel: TodayClueModel?) {
                    super.onSuccess(clueModel)
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    // The first page is supplied through setData
                    if (pageNum == 1) {
                        return
                    }
                    // A null or empty page ends paging. Load-more is switched off, and pageNum
                    // keeps its advanced value.
                    if (clueModel?.records.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            activity, activity.getString(R.string.x_recycler_more_not)
                        )
                        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
                        return
                    }
                    // With += on a read-only List, a new list is built from the old items followed
                    // by the new ones, and mList is rebound to it before submitting.
                    mList += clueModel?.records!!
                    adapter.submitList(mList)
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    // The field is rolled back only if no later request has moved it on. For
                    // example, if page 3 fails while the field is 3, the field drops to 2 and the
                    // next pull retries page 3.
                    if (this@TodayClueDialog.pageNum == pageNum) this@TodayClueDialog.pageNum--
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    if (this@TodayClueDialog.pageNum == pageNum) this@TodayClueDialog.pageNum--
                }
            },

            )
    }
}
