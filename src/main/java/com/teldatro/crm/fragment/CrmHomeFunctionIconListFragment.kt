/*
 * Turns the privilege list passed to the constructor into a five-column icon grid, one item per
 * privilege, with title and icon looked up through CrmModuleEnum by the privilege name. A tap on
 * an item hands that item's privilege name (its tag) to the caller's IClickCallBack. The host can
 * later set a badge count on an item through updateMessageCount, which finds items by their
 * displayed title. The adapter is created in initialize, so updateMessageCount can only run after
 * initialize.
 */
package com.teldatro.crm.fragment

import android.view.View
import com.teldatro.crm.adapter.CrmFunctionItemAdapter
import com.teldatro.crm.databinding.FragmentCrmHomeFunctionIconListBinding
import com.teldatro.crm.iview.ICrmHomeFunctionIconListView
import com.teldatro.crm.presenter.CrmHomeFunctionIconListPresenter
import com.teldatro.enums.CrmModuleEnum
import com.teldatro.model.crm.CrmFunctionItemInfo
import com.teldatro.model.ungroup.Privileges
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment

/**
 * @Description 	crm首页中心模块
 */
class CrmHomeFunctionIconListFragment :
    BaseMvpBindingFragment<ICrmHomeFunctionIconListView, CrmHomeFunctionIconListPresenter, FragmentCrmHomeFunctionIconListBinding>,
    ICrmHomeFunctionIconListView {

    /**
     * Empty by default. Only the two-argument constructor sets this list and mCallBack; the
     * no-argument constructor leaves the list empty and mCallBack unset.
     */
    private var privilegeList: List<Privileges> = mutableListOf()
    private lateinit var adapter: CrmFunctionItemAdapter
    val dataList: MutableList<CrmFunctionItemInfo> = mutableListOf()
    private lateinit var mCallBack: IClickCallBack

    constructor()

    constructor(privilegeList: List<Privileges>, mCallBack: IClickCallBack) : this() {
        this.privilegeList = privilegeList
        this.mCallBack = mCallBack
    }

    override fun initialize() {
        for (privileges in privilegeList) {
            val info = CrmFunctionItemInfo()
            // CrmModuleEnum.getString gives a string resource id, so the stored title is localized
            // text. updateMessageCount matches on this text, not on the tag.
            info.title = getString(CrmModuleEnum.getString(privileges.privilegeName))
            info.iconResId = CrmModuleEnum.getDrawable(privileges.privilegeName)
            // The tag keeps the raw privilege name, and that name is what click callbacks report.
            info.tag = privileges.privilegeName
            dataList.add(info)
        }

        adapter = CrmFunctionItemAdapter(mActivity)
        adapter.setItemCallback(object :CrmFunctionItemAdapter.IClickCallback{
            override fun itemClick(info: CrmFunctionItemInfo) {
                mCallBack.onClickItem(info.tag)
            }
        })
        binding.gvFunction.adapter = adapter
        binding.gvFunction.numColumns = 5

        adapter.setList(dataList)
    }

    override fun fetchData() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): CrmHomeFunctionIconListPresenter {
        return CrmHomeFunctionIconListPresenter()
    }

    interface IClickCallBack {
        fun onClickItem(tag: String?)
    }

    /**
     * Sets the count on every item whose title equals the given text, then redraws the whole grid.
     * A title with no match changes nothing.
     */
    fun updateMessageCount(title: String,count : Int) {
        for (info in dataList) {
            if(info.title == title) {
                info.messageCount = count
            }
        }

        adapter.notifyDataSetChanged()
    }

    override fun forceFetchData(): Boolean {
        return false
    }
}
