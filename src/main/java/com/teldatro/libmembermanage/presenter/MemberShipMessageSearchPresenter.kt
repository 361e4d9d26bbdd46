/*
 * Builds the filter option lists for the member search screen from string-array resources and
 * pushes each list to IMemberShipMessageSearchView. initialize loads gender, blacklist, identity
 * (status) and order in that order. Each loader parses its array into MemberShipSearchModel
 * entries, appends them to its own field list and then hands that list to the view. The view
 * therefore receives the same list instances the presenter filled.
 */
package com.teldatro.libmembermanage.presenter

import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipMessageSearchView
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipMessageSearchPresenter : BaseMvpPresenter<IMemberShipMessageSearchView>() {
    override fun initialize() {
        // Each loader has its own try/catch, so a failure in one does not stop the ones after it.
        getGender()
        blackList()
        identity()
        order()
    }
    private val status = ArrayList<MemberShipSearchModel>()
    private val gender = ArrayList<MemberShipSearchModel>()
    private val blackList = ArrayList<MemberShipSearchModel>()
    private val order = ArrayList<MemberShipSearchModel>()


    private fun arrangeData(data: Array<String>) {
        for (x in data.indices) {
            val datas = data[x].split(",")
            val memberShipSearchModel = MemberShipSearchModel()
            memberShipSearchModel.id = datas[1].toInt()
            memberShipSearchModel.setName(datas[0])
            when (memberShipSearchModel.id) {
                1 -> {
                    memberShipSearchModel.setList(status)
                    memberShipSearchModel.setSelection(true)
                }
                2 -> {
                    memberShipSearchModel.setList(gender)
                    memberShipSearchModel.setSelection(false)
                }
                3 -> {
                    memberShipSearchModel.setList(blackList)
                    memberShipSearchModel.setSelection(false)
                }
            }
        }
    }

    /**
     * Each item is split on commas, with the name first and the id second, parsed as Int. Example:
     * the item "X,-1" gives name X, id -1 and checked true, and any other id is unchecked. isFirst
     * is copied to every entry's selection flag. Entries are appended and never cleared, so
     * calling a loader twice duplicates its entries. A missing comma or a non-numeric id throws.
     * The caller's catch then skips the view call, and entries parsed before the bad item stay in
     * the list.
     */
    private fun initStatusDat(data: Array<String>, isFirst: Boolean, list: MutableList<MemberShipSearchModel>) {
        for (x in data.indices) {
            val datas = data[x].split(",")
            val memberShipSearchModel = MemberShipSearchModel()
            memberShipSearchModel.setName(datas[0])
            memberShipSearchModel.id = datas[1].toInt()
            if (datas[1].toInt() == -1) {
                memberShipSearchModel.setCheck(true)
            } else {
                memberShipSearchModel.setCheck(false)
            }
            memberShipSearchModel.setSelection(isFirst)
            list.add(memberShipSearchModel)
        }
    }

    private fun getGender() {
        try {
            val arr = context.resources.getStringArray(R.array.member_ship_message_gender)
            initStatusDat(arr, false, gender)
            this@MemberShipMessageSearchPresenter.view!!.getGender(this.gender)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun blackList() {
        try {
            val arr = context.resources.getStringArray(R.array.member_ship_message_black_list)
            initStatusDat(arr, false, blackList)
            this@MemberShipMessageSearchPresenter.view!!.getBlackList(blackList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun identity() {
        try {
            val arr = context.resources.getStringArray(R.array.member_ship_message_status)
            // Only the status list is built with the selection flag set to true.
            initStatusDat(arr, true, status)
            this@MemberShipMessageSearchPresenter.view!!.getIdentity(status)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun order(){
        try {
            val arr = context.resources.getStringArray(R.array.member_ship_message_order)
            initStatusDat(arr, false, order)
            this@MemberShipMessageSearchPresenter.view!!.getOrder(order)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
