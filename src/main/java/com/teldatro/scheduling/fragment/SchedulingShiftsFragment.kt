/*
 * Shows shift templates as a list loaded 20 rows per request, and lets the user delete one or open
 * SchedulingCreateOrModifyShiftActivity to add or edit a shift. requestDataRefresh resets pageNum
 * to 1 and loadMoreData advances it, and both load through postGetNewTemplate. postGetNewTemplate
 * clears the adapter only on refresh, stops the refresh indicator and switches StateView between
 * content and empty. Deletes go through deleteNewTemplate, which drops the row locally on success
 * and reloads on any error. Add and edit share request code 0xC9, and onActivityResult reloads
 * only for that code with RESULT_OK.
 */
package com.teldatro.scheduling.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.scheduling.SchedulingParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.ShiftsListBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.activity.SchedulingCreateOrModifyShiftActivity
import com.teldatro.scheduling.adapter.SchedulingShiftsListAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import java.io.Serializable

class SchedulingShiftsFragment : BaseChangeFragment() {

    /**
     * These views are bound in findViewById, which initViews calls first, so they must not be read
     * before initViews runs.
     */
    lateinit var addShiftLayout: LinearLayout
    lateinit var addShiftTv: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var mStateView: StateView

    private var adapter: SchedulingShiftsListAdapter? = null
    /**
     * The page index starts at 1. It is reset on refresh, raised before each load-more, and
     * lowered again if that load fails.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_scheduling_shifts
    }

    override fun initViews() {
        findViewById()
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Delete forwards the row's template id to deleteNewTemplate. Modify sends the row
        // position under "id" and the row itself, cast to Serializable, under "data".
        adapter = SchedulingShiftsListAdapter(activity!!, object : SchedulingShiftsListAdapter.Callback {
            override fun onItemDelete(position: Int, templateId: String) {
                deleteNewTemplate(position, templateId)
            }

            override fun onItemModify(position: Int) {
                val bundle = Bundle()
                bundle.putInt("id", position)
                bundle.putSerializable("data", adapter!!.getList()[position] as Serializable)
                // Uses the same request code as the add button, so onActivityResult handles both
                // the same way.
                readyGoForResult(SchedulingCreateOrModifyShiftActivity::class.java, 0xC9, bundle)
            }
        })
        mRecyclerView.adapter = adapter
        setRefresh(true, 400)

        addShiftTv.setOnClickListener {
            readyGoForResult(SchedulingCreateOrModifyShiftActivity::class.java, 0xC9)
        }

        // Only the add entry is hidden without the ADD_SHIFT privilege. Edit and delete in the
        // rows are still wired.
        if (!LoginUtils.isPrivileges("ADD_SHIFT")) {
            addShiftLayout.visibility = View.GONE
        }
    }

    private fun findViewById() {
        addShiftLayout = rootView.findViewById(R.id.ll_add_shift)
        addShiftTv = rootView.findViewById(R.id.tv_scheduling_add_shift)
        mRecyclerView = rootView.findViewById(R.id.recycleview)
        mStateView = rootView.findViewById(R.id.stateview)
    }

    override fun addEvents() {
    }

    override fun handlerMessage(message: Message) {
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    override fun requestDataRefresh() {
        pageNum = 1
        postGetNewTemplate(true)
    }

    override fun loadMoreData() {
        // Example: with page 2 shown, this asks for page 3. If that fails, pageNum returns to 2,
        // so the next attempt asks for page 3 again.
        pageNum++
        postGetNewTemplate(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled create or edit returns without RESULT_OK and leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 0xC9) {
            setRefresh(true, 400)
        }
    }

    private fun deleteNewTemplate(p: Int, id: String) {
        // The row is captured by its position when delete is tapped. getOrNull yields null for a
        // stale position, and then nothing is removed locally.
        val item = adapter?.list?.getOrNull(p)
        val jsonObject = SchedulingParamSet.deleteNewTemplate(this, id)
        SchedulingApi.getInstance().deleteNewTemplate(jsonObject, object : OnResponseCallback<Any>() {
            override fun onSuccess(userData: Any?) {
                super.onSuccess(userData)
                ToastUtil.showToast(requireContext(), getString(R.string.delete_success))
                // The row captured when delete was tapped is removed, if still present. No reload
                // happens on success.
                item?.let { adapter?.list?.remove(it) }
                adapter?.notifyDataSetChanged()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A result code equal to OA_SHIFT_DEL_API shows the "already deleted" message, and
                // any other code shows a general failure. Both paths then reload so the list
                // matches the server.
                if (resultCode == OA_SHIFT_DEL_API) {
                    ToastUtil.showToast(requireContext(), getString(R.string.scheduling_shifts_already_deleted))
                } else {
                    ToastUtil.showToast(requireContext(), getString(R.string.delete_failed))
                }
                setRefresh(true)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(requireContext(), getString(R.string.delete_failed))
                setRefresh(true)
            }
        })
    }

    private fun postGetNewTemplate(isRefresh: Boolean) {
        // Asks for page pageNum with a page size of 20, passing an empty string as the last
        // argument.
        val jsonObject = SchedulingParamSet.getCommonPageWithGroupId(this, pageNum, 20, "")
        SchedulingApi.getInstance().getNewTemplate(jsonObject, object : OnResponseCallback2<ShiftsListBean>() {
            override fun onSuccess(shiftsListBean: ShiftsListBean?) {
                super.onSuccess(shiftsListBean)
                mStateView.showContent()
                setRefresh(false)
                // Clearing only on refresh makes page 1 replace the old rows. Later pages go to
                // setList without clearing.
                if (isRefresh) {
                    adapter!!.clearList()
                }
                adapter?.setList(shiftsListBean?.getContent());
                adapter?.notifyDataSetChanged();
                // The empty view is chosen only when the adapter holds no rows after the update,
                // for example when a refresh returns no content.
                if (ListUtils.isEmpty(adapter?.getList())) {
                   mStateView.showEmpty()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Server errors and network failures end the same way: page counter restored,
                // empty view only without rows, refresh indicator stopped.
                if (!isRefresh) {
                    pageNum--
                }
                if (ListUtils.isEmpty(adapter?.getList())) {
                    mStateView.showEmpty()
                }
                setRefresh(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh) {
                    pageNum--
                }
                if (ListUtils.isEmpty(adapter?.getList())) {
                    mStateView.showEmpty()
                }
                setRefresh(false)
            }
        })
    }

    companion object {
        /**
         * Compared with the resultCode that the delete request's onSuccessError receives.
         */
        private const val OA_SHIFT_DEL_API = "OA_SHIFT_DEL_API"

        /**
         * Builds a new fragment with no arguments set.
         */
        fun getInstance(): SchedulingShiftsFragment = SchedulingShiftsFragment()
    }
}
