/*
 * Lets the user sort member card modules into a subscribed list (isOpen 0) and a not-subscribed
 * list (any other isOpen). updateData splits the incoming cards between the two adapters. Tapping
 * a not-subscribed row or removing a subscribed row moves that card to the other list and flips
 * its isOpen. Dragging reorders the subscribed list. Every move, removal or tap sets isChange, and
 * changedData returns the current contents of both lists for the caller to persist.
 */
package com.teldatro.reception.list.fragment

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.membership.MemberDetailsCardModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.adapter.MemberModuleAdapter
import com.teldatro.reception.list.callback.MemberMoveCallBack
import com.teldatro.reception.list.icruiseview.IMemberShipModuleView
import com.teldatro.reception.list.presenter.MemberShipModulePresenter
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpFragment

class MemberShipModuleFragment : BaseMvpFragment<IMemberShipModuleView, MemberShipModulePresenter>(){

    private var mAdapter: MemberModuleAdapter? = null
    lateinit var mSubscribedRv:RecyclerView
    lateinit var mNotSubscribedRv:RecyclerView
    /**
     * Internal so the row click listener built in initAdapter can reach it; it stays null until
     * initAdapter runs.
     */
    internal var mNotSubscribedAdapter: KingRecyclerViewAdapter<MemberDetailsCardModel>? = null
    /**
     * Set true by any drag, removal or tap between the lists and never reset here; callers read it
     * to decide whether changedData needs saving.
     */
    var isChange = false
    override fun createPresenter(): MemberShipModulePresenter {
        return MemberShipModulePresenter()
    }
    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_member_ship_module
    }
    override fun initialize() {
        mSubscribedRv = rootView.findViewById(R.id.ft_member_ship_module_subscribed_rv)
        mNotSubscribedRv = rootView.findViewById(R.id.ft_member_ship_module_not_subscribed_rv)
        // Stored in the companion object, so the value is shared by every instance of this
        // fragment and the last one initialized wins.
        FRAGMENT_TYPE = arguments!!.getInt("ACTIVITY_TYPE", 0)
        initAdapter()
    }
    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }
    override fun dealClickAction(v: View) {}

    private fun initAdapter() {
        mAdapter = MemberModuleAdapter(mActivity)
        // Removing a subscribed card sets its isOpen to 1 and puts it at index 0, the top of the
        // not-subscribed list.
        mAdapter!!.setListener(object : MemberModuleAdapter.MemberModuleRemoveItemListener {
            override fun removeItem(model: MemberDetailsCardModel, pos: Int) {
                mAdapter!!.data.removeAt(pos)
                mAdapter!!.notifyItemRemoved(pos)
                mAdapter!!.notifyDataSetChanged()
                if (mNotSubscribedAdapter != null) {
                    model.isOpen = 1
                    mNotSubscribedAdapter!!.add(0, model)
                }
                isChange = true
            }

            override fun moveItem() {
                isChange = true
            }
        })

        // Drag gestures on the subscribed list are forwarded to mAdapter through
        // MemberMoveCallBack; moveItem below only marks the change.
        val callBack = MemberMoveCallBack()
        callBack.setListener(mAdapter)
        val helper = ItemTouchHelper(callBack)
        helper.attachToRecyclerView(mSubscribedRv)
        mSubscribedRv.layoutManager = LinearLayoutManager(activity)
        mSubscribedRv.adapter = mAdapter


        val singleItem = object : SingleItem<MemberDetailsCardModel> {
            override fun bindData(holder: BaseRecyclerViewHolder, model: MemberDetailsCardModel, position: Int) {
                holder.setText(R.id.item_member_ship_module_not_subscribed_name_tv, model?.tagName)
                holder.conVerView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // position is the index captured at bind time. notifyDataSetChanged
                        // rebinds every row, so the remaining rows get fresh indices after each
                        // removal.
                        mNotSubscribedAdapter!!.data.removeAt(position)
                        mNotSubscribedAdapter!!.notifyDataSetChanged()
                        // Clearing isOpen to 0 marks the card subscribed, and addItem appends it
                        // to the end of the subscribed list.
                        model?.isOpen = 0
                        if (model != null) {
                            addItem(model)
                        }
                        isChange = true
                    }
                })
            }
        }

        mNotSubscribedAdapter = KingRecyclerViewAdapter(activity, R.layout.item_member_ship_module_not_subscribed, singleItem)
        mNotSubscribedRv.layoutManager = LinearLayoutManager(activity)
        mNotSubscribedRv.adapter = mNotSubscribedAdapter
    }

    /**
     * Scratch buffers refilled by each updateData call; the adapters, not these lists, hold the
     * state that changedData reads.
     */
    private val mSubscribeList = mutableListOf<MemberDetailsCardModel>()
    private val mNotSubscribeList = mutableListOf<MemberDetailsCardModel>()

    /**
     * Example: cards with isOpen 0, 1 and 0 give two subscribed cards in their original order and
     * one not-subscribed card.
     */
    fun updateData(list: List<MemberDetailsCardModel>) {
        mSubscribeList.clear()
        mNotSubscribeList.clear()
        for (model in list) {
            if (model.isOpen == 0) {
                mSubscribeList.add(model)
            } else {
                mNotSubscribeList.add(model)
            }
        }
        mAdapter?.addAll(mSubscribeList)
        mNotSubscribedAdapter?.addAll(mNotSubscribeList)
    }

    internal fun addItem(model: MemberDetailsCardModel) {
        mAdapter!!.add(model)
    }


    /**
     * Subscribed cards come first, in their current on-screen order including drags, followed by
     * the not-subscribed cards. Each card carries its updated isOpen value. The result is an empty
     * list if initAdapter has not run.
     */
    fun changedData(): List<MemberDetailsCardModel> {
        val list = mutableListOf<MemberDetailsCardModel>()
        if (mAdapter != null) {
            val cards = mAdapter!!.data
            list.addAll(cards)
        }
        if (mNotSubscribedAdapter != null) {
            val subscribedCards = mNotSubscribedAdapter!!.data
            list.addAll(subscribedCards)
        }
        return list
    }

    companion object {
        private var FRAGMENT_TYPE: Int = 0
    }
}
