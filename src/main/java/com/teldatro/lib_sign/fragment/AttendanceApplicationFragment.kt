/*
 * Shows the attendance apply types enabled by cached group flags as a horizontal strip with a page
 * indicator, plus a footer view in llApplyHistoryCategory. initialize builds the footer and
 * adapter, then asks the presenter for the cached flags. The presenter replies through
 * doGetGroupIsApplysFromCache, which rebuilds the entries and hides the strip when none are
 * enabled. Tapping an entry opens ApplicationContentActivity for that type. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy; in between, each GroupIsApplyEvent
 * triggers a fresh cache read.
 */
package com.teldatro.lib_sign.fragment

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_sign.activity.ApplicationContentActivity
import com.teldatro.lib_sign.adapter.ApplyTypeAdapter
import com.teldatro.lib_sign.databinding.FragmentAttendanceApplicationBinding
import com.teldatro.lib_sign.event.GroupIsApplyEvent
import com.teldatro.lib_sign.presenter.AttendanceApplicationPresenter
import com.teldatro.lib_sign.utils.ApplyUtils
import com.teldatro.lib_sign.view.IAttendanceApplicationView
import com.teldatro.lib_sign.widget.AttendanceApplicationFootView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.sign.AttendanceApplicationEntity
import com.teldatro.ui.base.mvp.BaseMvpFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttendanceApplicationFragment :
    BaseMvpFragment<IAttendanceApplicationView, AttendanceApplicationPresenter>(),
    IAttendanceApplicationView {

    private lateinit var binding: FragmentAttendanceApplicationBinding
    private val applyItemList = mutableListOf<AttendanceApplicationEntity>()
    /**
     * adapter and footView are assigned only in initialize, so checkNeedShowRedPoint and
     * doGetGroupIsApplysFromCache must not run before it.
     */
    private lateinit var adapter: ApplyTypeAdapter
    private lateinit var footView: AttendanceApplicationFootView

    override fun createPresenter() = AttendanceApplicationPresenter()

    override fun provideViewBindingView(): View {
        binding = FragmentAttendanceApplicationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun dealClickAction(v: View) {
    }

    override fun initialize() {
        footView = AttendanceApplicationFootView(mActivity)
        binding.llApplyHistoryCategory.apply {
            // Clearing the container first keeps a repeated initialize from stacking a second
            // footer.
            removeAllViews()
            addView(footView.root)
        }
        binding.rvApplyEntry.apply {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = ApplyTypeAdapter(mActivity).apply {
                // Inside the inner apply, `this` is the new adapter. The labeled assignment also
                // stores it in the fragment's field so later results can refresh it, while the
                // outer `adapter =` sets the RecyclerView's adapter.
                this@AttendanceApplicationFragment.adapter = this
                setOnItemClick(object : ApplyTypeAdapter.ApplyCallback {
                    override fun setApplyClick(item: AttendanceApplicationEntity?) {
                        readyGoApplicationContent(item!!.type)
                    }
                })
            }
        }
        // The indicator is bound only after the RecyclerView has its layout manager and adapter.
        binding.rvIndicator.bindRecyclerView(binding.rvApplyEntry)
        presenter?.getGroupIsApplysFromCache(mActivity)
    }

    override fun checkNeedShowRedPoint() {
        footView.checkNeedShowRedPoint()
    }

    override fun doGetGroupIsApplysFromCache(state: Int, data: Any?) {
        // Only state 1 is handled; any other state leaves the list and visibility as they were.
        if (state == 1) {
            // The list is cleared first so that repeated events rebuild it instead of appending
            // duplicates.
            applyItemList.clear()
            val groupIsApplys = data as SparseArray<*>
            // Apply types are numbered 66 to 72; a value of 1 marks the type as enabled
            for (i in 0..6) {
                val type = 66 + i
                // Missing keys read as null and are skipped. For example, flags of 1 at keys 66
                // and 70 produce two entries, in the order 66 then 70.
                if (groupIsApplys[type] == 1) {
                    val item = AttendanceApplicationEntity()
                    item.type = type
                    item.iconId = ApplyUtils.getApplyTypeIconById(item.type)
                    item.name = ApplyUtils.getApplyTypeNameById(item.type, mActivity)
                    applyItemList.add(item)
                }
            }
            // With no enabled types, the whole entry area is hidden rather than showing an empty
            // strip.
            if (!ListUtils.isEmpty(applyItemList)) {
                binding.llApplyEntry.visibility = View.VISIBLE
                adapter.refreshList(applyItemList)
            } else {
                binding.llApplyEntry.visibility = View.GONE
            }
        }
    }

    private fun readyGoApplicationContent(applicationType: Int) {
        val bundle = Intent(mActivity, ApplicationContentActivity::class.java)
        // The type travels to ApplicationContentActivity through setIntentData on the intent, not
        // through a separate Bundle.
        ApplicationContentActivity.setIntentData(bundle, applicationType)
        mActivity.startActivity(bundle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(groupIsApplyEvent: GroupIsApplyEvent?) {
        // A null event is ignored; otherwise the cached flags are read again and delivered back
        // through doGetGroupIsApplysFromCache.
        groupIsApplyEvent?.let { presenter?.getGroupIsApplysFromCache(requireContext()) }
    }

    override fun fetchData() {
    }

    override fun forceFetchData() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
