/*
 * Shows the saved data-management entries as a swipeable list, loaded through
 * ProblemDataManagePresenter in pages of pageSize and rendered by QuickFilterAdapter. Tapping an
 * entry posts a QuickFilterClickEvent on the default EventBus, so a subscriber elsewhere applies
 * it. Deleting goes through a confirmation dialog that removes the row from the adapter and then
 * asks the presenter to delete it. The request methods set pageNumber and loadingMore just before
 * each request, and getDataManageSuccess and onFailure read those values when the result arrives.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.QuickFilterAdapter
import com.teldatro.libproblem.event.QuickFilterClickEvent
import com.teldatro.libproblem.iview.IProblemDataManageView
import com.teldatro.libproblem.presenter.ProblemDataManagePresenter
import com.teldatro.model.problem.ProblemDataManage
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog

import org.greenrobot.eventbus.EventBus

class ProblemDataManageQuickFilterFragment :
    BaseRefreshMvpFragment<IProblemDataManageView, ProblemDataManagePresenter>(), IProblemDataManageView {

    private lateinit var binding: CommonRefreshRecyclerviewBinding

    companion object {
        private const val TAG = "ProblemDataManageQuickFragment"

        fun getInstance(): ProblemDataManageQuickFilterFragment {
            return ProblemDataManageQuickFilterFragment()
        }
     }

    /**
     * Inflates the binding only when rootView is still null and returns the cached view
     * afterwards, so binding keeps referring to the same views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    lateinit var adapter: QuickFilterAdapter

    override fun createPresenter(): ProblemDataManagePresenter {
        return ProblemDataManagePresenter()
    }

    override fun initView() {
        // The first callback forwards a tapped entry's model type and search text. The second
        // receives an entry id and adapter position, which are stored in tempId and tempPosition
        // because the dialog's listeners run later.
        adapter = QuickFilterAdapter(mActivity, { modelType: Int, searchInfo: String? ->
            EventBus.getDefault().post(QuickFilterClickEvent(modelType, searchInfo))
        }, { id: Int, position: Int ->
            tempId = id
            tempPosition = position
            // The dialog is created once and reused; each delete request sets its message, title
            // and buttons again.
            if (dialog == null) {
                dialog = MaterialDialog(context)
            }
            dialog?.setMessage(getString(R.string.sure_remove_custom_data_management))
                ?.setTitle(R.string.create_order_tip)
                ?.setCancelable(true)
                ?.setNegativeButton(R.string.delete, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        dialog?.dismiss()

                        // The swipe is closed and the row at tempPosition removed before the
                        // delete request is sent, so the list changes without waiting for the
                        // response.
                        adapter.closeSwipeItemLayoutWithAnim()
                        adapter.removeList(tempPosition)
                        presenter.deleteDataManage(mActivity, this@ProblemDataManageQuickFilterFragment, tempId.toInt())
                    }

                })
                ?.setPositiveButton(R.string.cancel, object : View.OnClickListener {
                    override fun onClick(v: View) {
                        dialog?.dismiss()
                    }

                })
            dialog?.show()
        })
        binding.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerview.adapter = adapter

        requestDataRefresh()
    }

    /**
     * Starts from page 1 and clears loadingMore, so a failure leaves pageNumber unchanged and a
     * success replaces the whole list.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        loadingMore = false
        presenter.getDataManage(requireActivity(), this, pageNumber, pageSize)
    }

    /**
     * The page is advanced before the request. If the request fails, onFailure undoes the
     * increment because loadingMore is true: a failed page 2 sets pageNumber back to 1.
     */
    override fun loadMoreData() {
        pageNumber++
        loadingMore = true
        presenter.getDataManage(requireActivity(), this, pageNumber, pageSize)
    }


    override fun getDataManageSuccess(list: List<ProblemDataManage>?) {
        setRefresh(false)
        loadingMore = false
        // On the first page, an empty result shows the empty state and passes false for both
        // enableRefresh arguments. Otherwise the second argument is true only for a full page:
        // with pageSize 100, 100 items give true and 37 items give false.
        if (pageNumber == 1) {
            if (ListUtils.isEmpty(list)) {
                binding.stateview.showEmpty()
                enableRefresh(false, false)

            } else {
                binding.stateview.showContent()
                adapter.refreshList(list)
                if (list != null && list.size == pageSize) {
                    enableRefresh(true, true)
                } else {
                    enableRefresh(true, false)
                }
            }

        } else {
            // Results for later pages go to setList, and then the whole adapter is redrawn.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onFailure(msg: String?) {
        setRefresh(false)
        if (loadingMore) {
            loadingMore = false
            pageNumber--
        }
        ToastUtil.showToast(mActivity, msg)
    }

    var pageNumber: Int = 1
    var pageSize: Int = 100
    private var loadingMore = false

    var dialog: MaterialDialog? = null
    var tempId = 0
    var tempPosition = 0
    fun refreshData() {
        requestDataRefresh()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {

    }

}
