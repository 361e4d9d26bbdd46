/*
 * Shows a list of recognized goods under a header with their total count, using the result list
 * passed in through getInstance. Tapping an item saves the whole list as JSON in EasyDataStore and
 * opens EditGoodsActivity with the item id. Deleting an item is passed to the host's CallBack, and
 * refreshList replaces the list, the count and the adapter contents.
 */
package com.teldatro.lib_good_mark.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.activity.EditGoodsActivity
import com.teldatro.lib_good_mark.adapter.GoodsAdapter
import com.teldatro.lib_good_mark.databinding.FragmentGoodsListBinding
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.EasyDataStore

class GoodsListFragment: BaseChangeFragment() {

    lateinit var adapter: GoodsAdapter
    lateinit var binding: FragmentGoodsListBinding
    var resultList: List<RecognizeResult> = ArrayList()
    var callBack: CallBack? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated once and then reused, so binding is assigned only on the first
        // call.
        if (rootView == null) {
            binding = FragmentGoodsListBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initViews() {
        // The header count comes from the same list that the adapter receives below.
        binding.tvGoodsNum.text = getString(R.string.total_goods_num ,resultList.size)
        adapter = GoodsAdapter(activity!!,
            {
                val bundle = Bundle()
                // The full list is stored under this key before navigating, because the bundle
                // carries only the clicked id.
                EasyDataStore.putData(
                    mContext,
                    "GOODS_MARK_RECOGNIZE_RESULT",
                    JSON.toJSONString(resultList)
                )
                bundle.putInt("id", it)
                readyGo(EditGoodsActivity::class.java, bundle)
            },{ pos ->
                callBack?.onDelete(pos)
            })

        binding.rvGoodsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@GoodsListFragment.adapter
        }

        adapter.refreshList(resultList)
    }

    /**
     * Needs binding and adapter, so it must run after onCreateView and initViews. It also updates
     * resultList, so a later item tap stores the new list.
     */
    fun refreshList(resultList: List<RecognizeResult>) {
        this.resultList = resultList
        binding.tvGoodsNum.text = getString(R.string.total_goods_num ,resultList.size)
        adapter.refreshList(resultList)
    }

    override fun addEvents() {

    }
    override fun getLayoutId(): Int {
        return -1
    }
    override fun handlerMessage(msg: Message?) {
    }

    companion object {
        /**
         * Sets the list and delete callback on the fields that initViews reads.
         */
        fun getInstance(resultList: List<RecognizeResult>, callBack: CallBack): GoodsListFragment {
            val fragment = GoodsListFragment()
            fragment.resultList = resultList
            fragment.callBack = callBack
            return fragment
        }
    }

    /**
     * Receives the adapter position of the item whose delete action was triggered.
     */
    interface CallBack {
        fun onDelete(position: Int)
    }
    override fun onRealPause() {
    }

    override fun onRealResume() {
    }
}
