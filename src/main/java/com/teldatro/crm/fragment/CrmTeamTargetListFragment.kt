/*
 * Shows one team target's entries ranked by completion rate, keeping only the top three, from a
 * list handed to the constructor. The list is held in a field rather than in arguments. Each
 * onViewCreated builds the adapter only the first time and then calls displayInfo, which sets the
 * title and fills the list. updateData only flips each entry's show flag and does not redraw
 * anything.
 */
package com.teldatro.crm.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.adapter.TeamTargetListAdapter
import com.teldatro.crm.databinding.FragmentTeamTargetListBinding
import com.teldatro.crm.iview.ICrmTeamTargetListView
import com.teldatro.crm.presenter.CrmTeamTargetListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmPersonalTargetInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

class CrmTeamTargetListFragment() : BaseMvpBindingFragment<ICrmTeamTargetListView, CrmTeamTargetListPresenter, FragmentTeamTargetListBinding>(), ICrmTeamTargetListView {

    lateinit var mAdapter: TeamTargetListAdapter
    /**
     * Keeps a single adapter for this instance when its view is created again.
     */
    private var isFirstIn = true
    private var data: List<CrmPersonalTargetInfo>? = null

    constructor(data: List<CrmPersonalTargetInfo>?) : this() {
        this.data = data
    }


    override fun initialize() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFirstIn) {
            isFirstIn = false
            mAdapter = TeamTargetListAdapter(mActivity)

        }

        displayInfo()
    }

    override fun createPresenter() = CrmTeamTargetListPresenter()

    /**
     * 控制是否展示
     *
     * @param show 是否展示
     */
    fun updateData(show: Boolean) {
        if (!ListUtils.isEmpty(data)) {
            // The loop variable shadows the data field, so show is set on each entry of the list.
            for (data: CrmPersonalTargetInfo in data!!) {
                data.show = (show)
            }
        }
    }

    fun displayInfo() {
        if (!ListUtils.isEmpty(data)) {
            // The title comes from the first entry in the original order, before sorting.
            binding.tvTitle.setText(data!![0].targetName)
            binding.rcyList.layoutManager = LinearLayoutManager(mActivity)
            binding.rcyList.adapter = mAdapter
            // 按完成率从高到低排序，最多显示前三条
            val list = data!!.sortedByDescending { it.rate }
            // sortedByDescending returns a new list and leaves data unchanged; rates 90, 40, 75,
            // 60 and 20 display as 90, 75, 60.
            val sublist = if (list.size > 3) list.subList(0, 3) else list
            mAdapter.refreshList(sublist)
        }
    }

    override fun dealClickAction(v: View) {}

    override fun forceFetchData() = false

    override fun fetchData() {}


}
