/*
 * Shows the three entries with the highest rate from a list of personal target entries given to
 * the constructor. The first entry's targetName is used as the header. The adapter is built once
 * per fragment instance, and displayInfo fills the list on each onViewCreated. updateData changes
 * the show flag on the model objects only; nothing here notifies the adapter.
 */
package com.teldatro.crm.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.adapter.PersonalTargetListAdapter
import com.teldatro.crm.databinding.FragmentPersonalTargetListBinding
import com.teldatro.crm.iview.ICrmPersonalTargetListView
import com.teldatro.crm.presenter.CrmPersonalTargetListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmPersonalTargetInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

/**
 * @Description 	人员目标列表
 */
class CrmPersonalTargetListFragment() : BaseMvpBindingFragment<ICrmPersonalTargetListView, CrmPersonalTargetListPresenter, FragmentPersonalTargetListBinding>(), ICrmPersonalTargetListView {

	lateinit var mAdapter: PersonalTargetListAdapter
	/**
	 * Makes sure the adapter is built only on the first onViewCreated. A later view of the same
	 * instance reuses it.
	 */
	private var isFirstIn = true

	private var data: List<CrmPersonalTargetInfo>? = null

	constructor(data: List<CrmPersonalTargetInfo>?) : this() {
		this.data = data
	}

	override fun fetchData() {

	}

	override fun dealClickAction(v: View?) {

	}

	fun updateData(show: Boolean) {
		if (!ListUtils.isEmpty(data)) {
			for (info in data!!) {
				info.show = show
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (isFirstIn) {
			isFirstIn = false
			mAdapter = PersonalTargetListAdapter(mActivity)
		}

		displayInfo()
	}

	fun displayInfo() {
		if (!ListUtils.isEmpty(data)) {
			// The title comes from the first entry in the order given, not from the top-rated
			// entry.
			binding.tvTitle.text = data!![0].targetName
			binding.rcyList.layoutManager = LinearLayoutManager(mActivity)
			binding.rcyList.adapter = mAdapter

			// top three by rate
			val sortedList = data!!.sortedByDescending { x -> x.rate }
			// Example: rates 40, 90, 10, 75 sort to 90, 75, 40, so three rows are shown. Lists of
			// three or fewer are shown whole. Null or empty data leaves the view untouched.
			var subList = if (sortedList.size > 3) sortedList.subList(0, 3) else sortedList
			mAdapter.refreshList(subList)
		}
	}

	override fun createPresenter(): CrmPersonalTargetListPresenter {
		return CrmPersonalTargetListPresenter()
	}

	override fun forceFetchData(): Boolean {
		return false
	}

	override fun initialize() {

	}
}
