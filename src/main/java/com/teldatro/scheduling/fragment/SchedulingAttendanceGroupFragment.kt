/*
 * Shows a paged list of attendance groups, optionally filtered by one person chosen from contacts,
 * and lets the user create, modify or delete a group or open its shift arrangement.
 * requestDataRefresh resets pageNum to 1 and loadMoreData advances it, and both go through
 * postAttendanceGroupList, whose callback either replaces or appends the adapter's rows. userId is
 * the shared filter: the contact picker and the clear-drawable touch set it, and every list
 * request sends it. onCreateView must set mBinding and mRefreshBinding before initViews runs,
 * because initViews reaches every view through null-checked calls that do nothing while the
 * bindings are null.
 */
package com.teldatro.scheduling.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.scheduling.SchedulingApi
import com.teldatro.api.scheduling.SchedulingParamSet
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.scheduling.AttendanceGroupListBean
import com.teldatro.model.ungroup.User
import com.teldatro.scheduling.R
import com.teldatro.scheduling.activity.SchedulingCreateModifyAttendanceGroupActivity
import com.teldatro.scheduling.adapter.SchedulingAttendanceGroupListAdapter
import com.teldatro.scheduling.databinding.FragmentSchedulingAttendacecGroupBinding
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SchedulingAttendanceGroupFragment : BaseChangeFragment() {

    /**
     * One-based page index, sent with a page size of 10; failed load-more requests roll it back.
     */
    private var pageNum: Int = 1

    /**
     * An empty string means no person filter; it is sent with every list request.
     */
    var userId: String = ""

    private var adapter: SchedulingAttendanceGroupListAdapter? = null
    private var mRefreshBinding: PulltorefreshRecycleviewBinding? = null
    var mBinding: FragmentSchedulingAttendacecGroupBinding? = null

    companion object {
        /**
         * Compared with the result code of a failed delete to show the "already deleted" message
         * instead of the generic failure.
         */
        private val OA_GROUP_DEL_API = "OA_GROUP_DEL_API"

        // Request code for creating or modifying an attendance group
        private const val create_modify_group = 201

        fun getInstance(): SchedulingAttendanceGroupFragment {
            return SchedulingAttendanceGroupFragment()
        }
    }

    override fun getLayoutId(): Int {
        // The layout is inflated through view binding in onCreateView, not from a resource id.
        return -1
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun requestDataRefresh() {
        pageNum = 1
        postAttendanceGroupList(true)
    }

    override fun loadMoreData() {
        // The page number is raised before the request. If the request fails, it is lowered again
        // so the same page is asked for next time. For example, after page 2 it becomes 3, and a
        // failure sets it back to 2.
        pageNum++
        postAttendanceGroupList(false)
    }

    override fun initViews() {
        if (!LoginUtils.isPrivileges("ADD_ATTENDANCE_GROUP")) {
            mBinding?.llAddShiftGroup?.visibility = View.GONE
        }
        // Touching the right-hand drawable clears the selected person
        mBinding?.tvSearchPerson?.setOnTouchListener { view, event ->
            val drawable = mBinding?.tvSearchPerson?.compoundDrawables?.get(2) ?: return@setOnTouchListener false
            // Only the press is inspected. Returning false for other actions leaves them to the
            // view's own touch handling.
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
            // The tap counts as a hit on the drawable when x lies inside the band just left of the
            // right padding. For example, with width 600, paddingRight 20 and a drawable 40 wide,
            // any x above 540 hits it.
            if (event.x > mBinding?.tvSearchPerson?.width!! - mBinding?.tvSearchPerson?.paddingRight!! - drawable.intrinsicWidth) {
                if (!StringUtils.isBlank(userId)) {
                    mBinding?.tvSearchPerson?.text = ""
                    userId = ""
                    setRefresh(true)
                }
                // The press on the drawable is consumed even when there is no filter to clear, so
                // it does not reach the view's normal touch handling.
                return@setOnTouchListener true
            }
            false
        }
        mBinding?.tvSearchPerson?.setOnClickListener {
            ContactManager.openContact(requireContext(),
                    "CONTACT_SINGLE",
                    false,
                    false,
                    false,
                    null, object : OnContactResultCallback {
                override fun onResult(type: String?,
                                      userList: List<User>?,
                                      isAtAll: Boolean,
                                      requestViewIndex: Int) {
                    // Only the first user is used, and an empty result clears the filter. The list
                    // is refreshed in both cases.
                    if (!ListUtils.isEmpty(userList)) {
                        val user = userList?.get(0)
                        userId = user?.id.toString()
                        mBinding?.tvSearchPerson?.text = user?.showName
                    } else {
                        userId = ""
                        mBinding?.tvSearchPerson?.text = ""
                    }
                    setRefresh(true, 400)
                }
            })
        }
        val mRecycleViewLayoutManager = LinearLayoutManager(activity)
        mRecycleViewLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRefreshBinding?.recycleview?.layoutManager = mRecycleViewLayoutManager
        adapter = SchedulingAttendanceGroupListAdapter(activity,
                object : SchedulingAttendanceGroupListAdapter.Callback {
                    override fun onItemDelete(position: Int, groupId: String) {
                        delShiftGroup(position, groupId)
                    }

                    override fun onItemModify(position: Int) {
                        val bundle = Bundle()
                        // Hands the tapped row to the edit screen under "data". The result comes
                        // back through onActivityResult with create_modify_group.
                        bundle.putSerializable("data", adapter!!.list[position] as Serializable)
                        readyGoForResult(SchedulingCreateModifyAttendanceGroupActivity::class.java,
                                create_modify_group, bundle)
                    }

                    override fun onItemArrayShift(position: Int, id: Int) {
                        val formatter = SimpleDateFormat("yyyy-MM-dd")
                        val cale = Calendar.getInstance()
                        cale.time = Date()

                        // Computes the current month's range by moving the same calendar to the
                        // last day and then to the first day. For example, on the 12th of a 30-day
                        // month, lastday is the 30th and firstday is the 1st, both in the same
                        // month and year.
                        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH))
                        val lastday = formatter.format(cale.time)
                        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMinimum(Calendar.DAY_OF_MONTH))
                        val firstday = formatter.format(cale.time)
                        val bundle = Bundle()
                        bundle.putInt("id", id)
                        bundle.putString("data", firstday)
                        bundle.putString("tab_message", lastday)
                        bundle.putBoolean("boolean", false)
                        // The route receives the group id, the first day under "data", the last
                        // day under "tab_message" and false under "boolean".
                        OvoRouter.build("/scheduling/SchedulingWebActivity").with(bundle).navigation()
                    }
                })
        mRefreshBinding?.recycleview?.adapter = adapter
        // Starts the first load once the adapter is attached, so the response has somewhere to put
        // its rows.
        setRefresh(true, 400)
        mBinding?.tvSchedulingAddGroup?.setOnClickListener {
            readyGoForResult(SchedulingCreateModifyAttendanceGroupActivity::class.java, create_modify_group)
        }
    }

    override fun addEvents() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated only when no root view exists yet, so a recreated view reuses
        // the same hierarchy. mRefreshBinding is bound again on every call.
        if (rootView == null) {
            mBinding = FragmentSchedulingAttendacecGroupBinding.inflate(inflater, container, false)
            rootView = mBinding?.root
        }
        mRefreshBinding = PulltorefreshRecycleviewBinding.bind(rootView)
        return rootView
    }

    override fun handlerMessage(message: Message) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the create or modify screen reloads the list. Cancelled
        // results leave it as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == create_modify_group) {
            setRefresh(true, 400)
        }
    }

    /**
     * On success the row is dropped locally. On a server error or a failed request a toast is
     * shown and the whole list is reloaded so it matches the server.
     */
    private fun delShiftGroup(position: Int, id: String) {
        SchedulingApi.getInstance().delShiftGroup(SchedulingParamSet.delShiftGroup(this, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(dataJson: Any?) {
                super.onSuccess(dataJson)
                ToastUtil.showToast(requireContext(), getString(R.string.delete_success))
                // Removes the row that was tapped, without reloading the page.
                adapter!!.list.removeAll { it.id.toString() == id }
                adapter!!.notifyDataSetChanged()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A result code equal to OA_GROUP_DEL_API means the group was already gone, which
                // gets its own message. Any other code is shown as a failed delete.
                if (resultCode == OA_GROUP_DEL_API) {
                    ToastUtil.showToast(requireContext(), getString(R.string.scheduling_attendance_group_already_deleted))
                } else {
                    ToastUtil.showToast(requireContext(), getString(R.string.delete_failed))
                }
                setRefresh(true)
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
                ToastUtil.showToast(requireContext(), getString(R.string.delete_failed))
                setRefresh(true)
            }
        })
    }

    private fun postAttendanceGroupList(mIsRefresh: Boolean) {
        // Always asks for 10 items per page for the current userId.
        SchedulingApi.getInstance().getShiftGroupByDirector(SchedulingParamSet.getCommonPage(this, userId, pageNum, 10), object : OnResponseCallback2<AttendanceGroupListBean>() {
            override fun onSuccess(classDetailHeadBean: AttendanceGroupListBean?) {
                super.onSuccess(classDetailHeadBean)
                setRefresh(false)
                mRefreshBinding?.stateview?.showContent()
                // A refresh clears the old rows before adding the new page, while load-more
                // appends. If no rows remain afterwards, the empty state replaces the content.
                if (mIsRefresh) {
                    adapter?.clearList()
                }
                adapter?.setList(classDetailHeadBean?.content)
                adapter?.notifyDataSetChanged()
                if (ListUtils.isEmpty(adapter?.list)) {
                    mRefreshBinding?.stateview?.showEmpty()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Only a failed load-more lowers pageNum, since a refresh always starts at 1.
                if (!mIsRefresh) pageNum--
                setRefresh(false)
            }

            override fun onFailure(code: Int, error: String?) {
                super.onFailure(code, error)
                if (!mIsRefresh) pageNum--
                setRefresh(false)
            }
        })
    }


}
