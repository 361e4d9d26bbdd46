/*
 * Shows the customer records found for a given time, department and person, and merges the ones
 * the user ticks. A refresh asks the presenter for the list, and the result arrives in
 * getMergeListSuccess or getMergeListError. Ticks are kept in two places: each model's isChecked
 * flag and the person ids in mIds. The merge button sends those ids as one comma-joined string,
 * and a successful merge finishes the activity with RESULT_OK.
 */
package com.teldatro.librealproperty.ui.activity.visitcustomer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.VisitMergeAdapter
import com.teldatro.librealproperty.iview.IVisitMergeView
import com.teldatro.librealproperty.presenter.IVisitMergePresenter
import com.teldatro.model.realproperty.RealEstateMergeListModel
import com.teldatro.model.realproperty.RealPropertyModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class VisitMergeActivity : BaseRefreshMvpActivity<IVisitMergeView, IVisitMergePresenter>(), IVisitMergeView {

	lateinit var recyclerview:RecyclerView
	lateinit var tvMergeToOneGroup:TextView

	private lateinit var mAdapter: VisitMergeAdapter
	private lateinit var mList: List<RealPropertyModel>
	private lateinit var mTime: String
	/**
	 * Key and value are both the person id, so the map works as a set, and ticking the same person
	 * twice keeps one entry.
	 */
	private lateinit var mIds: HashMap<Int, Int>
	private var mDepId: Int = 0
	private var mPersonId = 0

	override fun dealClickAction(v: View) {
		// For example, ids 12 and 15 build "12,15,", and the substring below trims the trailing
		// comma to "12,15". The order follows HashMap iteration, not the order of ticking.
		var sb = StringBuilder()
		for ((key, value) in mIds.entries) {
			sb.append(value).append(",")
		}

		// Nothing selected: there are no ids to merge
		if (v === tvMergeToOneGroup && sb.isNotEmpty()) {
			presenter!!.mergeCustomer(this, mPersonId, sb.substring(0, sb.length - 1))
		}
	}

	override fun createPresenter(): IVisitMergePresenter {
		return IVisitMergePresenter()
	}

	override fun addEvents() {
	}

	override fun provideContentViewId(): Int {
		return R.layout.activity_visit_merge
	}

	override fun onRetry() {
	}

	override fun initViews() {
		super.initViews()
		recyclerview = findViewById(R.id.recyclerview)
		tvMergeToOneGroup = findViewById(R.id.tv_merge_to_one_group)

		setTitle(R.string.str_visit_customer)
		var mRecyclerViewLayoutManager = LinearLayoutManager(this)
		mAdapter = VisitMergeAdapter(this)
		recyclerview.layoutManager = mRecyclerViewLayoutManager
		recyclerview.adapter = mAdapter
		setRefresh(true, REFRESH_DELAY)
		enableRefresh(true, false)
		recyclerview.itemAnimator = null
		mIds = HashMap()
		mAdapter.setOnItemClick(object : VisitMergeAdapter.ICallBack {

			override fun addItemPersonId(personId: Int, position: Int) {
				// Assumes the adapter position indexes the same element in mList, which holds
				// while mList is the list handed to refreshList.
				mList[position].isChecked = true
				mIds[personId] = personId
				mAdapter.notifyItemChanged(position)
			}

			override fun removeItemPersonId(personId: Int, position: Int) {
				mList[position].isChecked = false
				mIds.remove(personId)
				mAdapter.notifyItemChanged(position)
			}
		})

		setSomeOnClickListeners(tvMergeToOneGroup)
	}

	override fun requestDataRefresh() {
		super.requestDataRefresh()
		// Uses mTime, mDepId and mPersonId from the intent; getIntentData throws if
		// "MERGE_CUSTOMER_TIME" is missing.
		presenter!!.getMergeCustomerList(this, mTime, mDepId, mPersonId)
	}

	override fun getIntentData(bundle: Bundle) {
		mTime = bundle.getString("MERGE_CUSTOMER_TIME")!!
		mDepId = bundle.getInt("DEP_ID")
		mPersonId = bundle.getInt("PERSON_ID")
	}

	override fun getMergeListSuccess(realEstateMergeListModel: RealEstateMergeListModel) {
		setRefresh(false)
		mList = realEstateMergeListModel.data
		if (!ListUtils.isEmpty(mList)) {
			// Once a non-empty list is shown, refresh is switched off, so mList stays the list
			// that the tick callbacks index into.
			enableRefresh(false, false)
			mStateView.showContent()
			mAdapter.refreshList(mList)
		} else {
			mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
		}
	}

	override fun getMergeListError(msg: String) {
		setRefresh(false)
		// The failure message is discarded, and an error looks the same as an empty result.
		mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
	}

	override fun mergeSuccess() {
		setResult(RESULT_OK, Intent())
		finish()
	}

	override fun mergeError(msg: String) {
		// Shows a fixed failure toast and leaves the ticks in place, so the user can tap merge
		// again.
		ToastUtil.showToast(this, R.string.str_merge_fail)
	}
}
